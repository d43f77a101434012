/*
 * Builds the JSON body for an update check and sends it through UpdateApi, returning the response
 * Single as is.
 */
package com.pelvavex.redcamp.model.repo;

import com.google.gson.JsonObject;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.CheckUpdateEntity;
import com.pelvavex.redcamp.model.remote.UpdateApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateRepo {

    @NotNull
    public final UpdateApi api;

    public UpdateRepo(@NotNull UpdateApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @NotNull
    public final UpdateApi getApi() {
        return this.api;
    }


    @NotNull
    public final Single<BaseJson<CheckUpdateEntity>> checkUpdate() {
        // A new body is built on every call with a fixed phoneType and tenantCode, so changing
        // either literal changes what every update check sends.
        JsonObject jo = new JsonObject();
        jo.addProperty("phoneType", "android");
        jo.addProperty("tenantCode", "3333");
        return this.api.checkUpdate(jo);
    }

}
