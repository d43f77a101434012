/*
 * Part of the API server stand-in (see ApiServer): the news tabs and pages, the dynamics (categories,
 * pages, a post with its image), the notices (mine, the party-affairs staff's own, publishing), the
 * user's questions with their answers and the user's recent files.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class NewsRoutes {

    private NewsRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/news/category", (call, s) -> s.data().getAsJsonArray("newsCategories").deepCopy());

        // a tab's news ("-1": every tab), pinned first, then newest first
        server.route("api/news/list", (call, s) -> {
            String category = call.require("categoryId");
            List<JsonObject> rows = rows(s, "news", n -> category.equals("-1") || category.equals(n.get("categoryId").getAsString()));
            rows.sort(Comparator.comparing((JsonObject n) -> -n.get("topStatus").getAsInt()).thenComparing(NewsRoutes::newestFirst));
            return page(call, rows);
        });

        server.route("api/dynamic/category", (call, s) -> s.data().getAsJsonArray("dynamicCategories").deepCopy());

        // a category's dynamics ("0": every category), newest first
        server.route("api/dynamic/list", (call, s) -> {
            String category = call.require("bizId");
            List<JsonObject> rows = rows(s, "dynamics", d -> category.equals("0") || category.equals(d.get("bizId").getAsString()));
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonObject answer = new JsonObject();
            answer.add("details", page(call, rows));
            return answer;
        });

        // a post: its texts kept in the "dynamics" table, awaiting review, its one image in "uploads" (served
        // under its photo address); answers the new id
        server.route("api/dynamic/submit", (call, s) -> {
            JsonObject user = user(call, s);
            String bizId = call.require("bizId");
            if (UserRoutes.findBy(s.data().getAsJsonArray("dynamicCategories"), "id", bizId) == null) {
                throw new ApiServer.ApiError(404, "分类不存在");
            }
            if (call.files.size() != 1) {
                throw new ApiServer.ApiError(400, "请上传一张图片");
            }
            JsonArray dynamics = s.data().getAsJsonArray("dynamics");
            String id = "d" + (dynamics.size() + 1);
            ApiCall.Part image = call.files.get(0);
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("bizId", bizId);
            d.addProperty("title", call.require("title"));
            d.addProperty("source", call.require("source"));
            d.addProperty("author", call.param("author"));
            d.addProperty("content", call.require("content"));
            JsonObject org = UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", user.get("orgId").getAsString());
            d.addProperty("department", org == null ? "" : org.get("label").getAsString());
            d.addProperty("photo", "http://127.0.0.1:" + ApiServer.PORT + "/files/" + id + "-" + image.fileName);
            d.addProperty("imageSize", image.bytes.length);
            s.keepFile(d.get("photo").getAsString(), image);
            d.addProperty("examineStatus", 0);
            d.addProperty("userId", user.get("id").getAsString());
            d.addProperty("createTime", System.currentTimeMillis());
            dynamics.add(d);
            return new JsonPrimitive(id);
        });

        // the notices to the user's org, newest first, read or not by the user
        server.route("api/notice/mine", (call, s) -> {
            JsonObject user = user(call, s);
            String org = user.get("orgId").getAsString();
            List<JsonObject> rows = rows(s, "notices", n -> org.equals(n.get("orgId").getAsString()));
            for (JsonObject n : rows) {
                n.addProperty("isRead", n.getAsJsonArray("readBy").contains(user.get("id")));
            }
            rows.sort(NewsRoutes::newestFirst);
            return page(call, rows);
        });

        // the notices the party-affairs user published, newest first
        server.route("api/notice/list", (call, s) -> {
            String me = staff(call, s).get("id").getAsString();
            List<JsonObject> rows = rows(s, "notices", n -> me.equals(n.get("publisherId").getAsString()));
            rows.sort(NewsRoutes::newestFirst);
            return page(call, rows);
        });

        // a notice from a party-affairs user to the user's org (the publishing page sends it); answers the new id
        server.route("api/notice/publish", (call, s) -> {
            JsonObject me = staff(call, s);
            JsonArray notices = s.data().getAsJsonArray("notices");
            JsonObject n = new JsonObject();
            String id = "n" + (notices.size() + 1);
            n.addProperty("id", id);
            n.addProperty("title", call.require("title"));
            n.addProperty("content", call.require("content"));
            n.addProperty("author", me.get("nickName").getAsString());
            n.addProperty("orgId", me.get("orgId").getAsString());
            n.addProperty("publisherId", me.get("id").getAsString());
            n.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            n.add("readBy", new JsonArray());
            notices.add(n);
            return new JsonPrimitive(id);
        });

        // the user's questions, newest first
        server.route("api/question/mine", (call, s) -> {
            String me = user(call, s).get("id").getAsString();
            List<JsonObject> rows = rows(s, "questions", q -> me.equals(q.get("userId").getAsString()));
            rows.sort(NewsRoutes::newestFirst);
            return page(call, rows);
        });

        // one of the user's questions with its answer
        server.route("api/question/detail", (call, s) -> {
            String me = user(call, s).get("id").getAsString();
            JsonObject q = UserRoutes.findBy(s.data().getAsJsonArray("questions"), "id", call.require("id"));
            if (q == null || !me.equals(q.get("userId").getAsString())) {
                throw new ApiServer.ApiError(404, "问题不存在");
            }
            return q.deepCopy();
        });

        // the files the user opened lately, newest first
        server.route("api/folder/recent", (call, s) -> {
            String me = user(call, s).get("id").getAsString();
            List<JsonObject> rows = rows(s, "recentFiles", f -> me.equals(f.get("userId").getAsString()));
            rows.sort(NewsRoutes::newestFirst);
            return page(call, rows);
        });
    }

    private static int newestFirst(JsonObject a, JsonObject b) {
        return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
    }

    /** Copies of the table's rows that pass. */
    private static List<JsonObject> rows(ApiServer s, String table, Predicate<JsonObject> pass) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray(table)) {
            if (pass.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    private static JsonArray page(ApiCall call, List<JsonObject> rows) throws ApiServer.ApiError {
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return CommonRoutes.page(all, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
    }

    /** The request's user (HTTP 401 for a token the stand-in didn't issue). */
    private static JsonObject user(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        return UserRoutes.findBy(s.data().getAsJsonArray("users"), "id", GrowRoutes.requireUser(call, s));
    }

    /** The same, for party-affairs staff (user type 2) only. */
    private static JsonObject staff(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        JsonObject user = user(call, s);
        if (user.get("type").getAsInt() != 2) {
            throw new ApiServer.ApiError(403, "仅限党务人员");
        }
        return user;
    }
}
