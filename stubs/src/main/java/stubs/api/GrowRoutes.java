/*
 * Part of the API server stand-in (see ApiServer): the grow tab's banners, the points-mall orders and
 * the content check of posts; and who a request comes from (its token header).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GrowRoutes {

    private GrowRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/grow/banner", (call, s) -> s.data().getAsJsonArray("banners").deepCopy());

        // the user's orders, newest first, one page of them
        server.route("api/order/list", (call, s) -> {
            String user = requireUser(call, s);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.data().getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(user)) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray rows = new JsonArray();
            mine.forEach(rows::add);
            return CommonRoutes.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });

        // refuses content that holds a word of the "sensitiveWords" table
        server.route("api/common/checkContent", (call, s) -> {
            String content = call.require("content");
            for (JsonElement e : s.data().getAsJsonArray("sensitiveWords")) {
                if (content.contains(e.getAsString())) {
                    throw new ApiServer.ApiError(4001, "内容包含敏感词：" + e.getAsString());
                }
            }
            return JsonNull.INSTANCE;
        });
    }

    /** The id of the user of the request's token (the "sessions" table: token to user id), or null. */
    static String userOf(ApiCall call, ApiServer s) {
        JsonObject sessions = s.data().getAsJsonObject("sessions");
        JsonElement user = call.token == null || sessions == null ? null : sessions.get(call.token);
        return user == null ? null : user.getAsString();
    }

    /** The same, or HTTP 401 for a token the stand-in didn't issue. */
    static String requireUser(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        String user = userOf(call, s);
        if (user == null) {
            throw new ApiServer.ApiError(401, "登录已过期,请重新登录", 401);
        }
        return user;
    }
}
