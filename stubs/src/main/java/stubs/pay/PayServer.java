/*
 * Serves canned payment-order answers over HTTP on the loopback address, one server per process,
 * created on the first start() call and reused after that. The order seed is read from the
 * orders.json resource in the constructor and again on each reset(), which also forgets paid marks
 * and recorded queries. The order map, paid set and query log are shared by the test thread and
 * the daemon handler threads, so every read or write of them holds the PayServer monitor. Each
 * order query is logged before lookup, so a request without outTradeNo adds a null entry.
 */
package stubs.pay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the payment SDK's server (com.welmenix.pbpspay), which the host's manifest meta-data
 * PBPS_SERVER points at: plain HTTP on 127.0.0.1:6064.
 * <ul>
 * <li>GET pay/wx/orderQuery?outTradeNo= : the WeChat order's state, computed from the orders seeded from
 * stubs/pay/orders.json: {"code":"0","msg":"ok","data":{"outTradeNo","amount","subject","tradeState"}},
 * tradeState NOTPAY unless a test's own call markPaid(outTradeNo) made it SUCCESS; an unknown order
 * answers {"code":"404"}.</li>
 * <li>GET of any other path (the H5 pages sdkallpayh5/, sdkh5/, the wallet's download page): a small
 * HTML page naming the path and listing the orders with their states.</li>
 * </ul>
 */
public final class PayServer {
    public static final int DEFAULT_PORT = 6064;
    private static PayServer instance;

    private final HttpServer mHttp;
    private final Map<String, JsonObject> mOrders = new LinkedHashMap<>();
    private final Set<String> mPaid = new HashSet<>();
    private final List<String> mQueries = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        System.out.println("pay stand-in at " + start().url());
    }

    /** Starts once per process on 127.0.0.1:6064 (later calls return the running one). */
    public static synchronized PayServer start() {
        if (instance == null) {
            try {
                instance = new PayServer(DEFAULT_PORT);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private PayServer(int port) throws IOException {
        reset();
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "pay-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        mHttp.createContext("/pay/wx/orderQuery", this::orderQuery);
        mHttp.createContext("/", this::page);
        mHttp.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    /** Back to the seed: every order unpaid, no queries. */
    public synchronized PayServer reset() {
        mOrders.clear();
        mPaid.clear();
        mQueries.clear();
        try (InputStream in = PayServer.class.getResourceAsStream("/stubs/pay/orders.json")) {
            for (JsonElement order : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("orders")) {
                mOrders.put(order.getAsJsonObject().get("outTradeNo").getAsString(), order.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** A test's own call: the order has been paid. */
    public synchronized void markPaid(String outTradeNo) {
        if (!mOrders.containsKey(outTradeNo)) {
            throw new IllegalArgumentException("no order " + outTradeNo);
        }
        mPaid.add(outTradeNo);
    }

    /** The outTradeNo of each order query so far, in order. */
    public synchronized List<String> queries() {
        return new ArrayList<>(mQueries);
    }

    private synchronized String state(String outTradeNo) {
        return mPaid.contains(outTradeNo) ? "SUCCESS" : "NOTPAY";
    }

    private void orderQuery(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String outTradeNo = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("outTradeNo=")) {
                outTradeNo = URLDecoder.decode(pair.substring(11), StandardCharsets.UTF_8);
            }
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            mQueries.add(outTradeNo);
            JsonObject order = outTradeNo == null ? null : mOrders.get(outTradeNo);
            if (order == null) {
                answer.addProperty("code", "404");
                answer.addProperty("msg", "no such order");
            } else {
                JsonObject data = order.deepCopy();
                data.addProperty("tradeState", state(outTradeNo));
                answer.addProperty("code", "0");
                answer.addProperty("msg", "ok");
                answer.add("data", data);
            }
        }
        send(exchange, "application/json", answer.toString());
    }

    private void page(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(exchange.getRequestURI().getPath())).append("</title></head><body><ul>");
        synchronized (this) {
            for (Map.Entry<String, JsonObject> order : mOrders.entrySet()) {
                html.append("<li>").append(escape(order.getKey())).append(' ')
                        .append(escape(order.getValue().get("subject").getAsString())).append(' ')
                        .append(escape(order.getValue().get("amount").getAsString())).append(' ')
                        .append(state(order.getKey())).append("</li>");
            }
        }
        send(exchange, "text/html", html.append("</ul></body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
