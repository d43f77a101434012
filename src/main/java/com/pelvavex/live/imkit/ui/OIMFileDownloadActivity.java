package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.base.BaseActivity;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.util.OIMLogUtils;
import com.pelvavex.live.player.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.maning.updatelibrary.http.DownloadFileUtils;
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.view.OIMCirclePercentView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OIMFileDownloadActivity extends BaseActivity {
    public static final String TAG = OIMFileDownloadActivity.class.getSimpleName();
    /**
     * Read in initViewsAndEvents; the rest of the screen proceeds only when it is non-null and has
     * a non-empty MIME type, otherwise the activity finishes.
     */
    public MessageInfo mMessageInfo;
    public ImageView mIvType;
    public TextView mTvName;
    public TextView mTvSize;
    public OIMCirclePercentView mPercentView;
    /**
     * Visible while a download is running; it is always swapped with mContainerPause, so exactly
     * one of the two is shown after any state change here.
     */
    public RelativeLayout mContainerStart;
    public ImageView mIvStart;
    public TextView mContainerPause;
    /**
     * Registered in initNet and unregistered in onDestroy; it stays null if initViewsAndEvents
     * returned early.
     */
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;

    public static void open(Context context, MessageInfo messageInfo) {
        Intent intent = new Intent(context, OIMFileDownloadActivity.class);
        // MessageInfo travels as a Serializable extra, matching getSerializableExtra on the
        // receiving side.
        intent.putExtra("message_info", messageInfo);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_file_download;
    }

    @Override
    public void initViewsAndEvents() {
        mIvType = findViewById(R.id.iv_type);
        mTvName = findViewById(R.id.tv_name);
        mTvSize = findViewById(R.id.tv_size);
        mPercentView = findViewById(R.id.tv_percent);
        mContainerStart = findViewById(R.id.container_start);
        mIvStart = findViewById(R.id.iv_control);
        mContainerPause = findViewById(R.id.container_pause);

        mMessageInfo = (MessageInfo) getIntent().getSerializableExtra("message_info");
        if (mMessageInfo == null || ValidateUtils.isEmpty(mMessageInfo.getMimeType())) {
            CommonUtils.showToast(this, "文件信息读取异常");
            finish();
            return;
        }

        mIvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the transfer keyed by the thumb URL and switches to the paused state.
                DownloadFileUtils.cancel(mMessageInfo.getThumbUrl());
                mContainerStart.setVisibility(View.GONE);
                mContainerPause.setVisibility(View.VISIBLE);
            }
        });
        mContainerPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A resume is attempted only with a connection; offline, the screen stays paused
                // and a toast explains why.
                if (!CommonUtils.isNetConnected(OIMFileDownloadActivity.this)) {
                    CommonUtils.showToast(OIMFileDownloadActivity.this, R.string.net_off);
                } else {
                    exeFileDisplayOrDownload();
                    mContainerPause.setVisibility(View.GONE);
                    mContainerStart.setVisibility(View.VISIBLE);
                }
            }
        });

        mIvType.setImageResource(mMessageInfo.getFileTypeResId());
        mTvName.setText(mMessageInfo.getNameDesc());
        mTvSize.setText("文件大小：" + ZGLUtils.getFormattedSize(mMessageInfo.getSize()));

        // Restores the last known progress from the stored record, for example 512 of 2048 bytes
        // gives 512 * 100f / 2048 = 25.
        OIMFileDownloadBean fileDownloadBean = OIMFileDownloadDaoUtil.getInstance(this).queryByUrl(mMessageInfo.getThumbUrl());
        if (fileDownloadBean != null) {
            try {
                int percent = (int) (fileDownloadBean.getDownloadedLength() * 100f / fileDownloadBean.getTotalLength());
                OIMLogUtils.e(TAG, "percent " + percent);
                mPercentView.setPercent(percent);
            } catch (Exception e) {
            }
        }

        // The first open-or-download attempt runs before initNet, so the receiver's five-second
        // window starts after it.
        exeFileDisplayOrDownload();
        initNet();
    }

    /**
     * A record marked downloaded whose file exists and is non-empty opens in the reader. A record
     * marked downloaded whose file is missing or empty is deleted and downloaded again. An
     * unfinished record is deleted only if its file is gone, and a download is then requested.
     * With no record at all, a download is requested.
     */
    private void exeFileDisplayOrDownload() {
        OIMFileDownloadDaoUtil mFileDownloadDb = OIMFileDownloadDaoUtil.getInstance(OIMFileDownloadActivity.this);
        OIMFileDownloadBean fileDownloadBean = mFileDownloadDb.queryByUrl(mMessageInfo.getThumbUrl());
        if (fileDownloadBean != null) {
            OIMLogUtils.e(TAG, "文件DB存储存在");
            File file = new File(fileDownloadBean.getFilePath());
            if (fileDownloadBean.isDownloaded()) {
                if (file.exists() && file.length() > 0) {//不为空
                    OIMLogUtils.e(TAG, "文件本地存在 " + fileDownloadBean.getFilePath());
                    QbSdk.openFileReader(this, fileDownloadBean.getFilePath(), null, new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String s) {
                            OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                } else {
                    OIMLogUtils.e(TAG, "文件本地不存在 ");
                    //已经下载过的文件已经被删除了
                    mFileDownloadDb.delete(fileDownloadBean);
                    toDownload();
                }
            } else {
                //下载中断
                if (!file.exists()) {//下载中断，文件被删除
                    mFileDownloadDb.delete(fileDownloadBean);
                }
                toDownload();
            }
        } else {
            toDownload();
        }
    }

    /**
     * Offline, it shows the paused state and returns without asking for permission. Otherwise,
     * once storage permission is granted, it resolves the target file and starts the service.
     */
    private void toDownload() {
        if (!CommonUtils.isNetConnected(this)) {
            CommonUtils.showToast(this, R.string.net_off);
            mContainerPause.setVisibility(View.VISIBLE);
            mContainerStart.setVisibility(View.GONE);
            return;
        }
        PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .perform(OIMFileDownloadActivity.this, new RequestPermissionCallback() {
                    @Override
                    public void onDenied() {
                        CommonUtils.showToast(OIMFileDownloadActivity.this, "权限获取失败，无法下载");
                    }

                    @Override
                    public void onGranted() {
                        String downloadDirPath = KitUtils.getDownloadDirFilePath(OIMFileDownloadActivity.this);
                        // With no download directory, nothing is started and no message is shown.
                        if (ValidateUtils.isEmpty(downloadDirPath)) return;
                        File file;
                        String name = mMessageInfo.getName();
                        String mime = mMessageInfo.getMimeType();
                        // For example, with MIME "pdf": an empty name gives "<millis>.pdf",
                        // "report.docx" is kept as is, and "report" becomes "report.pdf".
                        if (ValidateUtils.isEmpty(name)) {//直接使用时间戳.类型
                            String temp = System.currentTimeMillis() + "." + mime;
                            file = childFile(downloadDirPath, temp);
                        } else {
                            if (name.contains(".")) {//直接使用全名
                                file = childFile(downloadDirPath, name);
                            } else {//拼装全名
                                file = childFile(downloadDirPath, name + "." + mime);
                            }
                        }
                        OIMLogUtils.e(TAG, String.format("文件下载路径：%s", file.getAbsolutePath()));
                        Intent intent = new Intent(OIMFileDownloadActivity.this, OIMFileDownloadService.class);
                        //这就设置下载路径
                        mMessageInfo.setFilepath(file.getAbsolutePath());
                        intent.putExtra("message_info", mMessageInfo);
                        //8.0 及以上 startService 异常时忽略
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                startService(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            startService(intent);
                        }
                    }
                });
    }

    /**
     * Keeps only the last path segment of fileName, so "x/y/a.pdf" resolves to dir/a.pdf. An empty
     * result, "." or ".." is replaced by the current time in milliseconds, so the file always sits
     * directly under dir.
     */
    private static File childFile(String dir, String fileName) {
        String baseName = new File(fileName).getName();
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)) {
            baseName = String.valueOf(System.currentTimeMillis());
        }
        return new File(dir, baseName);
    }

    @Override
    public void loadData() {
    }

    private void initNet() {
        // Captured once when the receiver is set up; later callbacks compare against it to ignore
        // connections reported within 5000 ms.
        final long mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, intentFilter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean isFirstConnected) {
                OIMLogUtils.e(TAG, "onConnected");
                //进入页面5秒内的网络回调不处理
                if (System.currentTimeMillis() - mFirstInSeq > 5000) {
                    // Runs the whole decision again, so a file that finished meanwhile opens and
                    // an unfinished one is requested again.
                    exeFileDisplayOrDownload();
                }
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    /**
     * Each case ignores the event once the activity is finishing, when the data URL is empty, or
     * when the URL is not this message's thumb URL. The data field always carries the URL, and
     * getExt carries the extra value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(final EventBusCenter eventBusCenter) {
        switch (eventBusCenter.getEvenCode()) {
            // 1808 marks a download as running, so the start container is shown.
            case 1808:
            {
                if (isFinishing()) return;
                OIMLogUtils.e(TAG, "Code_FileD_Start ");
                String uRL = String.valueOf(eventBusCenter.getData());
                if (ValidateUtils.isEmpty(uRL)) return;
                if (uRL.equals(mMessageInfo.getThumbUrl())) {
                    mContainerPause.setVisibility(View.GONE);
                    mContainerStart.setVisibility(View.VISIBLE);
                }
            }
            break;
            // 1806 is a failure: toast, then the paused state so the user can retry.
            case 1806:
            {
                if (isFinishing()) return;
                OIMLogUtils.e(TAG, "Code_FileD_Fail ");
                String uRL = String.valueOf(eventBusCenter.getData());
                if (ValidateUtils.isEmpty(uRL)) return;
                if (uRL.equals(mMessageInfo.getThumbUrl())) {
                    CommonUtils.showToast(this, "文件下载失败");
                    mContainerPause.setVisibility(View.VISIBLE);
                    mContainerStart.setVisibility(View.GONE);
                }
            }
            break;
            // 1805 is success, with the saved path in getExt; progress is set to 100 and the file
            // opens in the reader.
            case 1805:
            {
                if (isFinishing()) return;
                OIMLogUtils.e(TAG, "Code_FileD_Suc ");
                String uRL = String.valueOf(eventBusCenter.getData());
                String filePath = String.valueOf(eventBusCenter.getExt());
                if (ValidateUtils.isEmpty(uRL)) return;
                if (uRL.equals(mMessageInfo.getThumbUrl())) {
                    CommonUtils.showToast(this, "已下载：" + filePath);
                    mPercentView.setPercent(100);
                    QbSdk.openFileReader(this, filePath, null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                }
            }
            break;
            // 1807 carries the progress as a string in getExt; a value that does not parse as an
            // integer leaves the progress view unchanged.
            case 1807:
            {
                if (isFinishing()) return;
                String uRL = String.valueOf(eventBusCenter.getData());
                String percent = eventBusCenter.getExt();
                if (ValidateUtils.isEmpty(uRL)) return;
                if (uRL.equals(mMessageInfo.getThumbUrl())) {
                    OIMLogUtils.e(TAG, "Code_FileD_Progress " + percent);
                    try {
                        mPercentView.setPercent(Integer.parseInt(percent));
                    } catch (Exception e) {
                    }
                }
            }
            break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mNetworkChangeReceiver is null when initViewsAndEvents finished early, and the try block
        // absorbs an unregister of a receiver that is not registered.
        try {
            if (mNetworkChangeReceiver != null) {
                unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception e) {
        }
    }
}
