/*
 * Part of the API server stand-in (see ApiServer): the user's schedule (the "schedules" table of
 * seed-activities.json: id, userId, time in ms, createTime, content). A row's date ("yyyy-MM-dd") and
 * start time ("HH:mm:ss") are computed from its time, in this machine's zone.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class ScheduleRoutes {

    private ScheduleRoutes() {
    }

    static void register(ApiServer server) {
        // the user's items with dateStart <= time <= dateEnd, earliest first
        server.route("api/schedule/list", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            long start = Long.parseLong(call.require("dateStart"));
            long end = Long.parseLong(call.require("dateEnd"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.data().getAsJsonArray("schedules")) {
                JsonObject item = e.getAsJsonObject();
                long time = item.get("time").getAsLong();
                if (item.get("userId").getAsString().equals(user) && time >= start && time <= end) {
                    rows.add(item);
                }
            }
            rows.sort((x, y) -> Long.compare(x.get("time").getAsLong(), y.get("time").getAsLong()));
            JsonArray answer = new JsonArray();
            for (JsonObject item : rows) {
                JsonObject row = new JsonObject();
                Date time = new Date(item.get("time").getAsLong());
                row.add("id", item.get("id"));
                row.add("userId", item.get("userId"));
                row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time));
                row.addProperty("startTime", new SimpleDateFormat("HH:mm:ss", Locale.US).format(time));
                row.add("createTime", item.get("createTime"));
                row.add("content", item.get("content"));
                answer.add(row);
            }
            return answer;
        });

        // id 0 creates an item, another id changes one of the user's own
        server.route("api/schedule/save", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.ApiError(400, "内容不能为空");
            }
            long time = Long.parseLong(call.require("time"));
            JsonArray table = s.data().getAsJsonArray("schedules");
            JsonObject item;
            if (call.require("id").equals("0")) {
                long id = 1;
                for (JsonElement e : table) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
                }
                item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("userId", Long.parseLong(user));
                item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                table.add(item);
            } else {
                item = own(s, call.require("id"), user);
            }
            item.addProperty("time", time);
            item.addProperty("content", content);
            return JsonNull.INSTANCE;
        });

        server.route("api/schedule/delete", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            s.data().getAsJsonArray("schedules").remove(own(s, call.require("id"), user));
            return JsonNull.INSTANCE;
        });
    }

    private static JsonObject own(ApiServer s, String id, String user) throws ApiServer.ApiError {
        JsonObject item = UserRoutes.findBy(s.data().getAsJsonArray("schedules"), "id", id);
        if (item == null || !item.get("userId").getAsString().equals(user)) {
            throw new ApiServer.ApiError(4004, "日程不存在");
        }
        return item;
    }
}
