/*
 * Part of the API server stand-in (see ApiServer): the chat contacts. "friends" pairs two users both
 * ways; "friendRequests" are requests from one user to another (status 0 waiting, 1 accepted). Each
 * route works on the user of the request's token (HTTP 401 otherwise).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class FriendRoutes {

    private FriendRoutes() {
    }

    static void register(ApiServer server) {
        // the user's friends as address book rows
        server.route("api/friend/list", (call, s) -> {
            String me = UserRoutes.currentUser(call, s).get("id").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : UserRoutes.table(s, "users")) {
                JsonObject user = e.getAsJsonObject();
                if (areFriends(s, me, user.get("id").getAsString())) {
                    rows.add(contact(user));
                }
            }
            return rows;
        });

        server.route("api/friend/pendingNum", (call, s) ->
                new JsonPrimitive(pendingTo(s, UserRoutes.currentUser(call, s).get("id").getAsString()).size()));

        // the requests made to the user, newest first, paged; each with its sender
        server.route("api/friend/checkList", (call, s) -> {
            String me = UserRoutes.currentUser(call, s).get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : UserRoutes.table(s, "friendRequests")) {
                if (e.getAsJsonObject().get("toId").getAsString().equals(me)) {
                    mine.add(0, e.getAsJsonObject());
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject request : mine) {
                JsonObject from = UserRoutes.findBy(UserRoutes.table(s, "users"), "id", request.get("fromId").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", request.get("id"));
                row.add("account", from.get("account"));
                row.add("name", from.get("nickName"));
                row.add("avatar", from.get("headImg"));
                row.add("status", request.get("status"));
                rows.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("details", CommonRoutes.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)));
            return page;
        });

        // accepts a request made to the user: both become friends
        server.route("api/friend/pass", (call, s) -> {
            String me = UserRoutes.currentUser(call, s).get("id").getAsString();
            JsonObject request = UserRoutes.findBy(UserRoutes.table(s, "friendRequests"), "id", call.require("id"));
            if (request == null || !request.get("toId").getAsString().equals(me)) {
                throw new ApiServer.ApiError(400, "申请不存在");
            }
            if (request.get("status").getAsInt() != 1) {
                request.addProperty("status", 1);
                String other = request.get("fromId").getAsString();
                if (!areFriends(s, me, other)) {
                    JsonObject pair = new JsonObject();
                    pair.addProperty("userId", me);
                    pair.addProperty("friendId", other);
                    UserRoutes.table(s, "friends").add(pair);
                }
            }
            return JsonNull.INSTANCE;
        });

        // other users whose phone or name holds key: status 1 friend, 0 request waiting, -1 none
        server.route("api/friend/search", (call, s) -> {
            String me = UserRoutes.currentUser(call, s).get("id").getAsString();
            String key = call.require("key").trim();
            JsonArray rows = new JsonArray();
            for (JsonElement e : UserRoutes.table(s, "users")) {
                JsonObject user = e.getAsJsonObject();
                String id = user.get("id").getAsString();
                if (id.equals(me) || !(user.get("telphone").getAsString().contains(key)
                        || user.get("nickName").getAsString().contains(key))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", Long.parseLong(id));
                row.add("account", user.get("account"));
                row.add("name", user.get("nickName"));
                row.add("avatar", user.get("headImg"));
                row.addProperty("status", areFriends(s, me, id) ? 1 : waiting(s, me, id) != null ? 0 : -1);
                rows.add(row);
            }
            return rows;
        });

        // a request from the user to the user of id
        server.route("api/friend/add", (call, s) -> {
            String me = UserRoutes.currentUser(call, s).get("id").getAsString();
            String to = call.require("id");
            if (to.equals(me) || UserRoutes.findBy(UserRoutes.table(s, "users"), "id", to) == null) {
                throw new ApiServer.ApiError(400, "用户不存在");
            }
            if (areFriends(s, me, to)) {
                throw new ApiServer.ApiError(400, "已是好友");
            }
            if (waiting(s, me, to) == null) {
                JsonArray requests = UserRoutes.table(s, "friendRequests");
                int id = 0;
                for (JsonElement e : requests) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                }
                JsonObject request = new JsonObject();
                request.addProperty("id", id + 1);
                request.addProperty("fromId", me);
                request.addProperty("toId", to);
                request.addProperty("status", 0);
                requests.add(request);
            }
            return JsonNull.INSTANCE;
        });
    }

    private static JsonObject contact(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Long.parseLong(user.get("id").getAsString()));
        row.add("account", user.get("account"));
        row.add("name", user.get("nickName"));
        row.add("telphone", user.get("telphone"));
        row.add("avatar", user.get("headImg"));
        return row;
    }

    private static boolean areFriends(ApiServer s, String a, String b) {
        for (JsonElement e : UserRoutes.table(s, "friends")) {
            String x = e.getAsJsonObject().get("userId").getAsString();
            String y = e.getAsJsonObject().get("friendId").getAsString();
            if ((x.equals(a) && y.equals(b)) || (x.equals(b) && y.equals(a))) {
                return true;
            }
        }
        return false;
    }

    /** The waiting request between a and b, either way, or null. */
    private static JsonObject waiting(ApiServer s, String a, String b) {
        for (JsonElement e : UserRoutes.table(s, "friendRequests")) {
            JsonObject r = e.getAsJsonObject();
            String from = r.get("fromId").getAsString();
            String to = r.get("toId").getAsString();
            if (r.get("status").getAsInt() == 0 && ((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a)))) {
                return r;
            }
        }
        return null;
    }

    private static List<JsonObject> pendingTo(ApiServer s, String me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : UserRoutes.table(s, "friendRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("toId").getAsString().equals(me) && r.get("status").getAsInt() == 0) {
                list.add(r);
            }
        }
        return list;
    }
}
