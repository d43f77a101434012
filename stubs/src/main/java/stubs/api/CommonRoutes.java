/*
 * Part of the API server stand-in (see ApiServer): the common routes.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommonRoutes {

    private CommonRoutes() {
    }

    static void register(ApiServer server) {
        // the newest version published for the phone type and tenant, from the "appVersions" table
        server.route("api/common/appVersion", (call, s) -> {
            String phoneType = call.require("phoneType");
            String tenantCode = call.require("tenantCode");
            JsonObject newest = null;
            for (JsonElement e : s.data().getAsJsonArray("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (phoneType.equals(v.get("phoneType").getAsString()) && tenantCode.equals(v.get("tenantCode").getAsString())
                        && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = v;
                }
            }
            if (newest == null) {
                throw new ApiServer.ApiError(404, "暂无版本信息");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"versionCode", "versionName", "downloadUrl", "content"}) {
                answer.add(key, newest.get(key));
            }
            return answer;
        });
    }

    /** Page pageNum (from 1) of pageSize rows of a list. */
    static com.google.gson.JsonArray page(Iterable<JsonElement> rows, int pageNum, int pageSize) throws ApiServer.ApiError {
        if (pageNum < 1 || pageSize < 1) {
            throw new ApiServer.ApiError(400, "分页参数错误");
        }
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        int index = 0;
        for (JsonElement row : rows) {
            if (index >= (pageNum - 1) * pageSize && index < pageNum * pageSize) {
                page.add(row);
            }
            index++;
        }
        return page;
    }
}
