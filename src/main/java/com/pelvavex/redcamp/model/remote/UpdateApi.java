package com.pelvavex.redcamp.model.remote;

import com.google.gson.JsonObject;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.CheckUpdateEntity;

import io.reactivex.Single;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 升级的接口
 */
@Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u0007H'\u00a8\u0006\b"}, d2 = {"Lcom/pelvavex/redcamp/model/remote/UpdateApi;", "", "checkUpdate", "Lio/reactivex/Single;", "Lcom/pelvavex/redcamp/model/data/BaseJson;", "Lcom/pelvavex/redcamp/model/data/CheckUpdateEntity;", "jsonObject", "Lcom/google/gson/JsonObject;", "app_release"})
public abstract interface UpdateApi {
    
    @NotNull()
    @POST(value = "api/common/appVersion")
    public abstract Single<BaseJson<CheckUpdateEntity>> checkUpdate(@Body()
    @NotNull()
    JsonObject jsonObject);
}
