package com.pelvavex.live.im;

import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMUserInfo;

/**
 * Holder for listener and callback interfaces only; it has no state of its own.
 */
public class OIMCallback {
    public interface OnConnectListener{
        void onStateConnected();
        void onStateDisconnected(int errCode, String errMsg);
        void onStateReconnecting();
    }
    public interface OnSendMsgCallback {
        void onSuccess(OIMMsg msg);
        void onError(int code, String msg);

        void onProgress(String path, int percent);
    }
    public interface OnUploadCallback {
        void onError(String sceneId, int errCode, String errMsg);

        void onProgress(String sceneId, int percent);

        /**
         * Each upload callback carries sceneId so one listener can tell uploads apart.
         */
        void onSuccess(String sceneId, MediaInfo mediaInfo, String ext);
    }
    public interface OnHttpCallback<T> {
        void onError(int code, String msg);

        void onResponse(T result);

    }

    public interface OnReceiveMsgListener {
        void onMsg(OIMMsg msg);
    }

    public interface OnUnreadMsgCountChangedListener {
        void onCountChanged(int count);
    }

    /**
     * 通过回调获取userInfo，可带拓展字段
     */
    public interface OnUserInfoProvider {
        /**
         * Same lookup as getUserInfo, with the ext field passed through.
         */
        OIMUserInfo getUserInfoPm(String userId, String ext);

        OIMUserInfo getUserInfo(String userId);
    }

    /**
     * 刷新用户数据
     */
    public interface OnRefreshUserDataListener {

        void onRefreshUserData();

    }

    /**
     * One method per push channel, each given that channel's token.
     */
    public interface onPushTokenCallback {

        void onHw(String data);

        void onVivo(String data);

        void onOppo(String data);

        void onMi(String data);

    }
}
