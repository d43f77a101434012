/*
 * Abstract entry point for the classroom messaging layer; getInstance always hands out the single
 * TICManagerImpl. Callers init first, log in, and then join a classroom before sending group
 * messages. They register listeners to hear incoming messages and forced logouts. Results come
 * back through TICCallback with a module tag that tells IM errors apart from this layer's own.
 */
package com.pelvavex.redcamp.utils.tic.core;

import android.content.Context;

import com.pelvavex.redcamp.utils.tic.core.impl.TICManagerImpl;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * 互动课堂：在腾讯 IM SDK 上的登录、课堂（一个群）的加入和退出、课堂群消息和用户资料
 */
public abstract class TICManager {

    /** 回调错误的模块：IM SDK 本身，或本封装 */
    public static final String MODULE_IMSDK = "IMSDK";
    public static final String MODULE_TIC_SDK = "TIC";

    /** 没有登录、没有加入课堂 */
    public static final int ERR_NOT_LOGGED_IN = 1;
    public static final int ERR_NOT_IN_CLASS = 2;

    /**
     * Generic result callback; errors carry the module tag and either an IM error code or one of
     * the ERR constants above.
     */
    public interface TICCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    /** IM 状态：被踢下线，签名过期 */
    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    /** 收到的消息：单聊文本，课堂群文本，其他消息 */
    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromId, String text);

        void onTICRecvGroupTextMessage(String fromId, String text);

        void onTICRecvMessage(TIMMessage message);
    }

    public static TICManager getInstance() {
        return TICManagerImpl.getInstance();
    }

    public abstract void init(Context context, int appId);

    public abstract void addIMMessageListener(TICMessageListener listener);

    public abstract void removeIMMessageListener(TICMessageListener listener);

    public abstract void addIMStatusListener(TICIMStatusListener listener);

    public abstract void removeIMStatusListener(TICIMStatusListener listener);

    /**
     * In the implementation, joinClassroom refuses to run until this login has succeeded.
     */
    public abstract void login(String userId, String userSig, TICCallback callback);

    public abstract void joinClassroom(TICClassroomOption option, TICCallback callback);

    /** @param clearBoard 退出时清空白板（本应用没有白板） */
    public abstract void quitClassroom(boolean clearBoard, TICCallback callback);

    public abstract void sendGroupMessage(TIMMessage message, TICCallback callback);

    /**
     * Two overloads: this one hands the SDK callback straight through, while the other adapts a
     * TICCallback.
     */
    public abstract void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> callback);

    /** 成功时回调 List&lt;TIMUserProfile&gt; */
    public abstract void getUsersProfile(List<String> ids, TICCallback callback);
}
