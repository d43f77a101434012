/*
 * Part of the API server stand-in (see ApiServer): the meetings ("rooms" of seed-room.json): the lists
 * per tab, a meeting's status by its number, joining, cancelling and creating (a new meeting is handed on
 * to the conference stand-in, which then holds a conference of its number). A meeting's state comes
 * from its times and the clock: 1 not started, 2 running, 3 ended.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.conference.ConferenceServer;

final class RoomRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm";

    private RoomRoutes() {
    }

    static void register(ApiServer server) {
        // tab "0": every meeting; "1": those the user created; newest start first
        server.route("api/room/list", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            boolean mine = "1".equals(call.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.data().getAsJsonArray("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!mine || room.get("creatorId").getAsString().equals(user)) {
                    rows.add(view(s, room));
                }
            }
            rows.sort((a, b) -> b.get("startTime").getAsString().compareTo(a.get("startTime").getAsString()));
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return CommonRoutes.page(all, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });

        server.route("api/room/status", (call, s) -> {
            GrowRoutes.requireUser(call, s);
            JsonObject room = byRoomId(s, call.require("roomId"));
            JsonObject status = new JsonObject();
            status.addProperty("roomId", room.get("roomId").getAsString());
            status.addProperty("state", state(room));
            return status;
        });

        // who joined a meeting (once each)
        server.route("api/room/join", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            JsonArray joined = byRoomId(s, call.require("roomId")).getAsJsonArray("joined");
            if (!joined.contains(new com.google.gson.JsonPrimitive(user))) {
                joined.add(user);
            }
            return JsonNull.INSTANCE;
        });

        // only its creator cancels a meeting, and only before it starts
        server.route("api/room/cancel", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            String id = call.require("id");
            JsonArray rooms = s.data().getAsJsonArray("rooms");
            for (JsonElement e : rooms) {
                JsonObject room = e.getAsJsonObject();
                if (room.get("id").getAsString().equals(id)) {
                    if (!room.get("creatorId").getAsString().equals(user) || state(room) != 1) {
                        throw new ApiServer.ApiError(4003, "只能取消自己创建且未开始的会议");
                    }
                    rooms.remove(e);
                    return JsonNull.INSTANCE;
                }
            }
            throw new ApiServer.ApiError(404, "会议不存在");
        });

        // a new meeting: the next id and number, its link from "roomLink"
        server.route("api/room/create", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            String title = call.require("title");
            Date start = time(call.require("startTime"));
            Date end = time(call.require("endTime"));
            if (!end.after(start)) {
                throw new ApiServer.ApiError(4001, "结束时间须晚于开始时间");
            }
            long id = 0;
            long number = 0;
            JsonArray rooms = s.data().getAsJsonArray("rooms");
            for (JsonElement e : rooms) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
                number = Math.max(number, e.getAsJsonObject().get("roomId").getAsLong());
            }
            JsonObject room = new JsonObject();
            room.addProperty("id", String.valueOf(id + 1));
            room.addProperty("roomId", String.valueOf(number + 1));
            room.addProperty("title", title);
            room.addProperty("type", call.param("type") == null ? "" : call.param("type"));
            room.addProperty("content", call.param("content") == null ? "" : call.param("content"));
            room.addProperty("startTime", call.require("startTime"));
            room.addProperty("endTime", call.require("endTime"));
            room.addProperty("creatorId", user);
            room.add("joined", new JsonArray());
            rooms.add(room);
            ConferenceServer.meetingCreated(room.get("roomId").getAsString(), title);
            return view(s, room);
        });
    }

    private static JsonObject byRoomId(ApiServer s, String roomId) throws ApiServer.ApiError {
        for (JsonElement e : s.data().getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("roomId").getAsString().equals(roomId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(404, "会议号码或密码错误");
    }

    private static Date time(String text) throws ApiServer.ApiError {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.US);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new ApiServer.ApiError(400, "时间格式错误：" + text);
        }
    }

    private static int state(JsonObject room) throws ApiServer.ApiError {
        Date now = new Date();
        return now.before(time(room.get("startTime").getAsString())) ? 1
                : now.before(time(room.get("endTime").getAsString())) ? 2 : 3;
    }

    /** A meeting as the app reads it (RoomEntity), its state from the clock. */
    private static JsonObject view(ApiServer s, JsonObject room) throws ApiServer.ApiError {
        JsonObject v = new JsonObject();
        for (String key : new String[] {"id", "roomId", "title", "startTime", "endTime"}) {
            v.add(key, room.get(key));
        }
        v.addProperty("url", s.data().get("roomLink").getAsString() + room.get("roomId").getAsString());
        v.addProperty("state", state(room));
        return v;
    }
}
