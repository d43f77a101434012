/*
 * Builds the header of a private-chat popup. It inflates a fixed layout, keeps references to a
 * close button and four text fields, and shows a room, class, room number and time span from a
 * user-info object. Close clicks go to a listener that callers may set at any time, since it is
 * checked only when the click happens.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.R;

/**
 * 私聊弹窗 那边的title
 */
public class PmChatDetailTopView extends RelativeLayout {
    public static final String TAG = PmChatDetailTopView.class.getSimpleName();

    public ImageView mIvClose;
    public TextView mTvTitle;
    public TextView mTvClass;
    public TextView mTvRoom;
    public TextView mTvTime;

    private void init(Context context) {
        // Inflated without a parent, so the root's layout attributes are not applied and addView
        // gives it this layout's default params. The lookups below search the added tree and must
        // come after it.
        addView(LayoutInflater.from(context).inflate(R.layout.oim_view_chatdetail_top, null));

        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = findViewById(R.id.tv_title);
        mTvClass = findViewById(R.id.tv_class);
        mTvRoom = findViewById(R.id.tv_room);
        mTvTime = findViewById(R.id.tv_time);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPmChatDetailTopViewClickListener != null)
                    mOnPmChatDetailTopViewClickListener.onClose();
            }
        });
    }

    public PmChatDetailTopView(Context context) {
        super(context);
        init(context);
    }

    public PmChatDetailTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PmChatDetailTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PmChatDetailTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 设置数据
     */
    public void setData(OIMUserInfo oimUserInfo, String warmNumber) {
        // A null info leaves every field as it was, including the room number.
        if (oimUserInfo == null) return;
        // An empty room name shows a single dash without the full-width colon that is appended
        // otherwise. The class falls back to a dash after its label in the same way.
        if (ValidateUtils.isEmpty(oimUserInfo.getRoomName())) {
            mTvTitle.setText("-");
        } else {
            mTvTitle.setText(oimUserInfo.getRoomName() + "：");
        }
        if (ValidateUtils.isEmpty(oimUserInfo.getUserClass())) {
            mTvClass.setText("所属班级：-");
        } else {
            mTvClass.setText(String.format("所属班级：%s", oimUserInfo.getUserClass()));
        }
        // warmNumber is not checked; %s turns null into the text "null".
        mTvRoom.setText(String.format("房间号：%s", warmNumber));
        // Start and end are shown as the info object returns them, joined by a dash, with no date
        // conversion here.
        mTvTime.setText(String.format("直播时间：%s-%s",
                oimUserInfo.getRoomStartTimeStamp() , oimUserInfo.getRoomEndTimeStamp()));
    }

    public void setOnPmChatDetailTopViewClickListener(OnPmChatDetailTopViewClickListener onPmChatDetailTopViewClickListener) {
        mOnPmChatDetailTopViewClickListener = onPmChatDetailTopViewClickListener;
    }

    public OnPmChatDetailTopViewClickListener mOnPmChatDetailTopViewClickListener;

    public interface OnPmChatDetailTopViewClickListener {
        void onClose();
    }
}
