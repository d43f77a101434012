/*
 * Part of the API server stand-in (see ApiServer): the mine tab's own routes (the promise's change,
 * the avatar upload, the shipping address, the password change, the party profile and the branches
 * it offers, the study records, feedback). Each works on the user of the request's token (HTTP 401
 * otherwise); the profile's codes are checked against the "registerDictionary" it is edited from.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/user/modifyPromise", (call, s) -> {
            UserRoutes.currentUser(call, s).addProperty("promise", call.require("promise"));
            return JsonNull.INSTANCE;
        });

        // keeps the image (JPEG or PNG) in "uploads", served under its address, which becomes the user's avatar
        server.route("api/user/uploadHead", (call, s) -> {
            JsonObject user = UserRoutes.currentUser(call, s);
            ApiCall.Part file = call.files.isEmpty() ? null : call.files.get(0);
            if (file == null || !isImage(file.bytes)) {
                throw new ApiServer.ApiError(400, "请上传图片");
            }
            JsonArray uploads = UserRoutes.table(s, "uploads");
            String url = "http://127.0.0.1:" + ApiServer.PORT + "/files/head/" + user.get("id").getAsString()
                    + "-" + (uploads.size() + 1) + (file.bytes[0] == (byte) 0xFF ? ".jpg" : ".png");
            s.keepFile(url, file).addProperty("userId", user.get("id").getAsString());
            user.addProperty("headImg", url);
            return new com.google.gson.JsonPrimitive(url);
        });

        server.route("api/user/address", (call, s) -> {
            JsonObject row = UserRoutes.findBy(UserRoutes.table(s, "addresses"), "userId", userId(call, s));
            JsonObject answer = new JsonObject();
            answer.add("address", row == null ? JsonNull.INSTANCE : row.get("address"));
            return answer;
        });

        server.route("api/user/saveAddress", (call, s) -> {
            String userId = userId(call, s);
            String address = call.require("address").trim();
            JsonObject row = UserRoutes.findBy(UserRoutes.table(s, "addresses"), "userId", userId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                UserRoutes.table(s, "addresses").add(row);
            }
            row.addProperty("address", address);
            return JsonNull.INSTANCE;
        });

        // a new password (letters and digits, 6 to 20) once the old one matches
        server.route("api/user/updatePwd", (call, s) -> {
            JsonObject user = UserRoutes.currentUser(call, s);
            String newPwd = call.require("newPwd");
            if (!user.get("password").getAsString().equals(call.require("oldPwd"))) {
                throw new ApiServer.ApiError(400, "原密码错误");
            }
            if (!newPwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,20}")) {
                throw new ApiServer.ApiError(400, "新密码须为6到20位字母和数字");
            }
            user.addProperty("password", newPwd);
            return JsonNull.INSTANCE;
        });

        // the profile's codes with their names from the dictionary, the user's name and organisation
        server.route("api/user/myInfo", (call, s) -> {
            JsonObject user = UserRoutes.currentUser(call, s);
            JsonObject profile = profile(s, user);
            JsonObject answer = profile.deepCopy();
            answer.remove("userId");
            answer.addProperty("userId", user.get("id").getAsLong());
            answer.add("name", user.get("nickName"));
            answer.add("orgId", user.get("orgId"));
            JsonObject org = UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", user.get("orgId").getAsString());
            answer.add("orgName", org == null ? JsonNull.INSTANCE : org.get("label"));
            String[][] names = {{"nation", "NATION"}, {"education", "EDUCATION"}, {"administrativeLevel", "ADMINISTRATIVE_LEVEL"},
                    {"politicalStatus", "POLICITAL_STATUS"}, {"organizationRelation", "ORGANIZATION_RELATION"},
                    {"stationId", "JOB"}, {"positionStatus", "POSITION_STATUS"}};
            for (String[] n : names) {
                JsonObject entry = UserRoutes.findBy(dictionary(s, n[1]), "code", profile.get(n[0]).getAsString());
                String key = n[0].equals("stationId") ? "stationName" : n[0] + "Name";
                answer.add(key, entry == null ? JsonNull.INSTANCE : entry.get("name"));
            }
            return answer;
        });

        // the user's own profile only; every code must be one of the dictionary's, the branch one of "orgs"
        server.route("api/user/editPartyInfo", (call, s) -> {
            JsonObject user = UserRoutes.currentUser(call, s);
            if (!user.get("id").getAsString().equals(call.require("userId"))) {
                throw new ApiServer.ApiError(403, "只能修改本人的党员信息");
            }
            String sex = call.require("sex");
            if (!sex.equals("M") && !sex.equals("W")) {
                throw new ApiServer.ApiError(400, "请选择性别");
            }
            String orgId = call.require("orgId");
            if (UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", orgId) == null) {
                throw new ApiServer.ApiError(404, "党组织不存在");
            }
            JsonObject profile = profile(s, user);
            profile.addProperty("sex", sex);
            for (String key : new String[]{"birthday", "partyTime"}) {
                String date = call.require(key);
                if (!date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    throw new ApiServer.ApiError(400, "日期格式错误：" + key);
                }
                profile.addProperty(key, date);
            }
            String[][] codes = {{"nation", "NATION"}, {"education", "EDUCATION"}, {"administrativeLevel", "ADMINISTRATIVE_LEVEL"},
                    {"politicalStatus", "POLICITAL_STATUS"}, {"organizationRelation", "ORGANIZATION_RELATION"},
                    {"stationId", "JOB"}, {"positionStatus", "POSITION_STATUS"}};
            for (String[] c : codes) {
                String code = call.require(c[0]);
                if (UserRoutes.findBy(dictionary(s, c[1]), "code", code) == null) {
                    throw new ApiServer.ApiError(400, "无效的编码：" + c[0]);
                }
                profile.addProperty(c[0], code);
            }
            user.addProperty("orgId", Long.parseLong(orgId));
            user.addProperty("politicalStatus", Integer.parseInt(profile.get("politicalStatus").getAsString()));
            return JsonNull.INSTANCE;
        });

        server.route("api/user/branches", (call, s) -> {
            UserRoutes.currentUser(call, s);
            JsonArray answer = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("orgs")) {
                JsonObject branch = e.getAsJsonObject().deepCopy();
                branch.add("abbreviation", branch.get("label"));
                answer.add(branch);
            }
            return answer;
        });

        // the user's study records, newest first, a page of them
        server.route("api/record/list", (call, s) -> {
            String userId = userId(call, s);
            JsonArray mine = new JsonArray();
            JsonArray all = UserRoutes.table(s, "studyRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                if (userId.equals(r.get("userId").getAsString())) {
                    JsonObject row = r.deepCopy();
                    row.remove("userId");
                    mine.add(row);
                }
            }
            return CommonRoutes.page(mine, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });

        // deletes those of the ids that are the user's own; answers how many went
        server.route("api/record/delete", (call, s) -> {
            String userId = userId(call, s);
            JsonElement ids = call.json.get("ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new ApiServer.ApiError(400, "请选择要删除的记录");
            }
            JsonArray all = UserRoutes.table(s, "studyRecords");
            int deleted = 0;
            for (JsonElement id : ids.getAsJsonArray()) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject r = all.get(i).getAsJsonObject();
                    if (userId.equals(r.get("userId").getAsString()) && id.getAsString().equals(r.get("id").getAsString())) {
                        all.remove(i);
                        deleted++;
                    }
                }
            }
            return new com.google.gson.JsonPrimitive(deleted);
        });

        server.route("api/user/feedback", (call, s) -> {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.ApiError(400, "请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId(call, s));
            row.addProperty("content", content.trim());
            row.addProperty("time", System.currentTimeMillis());
            UserRoutes.table(s, "feedbacks").add(row);
            return JsonNull.INSTANCE;
        });
    }

    private static String userId(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        return UserRoutes.currentUser(call, s).get("id").getAsString();
    }

    /** The user's row of "partyProfiles", made empty on first use. */
    private static JsonObject profile(ApiServer s, JsonObject user) {
        String userId = user.get("id").getAsString();
        JsonObject profile = UserRoutes.findBy(UserRoutes.table(s, "partyProfiles"), "userId", userId);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userId", userId);
            for (String key : new String[]{"sex", "nation", "education", "birthday", "partyTime", "administrativeLevel",
                    "organizationRelation", "stationId", "positionStatus"}) {
                profile.addProperty(key, "");
            }
            profile.add("politicalStatus", user.get("politicalStatus"));
            UserRoutes.table(s, "partyProfiles").add(profile);
        }
        return profile;
    }

    private static JsonArray dictionary(ApiServer s, String key) {
        return s.data().getAsJsonObject("registerDictionary").getAsJsonArray(key);
    }

    /** A JPEG or PNG file, by its first bytes. */
    private static boolean isImage(byte[] b) {
        return b.length > 4 && ((b[0] == (byte) 0xFF && b[1] == (byte) 0xD8)
                || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'));
    }
}
