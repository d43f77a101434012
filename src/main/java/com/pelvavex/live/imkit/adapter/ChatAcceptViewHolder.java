/*
 * Shows one received chat message in a list row: the constructor inflates the row layout, looks up
 * its views, attaches long-click listeners and works out audio-bubble width bounds from the screen
 * width. setData then decides whether the time label shows by comparing the message with the next
 * one in the list, loads the avatar, and switches on the file type to show exactly one content
 * block (text, image, file, video or audio) with its click listeners. Every listener reads the row
 * position by casting itemView's tag to int, so the tag must hold an Integer before any tap.
 * updateFileDownloadState and updateVideoDownloadState turn a download state code into progress
 * and icon visibility, and setData calls them for file and video rows.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.ButtonUtils;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.OIMCirclePercentView;
import com.pelvavex.live.imkit.view.OIMFileLoadingView;
import com.pelvavex.live.imkit.view.RoundImageView;
import com.pelvavex.live.imkit.view.ZGLLinkTextView;

import java.util.List;

/**
 * 接收消息 ViewHolder
 */
public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {
    /**
     * Bubble width bounds for audio messages, fixed when the holder is built: 70% and 15% of the
     * screen width. With a 1080 px wide screen these are 756 and 162.
     */
    public int mMaxWidth;
    public int mMinWidth;
    //时间
    public TextView chatItemDate;
    //头像
    public CircleImageView chatItemHeader;
    //消息内容容器
    public LinearLayout chatItemContentParent;
    //消息内容，文本
    public ZGLLinkTextView chatItemContentText;
    //消息内容 图片
    public RoundImageView chatItemContentImage;
    //消息接收人
    public TextView toName;
    //消息内容 ，文件
    public LinearLayout chatItemContentFile;
    //进度条
    public OIMFileLoadingView chatItemPercent;
    //文件大小
    public TextView chatItemFileSize;
    //文件名
    public TextView chatItemFileTitle;
    //消息内容 文件图标
    public ImageView chatItemFileType;
    //消息内容 ，视频
    public LinearLayout chatItemContentVideo;
    //视频缩略图
    public RoundImageView chatItemVideoImage;
    //视频播放按钮
    public ImageView chatItemVideoPlay;
    //视频下载进度
    public OIMCirclePercentView chatItemVideoPercent;
    //视频下载失败
    public ImageView chatItemVideoDownloadFail;
    //语音
    public LinearLayout chatItemContentAudio;
    public RelativeLayout chatItemAudioContainer;
    public ImageView chatItemAudioAnim;
    public TextView chatItemAudioDur;
    //上下文对象
    public Context mContext;
    //接口对象
    public ChatAdapter.onItemClickListener onItemClickListener;
    //消息内容容器
    public LinearLayout chatItemLayoutContent;

    /**
     * The views must be looked up before setItemLongClick, which attaches listeners to those
     * fields. The listeners read onItemClickListener only when a click happens, so assigning it
     * after they are registered still works.
     */
    public ChatAcceptViewHolder(ViewGroup parent,
                                ChatAdapter.onItemClickListener onItemClickListener) {
        //初始化布局，注册点击事件
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.oim_item_chat_accept, parent, false));
        findViewByIds(itemView);
        setItemLongClick();
        setItemClick();
        mContext = parent.getContext();
        this.onItemClickListener = onItemClickListener;
        mMaxWidth = (int) (CommonUtils.getScreenWidth(mContext) * 0.7f);
        mMinWidth = (int) (CommonUtils.getScreenWidth(mContext) * 0.15f);
    }

    /*初始化控件*/
    private void findViewByIds(View view) {
        // Each cast must match the view type used in the layout file, or a ClassCastException is
        // thrown while the holder is being built.
        chatItemDate = (TextView) view.findViewById(R.id.chat_item_date);
        chatItemHeader = (CircleImageView) view.findViewById(R.id.chat_item_header);
        chatItemContentText = (ZGLLinkTextView) view.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = (RoundImageView) view.findViewById(R.id.chat_item_content_image);
        // The view with id chat_item_layout_content is kept in chatItemContentParent; the
        // long-click handler and every file-type branch in setData use this field.
        chatItemContentParent = (LinearLayout) view.findViewById(R.id.chat_item_layout_content);

        toName = (TextView) view.findViewById(R.id.chat_name_to);

        chatItemContentFile = (LinearLayout) view.findViewById(R.id.chat_item_content_file);
        chatItemPercent = (OIMFileLoadingView) view.findViewById(R.id.chat_item_file_percent);
        chatItemFileSize = (TextView) view.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = (TextView) view.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = (ImageView) view.findViewById(R.id.chat_item_content_file_type);
        chatItemContentVideo = (LinearLayout) view.findViewById(R.id.chat_item_content_video);
        chatItemVideoImage = (RoundImageView) view.findViewById(R.id.chat_item_content_video_image);
        chatItemVideoPlay = (ImageView) view.findViewById(R.id.chat_item_content_video_play);
        chatItemVideoPercent = (OIMCirclePercentView) view.findViewById(R.id.chat_item_content_video_percent);
        chatItemVideoDownloadFail = (ImageView) view.findViewById(R.id.chat_item_content_video_download_fail);
        chatItemContentAudio = (LinearLayout) view.findViewById(R.id.chat_item_content_audio);
        chatItemAudioContainer = (RelativeLayout) view.findViewById(R.id.chat_item_content_audio_container);
        chatItemAudioAnim = (ImageView) view.findViewById(R.id.chat_item_audio_anim);
        chatItemAudioDur = (TextView) view.findViewById(R.id.chat_item_audio_dur);
    }

    /*调整图片的显示宽高*/
    private void setLayoutParam(Bitmap bitmap, ImageView pic) {
        int layoutWidth = 120;
        float bitmapScale = 0;
        float layoutModelScale = 1;

        float boxSize = CommonUtils.dp2px(mContext, layoutWidth);
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        // When dp2px returns zero or less the layout params are left as they are.
        if (boxSize > 0) {
            if (bmpWidth <= boxSize || bmpHeight <= boxSize) {
                bitmapScale = bmpWidth / bmpHeight;
                int width = 100;
                int height = 100;
                if (bitmapScale > layoutModelScale) {
                    height = (int) (boxSize / bitmapScale);
                    if (height < 100) {
                        height = 100;
                    }
                    width = (int) boxSize;
                } else {
                    height = (int) boxSize;
                    width = (int) (boxSize * bitmapScale);
                    if (width < 100) {
                        width = 100;
                    }
                }
                ViewGroup.LayoutParams pl = pic.getLayoutParams();
                pl.height = height;
                pl.width = width;
                pic.setLayoutParams(pl);
            } else {
                ViewGroup.LayoutParams pl = pic.getLayoutParams();
                pl.height = (int) bmpHeight;
                pl.width = (int) bmpWidth;
                pic.setLayoutParams(pl);
            }
        }
    }

    /*长按事件*/
    public void setItemLongClick() {
        // Returning true consumes the long press, so no normal click follows it. Text and
        // container long presses go to different callbacks.
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position comes from itemView's tag at the time of the press, so a recycled
                // row reports its current position, not the one it had when the listener was
                // attached.
                onItemClickListener.onLongClickText(v, (int) itemView.getTag());
                return true;
            }
        });
        //容器
        chatItemContentParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (int) itemView.getTag());
                return true;
            }
        });
    }

    /**
     * 设置文件下载进度
     */
    public void updateFileDownloadState(MessageInfo msg) {
        // States 6 and 7 show the stored percent, 9 shows 0 and 8 shows 100. Any other code hides
        // the loading view, so a row reused from another message does not keep its progress.
        switch (msg.getFileDownloadState()) {
            case 6:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(msg.getFileDownloadPercent());
                break;

            case 7:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(msg.getFileDownloadPercent());
                break;

            case 9:
                //未下载
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(0);

                break;
            case 8:
                //下载完成
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(100);
                break;
            default:
                chatItemPercent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 视频文件下载状态更新
     */
    public void updateVideoDownloadState(MessageInfo msg) {
        // Only state 6 changes the play and fail icons: it hides the play button and shows the
        // fail icon. The other states change only the percent view, so setData resets both icons
        // before it calls this method.
        switch (msg.getFileDownloadState()) {
            case 6:
                chatItemVideoPercent.setVisibility(View.GONE);
                chatItemVideoPercent.setPercent(msg.getFileDownloadPercent());
                //显示播放下载失败icon
                chatItemVideoDownloadFail.setVisibility(View.VISIBLE);
                chatItemVideoPlay.setVisibility(View.GONE);
                break;

            case 7:
                chatItemVideoPercent.setVisibility(View.VISIBLE);
                chatItemVideoPercent.setPercent(msg.getFileDownloadPercent());
                break;

            case 9:
                //未下载
                chatItemVideoPercent.setVisibility(View.VISIBLE);
                chatItemVideoPercent.setPercent(0);
                break;

            case 8:
                //下载完成
                chatItemVideoPercent.setVisibility(View.GONE);
                break;

            default:
                chatItemVideoPercent.setVisibility(View.GONE);
                break;
        }
    }

    /*承载MsgInfo，显示UI*/
    @Override
    public void setData(final MessageInfo msg, final int position,  List<MessageInfo> datas) {
        // setData binds one message. Views that are not reset here keep whatever the previous
        // message shown in this row left on them.
        toName.setText(msg.getToName());

        //时间显示
        if (msg.getTime() == null) {
            chatItemDate.setVisibility(View.GONE);
        } else {
            // The stored time must be a numeric string, because Long.parseLong throws
            // NumberFormatException on anything else.
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(msg.getTime())));
            // For the last row, the time shows unless the message has neither content nor a
            // thumbnail URL.
            if (position == datas.size() - 1) {
                if(msg.getContent() == null && TextUtils.isEmpty(msg.getThumbUrl())) {
                    chatItemDate.setVisibility(View.GONE);
                } else {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
            } else {
                if (position + 1 < datas.size()) {
                    // A row's time label depends on the message after it, not the one before, so
                    // inserting or removing a message can change the label on the row above.
                    MessageInfo nextMsg = datas.get(position + 1);
                    // A next message without a time shows this time; otherwise both times must be
                    // numeric strings, as Long.parseLong throws on anything else.
                    if (nextMsg.getTime() == null || DateUtils.isShowChatTime(Long.parseLong(msg.getTime()), Long.parseLong(nextMsg.getTime()), 3 * 60)) {
                        // The threshold is passed as 3 * 60 = 180 in whatever unit isShowChatTime
                        // expects.
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            }

        }


        //头像
        Glide.with(mContext).load(msg.getHeader()).placeholder(R.mipmap.oim_ic_teacher).into(chatItemHeader);
        //头像点击事件
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps report only the position and not the view.
                onItemClickListener.onHeaderClick((int) itemView.getTag());
            }
        });
        // A Java switch on a null String throws NullPointerException, so getFileType must not
        // return null. Each branch sets the visibility of all five content views, so the row never
        // shows content left over from the previous message type.
        switch (msg.getFileType()) {
            case "text":
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentText.setText(msg.getContent());
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                // The listener is attached again on every bind, and it returns the adapter
                // callback's result as its own.
                chatItemContentText.setLinkClickListener(new ZGLLinkTextView.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        return onItemClickListener.onTextLinkClick(link);
                    }
                });
                break;
            case "image":
                //动态加载内容
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                // The thumbnail is decoded at a fixed 120x160 dp size and not at the view's
                // measured size. dontAnimate stops a fade when a reused row gets a new image.
                Glide.with(itemView.getContext()).load(msg.getThumbUrl()).override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160)).dontAnimate().into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, (int) itemView.getTag());
                    }
                });
                break;
            case "file":
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.VISIBLE);
                chatItemFileTitle.setText(msg.getNameDesc());
                chatItemFileSize.setText(ZGLUtils.getFormattedSize(msg.getSize()));
                // The file icon is an Android resource id supplied by the message itself.
                chatItemFileType.setImageResource(msg.getFileTypeResId());
                chatItemContentFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onFileClick(chatItemContentFile, (int) itemView.getTag());
                    }
                });
                //更新下载状态
                updateFileDownloadState(msg);
                break;
            case "video":
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.VISIBLE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                //显示播放按钮
                chatItemVideoPlay.setVisibility(View.VISIBLE);
                //关闭播放失败ICON
                chatItemVideoDownloadFail.setVisibility(View.GONE);
                String url;
                // When there is no thumbnail URL, the video file path is handed to Glide, so the
                // first frame of a local file can serve as the preview.
                if (!ValidateUtils.isEmpty(msg.getThumbUrl())) {
                    url = msg.getThumbUrl();
                } else {
                    url = msg.getFilepath();
                }
                Glide.with(mContext).load(url).dontAnimate().override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160)).into(chatItemVideoImage);

                // Runs after the play and fail icons have been reset, so a download state of 6 can
                // still switch them to the failed look.
                updateVideoDownloadState(msg);
                chatItemVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that isFastDoubleClick rejects are ignored; it is keyed by the
                        // tapped view's id.
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            // While the fail icon is visible, a tap shows a toast when offline
                            // and calls onVideoClick again when the network is up.
                            if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE && !CommonUtils.isNetConnected(mContext)) {
                                CommonUtils.showToast(mContext, R.string.net_off);
                            } else {
                                onItemClickListener.onVideoClick(chatItemContentVideo, (int) itemView.getTag());
                                // After the callback the row looks not-failed again, so later taps
                                // skip the network check until a state-6 update shows the fail
                                // icon once more.
                                chatItemVideoPlay.setVisibility(View.VISIBLE);
                                chatItemVideoDownloadFail.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // The thumbnail uses the same tap handling as the play button, so tapping either
                // starts the same onVideoClick path.
                chatItemVideoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE && !CommonUtils.isNetConnected(mContext)) {
                                CommonUtils.showToast(mContext, R.string.net_off);
                            } else {
                                onItemClickListener.onVideoClick(chatItemContentVideo, (int) itemView.getTag());
                                chatItemVideoPlay.setVisibility(View.VISIBLE);
                                chatItemVideoDownloadFail.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                break;
            case "audio":
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.VISIBLE);
                chatItemContentFile.setVisibility(View.GONE);
                // The width grows by one sixtieth of mMaxWidth per second. On a 1080 px screen a
                // 10 second clip gives 162 + 756 / 60 * 10 = 288 px, and 60 seconds gives 918 px.
                // Values above 60 keep widening the bubble. The params object is changed in place,
                // so the new width applies at the next layout pass.
                chatItemAudioContainer.getLayoutParams().width = (int) (mMinWidth + mMaxWidth / 60f * msg.getVoiceTimeInt());
                // The duration shows as a whole number followed by a double-quote mark, for
                // example 10".
                chatItemAudioDur.setText(msg.getVoiceTimeInt() + "\"");
                chatItemAudioContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The animation view is passed, not the clicked container, so the callback
                        // can animate the playback indicator.
                        onItemClickListener.onAudioClick(chatItemAudioAnim, (int) itemView.getTag());
                    }
                });
                break;
            default:
                //其他类型不显示
                chatItemContentParent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Called from the constructor after setItemLongClick. Its body is empty, so no click listeners
     * are attached at construction; all tap handlers are attached in setData on each bind.
     */
    public void setItemClick() {

    }


}
