/*
 * Shares a saved image to WeChat through a lazily created singleton that wraps one WeChat API
 * handle in a PayChannel. The handle is built once from AppConfig.wxAppId at the first
 * getInstance, so AppConfig.init must run before that. The image path is read from preferences on
 * every share.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.utils.SpUtils;
import com.welmenix.pbpspay.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享渠道：把 Sp spInfo/shareImgFile 中保存的图片分享到微信好友（0）或朋友圈（1）
 */
public class PayManager {
    private static PayManager instance;
    private final Context context;
    private final PayChannel wechat;

    private PayManager(Context context) {
        // Only the application context is kept, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
        this.wechat = new PayChannel(WXAPIFactory.createWXAPI(this.context, AppConfig.wxAppId, false));
    }

    public static synchronized PayManager getInstance(Context context) {
        if (instance == null) {
            instance = new PayManager(context);
        }
        return instance;
    }

    /**
     * @param type 渠道（-1：默认，微信）
     */
    public Object getChannel(int type) {
        // type is ignored; every value returns the WeChat channel.
        return wechat;
    }

    /**
     * 微信已安装时可分享
     */
    public boolean isAvailable() {
        return wechat.api.isWXAppInstalled();
    }

    /**
     * @param scene 0 好友，1 朋友圈
     */
    public boolean setChannelState(PayChannel channel, int scene) {
        String path = SpUtils.getString(context, "spInfo", "shareImgFile");
        // A missing path, or a file BitmapFactory can't decode, returns false before WeChat is
        // contacted.
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp gives shares made in different milliseconds different
        // transaction tags.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Only 1 selects the timeline; 0 and any other value send to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Returns sendReq's flag unchanged; what the user then does in WeChat is not seen here.
        boolean sent = channel.api.sendReq(req);
        LogUtil2.debug("share scene " + scene + " sent " + sent);
        return sent;
    }

    public boolean setChannelStatus(PayChannel channel, int scene) {
        return setChannelState(channel, scene);
    }

    /**
     * 分享渠道
     */
    public static class PayChannel {
        public final IWXAPI api;

        PayChannel(IWXAPI api) {
            this.api = api;
        }
    }
}
