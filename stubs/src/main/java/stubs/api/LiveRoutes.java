/*
 * Part of the API server stand-in (see ApiServer): the live classroom (the classroom, the user's sig
 * and the pull-stream address that the live detail adds to a course; the watched time a user records).
 */
package stubs.api;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class LiveRoutes {

    private LiveRoutes() {
    }

    static void register(ApiServer server) {
        // a visit of the live classroom: the seconds watched, one row a visit
        server.route("api/live/recordLookTime", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            JsonObject room = room(s, call.require("id"));
            if (room == null) {
                throw new ApiServer.ApiError(404, "直播不存在");
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", user);
            record.add("courseId", room.get("courseId"));
            record.addProperty("seconds", Math.max(0, call.intParam("seconds", 0)));
            s.data().getAsJsonArray("liveLookRecords").add(record);
            return JsonNull.INSTANCE;
        });
    }

    /** The course with its classroom (appId, roomId, pullFlowAddress) and, for a logged-in user, the user's sig. */
    static JsonObject withRoom(ApiCall call, ApiServer s, JsonObject course) {
        JsonObject room = room(s, course.get("id").getAsString());
        if (room != null) {
            course.add("appId", room.get("appId"));
            course.add("roomId", room.get("roomId"));
            course.add("pullFlowAddress", room.get("pullFlowAddress"));
        }
        String id = GrowRoutes.userOf(call, s);
        JsonObject user = id == null ? null : UserRoutes.findBy(s.data().getAsJsonArray("users"), "id", id);
        if (user != null) {
            course.addProperty("userSig", UserRoutes.imToken(user.get("telphone").getAsString()));
        }
        return course;
    }

    private static JsonObject room(ApiServer s, String courseId) {
        return UserRoutes.findBy(s.data().getAsJsonArray("liveRooms"), "courseId", courseId);
    }
}
