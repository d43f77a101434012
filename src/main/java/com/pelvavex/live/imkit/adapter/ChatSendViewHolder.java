/*
 * Binds one chat message to a row laid out from oim_item_chat_send_2: the constructor caches every
 * child view once and attaches long-click handlers, and setData then fills the row on each bind. A
 * date header is shown or hidden by comparing the message's time with the next item in the list,
 * the avatar is loaded with Glide, and a switch on the file type shows exactly one of the text,
 * image, file, video or audio blocks along with its spinner, percent or fail icon. Clicks go to
 * the shared ChatAdapter.onItemClickListener with the position read from itemView's tag, while
 * every fail icon instead posts EventBus event 1803 carrying the bound message.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds references to the row's child views; all content blocks exist in one layout and are
 * switched by visibility, so every bind must set the visibility of each block it does not use.
 */
public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Set in the constructor to 70% of the screen width; used as the per-60-units scale of the
     * audio bubble width.
     */
    public int mMaxWidth;
    /**
     * Set in the constructor to 15% of the screen width; the audio bubble's base width before the
     * duration term is added.
     */
    public int mMinWidth;

    public TextView chatItemDate;
    public CircleImageView chatItemHeader;
    public ZGLLinkTextView chatItemContentText;
    public ImageView chatItemFail;
    public ImageView chatItemFailFile;

    /**
     * Percent view for file transfers, driven by updateFileDownloadState.
     */
    public OIMFileLoadingView chatItemPercent;
    public ProgressBar chatItemProgress;
    public ProgressBar chatItemProgressFile;

    public RoundImageView chatItemImage;
    public TextView chatItemFileSize;
    public TextView chatItemFileTitle;
    public ImageView chatItemFileType;
    public LinearLayout chatItemLayoutContentNormal;
    public LinearLayout chatItemLayoutContentFile;

    /**
     * The parent's context, used for Glide, resources, dp conversion, network checks and toasts.
     */
    public Context mContext;

    //Video
    public LinearLayout chatItemLayoutContentVideo;
    public RelativeLayout chatItemVideoContainer;
    public ProgressBar chatItemProgressVideo;
    public ImageView chatItemFailVideo;
    public RoundImageView chatItemVideoImage;
    public ImageView chatItemVideoPlay;
    public OIMCirclePercentView chatItemPercentVideo;
    public ImageView chatItemVideoDownloadFail;

    //Audio
    public LinearLayout chatItemLayoutContentAudio;
    public RelativeLayout chatItemAudioContainer;
    public ProgressBar chatItemProgressAudio;
    public ImageView chatItemFailAudio;
    public TextView chatItemAudioDur;
    public ImageView chatItemAudioAnim;

    /**
     * Receives every click and long click except fail-icon taps; assigned after setItemLongClick
     * runs, which works because the listeners read this field only when a click arrives.
     */
    public ChatAdapter.onItemClickListener onItemClickListener;

    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.oim_item_chat_send_2, parent, false));
        // Views must be looked up before setItemLongClick, which attaches listeners to three of
        // them.
        findViewByIds(itemView);
        setItemLongClick();
        mContext = parent.getContext();
        this.onItemClickListener = onItemClickListener;

        // Example: a 1080 px wide screen gives mMaxWidth 756 and mMinWidth 162 (the casts
        // truncate).
        mMaxWidth = (int) (CommonUtils.getScreenWidth(mContext) * 0.7f);
        mMinWidth = (int) (CommonUtils.getScreenWidth(mContext) * 0.15f);
    }

    /**
     * Shortens a title to at most two measured lines, keeping the last 8 characters whole after
     * "..."; the caller passes the screen width minus 160 dp as maxWidth.
     */
    private String ellipsizeString(TextView textView, String text, int maxWidth) {
        Paint textPaint = textView.getPaint();
        float totalWidth = textPaint.measureText(text);
        // 判断字符串长度是否大于2行
        if (totalWidth < maxWidth * 2) {
            return text;
        }

        // 初始化一个存储每行字符串的List
        List<String> lines = new ArrayList<>();
        // 使用breakText方法将字符串分割成每行字符串
        int start = 0;
        // Splits the whole text into lines, each the longest run from start that fits in maxWidth
        // as measured by breakText going forward.
        while (start < text.length()) {
            int end = start + textPaint.breakText(text, start, text.length(), true, maxWidth, null);
            String line = text.substring(start, end);
            lines.add(line);
            start = end;
        }

        // At least two lines exist here because the total width was at least twice maxWidth; lines
        // after the second are dropped and only the final 8 characters stand for them.
        String firstLine = lines.get(0);
        float lastLinewidth = textPaint.measureText(lines.get(lines.size() - 1));
        String secondLine = lines.get(1);
        //保留文件完整的后8个字符(如"364.docx")，将第二行剩下的字符串(如"机设计3646.2.docx")做省略处理，拼接成最终展示字符(机设计364...6.2.docx)
        String endString = text.substring(text.length() - 8);
        int endWidth = (int) textPaint.measureText(endString);
        // Example: maxWidth 300 and an endString 80 px wide leave 220 px; if 20 characters of the
        // second line fit, the first 14 are kept, so the result is the first line + 14 chars +
        // "..." + the last 8 characters. Dropping 6 characters makes room for the dots, so this
        // step needs text of at least 8 characters and an end of at least 6.
        int end = textPaint.breakText(secondLine, 0, secondLine.length(), true, maxWidth - endWidth, null);
        String breakLineString = secondLine.substring(0, end - 6) + "..." + endString;
        return firstLine + breakLineString;
    }

    private void findViewByIds(View rootView) {
        chatItemDate = rootView.findViewById(R.id.chat_item_date);
        chatItemHeader = rootView.findViewById(R.id.chat_item_header);
        chatItemContentText = rootView.findViewById(R.id.chat_item_content_text);
        chatItemFail = rootView.findViewById(R.id.chat_item_fail);
        chatItemFailFile = rootView.findViewById(R.id.chat_item_file_fail);
        chatItemPercent = rootView.findViewById(R.id.chat_item_file_percent);
        chatItemProgress = rootView.findViewById(R.id.chat_item_progress);
        chatItemProgressFile = rootView.findViewById(R.id.chat_item_file_progress);

        chatItemLayoutContentNormal = rootView.findViewById(R.id.chat_item_layout_content_normal);
        chatItemImage = rootView.findViewById(R.id.chat_item_content_image);
        chatItemLayoutContentFile = rootView.findViewById(R.id.chat_item_layout_content_file);
        chatItemFileSize = rootView.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = rootView.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = rootView.findViewById(R.id.chat_item_content_file_type);

        chatItemLayoutContentVideo = rootView.findViewById(R.id.chat_item_layout_content_video);
        chatItemVideoContainer = rootView.findViewById(R.id.chat_item_content_video_container);
        chatItemProgressVideo = rootView.findViewById(R.id.chat_item_video_progress);
        chatItemFailVideo = rootView.findViewById(R.id.chat_item_video_fail);
        chatItemVideoImage = rootView.findViewById(R.id.chat_item_content_video_image);
        chatItemVideoPlay = rootView.findViewById(R.id.chat_item_content_video_play);
        chatItemPercentVideo = rootView.findViewById(R.id.chat_item_content_video_percent);
        chatItemVideoDownloadFail = rootView.findViewById(R.id.chat_item_content_video_download_fail);

        chatItemLayoutContentAudio = rootView.findViewById(R.id.chat_item_layout_content_audio);
        chatItemAudioContainer = rootView.findViewById(R.id.chat_item_content_audio_container);
        chatItemProgressAudio = rootView.findViewById(R.id.chat_item_audio_progress);
        chatItemFailAudio = rootView.findViewById(R.id.chat_item_audio_fail);
        chatItemAudioDur = rootView.findViewById(R.id.chat_item_audio_dur);
        chatItemAudioAnim = rootView.findViewById(R.id.chat_item_audio_anim);
    }

    /**
     * 设置文件布局大小数据
     */
    private void setLayoutParam(Bitmap bitmap, ImageView img) {
        // 120 dp in pixels is the target box edge; the bitmap is only measured, never drawn here.
        float maxWH = CommonUtils.dp2px(mContext, 120);
        float originW = bitmap.getWidth();
        float originH = bitmap.getHeight();
        if (maxWH <= 0)
            return;
        // When both sides exceed the box, the bitmap's own pixel size is applied as is; every
        // other case is scaled from the aspect ratio.
        if (originW > maxWH && originH > maxWH) {// 都超出，使用原始大小
            setLayoutParam((int) originW, (int) originH, img);
        } else {
            float ratio = (float) originW / (float) originH;
            int width, height;
            // Example: maxWH 360 and a 200x50 bitmap give ratio 4, width 360 and height 90, which
            // the floor raises to 100. A square bitmap has ratio 1 and takes the height branch.
            if (ratio > 1) {// 宽超出，取宽削
                width = (int) maxWH;
                height = (int) (width / ratio);
                height = (height < 100) ? 100 : height;
            } else {// 高超出，取高削
                height = (int) maxWH;
                width = (int) (height * ratio);
                width = (width < 100) ? 100 : width;
            }
            setLayoutParam(width, height, img);
        }
    }

    /**
     * Writes into the view's existing LayoutParams object and reapplies it, so img must already
     * carry layout params.
     */
    public void setLayoutParam(int width, int height, ImageView img) {
        ViewGroup.LayoutParams imgParam = img.getLayoutParams();
        imgParam.height = height;
        imgParam.width = width;
        img.setLayoutParams(imgParam);
    }

    /**
     * Long clicks on the text, the normal content block and the file block all report the Integer
     * stored in itemView's tag; each returns true so no regular click follows the long press.
     */
    public void setItemLongClick() {
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickText(v, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutContentNormal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutContentFile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });
    }

    /**
     * File download states 6 and 7 show the percent with the message's download percent, 9 shows
     * it at 0, and 8 or any other value hides it. Unlike the video version, 6 does not show a fail
     * icon here.
     */
    public void updateFileDownloadState(MessageInfo message) {
        switch (message.getFileDownloadState()) {
            case 6:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(message.getFileDownloadPercent());
                break;
            case 7:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(message.getFileDownloadPercent());
                break;
            case 8:
                chatItemPercent.setVisibility(View.GONE);
                break;
            case 9:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(0);
                break;
            default:
                chatItemPercent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Download state 6 hides the percent, shows the download-fail icon and hides play; while that
     * icon shows, a click retries only when the network is up. States 7 and 9 show the percent, 8
     * hides it, and any other state changes nothing.
     */
    public void updateVideoDownloadState(MessageInfo message) {
        // With no default branch, values outside 6 to 9 keep the reset setData applies just before
        // this call: percent gone, play icon visible, fail icon gone.
        switch (message.getFileDownloadState()) {
            case 6:
                // 显示错误图标,隐藏播放按钮
                chatItemPercentVideo.setVisibility(View.GONE);
                chatItemPercentVideo.setPercent(message.getFileDownloadPercent());
                chatItemVideoDownloadFail.setVisibility(View.VISIBLE);
                chatItemVideoPlay.setVisibility(View.GONE);
                break;
            case 7:
                chatItemPercentVideo.setVisibility(View.VISIBLE);
                chatItemPercentVideo.setPercent(message.getFileDownloadPercent());
                break;
            case 8:
                chatItemPercentVideo.setVisibility(View.GONE);
                break;
            case 9:
                chatItemPercentVideo.setVisibility(View.VISIBLE);
                chatItemPercentVideo.setPercent(0);
                break;
        }
    }

    /**
     * State 3 shows the upload percent and hides the fail icon, 4 shows the fail icon, 5 hides
     * both; 3 leaves the spinner untouched and other values change nothing.
     */
    public void updateVideoSendState(MessageInfo message) {
        switch (message.getSendState()) {
            case 3:
                chatItemFailVideo.setVisibility(View.INVISIBLE);
                chatItemPercentVideo.setVisibility(View.VISIBLE);
                chatItemPercentVideo.setPercent(message.getFileUploadPercent());
                break;
            case 4:
                chatItemProgressVideo.setVisibility(View.INVISIBLE);
                chatItemFailVideo.setVisibility(View.VISIBLE);
                chatItemPercentVideo.setVisibility(View.GONE);
                break;
            case 5:
                chatItemProgressVideo.setVisibility(View.INVISIBLE);
                chatItemFailVideo.setVisibility(View.INVISIBLE);
                chatItemPercentVideo.setVisibility(View.GONE);
                break;
        }
    }

    /** Upload state 3 shows the file's spinner, 4 its fail icon (a tap resends), any other neither. */
    public void updateFileSendState(MessageInfo message) {
        chatItemProgressFile.setVisibility(message.getSendState() == 3 ? View.VISIBLE : View.GONE);
        chatItemFailFile.setVisibility(message.getSendState() == 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on every bind of a recycled holder, so each branch resets the visibility of the views
     * it does not use and replaces the click listeners with ones bound to this message.
     * getFileType must not be null, since switching on a null String throws NullPointerException;
     * a null message returns early and leaves the previous binding on screen.
     */
    @Override
    public void setData(final MessageInfo messageInfo, int position, List<MessageInfo> messageInfoList) {
        if (messageInfo == null) {
            return;
        }
        if (messageInfo.getTime() != null) {
            chatItemDate.setText(messageInfo.getTime());
        } else {
            chatItemDate.setText("");
        }
        // The raw time set above is replaced by the formatted one whenever a time exists, so
        // getTime must parse as a long.
        if (messageInfo.getTime() != null) {
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(messageInfo.getTime())));
            // For the last item there is no following message to compare with; the date is hidden
            // only when the message has neither content nor a big image URL.
            if (position == messageInfoList.size() - 1) {
                if (messageInfo.getContent() == null && TextUtils.isEmpty(messageInfo.getBigImageUrl()))
                    chatItemDate.setVisibility(View.GONE);
                else
                    chatItemDate.setVisibility(View.VISIBLE);
            } else {
                MessageInfo lastMessageInfo = null;
                long date = 0;
                // The date is shown when the next item in the list has no time or when
                // isShowChatTime accepts the gap to it, with 3 * 60 as the threshold. A next time
                // must be numeric.
                if (position + 1 < messageInfoList.size()) {
                    lastMessageInfo = messageInfoList.get(position + 1);
                    date = Long.parseLong(messageInfo.getTime());
                    // 两条消息展示时间过长,展示
                    if (lastMessageInfo.getTime() == null || DateUtils.isShowChatTime(date, Long.parseLong(lastMessageInfo.getTime()), 3 * 60))
                        chatItemDate.setVisibility(View.VISIBLE);
                    else
                        chatItemDate.setVisibility(View.GONE);
                } else
                    chatItemDate.setVisibility(View.GONE);
            }
        } else
            chatItemDate.setVisibility(View.GONE);

        // The avatar shows oim_ic_teacher until the header URL loads.
        Glide.with(mContext).load(messageInfo.getHeader()).placeholder(R.mipmap.oim_ic_teacher).into(chatItemHeader);

        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ButtonUtils.isFastDoubleClick, keyed on the view id, gates this and every later
                // click handler.
                if (!ButtonUtils.isFastDoubleClick(v.getId()))
                    onItemClickListener.onHeaderClick((Integer) itemView.getTag());
            }
        });

        // The four fail-icon handlers capture this bind's position and list rather than reading
        // the tag, and each posts event 1803 with the message at that position.
        chatItemFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo message = messageInfoList.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<>(1803, message));
                }
            }
        });
        chatItemFailFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo message = messageInfoList.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<>(1803, message));
                }
            }
        });
        chatItemFailAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo message = messageInfoList.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<>(1803, message));
                }
            }
        });
        chatItemFailVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo message = messageInfoList.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<>(1803, message));
                }
            }
        });

        // Each case sets the visibility of the other content blocks as well, because a holder can
        // be rebound to a message of a different type.
        switch (messageInfo.getFileType()) {
            case "text":
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemContentText.setText(messageInfo.getContent());
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);

                // The text color is set on every bind so a recycled row never keeps another color.
                chatItemContentText.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                chatItemLayoutContentVideo.setVisibility(View.GONE);
                chatItemLayoutContentAudio.setVisibility(View.GONE);
                // Link taps are forwarded and the listener's return value decides whether the link
                // view treats the tap as handled.
                chatItemContentText.setLinkClickListener(new ZGLLinkTextView.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        return onItemClickListener.onTextLinkClick(link);
                    }
                });
                // 显示菊花或感叹号
                switch (messageInfo.getSendState()) {
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                }

                break;
            case "image":
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.VISIBLE);
                chatItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            onItemClickListener.onImageClick(chatItemImage, (Integer) itemView.getTag());
                        }
                    }
                });

                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);

                chatItemLayoutContentVideo.setVisibility(View.GONE);
                chatItemLayoutContentAudio.setVisibility(View.GONE);
                // 加载图片
                String imageUrl = ValidateUtils.isEmpty(messageInfo.getFilepath()) ? messageInfo.getThumbUrl() : messageInfo.getFilepath();
                // The request is sized to 120 x 160 dp and dontAnimate skips the fade between
                // placeholder and result.
                Glide.with(mContext)
                        .load(imageUrl)
                        .dontAnimate()
                        .override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160))
                        .into(chatItemImage);
                // 显示菊花或感叹号
                switch (messageInfo.getSendState()) {
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                }
                break;

            case "file":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentVideo.setVisibility(View.GONE);
                chatItemLayoutContentAudio.setVisibility(View.GONE);

                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemLayoutContentFile.setVisibility(View.VISIBLE);
                // The percent is hidden first, then updateFileDownloadState shows it again for
                // states 6, 7 and 9.
                chatItemPercent.setVisibility(View.GONE);

                String fileTitle = messageInfo.getNameDesc();
                // Example: a 1080 px screen at density 3 gives 1080 - 480 = 600 px per line, so
                // titles narrower than 1200 px are shown unchanged.
                chatItemFileTitle.setText(ellipsizeString(chatItemFileTitle, fileTitle, CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 160)));

                chatItemFileSize.setText(ZGLUtils.getFormattedSize(messageInfo.getSize()));
                // 根据文件类型设置图标
                int fileIconId = messageInfo.getFileTypeResId();
                chatItemFileType.setImageResource(fileIconId);
                chatItemLayoutContentFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            onItemClickListener.onFileClick(chatItemLayoutContentFile, (Integer) itemView.getTag());
                        }
                    }
                });

                // Download state is applied before send state; the two touch different views, so
                // this order does not change the result.
                updateFileDownloadState(messageInfo);
                updateFileSendState(messageInfo);
                break;

            case "video":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentNormal.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);

                chatItemLayoutContentAudio.setVisibility(View.GONE);

                chatItemLayoutContentVideo.setVisibility(View.VISIBLE);
                chatItemPercentVideo.setVisibility(View.GONE);
                chatItemVideoPlay.setVisibility(View.VISIBLE);
                // Reset to the normal look before the state updates below;
                // updateVideoDownloadState may turn the fail icon back on.
                chatItemVideoDownloadFail.setVisibility(View.GONE);
                // 加载图片
                String videoUrl = ValidateUtils.isEmpty(messageInfo.getThumbUrl()) ? messageInfo.getFilepath() : messageInfo.getThumbUrl();
                Glide.with(mContext).load(videoUrl).dontAnimate().override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160)).into(chatItemVideoImage);
                String filename = messageInfo.getName();
                chatItemVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            // While the download-fail icon shows, a click only shows a toast when
                            // offline; otherwise the video is opened (again).
                            if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE && !CommonUtils.isNetConnected(mContext)) {
                                CommonUtils.showToast(mContext, R.string.net_off);
                            } else {
                                onItemClickListener.onVideoClick(chatItemLayoutContentVideo, (Integer) itemView.getTag());
                                chatItemVideoPlay.setVisibility(View.VISIBLE);
                                chatItemVideoDownloadFail.setVisibility(View.GONE);
                            }

                        }
                    }
                });
                // Tapping the thumbnail behaves exactly like tapping the play icon.
                chatItemVideoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE && !CommonUtils.isNetConnected(mContext)) {
                                CommonUtils.showToast(mContext, R.string.net_off);
                            } else {
                                onItemClickListener.onVideoClick(chatItemLayoutContentVideo, (Integer) itemView.getTag());
                                chatItemVideoPlay.setVisibility(View.VISIBLE);
                                chatItemVideoDownloadFail.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // Send state runs first, so download states 6 and 8 can hide a percent that send
                // state 3 just showed, and 7 or 9 can overwrite the upload percent with a download
                // percent.
                updateVideoSendState(messageInfo);
                updateVideoDownloadState(messageInfo);

                break;

            case "audio":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentNormal.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                chatItemLayoutContentVideo.setVisibility(View.GONE);

                chatItemLayoutContentAudio.setVisibility(View.VISIBLE);

                // The animation view is passed to the listener, not the container that was tapped.
                chatItemAudioContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            onItemClickListener.onAudioClick(chatItemAudioAnim, (Integer) itemView.getTag());
                        }
                    }
                });

                // Width grows linearly with getVoiceTimeInt: with mMinWidth 162 and mMaxWidth 756,
                // a value of 10 gives 162 + 12.6 * 10 = 288 px and 60 gives 918 px; the params
                // object is changed in place with no upper clamp.
                chatItemAudioContainer.getLayoutParams().width = (int) (mMinWidth + mMaxWidth / 60f * messageInfo.getVoiceTimeInt());
                // The value is shown followed by a double quote mark, for example 10".
                chatItemAudioDur.setText(messageInfo.getVoiceTimeInt() + "\"");
                // Same spinner and fail-icon rule as the text branch, using the audio block's own
                // views.
                switch (messageInfo.getSendState()) {
                    case 3:
                        chatItemProgressAudio.setVisibility(View.VISIBLE);
                        chatItemFailAudio.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        chatItemProgressAudio.setVisibility(View.INVISIBLE);
                        chatItemFailAudio.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        chatItemProgressAudio.setVisibility(View.INVISIBLE);
                        chatItemFailAudio.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
            // Any other file type hides every content block but leaves the spinners and fail icons
            // as they were.
            default:
                chatItemLayoutContentNormal.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);

                chatItemLayoutContentAudio.setVisibility(View.GONE);
                chatItemLayoutContentVideo.setVisibility(View.GONE);
                break;
        }
    }
}
