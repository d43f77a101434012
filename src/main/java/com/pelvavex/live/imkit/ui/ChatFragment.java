/*
 * Shows a one-to-one chat with a single peer, loads its history page by page, and sends text,
 * image, file, video and voice messages from an input bar with switchable keyboard, emotion and
 * attachment panels. setUri reads the peer id, starting sequence and session kind from a URI, and
 * for private sessions loadMessages turns server message bodies into MessageInfo rows for
 * ChatAdapter. Outgoing messages are added to the adapter before the network send, and an
 * OIMCallbackImp then rewrites their send state and upload percent in place. Incoming messages,
 * download progress and media picked elsewhere arrive as EventBus events handled in onEventBus.
 * Rows are addressed by their index in the adapter's list, and the reversed layout draws position
 * 0 at the bottom.
 */
package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.jyall.image.ImageLoader;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;
import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.OIMLogUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLMediaUtils;
import com.pelvavex.live.player.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.im.util.permission.PermissionManager;
import com.pelvavex.live.im.util.permission.RequestPermissionCallback;
import com.pelvavex.live.imkit.OIMKitSDK;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.ChatAcceptViewHolder;
import com.pelvavex.live.imkit.adapter.ChatAdapter;
import com.pelvavex.live.imkit.adapter.ChatSendViewHolder;
import com.pelvavex.live.imkit.audio.OIMAudioRecorderButton;
import com.pelvavex.live.imkit.audio.OIMMediaPlayerManager;
import com.pelvavex.live.imkit.bean.IMImage;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.KitConstants;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.util.PhotoUtils;
import com.pelvavex.live.imkit.view.AutoHidePanelRecyclerView;
import com.pelvavex.live.imkit.view.emotion.EmotionPagerView;
import com.pelvavex.live.imkit.view.emotion.Emotions;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ChatFragment extends BaseFragment {

    public static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the session URI; init reads the same key back
     * and passes the value to setUri.
     */
    public static final String INTENT_KEY_URI = "key_uri";

    /**
     * Request code handed to KitUtils.chooseFile; onActivityResult only treats returned data as a
     * picked file when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_FILE = 1101;

    /**
     * Voice icon that openAudio is currently animating, or null when nothing is playing; mLastType
     * below keeps that row's type so its static icon can be restored with the matching left or
     * right image.
     */
    public View mLastAnimView;
    public int mLastType = 1;
    /**
     * Starts false and is only ever set to true by updatePanelScrollEnabled, which returns at once
     * after that, so the content measurement stops once outside scrolling has been switched on.
     */
    public boolean mContentScrollEnabled = false;

    /**
     * The URI stored here must carry a targetId and a numeric lastSeq query parameter, because
     * setUri finishes the activity without the first and parses the second with Long.parseLong.
     */
    public static ChatFragment newInstance(Uri uri) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_KEY_URI, uri);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    public SmartRefreshLayout smartRefreshLayout;
    public AutoHidePanelRecyclerView chatList;
    public EditText editText;
    public ImageView btnMore;
    public ImageView btnEmotion;
    public TextView btnSend,tvCameraDesc;
    public LinearLayout btnCamera;
    public LinearLayout btnFile;
    public LinearLayout btnAlbum;

    /**
     * The adapter, layout manager and list are built in initWidget; messageInfoList is replaced by
     * a fresh list at the start of every loadMessages call and handed to the adapter through
     * addAll.
     */
    public ChatAdapter chatAdapter;
    public LinearLayoutManager layoutManager;
    public List<MessageInfo> messageInfoList;


    /**
     * Filled by setUri: userToId is the peer id from the URI, userTo the peer profile and userFrom
     * the current user's profile looked up by ZGLIMConstants.USER_ID.
     */
    public Uri mUri;
    public String userToId;
    public OIMUserInfo userFrom, userTo;
    /**
     * Seeded from the URI's lastSeq, overwritten with the sequence of each converted history body,
     * and reset to 0 before a reload after reconnecting.
     */
    public long mLastSeq = 0; //下次拉取时候需要该参数
    /**
     * Holds the wall-clock time in milliseconds at which initNet ran; it is only compared against
     * later connectivity callbacks.
     */
    public long mFirstInSeq;

    /**
     * Main-thread handler shared by the fragment and its send callbacks; loadMessages and
     * recycleHandler remove every callback posted to it, which cancels pending progress refreshes
     * and a pending delayed batch event alike.
     */
    public Handler mHandler = new Handler();

    /**
     * Optional host hook for avatar taps and link taps; null means avatar taps do nothing and
     * links are reported as not intercepted.
     */
    public OnChatDetailClickListener mOnClickListener;


    /**
     * Last path segment of the session URI, compared against OIMSendTypeEnum descriptions to
     * choose private, batch or group handling in setUri, the reconnect handler, event 1800 and
     * OIMCallbackImp.onSuccess.
     */
    public String lastPathSegment;

    /**
     * Connectivity receiver registered on the host activity in initNet and unregistered in
     * onDestroyView.
     */
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * Each callback reads the row at the given index of chatAdapter's list and hands it to the
     * matching open method; the three long-click callbacks are left empty.
     */
    public ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onFileClick(View view, int position) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(position);
            openFile(messageInfo);
        }

        @Override
        public void onImageClick(View view, int position) {
            openImage(position);
        }

        @Override
        public void onVideoClick(View view, int position) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(position);
            openVideo(position, messageInfo);
        }

        @Override
        public void onAudioClick(View view, int position) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(position);
            openAudio(view, messageInfo);
        }

        @Override
        public void onLongClickText(View view, int position) {

        }

        @Override
        public void onLongClickImage(View view, int position) {

        }

        @Override
        public void onLongClickItem(View view, int position) {

        }

        // Passes the row's user id, which for loaded history is the resolved sender id and for
        // live rows is the message's msg_from value.
        @Override
        public void onHeaderClick(int position) {
            if (mOnClickListener != null) {
                String userId = chatAdapter.getMessageInfoList().get(position).getUserId();
                OIMLogUtils.e(TAG, "onHeaderClick userId " + userId);
                mOnClickListener.onHeaderClick(userId);
            }
        }

        // Returns whatever the host listener answers for the tapped link; without a listener the
        // tap is reported as not intercepted by returning false.
        @Override
        public boolean onTextLinkClick(String url) {
            if (mOnClickListener != null) {
                return mOnClickListener.onLinkClickIntercepted(url);
            }
            return false;
        }
    };
    /**
     * setFilters replaces any filters already on the field with one 500-character length limit, so
     * typed or pasted text past 500 characters is cut off.
     */
    private void addInputFilter(EditText et) {
        et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500) });
    }

    /**
     * Type 1, which loadMessages and event 1800 assign to rows from the peer, selects the
     * left-facing voice icons and any other type the right-facing ones; withAnim picks the
     * animated variant shown while playing, e.g. (2, false) gives oim_audio_volume_right.
     */
    private int getBitmapRes(int type, boolean withAnim) {
        int res;
        if (1 == type) {
            if (withAnim) {
                res = R.mipmap.oim_audio_volume_left_anim;
            } else {
                res = R.mipmap.oim_audio_volume_left;
            }
        } else {
            if (withAnim) {
                res = R.mipmap.oim_audio_volume_right_anim;
            } else {
                res = R.mipmap.oim_audio_volume_right;
            }
        }
        return res;
    }

    /**
     * Builds the media-viewer list from image and video rows that have a local path or a remote
     * url, in adapter order. The local path wins when both exist, so a just-sent file shows from
     * disk; the IMImage kind is 0 for image and 1 for video, and its id is the row's msgId so
     * getIndex can locate it.
     */
    private List<IMImage> getImage() {
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new ArrayList<>();
        }
        List<IMImage> imageList = new ArrayList<>();
        for (MessageInfo info : chatAdapter.getMessageInfoList()) {
            if (!TextUtils.equals(info.getFileType(), "image") && !TextUtils.equals(info.getFileType(), "video"))
                continue;
            if (TextUtils.isEmpty(info.getBigImageUrl()) && TextUtils.isEmpty(info.getFilepath())) continue;
            String url;
            if (!ValidateUtils.isEmpty(info.getFilepath())) {
                url = info.getFilepath();
            } else {
                url = info.getBigImageUrl();
            }
            IMImage imImage = new IMImage(TextUtils.equals(info.getFileType(), "image") ? 0 : 1, url, info.getWidth(), info.getHeight());
            imImage.setId(info.getMsgId());
            imageList.add(imImage);
        }
        return imageList;
    }

    /**
     * Applies exactly the same two filters as getImage, so both lists have the same length and
     * order and an index found in one addresses the same message in the other; the filters have to
     * be changed together.
     */
    private List<MessageInfo> getImageMessageInfo() {
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new ArrayList<>();
        }
        List<MessageInfo> imageList = new ArrayList<>();
        for (MessageInfo info : chatAdapter.getMessageInfoList()) {
            if (!TextUtils.equals(info.getFileType(), "image") && !TextUtils.equals(info.getFileType(), "video"))
                continue;
            if (TextUtils.isEmpty(info.getBigImageUrl()) && TextUtils.isEmpty(info.getFilepath())) continue;
            imageList.add(info);
        }
        return imageList;
    }

    /**
     * A match needs the same msgId and an image url equal to either the row's big image url or its
     * local path, covering both choices getImage can make. Example: a row with msgId "a", path
     * "/x/p.jpg" and no big url produced url "/x/p.jpg", so it matches; null row, empty list or no
     * hit yield -1.
     */
    private int getIndex(MessageInfo messageInfo, List<IMImage> imageList) {
        if (messageInfo == null) return -1;
        if (imageList == null || imageList.size() == 0) return -1;
        for (int i = 0; i < imageList.size(); i++) {
            if (TextUtils.equals(messageInfo.getMsgId(), imageList.get(i).getId()) &&
                    (TextUtils.equals(imageList.get(i).getUrl(), messageInfo.getBigImageUrl()) || TextUtils.equals(imageList.get(i).getUrl(), messageInfo.getFilepath()))) return i;
        }
        return -1;
    }

    /**
     * Registers for connectivity-change broadcasts on the host activity. On connect, a private
     * session whose callback arrives more than 5000 ms after this call resets the cursor to 0 and
     * reloads the first page, which replaces the adapter contents; a reconnect 3000 ms after
     * opening does nothing, and disconnects are ignored.
     */
    private void initNet() {
        mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(mNetworkChangeReceiver, intentFilter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean wifi) {
                OIMLogUtils.e(TAG, "onConnected");
                if (System.currentTimeMillis() - mFirstInSeq > 5000 && OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {
                    // 5秒之后网络才恢复
                    mLastSeq = 0;
                    loadMessages(false);
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    /**
     * Built once in initPanelHelper; hookOnBackPressed, the voice button and
     * updatePanelScrollEnabled all go through this instance.
     */
    public PanelSwitchHelper mHelper;
    public ImageView btnVoice;
    public PanelSwitchLayout mPanelSwitchLayout;
    public OIMAudioRecorderButton mRecorderButton;

    /**
     * The builder runs only while mHelper is null, but every call re-attaches the helper to
     * chatList and reschedules the scroll check. Focusing the input or tapping the input, More or
     * emotion button scrolls to the newest row, and outside content scrolling starts disabled
     * until updatePanelScrollEnabled decides the list is tall enough.
     */
    private void initPanelHelper() {

        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    //可选
                    .addKeyboardStateListener((visible, height) -> {
                        OIMLogUtils.d(TAG, "系统键盘是否可见 : " + visible + " 高度为：" + height);
                    })
                    //可选
                    .addEditTextFocusChangeListener((view, hasFocus) -> {
                        OIMLogUtils.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                        if (hasFocus) {
                            scrollBottom();
                        }
                    })
                    //可选
                    .addViewClickListener(view -> {
                        int viewId = view.getId();
                        if (viewId == R.id.edit_text) {
                            scrollBottom();
                        } else if (viewId == R.id.btn_more) {
                            scrollBottom();
                        } else if (viewId == R.id.btn_emotion) {
                            scrollBottom();
                        }
                        OIMLogUtils.d(TAG, "点击了View : " + view);
                    })
                    //可选
                    .addPanelChangeListener(new OnPanelChangeListener() {

                        // Showing the keyboard or closing all panels clears the emotion button's
                        // selected look, while onPanel below sets it only when the panel shown is
                        // the emotion panel.
                        @Override
                        public void onKeyboard() {
                            OIMLogUtils.d(TAG, "唤起系统输入法");
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onNone() {
                            OIMLogUtils.d(TAG, "隐藏所有面板");
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onPanel(IPanelView view) {
                            OIMLogUtils.d(TAG, "唤起面板 : " + view);
                            if (view instanceof PanelView) {
                                btnEmotion.setSelected(((PanelView)view).getId() == R.id.panel_emotion);
                            }
                        }

                        // When the emotion panel changes size, the emotion pager is rebuilt for
                        // the new width and for the panel height minus 30 dp, using the emotion
                        // set from Emotions.getEmotions() and the input field.
                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            OIMLogUtils.d(TAG, "面板大小改变 : " + panelView);
                            if (panelView instanceof PanelView && ((PanelView) panelView).getId() == R.id.panel_emotion) {
                                EmotionPagerView view = (EmotionPagerView)(getView().findViewById(R.id.view_pager));
                                height = height - CommonUtils.dp2px(getContext(), 30);
                                view.buildEmotionViews((PageIndicatorView) getView().findViewById(R.id.pageIndicatorView), editText, Emotions.getEmotions(), width, height);
                            }
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    //可选（可以检查触发面板过程）
                    .logTrack(true)
                    .build();
        }

        chatList.setPanelSwitchHelper(mHelper);
        updatePanelScrollEnabledDelayed();
    }
    /**
     * With OIMKitSDK.sAvDisabled set, the voice button is hidden and the camera entry is
     * relabelled; the camera then takes a still through PhotoUtils with type 1 and the album uses
     * type 2 instead of 3.
     */
    private void initWidget() {
        boolean avDisabled = OIMKitSDK.sAvDisabled;
        if (avDisabled) {
            btnVoice.setVisibility(View.GONE);
            tvCameraDesc.setText("拍照");
        }

        // Send is shown only when the text holds a non-whitespace character, otherwise More is
        // shown; e.g. "   " keeps More visible.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    btnMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // isFastDoubleClick drops rapid repeated taps. The raw, untrimmed text is sent and the
        // field cleared afterwards; when the trimmed text is exactly "open log" it is sent like
        // any other message and logging is also switched on.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isFastDoubleClick()) return;
                String msgText = editText.getText().toString();
                btnMore.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                //文本类型
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setUserId(ZGLIMConstants.USER_ID);
                messageInfo.setContent(msgText);
                messageInfo.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                sendNewMsg(messageInfo);
                editText.setText("");
                if("open log".equals(msgText.trim())){
                    OIMLogUtils.setLogEnabled(true);
                }
            }
        });

        // With audio and video enabled, OIMCameraViewActivity opens when any of camera,
        // record-audio or storage permission is not yet granted and OIMCameraViewDetailActivity
        // when all are. With them disabled, PhotoUtils returns a file; null shows a toast,
        // otherwise the file is sent and hookOnBackPressed lets the panel helper process a back
        // action as for the system back key.
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!avDisabled) {
                    if (!PermissionManager.checkPermissionsGranted(getActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        OIMCameraViewActivity.open(getActivity());
                    } else {
                        OIMCameraViewDetailActivity.open(getActivity());
                    }
                } else {
                    PhotoUtils.getPhoto(getActivity(), 1, new PhotoUtils.OnPhotoCallback() {
                        @Override
                        public void onPhoto(File file) {
                            if (file == null) {
                                CommonUtils.showToast(getActivity(),"拍照失败");
                                return;
                            }
                            sendImageMessage(file.getAbsolutePath());
                            hookOnBackPressed();
                        }

                        @Override
                        public void onVideo(File file) {
                            if (file == null) {
                                CommonUtils.showToast(getActivity(),"视频选取失败");
                                return;
                            }
                            sendVideoMessage(file.getAbsolutePath());
                            hookOnBackPressed();
                        }
                    });
                }
            }
        });

        // Picks an image or a video from the album with the type chosen above; a null file shows a
        // toast, otherwise it is sent through the image or video path and the panel helper gets a
        // back action.
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = avDisabled ? 2 : 3;
                PhotoUtils.getPhoto(getActivity(), type, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File file) {
                        if (file == null) {
                            CommonUtils.showToast(getActivity(),"图片选取失败");
                            return;
                        }
                        sendImageMessage(file.getAbsolutePath());
                        hookOnBackPressed();
                    }

                    @Override
                    public void onVideo(File file) {
                        if (file == null) {
                            CommonUtils.showToast(getActivity(),"视频选取失败");
                            return;
                        }
                        sendVideoMessage(file.getAbsolutePath());
                        hookOnBackPressed();
                    }
                });
            }
        });
        // Storage permission is requested first; on grant the chooser starts with
        // REQUEST_CODE_FILE and its result arrives in onActivityResult, on denial a toast is shown
        // and nothing is opened.
        btnFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .perform(getActivity(), new RequestPermissionCallback() {
                            @Override
                            public void onGranted() {
                                KitUtils.chooseFile(ChatFragment.this, REQUEST_CODE_FILE);
                            }

                            @Override
                            public void onDenied() {
                                CommonUtils.showToast(getActivity(),"无权限");
                            }
                        });
            }
        });

        // The button's selected state decides which input is visible: selected shows the recorder
        // and hides the text field, and entering voice mode also lets the panel helper handle
        // back; mHelper must be built by then.
        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected = btnVoice.isSelected();
                btnVoice.setSelected(!isSelected);
                if (!btnVoice.isSelected()) {
                    editText.setVisibility(View.VISIBLE);
                    mRecorderButton.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.GONE);
                    mRecorderButton.setVisibility(View.VISIBLE);
                    mHelper.hookSystemBackByPanelSwitcher();
                }
            }
        });

        // The recorder's seconds value is not forwarded; sendAudioMessage is given 0 and reads the
        // voice time from the recorded file's media info.
        mRecorderButton.setFinishRecorderCallBack(new OIMAudioRecorderButton.AudioFinishRecorderCallBack() { //完成回调
            @Override
            public void onFinish(float seconds, String filePath) {
                OIMLogUtils.e(TAG, "audio setFinishRecorderCallBack " + filePath);
                sendAudioMessage(0, filePath);
            }
        });

        addInputFilter(editText);
        // A reversed vertical layout with stack-from-end draws position 0 at the bottom, which is
        // why scrollBottom targets position 0. Change animations are turned off so
        // notifyItemChanged calls from download events redraw rows without the default cross-fade.
        chatAdapter = new ChatAdapter(messageInfoList);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) chatList.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);

        // Pulling down with the transparent classic header loads older history through
        // loadMessages(true); load-more at the other end is disabled.
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackground(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //拉取历史消息
                loadMessages(true);
            }
        });
    }

    /**
     * 获取消息记录
     */
    private void loadMessages(final boolean isMore) {
        // Fetches one page for userToId starting from mLastSeq, with isMore telling the data
        // manager whether this is an older page. Each body becomes a MessageInfo; bodies with no
        // content, an unresolved sender, blank text or an unsupported type are dropped without
        // advancing the cursor.
        messageInfoList = new ArrayList<>();
        OIMDataManager.getInstance(getActivity()).getSessionHistoryMsg(userToId, mLastSeq, isMore, new OIMCallback.OnHttpCallback<List<OIMMsgBody>>() {
            @Override
            public void onResponse(List<OIMMsgBody> msgBodies) {
                // All callbacks pending on the shared handler are removed before the page is
                // processed.
                mHandler.removeCallbacksAndMessages(null);
                // A null page ends a pull-down with a "no more messages" toast, or just hides the
                // loading view for a first load; nothing in the adapter changes.
                if (msgBodies == null) {
                    OIMLogUtils.e(TAG, "msgbody : null ");
                    if (isMore) {
                        smartRefreshLayout.finishRefresh();
                        CommonUtils.showToast(getActivity(),"没有更多消息了");
                    } else {
                        ChatFragment.this.dismissLoading();
                    }
                    return;
                }
                OIMLogUtils.e(TAG, "msgBodies : " + msgBodies.size());
                for (OIMMsgBody msgBody : msgBodies) {
                    if (msgBody == null || msgBody.getMsg_content() == null) {
                        continue;
                    }
                    OIMUserInfo userInfo = KitUtils.getUserInfo(getActivity(), msgBody.getMsg_from());
                    if (userInfo == null) {
                        continue;
                    }
                    MessageInfo info = new MessageInfo();
                    info.setUserId(userInfo.getUser_id());
                    info.setMsgId(msgBody.getMsg_id());
                    // The current user's own messages get type 2 and their own avatar; every other
                    // sender gets type 1 and, when userTo is known, the peer's avatar and a
                    // display name that prefers a non-empty remark over the name.
                    if (TextUtils.equals(userInfo.getUser_id(), ZGLIMConstants.USER_ID)) {
                        info.setType(2);
                        info.setHeader(userInfo.getAvatar());
                    } else {
                        info.setType(1);
                        if (userTo != null) {
                            info.setHeader(userTo.getAvatar());
                            if (!ValidateUtils.isEmpty(userTo.getRemark())) {
                                info.setToName(userTo.getRemark());
                            } else {
                                info.setToName(userTo.getName());
                            }
                        }
                    }
                    int type = msgBody.getMsg_type();
                    // Text rows need non-blank text; e.g. a body whose msg is "  " is skipped
                    // entirely.
                    if (type == OIMMsgTypeEnum.TEXT.getType()) {
                        if (TextUtils.isEmpty(msgBody.getMsg_content().msg) || TextUtils.isEmpty(msgBody.getMsg_content().msg.trim()))
                            continue;
                        info.setContent(msgBody.getMsg_content().msg);
                        info.setFileType("text");
                        info.setSendState(5);
                    } else if (type == OIMMsgTypeEnum.IMAGE.getType()) {
                        // The thumbnail comes from thumb_url; when that is empty both the
                        // thumbnail and the big image fall back to the local send path. Name, size
                        // and extension come from the local file's media info when a send path
                        // exists, otherwise from the message content.
                        String filepath = msgBody.getMsg_content().getSendFilePath();
                        String thumbUrl = msgBody.getMsg_content().getThumb_url();
                        String bigImageUrl = msgBody.getMsg_content().url;
                        if (ValidateUtils.isEmpty(thumbUrl)) {
                            thumbUrl = msgBody.getMsg_content().getSendFilePath();
                            bigImageUrl = msgBody.getMsg_content().getSendFilePath();
                        }
                        if (!ValidateUtils.isEmpty(filepath)) {
                            MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.FILE);
                            if (mediaInfo != null) {
                                info.setName(mediaInfo.name);
                                info.setSize(mediaInfo.size);
                                info.setMimeType(mediaInfo.ext);
                            }
                        } else {
                            info.setName(msgBody.getMsg_content().getName());
                            info.setSize(msgBody.getMsg_content().getSize());
                            info.setMimeType(msgBody.getMsg_content().getExt());
                        }
                        info.setSendState(5);
                        info.setFileType("image");
                        info.setThumbUrl(thumbUrl);
                        info.setBigImageUrl(bigImageUrl);
                        info.setFilepath(filepath);
                        info.setHeight(msgBody.getMsg_content().getH());
                        info.setWidth(msgBody.getMsg_content().getW());
                    } else if (type == OIMMsgTypeEnum.FILE.getType()) {
                        // A missing remote url falls back to the local send path. When a url
                        // exists but no local path, the download table is reconciled: a finished
                        // record whose file is gone or empty is deleted, an unfinished record with
                        // no file is deleted, and an unfinished record with a file marks the row
                        // state 6 with its percent.
                        String bigImageUrl = msgBody.getMsg_content().getUrl();
                        String filepath = msgBody.getMsg_content().getSendFilePath();
                        if (ValidateUtils.isEmpty(bigImageUrl)) {
                            bigImageUrl = msgBody.getMsg_content().getSendFilePath();
                        } else if (ValidateUtils.isEmpty(filepath)) {
                            OIMFileDownloadDaoUtil oimFileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
                            OIMFileDownloadBean oimFileDownloadBean = oimFileDownloadDaoUtil.queryByUrl(bigImageUrl);
                            if (oimFileDownloadBean != null) {
                                OIMLogUtils.e(TAG, "文件DB存储存在");
                                File localFile = new File(oimFileDownloadBean.getFilePath());
                                if (oimFileDownloadBean.isDownloaded()) {
                                    if (localFile.exists() && localFile.length() > 0) {
                                        OIMLogUtils.e(TAG, "文件本地存在 " + oimFileDownloadBean.getFilePath());
                                    } else {
                                        OIMLogUtils.e(TAG, "文件本地不存在 ");
                                        oimFileDownloadDaoUtil.delete(oimFileDownloadBean);
                                    }
                                } else {
                                    if (!localFile.exists()) {
                                        oimFileDownloadDaoUtil.delete(oimFileDownloadBean);
                                    } else {
                                        info.setFileDownloadState(6);
                                        // Percent is downloaded over total bytes times 100,
                                        // truncated; e.g. 250 of 1000 bytes gives 25.
                                        info.setFileDownloadPercent((int) (oimFileDownloadBean.getDownloadedLength() * 100f / oimFileDownloadBean.getTotalLength()));
                                    }
                                }
                            }
                        }
                        info.setSendState(5);
                        info.setFileType("file");
                        info.setThumbUrl(bigImageUrl);
                        info.setBigImageUrl(bigImageUrl);
                        info.setFilepath(filepath);
                        if (!ValidateUtils.isEmpty(filepath)) {
                            MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.FILE);
                            if (mediaInfo != null) {
                                info.setName(mediaInfo.name);
                                info.setSize(mediaInfo.size);
                                info.setMimeType(mediaInfo.ext);
                            }
                        } else {
                            info.setName(msgBody.getMsg_content().getName());
                            info.setSize(msgBody.getMsg_content().getSize());
                            info.setMimeType(msgBody.getMsg_content().getExt());
                        }
                    } else if (type == OIMMsgTypeEnum.VIDEO.getType()) {
                        // Video rows show the cover url as thumbnail and keep the remote url as
                        // the big image for download matching; metadata prefers the local file's
                        // AV media info.
                        String bigImageUrl = msgBody.getMsg_content().getUrl();
                        String filepath = msgBody.getMsg_content().getSendFilePath();
                        info.setSendState(5);
                        info.setFileType("video");
                        info.setBigImageUrl(bigImageUrl);
                        info.setThumbUrl(msgBody.getMsg_content().getCover_url());
                        info.setFilepath(filepath);
                        if (!ValidateUtils.isEmpty(filepath)) {
                            MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.AV);
                            if (mediaInfo != null) {
                                info.setName(mediaInfo.name);
                                info.setSize(mediaInfo.size);
                                info.setMimeType(mediaInfo.ext);
                            }
                        } else {
                            info.setName(msgBody.getMsg_content().getName());
                            info.setSize(msgBody.getMsg_content().getSize());
                            info.setMimeType(msgBody.getMsg_content().getExt());
                        }
                    } else if (type == OIMMsgTypeEnum.AUDIO.getType()) {
                        // Audio rows keep the remote url for playback and, when a local file
                        // exists, take the voice time from its media info, otherwise from the
                        // content's duration.
                        String bigImageUrl = msgBody.getMsg_content().getUrl();
                        String filepath = msgBody.getMsg_content().getSendFilePath();
                        info.setSendState(5);
                        info.setFileType("audio");
                        info.setBigImageUrl(bigImageUrl);
                        info.setThumbUrl(bigImageUrl);
                        info.setFilepath(filepath);
                        if (!ValidateUtils.isEmpty(filepath)) {
                            MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.AV);
                            if (mediaInfo != null) {
                                info.setName(mediaInfo.name);
                                info.setSize(mediaInfo.size);
                                info.setMimeType(mediaInfo.ext);
                                info.setVoiceTime(mediaInfo.duration);
                            }
                        } else {
                            info.setName(msgBody.getMsg_content().getName());
                            info.setSize(msgBody.getMsg_content().getSize());
                            info.setMimeType(msgBody.getMsg_content().getExt());
                            info.setVoiceTime(msgBody.getMsg_content().getDur());
                        }
                    } else {
                        //暂不支持
                        info.setFileType("UNKNOW");
                        continue;
                    }
                    // The time field holds the message sequence here, not a clock time. Server
                    // send_state 0, 1 and 2 map to 5, 4 and 3, overriding the 5 set above; any
                    // other value keeps 5.
                    info.setTime(msgBody.getMsg_seq() + "");
                    if (msgBody.getSend_state() == 0) {
                        info.setSendState(5);
                    } else if (msgBody.getSend_state() == 1) {
                        info.setSendState(4);
                    } else if (msgBody.getSend_state() == 2) {
                        info.setSendState(3);
                    }
                    // Only kept rows move the cursor, so it ends at the last converted body; e.g.
                    // with sequences 30, 29 and 28 where 28 is unsupported, mLastSeq becomes 29.
                    messageInfoList.add(info);
                    mLastSeq = msgBody.getMsg_seq();
                }
                OIMLogUtils.e(TAG, "messageInfoList: " + messageInfoList.size());
                // An older page is appended to the adapter and the pull indicator stopped; a first
                // page replaces the adapter contents, scrolls to the newest row and rechecks panel
                // scrolling. Either way event 1801 with the peer id is posted.
                if (isMore) {
                    chatAdapter.addAll(messageInfoList);
                    smartRefreshLayout.finishRefresh();
                } else {
                    ChatFragment.this.dismissLoading();
                    //更新会话
                    chatAdapter.clear();
                    chatAdapter.addAll(messageInfoList);
                    scrollBottom();
                    updatePanelScrollEnabledDelayed();
                }
                EventBusUtil.sendEvent(new EventBusCenter<String>(1801, userToId));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // A failed request only stops the matching indicator and clears pending handler
                // work; the adapter and cursor stay as they were.
                OIMLogUtils.d(TAG, "获取聊天记录异常：code：" + errCode + "message:" + errMsg);
                if (isMore) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    ChatFragment.this.dismissLoading();
                }
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.oim_fragment_chat;
    }

    /**
     * Returns false while the panel helper has not been built, otherwise the helper's answer on
     * whether it consumed the back action.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    /**
     * Binds views, then runs initNet and initWidget before setUri, because setUri can start
     * loadMessages, which writes into the adapter that initWidget creates.
     */
    @Override
    public void init(View rootView) {
        smartRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        chatList = rootView.findViewById(R.id.recycler_view);
        editText = rootView.findViewById(R.id.edit_text);
        btnMore = rootView.findViewById(R.id.btn_more);
        btnEmotion = rootView.findViewById(R.id.btn_emotion);
        btnSend = rootView.findViewById(R.id.btn_send);
        btnCamera = rootView.findViewById(R.id.btn_camera);
        tvCameraDesc = rootView.findViewById(R.id.tv_panel_camera);
        btnFile = rootView.findViewById(R.id.btn_file);
        btnAlbum = rootView.findViewById(R.id.btn_album);
        mPanelSwitchLayout = rootView.findViewById(R.id.panel_switch_layout);
        btnVoice = rootView.findViewById(R.id.btn_voice);
        mRecorderButton = rootView.findViewById(R.id.btn_record);

        initNet();
        initWidget();
        if (getArguments() != null && getArguments().getParcelable(INTENT_KEY_URI) != null) {
            setUri(getArguments().getParcelable(INTENT_KEY_URI));
        }
        // Only video sends put their callbacks into KitConstants.sCallbackImpList; pointing each
        // one at this fragment lets uploads still running report progress and results to the
        // current screen.
        if (!ValidateUtils.isEmpty(KitConstants.sCallbackImpList)) {
            for (OIMCallbackImp callbackImp : KitConstants.sCallbackImpList) {
                callbackImp.setContext(this);
            }
        }
    }

    /**
     * Builds the panel helper once the activity exists; it attaches to chatList, which init has
     * already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPanelHelper();
    }

    /**
     * Returning true makes onDestroyView unregister this fragment from the default EventBus.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and dispatches on the event code; codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        int code = eventBusCenter.getEvenCode();
        switch (code) {
            // Live messages are ignored in batch sessions and accepted only when exchanged between
            // the peer and the current user in either direction; e.g. peer to me and me to peer
            // pass, while messages between other users are dropped. userFrom must be set, which
            // setUri guarantees before loading a private session.
            case 1800:
                if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                    return;
                }
                //新消息
                OIMMsg msg = (OIMMsg) eventBusCenter.getData();
                if (msg == null) {
                    return;
                }
                OIMMsgBody msgBody = msg.getBody();
                if (msgBody == null) {
                    return;
                }
                if ("10000".equals(msgBody.getMsg_from())) {
                    //过滤到系统消息
                    return;
                }
                OIMLogUtils.e(TAG, "KitConstants.EventCode.Code_New_Msg doing");
                if ((TextUtils.equals(msgBody.getMsg_from(), userToId) && TextUtils.equals(msgBody.getMsg_to(), userFrom.getUser_id())) || (TextUtils.equals(msgBody.getMsg_from(), userFrom.getUser_id()) && TextUtils.equals(msgBody.getMsg_to(), userToId))) {
                    OIMMsgContent oimMsgContent = msgBody.getMsg_content();
                    if (oimMsgContent == null) {
                        return;
                        }
                    int msgType = msgBody.getMsg_type();
                    MessageInfo info = new MessageInfo();
                    info.setUserId(msgBody.getMsg_from());
                    // Live rows store the local arrival clock as their time, whereas loaded rows
                    // store the message sequence.
                    info.setTime(System.currentTimeMillis() + "");
                    if (TextUtils.equals(msgBody.getMsg_from(), userToId)) {
                        info.setType(1);
                    } else {
                        if (TextUtils.equals(msgBody.getMsg_from(), userFrom.getUser_id())) {
                            info.setType(2);
                        }
                    }
                    // Own rows use userFrom's avatar; peer rows use the peer's remark or name and
                    // avatar only when userTo is known. The msgId comes from the content's msg_id
                    // rather than the body.
                    if (info.getType() == 2) {
                        info.setHeader(userFrom.getAvatar());
                    } else if (userTo != null) {
                        if (!ValidateUtils.isEmpty(userTo.getRemark())) {
                            info.setToName(userTo.getRemark());
                        } else {
                            info.setToName(userTo.getName());
                        }
                        info.setHeader(userTo.getAvatar());
                    }
                    info.setMsgId(oimMsgContent.getMsg_id());
                    // Each kind must carry its essential field, blank text for text rows, a thumb
                    // url for images and a url for files, video and audio, or the event is dropped
                    // before anything is added.
                    if (msgType == OIMMsgTypeEnum.TEXT.getType()) {
                        //文本类型
                        if (TextUtils.isEmpty(oimMsgContent.msg) || TextUtils.isEmpty(oimMsgContent.msg.trim()))
                            return;
                        info.setFileType("text");
                        info.setContent(oimMsgContent.msg);
                    } else if (msgType == OIMMsgTypeEnum.IMAGE.getType()) {
                        //图片类型
                        if (TextUtils.isEmpty(oimMsgContent.getThumb_url()))
                            return;
                        info.setFileType("image");
                        info.setThumbUrl(oimMsgContent.getThumb_url());
                        info.setBigImageUrl(oimMsgContent.getUrl());
                        info.setHeight(oimMsgContent.getH());
                        info.setWidth(oimMsgContent.getW());
                    } else if (msgType == OIMMsgTypeEnum.FILE.getType()) {
                        //文件类型
                        if (TextUtils.isEmpty(oimMsgContent.url))
                            return;
                        info.setFileType("file");
                        info.setName(oimMsgContent.getName());
                        info.setSize(oimMsgContent.size);
                        info.setThumbUrl(oimMsgContent.url);
                        info.setBigImageUrl(oimMsgContent.url);
                        info.setMimeType(oimMsgContent.ext);
                    } else if (msgType == OIMMsgTypeEnum.VIDEO.getType()) {
                        //视频类型
                        if (TextUtils.isEmpty(oimMsgContent.url))
                            return;
                        info.setFileType("video");
                        info.setThumbUrl(oimMsgContent.getCover_url());
                        info.setBigImageUrl(oimMsgContent.getUrl());
                        info.setName(oimMsgContent.name);
                        info.setSize(oimMsgContent.size);
                        info.setMimeType(oimMsgContent.ext);
                    } else if (msgType == OIMMsgTypeEnum.AUDIO.getType()) {
                        //语音类型
                        if (TextUtils.isEmpty(oimMsgContent.url))
                            return;
                        info.setFileType("audio");
                        info.setBigImageUrl(oimMsgContent.getUrl());
                        info.setName(oimMsgContent.name);
                        info.setSize(oimMsgContent.size);
                        info.setMimeType(oimMsgContent.ext);
                        info.setVoiceTime(oimMsgContent.getDur());
                    } else {
                        //暂不支持
                        return;
                    }
                    // After adding the row the list scrolls to it, the conversation is marked read
                    // and panel scrolling is rechecked. The stored conversation record for the
                    // peer is then created with this sequence in both fields, or, if one exists,
                    // only the first record's msg_seq_from is moved to this sequence.
                    info.setSendState(5);
                    chatAdapter.add(info);
                    scrollBottom();
                    markMessageHasRead();
                    updatePanelScrollEnabledDelayed();
                    ZGLMsgDiscDaoUtil msgDiscInfoDao = ZGLMsgDiscDaoUtil.getInstance(getActivity());
                    List<MsgDiscInfo> oimMsgBodies = msgDiscInfoDao.queryById(userToId);
                    if (oimMsgBodies == null || oimMsgBodies.size() == 0) {
                        msgDiscInfoDao.insertMsg(new MsgDiscInfo(userToId, msgBody.getMsg_seq(), msgBody.getMsg_seq()));
                    } else {
                        MsgDiscInfo discInfo = oimMsgBodies.get(0);
                        discInfo.setMsg_seq_from(msgBody.getMsg_seq());
                        msgDiscInfoDao.updateMsg(discInfo);
                    }
                }
                break;
            case 1803:
                //在线消息发送
                sendNewMsg((MessageInfo) eventBusCenter.getData());
                break;

            // Events 1809 and 1810 carry a local path as data and send it as an image or video;
            // they are ignored while the activity is missing or finishing.
            case 1809:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                String filePath = String.valueOf(eventBusCenter.getData());
                if (!ValidateUtils.isEmpty(filePath))
                    sendImageMessage(filePath);
                break;
            case 1810:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                String filePath_video = String.valueOf(eventBusCenter.getData());
                if (!ValidateUtils.isEmpty(filePath_video))
                    sendVideoMessage(filePath_video);
                break;

            // Events 1805 to 1808 carry a remote url as data, match only the first file or video
            // row with that big image url, and set download states 8, 6, 7 and 9 respectively; all
            // are ignored while the activity is missing or finishing.
            case 1805:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                OIMLogUtils.e(TAG, "Code_FileD_Suc ");
                String bigImageUrlForSuccess = String.valueOf(eventBusCenter.getData());
                String bigImageSizeForSuccess = String.valueOf(eventBusCenter.getExt());
                if (!ValidateUtils.isEmpty(bigImageUrlForSuccess)) {
                    // Marks the first file or video row whose remote url equals the posted url as
                    // downloaded at 100 percent. The loop index is used as an adapter position.
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo info = chatAdapter.getMessageInfoList().get(i);
                        if ((info.getFileType().equals("file") || info.getFileType().equals("video")) && bigImageUrlForSuccess.equals(info.getBigImageUrl())) {
                            info.setFileDownloadState(8);
                            info.setFileDownloadPercent(100);
                            chatAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
            case 1806:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                OIMLogUtils.e(TAG, "Code_FileD_Fail ");
                String bigImageUrlForError = String.valueOf(eventBusCenter.getData());
                if (!ValidateUtils.isEmpty(bigImageUrlForError)) {
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo info = chatAdapter.getMessageInfoList().get(i);
                        if ((info.getFileType().equals("file") || info.getFileType().equals("video")) && bigImageUrlForError.equals(info.getBigImageUrl())) {
                            info.setFileDownloadState(6);
                            chatAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
            // The percent arrives as text in ext and is parsed, e.g. "42" gives 42. Only a visible
            // holder is updated in place rather than notifying the adapter; type 1 rows use
            // ChatAcceptViewHolder and others ChatSendViewHolder, any cast or update exception is
            // swallowed, and an off-screen row only changes in its model.
            case 1807:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                String bigImageUrl = String.valueOf(eventBusCenter.getData());
                String bigImageSize = eventBusCenter.getExt();
                if (!ValidateUtils.isEmpty(bigImageUrl)) {
                    OIMLogUtils.e(TAG, "Code_FileD_Progress " + bigImageUrl + "," + bigImageSize);
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo info = chatAdapter.getMessageInfoList().get(i);
                        if ((info.getFileType().equals("file") || info.getFileType().equals("video")) && bigImageUrl.equals(info.getBigImageUrl())) {
                            info.setFileDownloadState(7);
                            info.setFileDownloadPercent(Integer.parseInt(bigImageSize));
                            RecyclerView.ViewHolder viewHolder = chatList.findViewHolderForAdapterPosition(i);
                            if (viewHolder != null) {
                                try {
                                    if (info.getType() == 1) {
                                        if (info.getFileType().equals("file"))
                                            ((ChatAcceptViewHolder) viewHolder).updateFileDownloadState(info);
                                        else if (info.getFileType().equals("video"))
                                            ((ChatAcceptViewHolder) viewHolder).updateVideoDownloadState(info);
                                    } else {
                                        if (info.getFileType().equals("file"))
                                            ((ChatSendViewHolder) viewHolder).updateFileDownloadState(info);
                                        else if (info.getFileType().equals("video"))
                                            ((ChatSendViewHolder) viewHolder).updateVideoDownloadState(info);
                                    }
                                } catch (Exception e) {
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            // A started download resets the row to state 9 with 0 percent and rebinds it.
            case 1808:
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                OIMLogUtils.e(TAG, "Code_FileD_Start ");
                String bigImageUrlForStart = String.valueOf(eventBusCenter.getData());
                if (!ValidateUtils.isEmpty(bigImageUrlForStart)) {
                    for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                        MessageInfo info = chatAdapter.getMessageInfoList().get(i);
                        if ((info.getFileType().equals("file") || info.getFileType().equals("video")) && bigImageUrlForStart.equals(info.getBigImageUrl())) {
                            info.setFileDownloadState(9);
                            info.setFileDownloadPercent(0);
                            chatAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only a RESULT_OK reply to REQUEST_CODE_FILE with non-null data is handled; the content URI
     * is resolved to a file path and sent as a file, and any failure during that is logged instead
     * of thrown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILE) {
                try {
                    Uri uri = data.getData();
                    String filePath = KitUtils.getPath(getActivity(), uri);
                    OIMLogUtils.e(TAG, "file path " + filePath);
                    sendFileMessage(filePath);
                } catch (Exception e) {
                    OIMLogUtils.e(TAG, "文件选取异常");
                }
            }
        }
    }

    /**
     * Posts event 1801 for the peer, then asks the server to mark the conversation read up to the
     * current time; both the reply and any error are ignored.
     */
    private void markMessageHasRead() {
        EventBusUtil.sendEvent(new EventBusCenter<String>(1801, userToId));
        OIMDataManager.getInstance(getActivity()).markMsgRead(userFrom.getUser_id(), userToId, System.currentTimeMillis(), new OIMCallback.OnHttpCallback<String>() {
            @Override
            public void onResponse(String s) {
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * ==================================================================
     * 消息发送
     * ==================================================================
     */

    /**
     * 在线消息发送
     */
    private void sendNewMsg(MessageInfo messageInfo) {
        // The callback is created with the same MessageInfo object the adapter will show, so its
        // later state and percent writes change the displayed row directly. New rows get the
        // current time as msgId and time, the own avatar, state 3 and type 2; file kinds replace
        // the msgId with their local path in sendMessageByCallBack.
        if (messageInfo.getSendState() == 4) {
            //发送失败状态，重试
            reTrySendMessage(messageInfo);
            return;
        }
        OIMCallbackImp callback = new OIMCallbackImp(this, messageInfo);
        messageInfo.setMsgId(System.currentTimeMillis() + "");
        messageInfo.setHeader(userFrom.getAvatar());
        messageInfo.setTime(System.currentTimeMillis() + "");
        messageInfo.setSendState(3);
        messageInfo.setType(2);
        sendMessageByCallBack(callback, messageInfo);
    }

    /**
     * A retried row is already in the adapter, so it is not added again; its time is refreshed, it
     * returns to state 3, the list is redrawn and the message is built again from its stored
     * content or local path and sent with a new callback and true as the second argument.
     */
    private void reTrySendMessage(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        messageInfo.setTime(System.currentTimeMillis() + "");
        messageInfo.setSendState(3);
        chatAdapter.notifyDataSetChanged();
        OIMCallbackImp callback = new OIMCallbackImp(this, messageInfo);
        // File-type strings map to 0 text, 1 image, 2 file, 3 video and 4 audio; any other string
        // stays -1, matches no case below, and nothing is sent.
        int fileType = -1;
        switch (messageInfo.getFileType()) {
            case "text":
                fileType = 0;
                break;
            case "image":
                fileType = 1;
                break;
            case "file":
                fileType = 2;
                break;
            case "video":
                fileType = 3;
                break;
            case "audio":
                fileType = 4;
                break;
        }
        switch (fileType) {
            case 0:
                //文本类型
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, messageInfo.getContent(), ""), true, callback);
                break;
            case 1:
                //图片类型
                File imgFile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, imgFile, null), true, callback);
                break;
            case 2:
                //文件类型
                File file = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, file, null), true, callback);
                break;
            case 3:
                //视频类型
                File videoFile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createVideoMsg(OIMSessionTypeEnum.P2P, userToId, videoFile, null), true, callback);
                break;
            case 4:
                //语音类型
                File audioFile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createAudioMsg(OIMSessionTypeEnum.P2P, userToId, audioFile, null), true, callback);
                break;
        }
    }

    /**
     * 发送消息
     */
    private void sendMessageByCallBack(OIMCallbackImp callback, MessageInfo messageInfo) {
        // Uses the same string-to-number mapping as the retry path. Every kind is added to the
        // adapter and scrolled into view before the network send so the row appears at once;
        // non-text kinds also take their local path as msgId. An unknown kind sends nothing but
        // still schedules the panel scroll check.
        if (callback == null || messageInfo == null) {
            return;
        }
        int fileType = -1;
        switch (messageInfo.getFileType()) {
            case "text":
                fileType = 0;
                break;
            case "image":
                fileType = 1;
                break;
            case "file":
                fileType = 2;
                break;
            case "video":
                fileType = 3;
                break;
            case "audio":
                fileType = 4;
                break;
        }
        switch (fileType) {
            case 0:
                //文本类型
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, messageInfo.getContent(), ""), false, callback);
                break;
            case 1:
                //图片类型
                File imgFile = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, imgFile, ""), false, callback);
                break;
            case 2:
                //文件类型
                File file = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, file, ""), false, callback);
                break;
            case 3:
                //视频类型
                File videoFile = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createVideoMsg(OIMSessionTypeEnum.P2P, userToId, videoFile, ""), false, callback);
                // Video callbacks alone are kept in the shared list, where init can repoint them
                // at a recreated fragment; onSuccess and onError remove them again.
                KitConstants.sCallbackImpList.add(callback);
                break;
            case 4:
                //语音类型
                File audioFile = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createAudioMsg(OIMSessionTypeEnum.P2P, userToId, audioFile, ""), false, callback);
                break;
        }
        updatePanelScrollEnabledDelayed();
    }

    /**
     * Always logs; the toast appears only when the message text is non-empty, shown as code and
     * message joined by a colon, e.g. 500 and "timeout" give "500:timeout".
     */
    private void sendMessageError(int errCode, String errMessage) {
        OIMLogUtils.e(TAG, "发送消息错误处理 onError " + errCode + ",message:" + errMessage);
        if (TextUtils.isEmpty(errMessage)) {
            return;
        }
        CommonUtils.showToast(getActivity(),errCode + ":" + errMessage);
    }


    /**
     * An empty path shows a toast and sends nothing. The mime type is the text after the last dot,
     * e.g. "/x/clip.mp4" gives "mp4"; with no dot lastIndexOf returns -1, so the whole path is
     * used.
     */
    private void sendVideoMessage(String videoPath) {
        if (ValidateUtils.isEmpty(videoPath)) {
            CommonUtils.showToast(getActivity(),"读取文件信息异常");
            return;
        }
        File file = new File(videoPath);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserId(ZGLIMConstants.USER_ID);
        messageInfo.setFilepath(videoPath);
        messageInfo.setFileType("video");
        messageInfo.setName(file.getName());
        messageInfo.setSize(file.length());
        try {
            messageInfo.setMimeType(videoPath.substring(videoPath.lastIndexOf(".") + 1));
        } catch (Exception e) {
        }
        sendNewMsg(messageInfo);
    }

    /**
     * The whole bitmap is decoded only to read its width and height; a file that cannot be decoded
     * shows a toast and nothing is sent.
     */
    private void sendImageMessage(String imagePath) {
        if (ValidateUtils.isEmpty(imagePath)) {
            CommonUtils.showToast(getActivity(),"读取图片信息异常");
            return;
        }
        MessageInfo imageMessageInfo = new MessageInfo();
        imageMessageInfo.setUserId(ZGLIMConstants.USER_ID);
        imageMessageInfo.setFilepath(imagePath);
        imageMessageInfo.setFileType("image");
        Bitmap bitmap = BitmapFactory.decodeFile(imageMessageInfo.getFilepath());
        if (bitmap == null) {
            CommonUtils.showToast(getActivity(),"读取图片信息异常");
            return;
        }
        imageMessageInfo.setWidth(bitmap.getWidth());
        imageMessageInfo.setHeight(bitmap.getHeight());
        sendNewMsg(imageMessageInfo);
    }

    /**
     * Size starts as the file length and is replaced, together with the extension and voice time,
     * when media info can be read from the file.
     */
    private void sendAudioMessage(int duration, String filePath) {
        if (ValidateUtils.isEmpty(filePath)) {
            CommonUtils.showToast(getActivity(),"读取文件信息异常");
            return;
        }
        File file = new File(filePath);
        MessageInfo audioMessageInfo = new MessageInfo();
        audioMessageInfo.setUserId(ZGLIMConstants.USER_ID);
        audioMessageInfo.setFilepath(filePath);
        audioMessageInfo.setFileType("audio");
        audioMessageInfo.setName(file.getName());
        audioMessageInfo.setSize(file.length());
        MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(file, MediaTypeEnum.AV);
        if (mediaInfo != null) {
            audioMessageInfo.setSize(mediaInfo.size);
            audioMessageInfo.setMimeType(mediaInfo.ext);
            audioMessageInfo.setVoiceTime(mediaInfo.duration);
        }
        sendNewMsg(audioMessageInfo);
    }

    /**
     * Name and size come from the file on disk and the mime type from the text after the last dot,
     * as in sendVideoMessage; empty paths show a toast.
     */
    private void sendFileMessage(String filePath) {
        if (ValidateUtils.isEmpty(filePath)) {
            CommonUtils.showToast(getActivity(),"读取文件信息异常");
            return;
        }
        File file = new File(filePath);
        MessageInfo fileMessageInfo = new MessageInfo();
        fileMessageInfo.setUserId(ZGLIMConstants.USER_ID);
        fileMessageInfo.setFilepath(filePath);
        fileMessageInfo.setFileType("file");
        fileMessageInfo.setName(file.getName());
        fileMessageInfo.setSize(file.length());
        try {
            fileMessageInfo.setMimeType(filePath.substring(filePath.lastIndexOf(".") + 1));
        } catch (Exception e) {
        }
        sendNewMsg(fileMessageInfo);
    }

    /**
     * Send callback for one message, holding the fragment through a SoftReference and the
     * MessageInfo it updates. Every callback returns at once when the fragment has been cleared,
     * has no activity, or its activity is finishing.
     */
    public class OIMCallbackImp implements OIMCallback.OnSendMsgCallback {

        public SoftReference<ChatFragment> mReference;
        public MessageInfo messageInfo;


        public OIMCallbackImp(ChatFragment context, MessageInfo messageInfo) {
            mReference = new SoftReference<>(context);
            this.messageInfo = messageInfo;
        }

        /**
         * Repoints the callback at another fragment instance, which init uses for callbacks kept
         * in KitConstants.sCallbackImpList.
         */
        public void setContext(ChatFragment context) {
            mReference = new SoftReference<>(context);
        }

        /**
         * Stores the upload percent and refreshes the row in state 3 twice, once now and again 200
         * ms later through the fragment's shared handler.
         */
        @Override
        public void onProgress(String filePath, int percent) {
            if (mReference.get() == null || mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            messageInfo.setFileUploadPercent(percent);
            mReference.get().refreshSendState(3, messageInfo);
            mReference.get().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReference.get().refreshSendState(3, messageInfo);
                }
            }, 200);
        }

        /**
         * The shared handler is cleared first so a delayed progress refresh cannot push the row
         * back to state 3 after it is marked 5. Private sessions post event 1802 at once; batch
         * sessions post it 1000 ms later, queued after the clear so it survives; other sessions
         * post nothing.
         */
        @Override
        public void onSuccess(OIMMsg oimMsg) {
            if (mReference.get() == null || mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);
            if (OIMSendTypeEnum.PRIVATE.getDesc().equals(ChatFragment.this.lastPathSegment)) {
                EventBusUtil.sendEvent(new EventBusCenter(1802));
            } else {
                if (OIMSendTypeEnum.BATCH.getDesc().equals(ChatFragment.this.lastPathSegment)) {
                    ChatFragment.this.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtil.sendEvent(new EventBusCenter(1802));
                        }
                    }, 1000);
                }
            }
            KitConstants.sCallbackImpList.remove(this);
        }

        /**
         * Clears pending refreshes, shows the error toast and sets state 4, the state that
         * sendNewMsg treats as a retry when the message is sent again.
         */
        @Override
        public void onError(int errorCode, String errorMsg) {
            if (mReference.get() == null || mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            mReference.get().recycleHandler();
            mReference.get().sendMessageError(errorCode, errorMsg);
            mReference.get().refreshSendState(4, messageInfo);
            KitConstants.sCallbackImpList.remove(this);
        }
    }

    /**
     * Removes every pending callback and message on the shared handler, not just those of one
     * send.
     */
    private void recycleHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * File and video rows are found by local path: the first row of either kind with the same path
     * gets the state and upload percent, and only a visible ChatSendViewHolder is updated in
     * place, any exception being swallowed. Other kinds redraw the whole list, as their state was
     * already written on the shared object.
     */
    private void refreshSendState(int sendState, MessageInfo messageInfo) {
        messageInfo.setSendState(sendState);
        if (messageInfo.getFileType().equals("file") || messageInfo.getFileType().equals("video")) {
            String filePath = messageInfo.getFilepath();
            int uploadPercentProgress = messageInfo.getFileUploadPercent();
            OIMLogUtils.e(TAG, "refreshSendState onProgress " + filePath + "," + uploadPercentProgress);
            if (!ValidateUtils.isEmpty(messageInfo.getFilepath())) {
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo info = chatAdapter.getMessageInfoList().get(i);
                    if (filePath.equals(info.getFilepath()) && (info.getFileType().equals("file") || info.getFileType().equals("video"))) {
                        info.setSendState(sendState);
                        info.setFileUploadPercent(uploadPercentProgress);
                        OIMLogUtils.e(TAG, "refreshSendState onProgress index " + i);
                        RecyclerView.ViewHolder viewHolder = chatList.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            try {
                                if (!info.getFileType().equals("file")) {
                                    if (info.getFileType().equals("video")) {
                                        ((ChatSendViewHolder) viewHolder).updateVideoSendState(info);
                                    }
                                } else {
                                    ((ChatSendViewHolder) viewHolder).updateFileSendState(info);
                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ===================================================================
     * 文件打开
     * ===================================================================
     */

    private void openAudio(View animView, MessageInfo messageInfo) {
        // Tapping the icon that is already playing pauses it, restores its static icon and clears
        // the record. Tapping another icon pauses the previous sound and restores that icon using
        // mLastType before starting the new one.
        if (animView == null || messageInfo == null) {
            CommonUtils.showToast(getActivity(),"语音信息读取异常");
            return;
        }
        if (mLastAnimView != null) {
            if (mLastAnimView == animView) {
                // 暂停
                OIMMediaPlayerManager.pause();
                ImageLoader.getInstance(getActivity()).displayByRes((ImageView) animView, getBitmapRes(messageInfo.getType(), false), null);
                mLastAnimView = null;
                return;
            }

            OIMMediaPlayerManager.pause();
            ImageLoader.getInstance(getActivity()).displayByRes((ImageView) mLastAnimView, getBitmapRes(mLastType, false), null);
        }

        // Playback prefers the local file and falls back to the remote url; on completion the icon
        // returns to its static image and the record is cleared.
        ImageLoader.getInstance(getActivity()).displayByRes((ImageView) animView, getBitmapRes(messageInfo.getType(), true), null);
        String voicePath = !ValidateUtils.isEmpty(messageInfo.getFilepath()) ? messageInfo.getFilepath() : messageInfo.getBigImageUrl();
        OIMMediaPlayerManager.playSound(getActivity(), voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ImageLoader.getInstance(getActivity()).displayByRes((ImageView) animView, getBitmapRes(messageInfo.getType(), false), null);
                mLastAnimView = null;
            }
        });

        // The playing icon and its row type are recorded only after playback starts, so the next
        // tap can tell a repeat tap from a new one.
        mLastAnimView = animView;
        mLastType = messageInfo.getType();
    }

    /**
     * The viewer gets the media rows in reverse adapter order, so the index is mirrored. Example:
     * media rows A, B, C in adapter order and B tapped give index 1; the reversed list is C, B, A
     * and 3 - 1 - 1 = 1 still points at B.
     */
    private void openImage(int position) {
        List<IMImage> imageList = getImage();
        List<MessageInfo> messageInfoList = getImageMessageInfo();
        if (imageList.size() == 0) return;
        int index = getIndex(chatAdapter.getMessageInfoList().get(position), imageList);
        if (index == -1) return;
        Collections.reverse(messageInfoList);
        OIMPhotoFullActivity.open(getActivity(), messageInfoList.size() - 1 - index, messageInfoList, true);
    }

    /**
     * A row with a local path opens that file if it exists, otherwise shows a toast. A remote-only
     * row checks the download table: a finished record with a non-empty file opens the downloaded
     * copy; a finished record whose file is missing is deleted and the file downloaded again; an
     * unfinished record is deleted if its file is gone and the download started; no record starts
     * the download.
     */
    private void openFile(MessageInfo messageInfo) {
        if (messageInfo == null) {
            CommonUtils.showToast(getActivity(),"文件信息读取异常");
            return;
        }
        if (!ValidateUtils.isEmpty(messageInfo.getFilepath())) {
            if (new File(messageInfo.getFilepath()).exists()) {
                QbSdk.openFileReader(getActivity(), messageInfo.getFilepath(), null, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                    }
                });
            } else {
                CommonUtils.showToast(getActivity(),"文件本地不存在");
            }
        } else {
            String bigImageUrl = messageInfo.getBigImageUrl();
            String fileName = messageInfo.getName();
            OIMLogUtils.e(TAG, String.format("文件地址：%s 文件名称：%s", bigImageUrl, fileName));
            if (ValidateUtils.isEmpty(bigImageUrl)) {
                CommonUtils.showToast(getActivity(),"文件地址不存在");
                return;
            }
            OIMFileDownloadDaoUtil oimFileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
            OIMFileDownloadBean oimFileDownloadBean = oimFileDownloadDaoUtil.queryByUrl(bigImageUrl);
            if (oimFileDownloadBean != null) {
                OIMLogUtils.e(TAG, "文件DB存储存在");
                File localFile = new File(oimFileDownloadBean.getFilePath());
                if (oimFileDownloadBean.isDownloaded()) {
                    if (localFile.exists() && localFile.length() > 0) {
                        OIMLogUtils.e(TAG, "文件本地存在 " + oimFileDownloadBean.getFilePath());
                        QbSdk.openFileReader(getActivity(), oimFileDownloadBean.getFilePath(), null, new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String s) {
                                OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                            }
                        });
                    } else {
                        OIMLogUtils.e(TAG, "文件本地不存在 ");
                        oimFileDownloadDaoUtil.delete(oimFileDownloadBean);
                        toDownloadFile(messageInfo);
                    }
                } else {
                    if (!localFile.exists()) {
                        oimFileDownloadDaoUtil.delete(oimFileDownloadBean);
                    }
                    toDownloadFile(messageInfo);
                    return;
                }
            } else {
                toDownloadFile(messageInfo);
                return;
            }
        }
    }
    private void openVideo(int position, MessageInfo messageInfo) {
        if (messageInfo == null) {
            CommonUtils.showToast(getActivity(),"视频信息读取异常");
            return;
        }
        OIMLogUtils.e(TAG, "openVideo: " + messageInfo.toString());
        if (!ValidateUtils.isEmpty(messageInfo.getFilepath()) && new File(messageInfo.getFilepath()).exists()) {
            openImage(position);
        } else {
            String bigImageUrl = messageInfo.getBigImageUrl();
            String fileName = messageInfo.getName();
            OIMLogUtils.e(TAG, String.format("视频地址：%s 视频名称：%s", bigImageUrl, fileName));
            if (ValidateUtils.isEmpty(bigImageUrl)) {
                CommonUtils.showToast(getActivity(),"视频地址不存在");
                return;
            }
            OIMFileDownloadDaoUtil oimFileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
            OIMFileDownloadBean oimFileDownloadBean = oimFileDownloadDaoUtil.queryByUrl(bigImageUrl);
            if (oimFileDownloadBean != null) {
                OIMLogUtils.e(TAG, "视频DB存储存在");
                File localFile = new File(oimFileDownloadBean.getFilePath());
                if (oimFileDownloadBean.isDownloaded()) {
                    if (localFile.exists() && localFile.length() > 0) {
                        OIMLogUtils.e(TAG, "视频本地存在 " + oimFileDownloadBean.getFilePath());
                        openImage(position);
                    } else {
                        OIMLogUtils.e(TAG, "视频本地不存在 ");
                        oimFileDownloadDaoUtil.delete(oimFileDownloadBean);
                        KitUtils.toDownloadVideo(getActivity(), messageInfo);
                    }
                } else {
                    if (!localFile.exists()) {
                        oimFileDownloadDaoUtil.delete(oimFileDownloadBean);
                    }
                    KitUtils.toDownloadVideo(getActivity(), messageInfo);
                    return;
                }
            } else {
                KitUtils.toDownloadVideo(getActivity(), messageInfo);
                return;
            }
        }
    }

    /**
     * 跳转到downloadActivity下载文件
     */
    private void toDownloadFile(MessageInfo messageInfo) {
        // Opens OIMFileDownloadActivity for the row only with a non-null row and an active
        // network; otherwise a toast is shown.
        if (messageInfo == null) {
            CommonUtils.showToast(getActivity(),"资源信息不全，读取失败");
            return;
        }
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(),R.string.net_off);
            return;
        }
        OIMFileDownloadActivity.open(getActivity(), messageInfo);
    }

    /**
     * ====================================================
     * 工具方法
     * ====================================================
     */

    /**
     * 滑动到底部
     */
    private void scrollBottom() {
        // Position 0 is the newest row at the bottom of the reversed list. The scroll is repeated
        // 200 ms later with a zero offset so that row sits flush with the edge even if the
        // keyboard or a panel changed the list height in between.
        chatList.scrollToPosition(0);
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 200);
    }



    /**
     * With the reversed layout, a last completely visible position below the final index means the
     * oldest row is cut off, so the list overflows and outside scrolling is switched on. If every
     * row fits, the rows before that position are weighed, image 3, video 2 and anything else 1,
     * and a total of 5 or more also switches it on; e.g. two images give 6, three texts and one
     * video give 5, four texts give 4 and leave it off.
     */
    private void updatePanelScrollEnabled() {
        if (mContentScrollEnabled) {
            return;
        }
        if (ValidateUtils.isEmpty(chatAdapter.getMessageInfoList())) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) chatList.getLayoutManager();
        int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastItemPosition != -1) {
            if (lastItemPosition < chatAdapter.getMessageInfoList().size() - 1) {
                // 不是最后一个，打开外层滑动模式
                mContentScrollEnabled = true;
                mHelper.setContentScrollOutsideEnable(mContentScrollEnabled);
            } else {
                // 总可滑动区域高度计算需要
                int total = 0;
                for (int i = 0; i < lastItemPosition; i++) {
                    if ("image".equals(chatAdapter.getMessageInfoList().get(i).getFileType())) {
                        total += 3;
                    } else if ("video".equals(chatAdapter.getMessageInfoList().get(i).getFileType())) {
                        total += 2;
                    } else {
                        total += 1;
                    }
                }
                if (total >= 5) {
                    // 可滑动空间足够大，打开外层滑动模式
                    mContentScrollEnabled = true;
                    mHelper.setContentScrollOutsideEnable(mContentScrollEnabled);
                }
            }
        }
    }

    /**
     * Waits 200 ms so the list has laid out its new rows before measuring. A new Handler is made
     * on each call, so clearing the shared mHandler never cancels this check.
     */
    private void updatePanelScrollEnabledDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePanelScrollEnabled();
            }
        }, 200);
    }


    /**
     * Implemented by the host to handle avatar taps and to decide whether a tapped link is
     * consumed; a true return from onLinkClickIntercepted is passed straight back to the adapter.
     */
    public interface OnChatDetailClickListener {
        void onHeaderClick(String userId);

        boolean onLinkClickIntercepted(String url);
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    public void setOnChatDetailClickListener(OnChatDetailClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * An empty targetId or an empty current user id shows a toast and finishes the activity.
     * Otherwise both profiles are looked up, lastSeq is parsed as a long and must be numeric, and
     * the path segment decides the session kind.
     */
    public void setUri(Uri data) {
        this.mUri = data;
        userToId = this.mUri.getQueryParameter("targetId"); //目标id
        if (ValidateUtils.isEmpty(userToId)) {
            CommonUtils.showToast(getContext(),"用户信息获取失败");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        if (ValidateUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            CommonUtils.showToast(getContext(),R.string.im_userid_null);
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        userTo = KitUtils.getUserInfo(getActivity(), userToId);
        String lastSeq = this.mUri.getQueryParameter("lastSeq");
        mLastSeq = Long.parseLong(lastSeq);
        userFrom = KitUtils.getUserInfo(getActivity(), ZGLIMConstants.USER_ID);
        lastPathSegment = this.mUri.getLastPathSegment();
        OIMLogUtils.e(TAG, "setUri targetId " + userToId + ", lastSeq " + mLastSeq + ",path " + this.mUri.getPath() + "," + lastPathSegment);
        // Private sessions need both profiles and then load the first page; batch sessions need
        // only the current user and load no history; group sessions are refused and finish the
        // activity.
        if (OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {
            if (userTo == null || userFrom == null) {
                CommonUtils.showToast(getContext(),"用户信息获取失败");
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return;
            }
            loadMessages(false);
        } else {
            if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                if (userFrom == null) {
                    CommonUtils.showToast(getContext(),"用户信息获取失败");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return;
                }
            } else {
                if (OIMSendTypeEnum.GROUP.getDesc().equals(lastPathSegment)) {
                    CommonUtils.showToast(getContext(),"群聊暂未支持");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return;
                }
            }
        }
        // Reached after starting a private load, for batch sessions and for any other path
        // segment, but not after any early return above.
        OIMKitSDK.initTbs();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters from EventBus and from the connectivity broadcasts before the view goes away,
     * ignoring a failed receiver unregistration, and releases the shared media player so a playing
     * voice message stops.
     */
    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        try {
            if (mNetworkChangeReceiver != null) {
                getActivity().unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception e) {
        }
        OIMMediaPlayerManager.release();
        super.onDestroyView();
    }
}
