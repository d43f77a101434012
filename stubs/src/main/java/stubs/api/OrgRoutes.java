/*
 * Part of the API server stand-in (see ApiServer): an organisation's members (its passed members,
 * paged, by a keyword on name or mobile), member delete, the export of the caller's organisation
 * (written as a CSV file into a folder of this process and served as it is under api/file/NAME),
 * and the caller's organisation with statistics computed from its members.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class OrgRoutes {

    private static final String FILE_PATH = "/api/file/";
    private static Path files;

    private OrgRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/org/memberList", (call, s) -> {
            UserRoutes.currentUser(call, s);
            String key = call.param("key") == null ? "" : call.param("key").trim();
            JsonArray rows = new JsonArray();
            for (JsonObject user : members(s, call.require("orgId"))) {
                if (AuditRoutes.text(user, "nickName").contains(key) || AuditRoutes.text(user, "telphone").contains(key)) {
                    rows.add(AuditRoutes.record(s, user));
                }
            }
            return CommonRoutes.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 20));
        });

        server.route("api/org/deleteMember", (call, s) -> {
            s.data().getAsJsonArray("users").remove(AuditRoutes.member(call, s));
            return JsonNull.INSTANCE;
        });

        // the caller's organisation as a CSV file: name, mobile, sex, education, political status, station
        server.route("api/org/exportMembers", (call, s) -> {
            String orgId = AuditRoutes.staff(call, s).get("orgId").getAsString();
            StringBuilder csv = new StringBuilder("姓名,手机号,性别,学历,政治面貌,岗位\n");
            for (JsonObject user : members(s, orgId)) {
                JsonObject r = AuditRoutes.record(s, user);
                for (String key : new String[]{"name", "mobile", "sex", "educationName", "politicalStatusName", "stationName"}) {
                    csv.append(AuditRoutes.text(r, key)).append(",");
                }
                csv.setCharAt(csv.length() - 1, '\n');
            }
            String name = "members-" + orgId + "-" + System.currentTimeMillis() + ".csv";
            try {
                Files.write(folder().resolve(name), csv.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("name", name);
            answer.addProperty("url", "http://127.0.0.1:" + ApiServer.PORT + FILE_PATH + name);
            return answer;
        });

        // the caller's organisation: its members by status and sex, by education, by study activity
        server.route("api/org/info", (call, s) -> {
            String orgId = UserRoutes.currentUser(call, s).get("orgId").getAsString();
            JsonObject org = UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", orgId);
            Iterable<JsonObject> members = members(s, orgId);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", orgId);
            answer.addProperty("name", org == null ? "" : org.get("label").getAsString());
            JsonElement intro = s.data().getAsJsonObject("orgIntros").get(orgId);
            answer.addProperty("content", intro == null ? "" : intro.getAsString());
            JsonArray tongji = new JsonArray();
            tongji.add(count("党员总数", members, "id", null));
            tongji.add(count("正式党员", members, "politicalStatus", "1"));
            tongji.add(count("预备党员", members, "politicalStatus", "2"));
            tongji.add(count("男", members, "sex", "M"));
            tongji.add(count("女", members, "sex", "W"));
            answer.add("tongji", tongji);
            JsonArray xueli = new JsonArray();
            for (JsonElement e : s.data().getAsJsonObject("registerDictionary").getAsJsonArray("EDUCATION")) {
                xueli.add(count(e.getAsJsonObject().get("name").getAsString(), members, "education",
                        e.getAsJsonObject().get("code").getAsString()));
            }
            answer.add("xueli", xueli);
            JsonArray huoyue = new JsonArray();
            huoyue.add(count("今日学习", members, "daySumLength", ""));
            huoyue.add(count("本周学习", members, "weekSumLength", ""));
            huoyue.add(count("累计学习", members, "sumLength", ""));
            answer.add("huoyue", huoyue);
            return answer;
        });
    }

    /** Serves a file that a route wrote, when the request names one; false for every other request. */
    static boolean serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(FILE_PATH)) {
            return false;
        }
        Path file = folder().resolve(path.substring(FILE_PATH.length())).normalize();
        boolean found = file.startsWith(folder()) && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    /** The passed members of an organisation. */
    private static java.util.List<JsonObject> members(ApiServer s, String orgId) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (orgId.equals(user.get("orgId").getAsString()) && AuditRoutes.state(user) == 2) {
                rows.add(user);
            }
        }
        return rows;
    }

    /** How many members have the value under key (any, when value is null; a positive number, when it is ""). */
    private static JsonObject count(String name, Iterable<JsonObject> members, String key, String value) {
        int n = 0;
        for (JsonObject user : members) {
            String v = AuditRoutes.text(user, key);
            if (value == null || ("".equals(value) ? !v.isEmpty() && Double.parseDouble(v) > 0 : value.equals(v))) {
                n++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("count", n);
        return row;
    }

    private static synchronized Path folder() throws IOException {
        if (files == null) {
            files = Files.createTempDirectory("api-stand-in-files").toRealPath();
        }
        return files;
    }
}
