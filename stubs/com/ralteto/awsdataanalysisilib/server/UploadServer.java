package com.ralteto.awsdataanalysisilib.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics upload endpoint, which can't be had here: an HTTP server on
 * 127.0.0.1 that takes each POSTed payload, answers 200 and keeps the body. The setting
 * "analytics_upload_url" (R.string.analytics_upload_url) points the app at it.
 */
public class UploadServer {

    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();

    /** Starts listening on the given port of 127.0.0.1; port 0 takes a free one. */
    public UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/analytics";
    }

    /** The bodies taken so far, oldest first. */
    public List<String> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }
}
