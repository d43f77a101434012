/*
 * Shows chat image and video messages from an intent as a swipeable full-screen gallery, and can
 * save an item to the public Pictures folder. open() packs the start position, the message list
 * and the download flag into the intent. initViewsAndEvents reads them back and attaches a pager
 * whose pages are built by convert(). Tapping a video's play button builds one player inside that
 * page and records it in the mCur* fields, which destroyPreVideoView uses to tear it down on page
 * change, back or destroy. Saving runs download, then the storage permission check, then
 * downloadImpl, which copies a local or cached file or starts a remote download whose result
 * arrives through onEventBus.
 */
package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jyall.base.base.BaseActivity;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.PermissionProhibitedListener;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.ValidateUtils;
import com.jyall.image.ImageViewWrapper;
import com.jyall.image.activity.HackyViewPager;
import com.jyall.image.photoview.OnPhotoTapListener;
import com.jyall.image.photoview.PhotoView;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.util.OIMLogUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.OIMKitSDK;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.player.ZGLVideoPlayerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen pager over MessageInfo items that keeps at most one live video player across all
 * pages.
 */
public class OIMPhotoFullActivity extends BaseActivity {

    public static final String TAG = OIMPhotoFullActivity.class.getSimpleName();

    public static final String PHOTO_FULL_INTENT_POSITION = "photo_full_intent_position";
    public static final String PHOTO_FULL_INTENT_LIST = "photo_full_intent_list";
    public static final String PHOTO_FULL_INTENT_DOWNLOAD_ENABLED = "photo_full_intent_download_enabled";


    /**
     * Pager built in initViewsAndEvents and backed by mDataList through SamplePagerAdapter.
     */
    public HackyViewPager mViewPager;

    public List<MessageInfo> mDataList = new ArrayList<>();
    /**
     * Page that was selected last, so onPageSelected can tell a real page change from the same
     * page being reported again.
     */
    public int mLastSelectedPosition;

    public SamplePagerAdapter mPagerAdapter;

    public boolean mDownloadEnabled;

    /**
     * Arguments of the last download() call, kept in fields because downloadImpl runs later from
     * the permission callback and reads them from here.
     */
    public String mimeType;
    public String mDownloadUrl;
    public MessageInfo mMessageInfo;

    /**
     * The playing video and the views of the page that hosts it; all four are set together in the
     * play click handler, and cleared by destroyPreVideoView.
     */
    public ZGLVideoPlayerView mCurVideoPlayerView;
    public RelativeLayout mCurItemContainer;
    public ImageView mCurIvPlay;
    public ImageViewWrapper mCurImageViewWrapper;

    /** One cache listener per video address, unregistered at destroy. */
    private final Map<String, CacheListener> mCacheListeners = new HashMap<>();

    /**
     * The list is cast to Serializable, so it must be a serializable List implementation such as
     * ArrayList, and its MessageInfo elements must be serializable for the intent to carry them.
     */
    public static void open(Activity context, int position, List<MessageInfo> messageInfoList, boolean isDownloadEnabled) {
        Intent intent = new Intent(context, OIMPhotoFullActivity.class);
        intent.putExtra(PHOTO_FULL_INTENT_POSITION, position);
        intent.putExtra(PHOTO_FULL_INTENT_LIST, (Serializable) messageInfoList);
        intent.putExtra(PHOTO_FULL_INTENT_DOWNLOAD_ENABLED,isDownloadEnabled);
        context.startActivity(intent);
    }
    public void loadData() {

    }


