/*
 * Part of the API server stand-in (see ApiServer): one request, read whole: method, path, query, the
 * token header, and its body as JSON, a form or multipart parts.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Buffer;

/**
 * Reads the whole exchange at construction: first the method, the "token" header and the raw query
 * decoded into params, then the body, chosen by its Content-Type prefix. A JSON object replaces
 * json, a URL-encoded form adds to params, and multipart parts with a filename go to files while
 * the others add their text to params. A body field overwrites a query field of the same name,
 * because both land in the same map. param looks in params before the JSON, and require and
 * intParam build on param.
 */
public final class ApiCall {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    public final String method;
    public final String token;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    public JsonObject json = new JsonObject();

    ApiCall(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        token = exchange.getRequestHeaders().getFirst("token");
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) throws IOException {
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = DISPOSITION_NAME.matcher(disposition == null ? "" : disposition);
                Matcher file = DISPOSITION_FILE.matcher(disposition == null ? "" : disposition);
                Part p = new Part(name.find() ? name.group(1) : "", file.find() ? file.group(1) : null,
                        part.headers().get("Content-Type"), part.body().readByteArray());
                if (p.fileName != null) {
                    files.add(p);
                } else {
                    params.put(p.name, p.text());
                }
            }
        }
    }

    /** A value from the query, the form, the text parts or the JSON body; null when absent. */
    public String param(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A required value: a failed answer (code 400) when it is absent or blank. */
    public String require(String name) throws ApiServer.ApiError {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiServer.ApiError(400, "缺少参数 " + name);
        }
        return v;
    }

    public int intParam(String name, int fallback) throws ApiServer.ApiError {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "参数 " + name + " 不是数字");
        }
    }
}
