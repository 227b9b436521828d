package com.quavorio.stubs.firmware;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the maker's firmware server, the one the OTA URLs of product_config_listing.xml
 * name. An HTTP server on 127.0.0.1 (port 8650, or the one given): publish(url, version, image)
 * puts, at the path of url, the version information the app reads ({"version", "file", "md5"},
 * the MD5 worked out from the image) and the image itself at "file" beside it. The app reaches it
 * when the system property "ota.server" holds address().
 */
public class FirmwareServer {
    public static final int DEFAULT_PORT = 8650;

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public FirmwareServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Offers image as firmware version (a.b.c) at the path of url. */
    public void publish(String url, String version, byte[] image) throws NoSuchAlgorithmException {
        String path = URI.create(url).getPath();
        String name = "firmware-" + version + ".bin";
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(image)) {
            md5.append(String.format("%02x", b));
        }
        files.put(path.substring(0, path.lastIndexOf('/') + 1) + name, image);
        String info = "{\"version\":\"" + version + "\",\"file\":\"" + name + "\",\"md5\":\"" + md5 + "\"}";
        files.put(path, info.getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = files.get(exchange.getRequestURI().getPath());
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * A firmware image of size bytes for version a.b.c: filler, then a 4-byte tail holding the
     * version, where the app's upgrade reads it (BleOtaUpgrade.loadOtaConfig).
     */
    public static byte[] image(String version, int size) {
        byte[] image = new byte[size];
        new Random(size).nextBytes(image);
        String[] parts = version.split("\\.");
        for (int i = 0; i < 4; i++) {
            image[size - 4 + i] = (byte) (i < parts.length ? Integer.parseInt(parts[i]) : 0);
        }
        return image;
    }
}