    /**
     * onEventBus only receives download events while this screen is registered on the event bus.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_photo_full;
    }

    public void initViewsAndEvents() {


        mViewPager = findViewById(R.id.view_pager);

        // With no position extra, paging starts at 0; the download flag defaults to false, which
        // hides the save icon and makes long presses do nothing.
        int currentPosition = getIntent().getIntExtra(PHOTO_FULL_INTENT_POSITION, 0);
        mDownloadEnabled = getIntent().getBooleanExtra(PHOTO_FULL_INTENT_DOWNLOAD_ENABLED, false);
        mDataList = (List<MessageInfo>) getIntent().getSerializableExtra(PHOTO_FULL_INTENT_LIST);
        mPagerAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        // The page is selected before the listener below is attached, and mLastSelectedPosition is
        // seeded with it, so the first page shown never triggers a player teardown.
        mViewPager.setCurrentItem(currentPosition);
        mLastSelectedPosition = currentPosition;

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a move to a different page stops the current video; the player lives in the
                // page that was left, so its views are restored first.
                if (mLastSelectedPosition != position) {
                    destroyPreVideoView();
                    mLastSelectedPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates each page with convert(); there is no view recycling, and destroyItem simply removes
     * the view.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        /**
         * Private, so only the enclosing activity builds the adapter.
         */
        private SamplePagerAdapter() {
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object given here is the page view returned by instantiateItem, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // convert() inflates without a parent, so the page is attached to the container here.
            View view = convert(container, position);
            container.addView(view);
            ImageViewWrapper imageViewWrapper = (ImageViewWrapper) view.findViewById(R.id.image_view_wrapper);
            PhotoView imageView = imageViewWrapper.getImageView();
            // A tap on the empty area around the photo also closes the screen.
            imageViewWrapper.getRootContainerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }
            });
            // tapping the photo closes the page
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    back();
                }
            });

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The same flags are set here and in onWindowFocusChanged, so full screen is applied again
        // after a configuration change and each time the window regains focus.
        if (Build.VERSION.SDK_INT >= 19) {
            // immersive sticky full screen: hide status and navigation bars
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * finish() comes first; the player is then released while the activity is finishing. This is
     * reached from the back key, photo taps and the player's own back button.
     */
    private void back() {
        finish();
        destroyPreVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any playing video, then unregisters every proxy cache listener so none outlives
        // the screen.
        destroyPreVideoView();
        for (CacheListener cacheListener : mCacheListeners.values()) {
            OIMKitSDK.getProxy().unregisterCacheListener(cacheListener);
        }
        mCacheListeners.clear();
    }

    /**
     * Both container and player must be set, since the four mCur* fields are assigned together
     * only when playback starts. Restores the play icon and thumbnail and removes the player from
     * the page, so the page can start playback again later.
     */
    private void destroyPreVideoView() {
        if (mCurItemContainer != null && mCurVideoPlayerView != null) {
            mCurIvPlay.setVisibility(View.VISIBLE);
            mCurImageViewWrapper.setVisibility(View.VISIBLE);
            mCurVideoPlayerView.setVisibility(View.GONE);
            mCurVideoPlayerView.onDestroy();
            mCurItemContainer.removeView(mCurVideoPlayerView);
            mCurVideoPlayerView = null;
            mCurItemContainer = null;
        }
    }

    /**
     * Builds one page. The local file path is preferred over remote URLs for both display and
     * download, and each branch picks its own fallback.
     */
    private View convert(ViewGroup viewHolder, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.oim_item_photo_full, null);
        RelativeLayout mRootView = view.findViewById(R.id.item_container);
        ImageViewWrapper mImageViewWrapper = view.findViewById(R.id.image_view_wrapper);
        ImageView mIvPlay = view.findViewById(R.id.item_play);

        final MessageInfo itemData = mDataList.get(position);

        String imageUrl = null;
        if (!ValidateUtils.isEmpty(itemData.getFilepath())) {
            imageUrl = itemData.getFilepath();
        }
        // Snapshot of the local path taken before the fallbacks below overwrite imageUrl; the
        // video branch needs it to choose the download address.
        final String finalImageUrl = imageUrl;


        // For a file type other than image or video neither branch runs, so the download address
        // stays the local path or null.
        if (itemData.getFileType().equals("image")) {
            // 图片加载
            mImageViewWrapper.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            if (ValidateUtils.isEmpty(imageUrl)) {
                // Example: an image with an empty file path shows and saves its big image URL,
                // while one with a local path uses that path for both.
                imageUrl = itemData.getBigImageUrl();
            }
            mImageViewWrapper.loadUrl(imageUrl);

        } else if (itemData.getFileType().equals("video")) {
            mImageViewWrapper.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.VISIBLE);
            if (ValidateUtils.isEmpty(imageUrl)) {
                // The thumbnail is used only for display. Lines below replace imageUrl with the
                // local path or the big image URL, which becomes the download address.
                imageUrl = itemData.getThumbUrl();
            }
            mImageViewWrapper.loadUrl(imageUrl);

            if (ValidateUtils.isEmpty(finalImageUrl)) {
                imageUrl = itemData.getBigImageUrl();
            } else {
                imageUrl = finalImageUrl;
            }
            mIvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the thumbnail and play icon so the player added below is the only
                    // thing visible on the page.
                    mIvPlay.setVisibility(View.GONE);
                    mImageViewWrapper.setVisibility(View.GONE);

                    // Stores this page's views before the player exists, so a later page change or
                    // back press can find and release it.
                    mCurItemContainer = mRootView;
                    mCurIvPlay = mIvPlay;
                    mCurImageViewWrapper = mImageViewWrapper;
                    mCurVideoPlayerView = new ZGLVideoPlayerView(OIMPhotoFullActivity.this);

                    mCurVideoPlayerView.hideFullBtn();
                    mCurVideoPlayerView.disableProgressTouch();
                    mCurVideoPlayerView.setAutoPlay(true);
                    String vedioPlayUrl;
                    // A local file plays directly. A remote video plays through the cache proxy,
                    // so the stream is saved to disk while it plays.
                    if (!ValidateUtils.isEmpty(itemData.getFilepath())) {
                        vedioPlayUrl = itemData.getFilepath();
                    } else {
                        HttpProxyCacheServer proxy = OIMKitSDK.getProxy();
                        vedioPlayUrl = proxy.getProxyUrl(itemData.getBigImageUrl());

                        // once fully cached, record the cached file in the download DB
                        CacheListener cacheListener = new CacheListener() {
                            @Override
                            public void onCacheAvailable(File file, String url, int percentsAvailable) {
                                OIMLogUtils.e(TAG, "videoCache onCacheAvailable " + url + "," + file.toString()+","+percentsAvailable );

                                // Once the whole file is cached, a download record is stored under
                                // the original URL. downloadImpl later finds it with queryByUrl
                                // and copies the cached file instead of downloading again. The
                                // fourth constructor argument and the downloaded length are both
                                // 1L.
                                if(percentsAvailable == 100){
                                    OIMFileDownloadDaoUtil util = OIMFileDownloadDaoUtil.getInstance(getApplicationContext());
                                    OIMFileDownloadBean bean = new OIMFileDownloadBean(System.currentTimeMillis() + "", url, file.getAbsolutePath(), 1L);
                                    bean.setDownloadedLength(1L);
                                    util.insert(bean);
                                }
                            }
                        };
                        // Keyed by the big image URL, so tapping play again on the same video
                        // replaces its listener instead of adding another; the old one is
                        // unregistered from the proxy.
                        CacheListener previous = mCacheListeners.put(itemData.getBigImageUrl(), cacheListener);
                        if (previous != null) {
                            proxy.unregisterCacheListener(previous);
                        }
                        proxy.registerCacheListener(cacheListener, itemData.getBigImageUrl());
                    }

                    mCurVideoPlayerView.startPlay(vedioPlayUrl, "");
                    mCurVideoPlayerView.setOnPlayerListener(new ZGLVideoPlayerView.OnPlayerListener() {
                        @Override
                        public void onSwitch(boolean isLookBackPlay) {

                        }

                        @Override
                        public void onBackClick() {
                            back();
                        }

                        @Override
                        public void onPlayingTime(String timestamp, long playerCurrentDuration, long playerTotalTimeDuration, long ntpTime) {

                        }
                    });

                    // Fills the page except for 50 dp at top and bottom. Inserting at index 0 puts
                    // the player beneath the page's other children, so the download icon stays on
                    // top.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.topMargin = CommonUtils.dp2px(OIMPhotoFullActivity.this, 50);
                    lp.bottomMargin = CommonUtils.dp2px(OIMPhotoFullActivity.this, 50);
                    mRootView.addView(mCurVideoPlayerView, 0, lp);
                }
            });
        }
        // Example: a video with no local path gets its big image URL here, the same key the cache
        // listener above records, so downloadImpl can find the cached copy.
        final String downloadUrl = imageUrl;

        ImageView mIvDownload = view.findViewById(R.id.iv_download);
        mIvDownload.setVisibility(mDownloadEnabled ? View.VISIBLE : View.GONE);
        mIvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(itemData.getMimeType(), downloadUrl, itemData);
            }
        });

        // The long press is consumed even when downloads are disabled, so it never reaches other
        // handlers.
        mImageViewWrapper.getImageView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!mDownloadEnabled){
                    return true;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(OIMPhotoFullActivity.this);
                String[] items = {"保存", "取消"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the first dialog item (index 0) saves; the second just closes the
                        // dialog.
                        if (which == 0) {
                            download(itemData.getMimeType(), downloadUrl, itemData);
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }
        });

        return view;
    }

    /**
     * A later call overwrites the stored fields, so downloadImpl always works on the most recent
     * request.
     */
    private void download(String mimeType, String url, MessageInfo itemData) {
        this.mimeType = mimeType;
        this.mDownloadUrl = url;
        this.mMessageInfo = itemData;
        // Prohibited and denied permissions both end with a toast; downloadImpl runs only once the
        // permission is granted.
        PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnProhibited(new PermissionProhibitedListener() {
                    @Override
                    public void onProhibited(String permission) {
                        CommonUtils.showToast(OIMPhotoFullActivity.this, "权限被禁止，请到设置中打开");
                    }
                })
                .perform(this, new RequestPermissionCallback() {
                    @Override
                    public void onGranted() {
                        downloadImpl();
                    }

                    @Override
                    public void onDenied() {
                        CommonUtils.showToast(OIMPhotoFullActivity.this, "权限被禁止，请到设置中打开");
                    }

                });

    }

    private void downloadImpl() {
        // All saved copies go to a fixed subfolder of the public Pictures directory.
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/offcnim/download/";

        // A download address that starts with the external storage path is treated as a local file
        // and copied; any other address is looked up in the download records.
        if (mDownloadUrl.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            Toast.makeText(OIMPhotoFullActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
            try {
                // The copy is named with the current millisecond count plus the source extension,
                // e.g. "/sdcard/a/pic.jpg" becomes "<millis>.jpg". If the address has no dot,
                // substring(-1) throws, and the catch shows the copy-failure toast.
                String newFileName = System.currentTimeMillis() + mDownloadUrl.substring(mDownloadUrl.lastIndexOf("."));
                String destFilePath = savePath + newFileName;

                OIMLogUtils.e(TAG, "downloadImpl " + mDownloadUrl + ", " + destFilePath);
                // The destination path is checked before copying, so the copy has a target to
                // write into.
                KitUtils.checkDownloadFilePath(destFilePath);

                boolean copySuc = KitUtils.copyFile(new File(mDownloadUrl), new File(destFilePath));
                if (copySuc) {
                    OIMLogUtils.e(TAG, "mDownloadUrl.startsWith copyFile onSuccess()---------");

                    // The folder shown in the toast is the destination path cut at its last slash.
                    Toast.makeText(OIMPhotoFullActivity.this, String.format("已保存到：%s 文件夹", destFilePath.substring(0, destFilePath.lastIndexOf("/"))), Toast.LENGTH_LONG).show();
                    ZGLUtils.sendBroadcast(getApplicationContext(), null, new File(destFilePath));
                } else {
                    OIMLogUtils.e(TAG, "mDownloadUrl.startsWith copyFile onFailed()---------");
                    CommonUtils.showToast(OIMPhotoFullActivity.this, "保存失败");
                }

            } catch (Exception e) {
                CommonUtils.showToast(OIMPhotoFullActivity.this, "下载失败，文件拷贝异常");
            }
            return;
        }



        // Remote addresses are looked up by the same URL that the proxy cache listener records
        // once a video is fully cached.
        OIMFileDownloadDaoUtil util = OIMFileDownloadDaoUtil.getInstance(OIMPhotoFullActivity.this);
        OIMFileDownloadBean fileDownloadBean = util.queryByUrl(mDownloadUrl);
        if (fileDownloadBean != null) {
            OIMLogUtils.e(TAG, "视频DB存储存在");
            File filePath = new File(fileDownloadBean.getFilePath());
            // A record marked as downloaded is copied only if its file still exists and is not
            // empty; otherwise the stale record is deleted and a fresh download starts.
            boolean isExistDownFile = fileDownloadBean.isDownloaded();
            if (isExistDownFile) {
                if (filePath.exists() && filePath.length() > 0) {
                    OIMLogUtils.e(TAG, "视频本地存在 " + fileDownloadBean.getFilePath());
                    Toast.makeText(OIMPhotoFullActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
                    String newFileName = System.currentTimeMillis() + mDownloadUrl.substring(mDownloadUrl.lastIndexOf("."));
                    String destFilePath = savePath + newFileName;
                    boolean copySuc = KitUtils.copyFile(filePath, new File(destFilePath));

                    if (copySuc) {
                        OIMLogUtils.e(TAG, "视频本地存在 copyFile onSuccess()---------");
                        Toast.makeText(OIMPhotoFullActivity.this, String.format("已保存到：%s 文件夹", destFilePath.substring(0, destFilePath.lastIndexOf("/"))), Toast.LENGTH_LONG).show();
                        ZGLUtils.sendBroadcast(getApplicationContext(), null, new File(destFilePath));
                    } else {
                        OIMLogUtils.e(TAG, "视频本地存在 copyFile onFailed()---------");
                        CommonUtils.showToast(OIMPhotoFullActivity.this, "保存失败");

                    }
                } else {
                    OIMLogUtils.e(TAG, "视频本地不存在 ");

                    util.delete(fileDownloadBean);
                    Toast.makeText(OIMPhotoFullActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
                    KitUtils.toDownloadVideo(this, mMessageInfo);
                }
            } else {
                // A record that is not marked as downloaded is removed only when its file is gone;
                // a new download starts in both cases.
                if (!filePath.exists()) {
                    util.delete(fileDownloadBean);
                }
                Toast.makeText(OIMPhotoFullActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
                KitUtils.toDownloadVideo(this, mMessageInfo);
            }
        } else {
            Toast.makeText(OIMPhotoFullActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
            KitUtils.toDownloadVideo(this, mMessageInfo);
        }
    }

    /**
     * Runs on the main thread so the toasts can be shown directly. Each case returns early if the
     * screen is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        switch (eventBusCenter.getEvenCode()) {
            // download started
            case 1808:
                if (isFinishing()) return;

                OIMLogUtils.e(TAG, "Code_FileD_Start ");
                // The event data carries the file URL; in these cases it is read but not used.
                String downloadFileUrl = String.valueOf(eventBusCenter.getData());
                break;

            // download in progress
            case 1807:
                if (isFinishing()) return;
                downloadFileUrl = String.valueOf(eventBusCenter.getData());
                eventBusCenter.getExt();

                break;

            // download succeeded
            case 1805:
                if (isFinishing()) return;
                OIMLogUtils.e(TAG, "Code_FileD_Suc ");
                downloadFileUrl = String.valueOf(eventBusCenter.getData());
                // The ext field carries the saved file path. The toast shows its folder, e.g.
                // "/x/y/v.mp4" gives "/x/y".
                String downloadFilePath = String.valueOf(eventBusCenter.getExt());
                Toast.makeText(OIMPhotoFullActivity.this, String.format("已保存到：%s 文件夹", downloadFilePath.substring(0, downloadFilePath.lastIndexOf("/"))), Toast.LENGTH_LONG).show();
                break;

            // download failed
            case 1806:
                if (isFinishing()) return;
                OIMLogUtils.e(TAG, "Code_FileD_Fail ");
                downloadFileUrl = String.valueOf(eventBusCenter.getData());
                // A failure shows a toast only; no download record is touched here.
                Toast.makeText(OIMPhotoFullActivity.this, "下载失败", Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
