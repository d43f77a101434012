/*
 * Starts the analytics SDK in one of two stages, chosen by a stored consent flag. Before consent
 * only preInit runs; after consent, full init runs with automatic page collection and process
 * events enabled. Two static flags make each stage run at most once per process. Calling init
 * again after consent lets the full stage follow an earlier pre-init.
 */
package com.pelvavex.redcamp.task;

import android.app.Application;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UmengManager {
    public static boolean hasPreInit;
    public static boolean hasInit;
    @NotNull
    public static final UmengManager INSTANCE = new UmengManager();

    private final void preInitUmeng(Application context) {

        // Any API domain other than the compared URL selects the dev app key, so the key follows
        // the domain the build talks to.
        String appkey = !Intrinsics.areEqual(ApiKt.getAPP_DOMAIN(), "https://api.official.example/") ? context.getString(R.string.umeng_appkey_dev) :
            context.getString(R.string.umeng_appkey);

        UMConfigure.preInit(
            context,
            appkey,
            context.getString(R.string.umeng_channel)
        );
    }

    private final  void initUmeng(Application context) {

        // Same key rule as preInitUmeng, so both stages pass the same app key for a given domain.
        String appkey = !Intrinsics.areEqual(ApiKt.getAPP_DOMAIN(), "https://api.official.example/")
            ? context.getString(R.string.umeng_appkey_dev)
            : context.getString(R.string.umeng_appkey);

        String msgKey = context.getString(R.string.umeng_msgkey);
        UMConfigure.init(
            context,
            appkey,
            context.getString(R.string.umeng_channel),
            UMConfigure.DEVICE_TYPE_PHONE,
            msgKey
        );
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);

    }


    public final void init(@NotNull Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Full init only after the user agreed; otherwise only pre-init
        if (!SpUtil.INSTANCE.getBooleanValue("sp_agree_enter", false)) {
            // A completed full init also blocks pre-init, so a later call without consent does
            // nothing.
            if (hasPreInit || hasInit) return;
            hasPreInit = true;
            preInitUmeng(context);
        } else {
            // Only hasInit is checked here, so a process that pre-initialised before consent still
            // reaches the full init once.
            if (hasInit) return;
            hasInit = true;
            initUmeng(context);
        }
    }


}
