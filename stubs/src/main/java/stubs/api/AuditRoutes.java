/*
 * Part of the API server stand-in (see ApiServer): the member audit of a party-affairs account (user
 * type 2). A member's audit state is its "state" in the users table: 1 pending, 2 passed, 3 refused
 * (none: passed); it belongs to the audit of the org it applied to ("applyOrgId", else its orgId).
 * Passing may move the member to a branch; the branches are the organisations of the "orgs" table.
 * Also the member edit and the move to another branch.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Registers the audit routes on the server; checkNum, the two lists and every route that goes
 * through member or pending first require staff, a user of type 2, while branches and
 * searchBranches skip that check. Member lists filter the users table by three things: the audit
 * org from auditOrg, whether state is 1, and whether the key appears in nickName or telphone. Each
 * match becomes a record that fills in dictionary names and the station name, and
 * CommonRoutes.page cuts the list into pages. When pass is given an orgId, it stores the old audit
 * org in applyOrgId before changing orgId, so the member stays in the audit it came from. Pass and
 * refuse each set state and reviewTime. Edit and move check that the org exists, then write
 * directly into the user row.
 */
final class AuditRoutes {

    private AuditRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/audit/checkNum", (call, s) -> {
            staff(call, s);
            String orgId = call.require("orgId");
            JsonObject answer = new JsonObject();
            answer.addProperty("unCheckCount", members(s, orgId, true, "").size());
            answer.addProperty("checkCount", members(s, orgId, false, "").size());
            return answer;
        });
        server.route("api/audit/pendingList", (call, s) -> list(call, s, true));
        server.route("api/audit/checkedList", (call, s) -> list(call, s, false));

        // passes a pending member; a branch given moves it there
        server.route("api/audit/pass", (call, s) -> {
            JsonObject user = pending(call, s);
            String orgId = call.param("orgId");
            if (orgId != null && !orgId.trim().isEmpty()) {
                org(s, orgId);
                user.addProperty("applyOrgId", auditOrg(user));
                user.addProperty("orgId", Long.parseLong(orgId.trim()));
            }
            review(user, 2);
            return JsonNull.INSTANCE;
        });
        server.route("api/audit/refuse", (call, s) -> {
            review(pending(call, s), 3);
            return JsonNull.INSTANCE;
        });

        server.route("api/audit/branches", (call, s) -> branches(s, ""));
        server.route("api/audit/searchBranches", (call, s) -> {
            JsonArray matches = branches(s, call.param("key") == null ? "" : call.param("key").trim());
            JsonObject answer = new JsonObject();
            answer.add("records", CommonRoutes.page(matches, call.intParam("pageNum", 1), call.intParam("pageSize", 20)));
            answer.addProperty("total", matches.size());
            return answer;
        });

        server.route("api/audit/modifyUserOrg", (call, s) -> {
            JsonObject user = member(call, s);
            user.addProperty("orgId", Long.parseLong(org(s, call.require("orgId")).get("id").getAsString()));
            return JsonNull.INSTANCE;
        });

        // the member's fields as the edit screen sends them; the branch picked wins over orgId
        server.route("api/audit/editMember", (call, s) -> {
            JsonObject user = member(call, s);
            if (call.param("name") != null && !call.param("name").trim().isEmpty()) {
                user.addProperty("nickName", call.param("name").trim());
            }
            for (String key : new String[]{"sex", "nation", "education", "birthday", "partyTime", "administrativeLevel",
                    "organizationRelation", "stationId", "positionStatus"}) {
                if (call.param(key) != null) {
                    user.addProperty(key, call.param(key));
                }
            }
            user.addProperty("politicalStatus", call.intParam("politicalStatus", 0));
            String branch = call.param("dangZhiBuId");
            String orgId = branch != null && !"0".equals(branch) ? branch : call.require("orgId");
            user.addProperty("orgId", Long.parseLong(org(s, orgId).get("id").getAsString()));
            return JsonNull.INSTANCE;
        });
    }

    /** The user of the token when it is a party-affairs account; else a failed answer. */
    static JsonObject staff(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        JsonObject user = UserRoutes.currentUser(call, s);
        if (user.get("type").getAsInt() != 2) {
            throw new ApiServer.ApiError(403, "仅限党务人员操作");
        }
        return user;
    }

    /** The member that the request's userId names (staff only). */
    static JsonObject member(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        staff(call, s);
        JsonObject user = UserRoutes.findBy(s.data().getAsJsonArray("users"), "id", call.require("userId"));
        if (user == null) {
            throw new ApiServer.ApiError(404, "党员不存在");
        }
        return user;
    }

    static int state(JsonObject user) {
        JsonElement state = user.get("state");
        return state == null || state.isJsonNull() ? 2 : state.getAsInt();
    }

    /** The record of a member as the app reads it: codes with their names from the dictionaries. */
    static JsonObject record(ApiServer s, JsonObject user) {
        JsonObject dict = s.data().getAsJsonObject("registerDictionary");
        JsonObject r = new JsonObject();
        r.addProperty("userId", user.get("id").getAsLong());
        r.add("account", user.get("account"));
        r.add("name", user.get("nickName"));
        r.add("mobile", user.get("telphone"));
        r.add("avatar", user.get("headImg"));
        for (String key : new String[]{"sex", "birthday", "partyTime", "createTime", "reviewTime"}) {
            r.add(key, user.get(key));
        }
        r.addProperty("state", state(user));
        r.addProperty("orgId", user.get("orgId").getAsLong());
        JsonObject org = UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", user.get("orgId").getAsString());
        r.addProperty("orgName", org == null ? "" : org.get("label").getAsString());
        coded(r, user, dict, "nation", "NATION");
        coded(r, user, dict, "education", "EDUCATION");
        coded(r, user, dict, "organizationRelation", "ORGANIZATION_RELATION");
        coded(r, user, dict, "positionStatus", "POSITION_STATUS");
        r.addProperty("administrativeLevel", number(user, "administrativeLevel"));
        r.addProperty("administrativeLevelName", name(dict, "ADMINISTRATIVE_LEVEL", String.valueOf(number(user, "administrativeLevel"))));
        r.addProperty("politicalStatus", number(user, "politicalStatus"));
        r.addProperty("politicalStatusName", name(dict, "POLICITAL_STATUS", String.valueOf(number(user, "politicalStatus"))));
        String station = text(user, "stationId");
        JsonObject row = station.isEmpty() ? null : UserRoutes.findBy(s.data().getAsJsonArray("stations"), "id", station);
        String stationName = row != null ? row.get("name").getAsString() : name(dict, "JOB", station);
        r.addProperty("stationId", station.isEmpty() ? 0 : Long.parseLong(station));
        r.addProperty("stationName", stationName);
        r.addProperty("jobTitle", stationName);
        return r;
    }

    private static JsonObject list(ApiCall call, ApiServer s, boolean pending) throws ApiServer.ApiError {
        staff(call, s);
        JsonArray rows = members(s, call.require("orgId"), pending, call.param("key") == null ? "" : call.param("key").trim());
        JsonObject answer = new JsonObject();
        answer.add("records", CommonRoutes.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 20)));
        answer.addProperty("total", rows.size());
        return answer;
    }

    /** The pending (or audited) members of the org's audit whose name or mobile holds the key, as records. */
    private static JsonArray members(ApiServer s, String orgId, boolean pending, String key) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (orgId.equals(auditOrg(user)) && (state(user) == 1) == pending
                    && (text(user, "nickName").contains(key) || text(user, "telphone").contains(key))) {
                rows.add(record(s, user));
            }
        }
        return rows;
    }

    private static JsonObject pending(ApiCall call, ApiServer s) throws ApiServer.ApiError {
        JsonObject user = member(call, s);
        if (state(user) != 1) {
            throw new ApiServer.ApiError(400, "该党员已审核");
        }
        return user;
    }

    private static void review(JsonObject user, int state) {
        user.addProperty("state", state);
        user.addProperty("reviewTime", System.currentTimeMillis());
    }

    private static String auditOrg(JsonObject user) {
        JsonElement apply = user.get("applyOrgId");
        return (apply == null || apply.isJsonNull() ? user.get("orgId") : apply).getAsString();
    }

    private static JsonObject org(ApiServer s, String id) throws ApiServer.ApiError {
        JsonObject org = UserRoutes.findBy(s.data().getAsJsonArray("orgs"), "id", id.trim());
        if (org == null) {
            throw new ApiServer.ApiError(404, "党组织不存在");
        }
        return org;
    }

    private static JsonArray branches(ApiServer s, String key) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("orgs")) {
            String label = e.getAsJsonObject().get("label").getAsString();
            if (label.contains(key)) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.addProperty("label", label);
                row.addProperty("abbreviation", label);
                rows.add(row);
            }
        }
        return rows;
    }

    private static void coded(JsonObject r, JsonObject user, JsonObject dict, String key, String table) {
        r.addProperty(key, text(user, key));
        r.addProperty(key + "Name", name(dict, table, text(user, key)));
    }

    private static String name(JsonObject dict, String table, String code) {
        JsonObject row = UserRoutes.findBy(dict.getAsJsonArray(table), "code", code);
        return row == null ? "" : row.get("name").getAsString();
    }

    static String text(JsonObject user, String key) {
        JsonElement v = user.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int number(JsonObject user, String key) {
        String v = text(user, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }
}
