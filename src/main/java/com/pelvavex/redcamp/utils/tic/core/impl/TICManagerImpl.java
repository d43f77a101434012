/*
 * Implements the classroom layer on one shared object that the IM SDK calls back as both its
 * message listener and its user-status listener. It keeps three pieces of state: whether init has
 * registered it, whether login succeeded, and the joined classroom's group ID. login sets the flag
 * and joinClassroom needs it, while quitClassroom and sendGroupMessage need the group. Incoming
 * messages are sorted against that group before being fanned out to listeners.
 */
package com.pelvavex.redcamp.utils.tic.core.impl;

import android.content.Context;

import com.pelvavex.redcamp.utils.tic.core.TICClassroomOption;
import com.pelvavex.redcamp.utils.tic.core.TICManager;
import com.pelvavex.redcamp.utils.tic.core.impl.utils.CallbackUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TICManager 的实现：课堂即 IM 的群（群号为课堂号），回调都在主线程
 */
public class TICManagerImpl extends TICManager implements TIMMessageListener, TIMUserStatusListener {

    /**
     * Created eagerly and shared by every caller, so the flags and the group ID below are
     * process-wide.
     */
    private static final TICManagerImpl INSTANCE = new TICManagerImpl();

    /**
     * Copy-on-write lists let a listener add or remove itself while a dispatch loop runs; that
     * loop keeps iterating over the earlier snapshot.
     */
    private final List<TICMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private final List<TICIMStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();
    private boolean mInited;
    /**
     * Set only by a successful login; cleared by a failed login, a forced offline or an expired
     * signature.
     */
    private boolean mLoggedIn;
    /** 已加入的课堂的群号，没有为 null */
    private String mGroupId;

    public static TICManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, int appId) {
        // The SDK init runs on every call, but this object registers itself with the SDK only on
        // the first call.
        TIMManager.getInstance().init(context.getApplicationContext(), new TIMSdkConfig(appId));
        if (!mInited) {
            mInited = true;
            TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(this));
            TIMManager.getInstance().addMessageListener(this);
        }
    }

    @Override
    public void addIMMessageListener(TICMessageListener listener) {
        mMessageListeners.add(listener);
    }

    @Override
    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    @Override
    public void addIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.add(listener);
    }

    @Override
    public void removeIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    @Override
    public void login(String userId, String userSig, final TICCallback callback) {
        // 同一用户再次登录时 IM 登录仍在，所在课堂不变（直播前页的聊天页与课堂都会登录）
        if (!userId.equals(TIMManager.getInstance().getLoginUser())) {
            // A different user only makes this object forget the remembered classroom, and no quit
            // request is sent. Quit and send then report not in class until the next successful
            // join.
            mGroupId = null;
        }
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failure clears the flag even if an earlier login had succeeded, so
                // joinClassroom then refuses.
                mLoggedIn = false;
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                mLoggedIn = true;
                CallbackUtil.notifySuccess(callback, null);
            }
        });
    }

    @Override
    public void joinClassroom(TICClassroomOption option, final TICCallback callback) {
        if (!mLoggedIn) {
            CallbackUtil.notifyError(callback, MODULE_TIC_SDK, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // The numeric class ID is used as text, e.g. classId 1024 joins group "1024".
        final String groupId = String.valueOf(option.classId);
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                // The group is recorded only on success, so a failed join leaves any previous
                // classroom in place.
                mGroupId = groupId;
                CallbackUtil.notifySuccess(callback, null);
            }
        });
    }

    @Override
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        // The field is read into a local and cleared before the quit request, so even if quitting
        // fails the manager already counts as out of class.
        String groupId = mGroupId;
        if (groupId == null) {
            CallbackUtil.notifyError(callback, MODULE_TIC_SDK, ERR_NOT_IN_CLASS, "not in a classroom");
            return;
        }
        mGroupId = null;
        TIMGroupManager.getInstance().quitGroup(groupId, imCallback(callback, null));
    }

    @Override
    public void sendGroupMessage(TIMMessage message, final TICCallback callback) {
        // Only the classroom is checked, not the login flag; the message goes to the group
        // conversation of the current classroom.
        if (mGroupId == null) {
            CallbackUtil.notifyError(callback, MODULE_TIC_SDK, ERR_NOT_IN_CLASS, "not in a classroom");
            return;
        }
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId)
                .sendMessage(message, valueCallback(callback));
    }

    @Override
    public void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> callback) {
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, callback);
    }

    @Override
    public void getUsersProfile(List<String> ids, TICCallback callback) {
        getUsersProfile(ids, TICManagerImpl.<List<TIMUserProfile>>valueCallback(callback));
    }

    /** 课堂群的文本给群文本回调，单聊文本给文本回调，其余给消息回调 */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Text elements go one by one to the matching text callback. The first non-text element,
        // or any element of another conversation, sends the whole message once to onTICRecvMessage
        // and stops handling that message. For example, a one-to-one message holding the text hi
        // and then an image gives onTICRecvTextMessage with hi, then one onTICRecvMessage. With no
        // classroom joined, every group message falls into the other case.
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            boolean inClass = conversation.getType() == TIMConversationType.Group && conversation.getPeer().equals(mGroupId);
            boolean c2c = conversation.getType() == TIMConversationType.C2C;
            for (int i = 0; i < msg.getElementCount(); i++) {
                if (!(msg.getElement(i) instanceof TIMTextElem) || !(inClass || c2c)) {
                    for (TICMessageListener l : mMessageListeners) {
                        l.onTICRecvMessage(msg);
                    }
                    break;
                }
                String text = ((TIMTextElem) msg.getElement(i)).getText();
                for (TICMessageListener l : mMessageListeners) {
                    if (inClass) {
                        l.onTICRecvGroupTextMessage(msg.getSender(), text);
                    } else {
                        l.onTICRecvTextMessage(msg.getSender(), text);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onForceOffline() {
        // Only the login flag is cleared; the remembered classroom stays until it is quit or a
        // different user logs in.
        mLoggedIn = false;
        for (TICIMStatusListener l : mStatusListeners) {
            l.onTICForceOffline();
        }
    }

    @Override
    public void onUserSigExpired() {
        mLoggedIn = false;
        for (TICIMStatusListener l : mStatusListeners) {
            l.onTICUserSigExpired();
        }
    }

    /**
     * Adapts a plain SDK callback, returning the fixed data on success and tagging errors as
     * IMSDK.
     */
    private static TIMCallBack imCallback(final TICCallback callback, final Object data) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                CallbackUtil.notifySuccess(callback, data);
            }
        };
    }

    /**
     * Same as imCallback, but for SDK calls that return a value; that value is passed through as
     * the success data.
     */
    private static <T> TIMValueCallBack<T> valueCallback(final TICCallback callback) {
        return new TIMValueCallBack<T>() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess(T t) {
                CallbackUtil.notifySuccess(callback, t);
            }
        };
    }
}
