/*
 * Part of the API server stand-in (see ApiServer): the weibo routes (course search, posting).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

final class WeiboRoutes {

    private WeiboRoutes() {
    }

    static void register(ApiServer server) {
        // courses whose name holds the key, in the table's order, one page of them
        server.route("api/weibo/courseList", (call, s) -> {
            String key = call.param("key") == null ? "" : call.param("key").toLowerCase(Locale.ROOT);
            JsonArray matches = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("weiboCourses")) {
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                    matches.add(e);
                }
            }
            return CommonRoutes.page(matches, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });

        // a post: its text parts and image files kept in the "weibos" table; answers the new id
        server.route("api/weibo/submit", (call, s) -> {
            String content = call.require("content");
            String courseId = call.require("courseId");
            if (UserRoutes.findBy(s.data().getAsJsonArray("weiboCourses"), "id", courseId) == null) {
                throw new ApiServer.ApiError(404, "课程不存在");
            }
            JsonArray weibos = s.data().getAsJsonArray("weibos");
            JsonObject weibo = new JsonObject();
            String id = String.valueOf(weibos.size() + 1);
            weibo.addProperty("id", id);
            weibo.addProperty("content", content);
            weibo.addProperty("courseId", courseId);
            weibo.addProperty("topicId", call.param("topicId"));
            weibo.addProperty("createTime", System.currentTimeMillis());
            JsonArray files = new JsonArray();
            for (ApiCall.Part p : call.files) {
                JsonObject f = new JsonObject();
                f.addProperty("name", p.fileName);
                f.addProperty("contentType", p.contentType);
                f.addProperty("size", p.bytes.length);
                files.add(f);
            }
            weibo.add("files", files);
            weibos.add(weibo);
            return new JsonPrimitive(id);
        });
    }
}
