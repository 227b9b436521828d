package com.quavorio.legallib;

import com.quavorio.hkheadphone.BuildConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's legal server (it can't be had here): serves on 127.0.0.1 the legal
 * index at the path of BuildConfig.LEGAL_URL and, beside it, the EULA (text) and the privacy
 * policy (web page) in English, German, French and Chinese. LegalLibrary reads it through the
 * system property "legallib.server" (by default port 8642 of this machine).
 */
public class LegalServer {

    public static final int DEFAULT_PORT = 8642;

    private static final String[][] TITLES = {
            // language, EULA, privacy policy
            {"en", "End User License Agreement", "Privacy Policy"},
            {"de", "Endbenutzer-Lizenzvertrag", "Datenschutzerklärung"},
            {"fr", "Contrat de licence utilisateur final", "Politique de confidentialité"},
            {"zh", "最终用户许可协议", "隐私政策"},
    };

    private static final String NOTE = "Served by the local legal server.";

    private final HttpServer server;

    private LegalServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1 at port (0: any free port). */
    public static LegalServer start(int port) throws IOException {
        String indexPath = URI.create(BuildConfig.LEGAL_URL).getPath();
        String dir = indexPath.substring(0, indexPath.lastIndexOf('/') + 1);
        Map<String, String> files = new LinkedHashMap<>();
        StringBuilder eula = new StringBuilder();
        StringBuilder privacy = new StringBuilder();
        for (String[] t : TITLES) {
            String lang = t[0];
            files.put(dir + "eula_" + lang + ".txt", t[1] + "\n\n(" + lang + ") " + NOTE);
            files.put(dir + "privacy_" + lang + ".html",
                    "<html><body><h1>" + t[2] + "</h1><p>(" + lang + ") " + NOTE + "</p></body></html>");
            eula.append(String.format(",\"%s\":\"eula_%s.txt\"", lang, lang));
            privacy.append(String.format(",\"%s\":\"privacy_%s.html\"", lang, lang));
        }
        files.put(indexPath, "{\"eula\":{" + eula.substring(1) + "},\"privacy\":{" + privacy.substring(1) + "}}");

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = files.get(path);
            byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (path.endsWith(".html") ? "text/html"
                    : path.endsWith(".json") ? "application/json" : "text/plain") + "; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return new LegalServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
