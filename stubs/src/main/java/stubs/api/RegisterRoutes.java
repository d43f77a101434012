/*
 * Part of the API server stand-in (see ApiServer): the registration routes (SMS code, dictionaries,
 * the party organisations and their stations, sign-up). The SMS stand-in sends nothing: an issued
 * code is kept in the "smsCodes" table under its mobile, where a test reads it as a phone would; a
 * sign-up or a password reset uses it up. A sign-up adds a user who can then log in.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

final class RegisterRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RegisterRoutes() {
    }

    static void register(ApiServer server) {
        // a fresh six-digit code for the mobile; a later one replaces it
        server.route("api/register/code", (call, s) -> {
            String mobile = mobile(call);
            codes(s).addProperty(mobile, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
            return JsonNull.INSTANCE;
        });

        server.route("api/register/dictionary", (call, s) -> s.data().get("registerDictionary"));

        // the stations of one organisation
        server.route("api/register/stations", (call, s) -> {
            String orgId = call.require("orgId");
            JsonArray answer = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("stations")) {
                if (orgId.equals(e.getAsJsonObject().get("orgId").getAsString())) {
                    answer.add(e);
                }
            }
            return answer;
        });

        // the organisations whose name holds the key, one page of them
        server.route("api/register/orgs", (call, s) -> {
            String key = call.param("key") == null ? "" : call.param("key").trim();
            JsonArray matches = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("orgs")) {
                if (e.getAsJsonObject().get("label").getAsString().contains(key)) {
                    matches.add(e);
                }
            }
            return CommonRoutes.page(matches, call.intParam("pageNum", 1), call.intParam("pageSize", 20));
        });

        // a new user (an ordinary member) once the mobile's code matches and the account is free
        server.route("api/register/signUp", (call, s) -> {
            String mobile = mobile(call);
            String account = call.require("account");
            String name = call.require("name");
            String password = call.require("password");
            String orgId = call.require("orgId");
            JsonArray users = s.data().getAsJsonArray("users");
            if (UserRoutes.findBy(users, "account", account) != null) {
                throw new ApiServer.ApiError(400, "该账号已注册");
            }
            if (UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", orgId) == null) {
                throw new ApiServer.ApiError(404, "党组织不存在");
            }
            useCode(s, mobile, call.require("checkCode"));
            int id = 0;
            for (JsonElement e : users) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(id + 1));
            user.addProperty("account", account);
            user.addProperty("password", password);
            user.addProperty("nickName", name);
            user.addProperty("telphone", mobile);
            user.addProperty("headImg", "");
            user.addProperty("orgId", Long.parseLong(orgId));
            user.addProperty("type", 1);
            user.addProperty("politicalStatus", call.intParam("politicalStatus", 0));
            for (String key : new String[]{"sex", "nation", "education", "birthday", "partyTime", "stationId",
                    "administrativeLevel", "organizationRelation"}) {
                user.addProperty(key, call.param(key));
            }
            user.addProperty("credits", 0);
            for (String key : new String[]{"daySumLength", "weekSumLength", "sumLength", "certificateNum"}) {
                user.addProperty(key, 0);
            }
            user.addProperty("promise", "");
            users.add(user);
            return JsonNull.INSTANCE;
        });
    }

    /** Uses up the code issued to the mobile: a failed answer when none was issued or it differs. */
    static void useCode(ApiServer s, String mobile, String code) throws ApiServer.ApiError {
        JsonElement issued = codes(s).get(mobile);
        if (issued == null || !issued.getAsString().equals(code.trim())) {
            throw new ApiServer.ApiError(400, "验证码错误");
        }
        codes(s).remove(mobile);
    }

    private static String mobile(ApiCall call) throws ApiServer.ApiError {
        String mobile = call.require("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(400, "手机号格式不正确");
        }
        return mobile;
    }

    private static JsonObject codes(ApiServer s) {
        if (!s.data().has("smsCodes")) {
            s.data().add("smsCodes", new JsonObject());
        }
        return s.data().getAsJsonObject("smsCodes");
    }
}
