/*
 * Part of the API server stand-in (see ApiServer): activities. The tables of seed-activities.json:
 * activityCategories ("全部" first), activities (type 1 official, 2 of the bian-zhan-tuan; creatorId),
 * activityRegistrations (activityId, userId, signed) and questionnaires. A row's category name, sign-up
 * count and the asking user's status (0 none, 1 signed up, 2 signed in) are computed per answer. A cover
 * that a create or update brings is kept in "uploads", served under its photo address (on this server).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class ActivityRoutes {

    private ActivityRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/activity/category", (call, s) -> s.data().getAsJsonArray("activityCategories").deepCopy());
        server.route("api/activity/questionnaires", (call, s) -> s.data().getAsJsonArray("questionnaires").deepCopy());

        // one tab's activities of a category ("0": all), newest first
        server.route("api/activity/list", (call, s) -> {
            String type = call.require("type");
            String cate = call.param("cateId");
            return list(call, s, a -> a.get("type").getAsString().equals(type)
                    && (cate == null || cate.equals("0") || a.get("categoryId").getAsString().equals(cate)));
        });

        // the activities the user created
        server.route("api/activity/mine", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            return list(call, s, a -> a.get("creatorId").getAsString().equals(user));
        });

        server.route("api/activity/detail", (call, s) -> row(s, find(s, call.require("id")), userId(call, s)));

        // a new activity with its cover (the file part), or changes to one's own
        server.route("api/activity/create", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            if (call.files.isEmpty() || call.files.get(0).bytes.length == 0) {
                throw new ApiServer.ApiError(400, "请上传活动封面");
            }
            JsonArray table = s.data().getAsJsonArray("activities");
            int id = 1;
            for (JsonElement e : table) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(id));
            a.addProperty("type", "1");
            a.addProperty("creatorId", user);
            fill(call, s, a);
            table.add(a);
            return new com.google.gson.JsonPrimitive(a.get("id").getAsString());
        });
        server.route("api/activity/update", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            JsonObject a = find(s, call.require("id"));
            if (!a.get("creatorId").getAsString().equals(user)) {
                throw new ApiServer.ApiError(403, "只能编辑自己发起的活动");
            }
            fill(call, s, a);
            return JsonNull.INSTANCE;
        });

        server.route("api/activity/join", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            JsonObject a = find(s, call.require("id"));
            if (registration(s, a, user) != null) {
                throw new ApiServer.ApiError(4002, "已报名");
            }
            if (a.get("endTime").getAsLong() < System.currentTimeMillis()) {
                throw new ApiServer.ApiError(4006, "活动已结束");
            }
            JsonObject r = new JsonObject();
            r.addProperty("activityId", a.get("id").getAsString());
            r.addProperty("userId", user);
            r.addProperty("signed", false);
            s.data().getAsJsonArray("activityRegistrations").add(r);
            return JsonNull.INSTANCE;
        });

        server.route("api/activity/roster", (call, s) -> {
            JsonObject a = find(s, call.require("id"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("activityRegistrations")) {
                if (e.getAsJsonObject().get("activityId").getAsString().equals(a.get("id").getAsString())) {
                    JsonObject u = UserRoutes.findBy(s.data().getAsJsonArray("users"), "id", e.getAsJsonObject().get("userId").getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("name", u.get("nickName").getAsString());
                    row.addProperty("mobile", u.get("telphone").getAsString());
                    rows.add(row);
                }
            }
            return rows;
        });

        // signs in once; not signed up: a failed envelope (the app sends the user to sign up); an
        // unknown activity or a second sign-in: HTTP 400
        server.route("api/activity/sign", (call, s) -> {
            String user = UserRoutes.currentUser(call, s).get("id").getAsString();
            JsonObject a = UserRoutes.findBy(s.data().getAsJsonArray("activities"), "id", call.require("id"));
            if (a == null) {
                throw new ApiServer.ApiError(4004, "活动不存在", 400);
            }
            JsonObject r = registration(s, a, user);
            if (r == null) {
                throw new ApiServer.ApiError(4003, "暂未报名");
            }
            if (r.get("signed").getAsBoolean()) {
                throw new ApiServer.ApiError(4005, "已签到", 400);
            }
            r.addProperty("signed", true);
            return JsonNull.INSTANCE;
        });
    }

    private static JsonArray list(ApiCall call, ApiServer s, Predicate<JsonObject> which) throws ApiServer.ApiError {
        String user = userId(call, s);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("activities")) {
            if (which.test(e.getAsJsonObject())) {
                rows.add(row(s, e.getAsJsonObject(), user));
            }
        }
        rows.sort((x, y) -> Long.compare(y.get("startTime").getAsLong(), x.get("startTime").getAsLong()));
        List<JsonElement> page = new ArrayList<>(rows);
        return CommonRoutes.page(page, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
    }

    /** The activity as the app sees it, for user (null: nobody logged in). */
    private static JsonObject row(ApiServer s, JsonObject a, String user) {
        JsonObject row = a.deepCopy();
        JsonObject cate = UserRoutes.findBy(s.data().getAsJsonArray("activityCategories"), "id", a.get("categoryId").getAsString());
        row.addProperty("categoryName", cate == null ? "" : cate.get("title").getAsString());
        JsonObject q = UserRoutes.findBy(s.data().getAsJsonArray("questionnaires"), "id", a.get("questionnaireId").getAsString());
        row.addProperty("questionnaireName", q == null ? "" : q.get("title").getAsString());
        int count = 0;
        for (JsonElement e : s.data().getAsJsonArray("activityRegistrations")) {
            count += e.getAsJsonObject().get("activityId").getAsString().equals(a.get("id").getAsString()) ? 1 : 0;
        }
        row.addProperty("registerCount", count);
        JsonObject r = user == null ? null : registration(s, a, user);
        row.addProperty("registerStatus", r == null ? 0 : r.get("signed").getAsBoolean() ? 2 : 1);
        row.addProperty("isMine", a.get("creatorId").getAsString().equals(user));
        return row;
    }

    private static void fill(ApiCall call, ApiServer s, JsonObject a) throws ApiServer.ApiError {
        for (String key : new String[]{"name", "location", "info", "categoryId"}) {
            a.addProperty(key, call.require(key));
        }
        String q = call.param("questionnaireId");
        a.addProperty("questionnaireId", q == null ? "" : q);
        long start = Long.parseLong(call.require("startTime"));
        long end = Long.parseLong(call.require("endTime"));
        if (end <= start) {
            throw new ApiServer.ApiError(400, "结束时间得大于开始时间");
        }
        a.addProperty("startTime", start);
        a.addProperty("endTime", end);
        if (!call.files.isEmpty()) {
            a.addProperty("photo", "http://127.0.0.1:" + ApiServer.PORT + "/files/activity/" + a.get("id").getAsString() + "/" + call.files.get(0).fileName);
            s.keepFile(a.get("photo").getAsString(), call.files.get(0));
        }
    }

    private static JsonObject find(ApiServer s, String id) throws ApiServer.ApiError {
        JsonObject a = UserRoutes.findBy(s.data().getAsJsonArray("activities"), "id", id);
        if (a == null) {
            throw new ApiServer.ApiError(4004, "活动不存在");
        }
        return a;
    }

    private static JsonObject registration(ApiServer s, JsonObject a, String user) {
        for (JsonElement e : s.data().getAsJsonArray("activityRegistrations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("activityId").getAsString().equals(a.get("id").getAsString()) && r.get("userId").getAsString().equals(user)) {
                return r;
            }
        }
        return null;
    }

    private static String userId(ApiCall call, ApiServer s) {
        JsonObject u = UserRoutes.sessionUser(call, s);
        return u == null ? null : u.get("id").getAsString();
    }
}
