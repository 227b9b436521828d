/*
 * Performs one HTTPS GET. The constructor takes a base URL and query parameters, and addHeader
 * calls collect headers. execute then appends the parameters to the URL, opens the connection with
 * fixed timeouts, sends the headers, reads the body as UTF-8 text and returns it with the status
 * code as an HttpResponse. The stream and connection are released in a finally block whether the
 * read succeeds or throws.
 */
package app.http;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private static final String requestMethod = "GET";
    /**
     * Applied separately to connecting and to each read, so a whole request can take longer than
     * 10 seconds.
     */
    private static final int timeoutMillis = 10000;
    private static final int bufferSize = 1024 * 8;

    private final String url;
    private final Map<String, String> params;
    /**
     * HashMap keyed by header name, so adding the same name twice keeps only the last value.
     */
    private final Map<String, String> headers;

    /**
     * Class Constructor
     */
    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Parse a map to a query string
     *
     * @param params a Map with parameters (key and value)
     * @return String
     */
    private String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> entry = it.next();
        // Null values become empty, so {a=1, b=null} gives "a=1&b="; pairs follow the map's
        // iteration order.
        sb.append(entry.getKey()).append("=").append((entry.getValue() != null ? entry.getValue() : ""));

        while (it.hasNext()) {
            entry = it.next();
            sb.append("&").append(entry.getKey()).append("=").append((entry.getValue() != null ? entry.getValue() : ""));
        }

        return sb.toString();
    }

    /**
     * Add a query string to an URL, if this one is available
     *
     * @param url          base URL
     * @param queryStrings map with query string
     */
    private String appendQuery(String url, Map<String, String> queryStrings) {
        String query = buildQuery(queryStrings);

        // Empty params leave the URL as is. A URL already holding "?" gets "&" unless it ends with
        // one, so "/p?z=9" plus a=1 becomes "/p?z=9&a=1"; otherwise "?" starts the query.
        if (query.isEmpty()) {
            return url;
        } else if (url.contains("?"))
            url += (!url.endsWith("&") ? "&" : "") + query;
        else
            url += "?" + query;

        return url;
    }

    /**
     * Parse a InputStream to String
     *
     * @param stream {@link InputStream}
     */
    private String readStream(InputStream stream) throws IOException {
        int n = 0;
        char[] buffer = new char[bufferSize];
        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder result = new StringBuilder();

        while ((n = reader.read(buffer)) != -1) {
            result.append(buffer, 0, n);
        }

        return result.toString();
    }

    /**
     * Execute a request
     */
    public HttpResponse execute() throws IOException {
        InputStream stream = null;
        HttpsURLConnection connection = null;
        String result = null;
        int responseCode = 0;

        try {
            String urlWithParams = appendQuery(url, params);

            Logger.getLogger().v("GET Request URL: " + urlWithParams);
            URL urlObj = new URL(urlWithParams);
            // The cast needs an https URL; a plain http URL yields a connection of another type
            // and a ClassCastException.
            connection = (HttpsURLConnection) urlObj.openConnection();
            connection.setReadTimeout(timeoutMillis);
            connection.setConnectTimeout(timeoutMillis);
            connection.setRequestMethod(requestMethod);

            for (Map.Entry<String, String> e : headers.entrySet()) {
                connection.addRequestProperty(e.getKey(), e.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            // For status codes of 400 and above getInputStream throws, so execute propagates an
            // IOException instead of returning that code.
            stream = connection.getInputStream();

            if (stream != null)
                result = readStream(stream);
        } finally {
            if (stream != null)
                stream.close();

            if (connection != null)
                connection.disconnect();
        }

        return new HttpResponse(responseCode, result);
    }


    /**
     * Returns this so calls can be chained; headers must be added before execute to be sent.
     */
    public HttpGetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }


    public HttpGetRequest addHeaderEntry(Map.Entry<String, String> e) {
        return addHeader(e.getKey(), e.getValue());
    }
}
