/*
 * Part of the API server stand-in (see ApiServer): the user routes (login with account and password,
 * logout, the logged-in user's own data, password reset with an SMS code, credit reports). A login
 * answers a fresh token, kept in the "sessions" table; a route that needs a user answers HTTP 401 to
 * a token it didn't issue. The IM token of an account comes from the IM stand-in's accounts
 * (stubs/im/accounts.json).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.UUID;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(ApiServer server) {
        // the account's user when the password is its own: a fresh token, the user and the IM token
        server.route("api/user/login", (call, s) -> {
            String account = call.require("account");
            String password = call.require("password");
            JsonObject user = findBy(s.data().getAsJsonArray("users"), "account", account);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new ApiServer.ApiError(400, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions(s).addProperty(token, user.get("id").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.addProperty("imToken", imToken(account));
            answer.add("userInfo", userInfo(user));
            return answer;
        });

        // ends the session of the token
        server.route("api/user/logout", (call, s) -> {
            currentUser(call, s);
            sessions(s).remove(call.token);
            return JsonNull.INSTANCE;
        });

        server.route("api/user/info", (call, s) -> userInfo(currentUser(call, s)));

        // the "mine" tab: name, study time today / this week / in all (seconds), certificates, service line
        server.route("api/user/mineInfo", (call, s) -> {
            JsonObject user = currentUser(call, s);
            JsonObject answer = new JsonObject();
            answer.add("name", user.get("nickName"));
            for (String key : new String[]{"daySumLength", "weekSumLength", "sumLength", "certificateNum"}) {
                answer.add(key, user.get(key));
            }
            answer.add("serviceTelephone", s.data().get("serviceTelephone"));
            return answer;
        });

        server.route("api/user/promise", (call, s) -> {
            JsonObject answer = new JsonObject();
            answer.add("promise", currentUser(call, s).get("promise"));
            return answer;
        });

        // a new password for the account of the mobile, against the SMS code issued to that mobile
        server.route("api/user/resetPwd", (call, s) -> {
            String mobile = call.require("mobile");
            String password = call.require("password");
            RegisterRoutes.useCode(s, mobile, call.require("checkCode"));
            JsonObject user = findBy(s.data().getAsJsonArray("users"), "account", mobile);
            if (user == null) {
                throw new ApiServer.ApiError(404, "该手机号未注册");
            }
            user.addProperty("password", password);
            return JsonNull.INSTANCE;
        });

        // a credit event: the rule's score for each time, as often a day as the rule allows;
        // answers the score awarded ("0" past the day's limit) and adds it to the user's credits
        server.route("api/credit/report", (call, s) -> {
            JsonObject user = currentUser(call, s);
            int eventId = call.intParam("eventId", 0);
            int count = Math.max(1, call.intParam("count", 1));
            JsonObject rule = null;
            for (JsonElement e : s.data().getAsJsonArray("creditRules")) {
                if (e.getAsJsonObject().get("eventId").getAsInt() == eventId) {
                    rule = e.getAsJsonObject();
                }
            }
            if (rule == null) {
                throw new ApiServer.ApiError(404, "没有这个积分事件");
            }
            String day = LocalDate.now().toString();
            String userId = user.get("id").getAsString();
            JsonArray log = table(s, "creditLog");
            int doneToday = 0;
            for (JsonElement e : log) {
                JsonObject entry = e.getAsJsonObject();
                if (userId.equals(entry.get("userId").getAsString()) && eventId == entry.get("eventId").getAsInt()
                        && day.equals(entry.get("day").getAsString())) {
                    doneToday += entry.get("times").getAsInt();
                }
            }
            int times = Math.max(0, Math.min(count, rule.get("dailyLimit").getAsInt() - doneToday));
            int score = times * rule.get("score").getAsInt();
            if (times > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", userId);
                entry.addProperty("eventId", eventId);
                entry.addProperty("day", day);
                entry.addProperty("times", times);
                log.add(entry);
                user.addProperty("credits", user.get("credits").getAsInt() + score);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("creditScore", String.valueOf(score));
            return answer;
        });
    }

    /** The user of the request's token; HTTP 401 when the stand-in didn't issue it. */
    static JsonObject currentUser(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        JsonObject user = sessionUser(call, s);
        if (user == null) {
            throw new ApiServer.ApiError(401, "登录已过期,请重新登录", 401);
        }
        return user;
    }

    /** The user of the request's token, or null when the token is none the stand-in issued. */
    static JsonObject sessionUser(ApiCall call, ApiServer s) {
        JsonElement userId = call.token == null ? null : sessions(s).get(call.token);
        return userId == null ? null : findBy(s.data().getAsJsonArray("users"), "id", userId.getAsString());
    }

    /** What the app is told of a user: no password, no study figures. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "account", "nickName", "telphone", "headImg", "orgId", "type",
                "politicalStatus"}) {
            info.add(key, user.get(key));
        }
        return info;
    }

    static JsonObject findBy(JsonArray table, String key, String value) {
        for (JsonElement e : table) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A table the requests fill, made empty on first use (the seed holds none). */
    static JsonArray table(ApiServer s, String name) {
        if (!s.data().has(name)) {
            s.data().add(name, new JsonArray());
        }
        return s.data().getAsJsonArray(name);
    }

    private static JsonObject sessions(ApiServer s) {
        if (!s.data().has("sessions")) {
            s.data().add("sessions", new JsonObject());
        }
        return s.data().getAsJsonObject("sessions");
    }

    /** The IM stand-in's token of the account, or null when it has none. */
    static String imToken(String account) {
        JsonArray accounts = JsonParser.parseReader(new InputStreamReader(
                UserRoutes.class.getResourceAsStream("/stubs/im/accounts.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonObject entry = findBy(accounts, "account", account);
        return entry == null ? null : entry.get("token").getAsString();
    }
}
