/*
 * Started with a MessageInfo, it hands the transfer to DownloadFileUtils and turns each listener
 * call into a database update and an EventBus event. A url that is already downloading is ignored,
 * so repeated requests start only one transfer. Callbacks arrive on the download thread, but every
 * event is re-posted to the main thread through mHandler. The service is never bound.
 */
package com.pelvavex.live.imkit.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.maning.updatelibrary.http.DownloadFileUtils;

import java.io.File;

/**
 * Downloads the file of the MessageInfo in extra "message_info" (url thumbUrl, target filepath),
 * keeps its record in OIMFileDownloadDaoUtil and posts 1808 started, 1807 percent, 1805 done
 * (ext: the file's path) or 1806 failed, each with the url as data.
 */
public class OIMFileDownloadService extends Service {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MessageInfo info = intent == null ? null : (MessageInfo) intent.getSerializableExtra("message_info");
        // Both the url and the target path are required; without either, the request is dropped.
        if (info == null || info.getThumbUrl() == null || info.getFilepath() == null) {
            return START_NOT_STICKY;
        }
        final String url = info.getThumbUrl();
        if (DownloadFileUtils.isDownloading(url)) {
            return START_NOT_STICKY;
        }
        final File target = new File(info.getFilepath());
        final OIMFileDownloadDaoUtil dao = OIMFileDownloadDaoUtil.getInstance(this);
        DownloadFileUtils.download(url, target, new DownloadFileUtils.OnDownloadListener() {
            // The percent last posted; starting at -1 makes the first progress call always post.
            int lastPercent = -1;

            @Override
            public void onStart(long total) {
                dao.insert(new OIMFileDownloadBean(info.getMsgId(), url, target.getAbsolutePath(), total));
                post(new EventBusCenter<>(1808, url));
            }

            @Override
            public void onProgress(long done, long total) {
                // e.g. 5000 of 20000 bytes gives 25, and an unknown total of -1 keeps it at 0;
                // only changes are posted, so a file yields at most 101 progress events.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(new EventBusCenter<>(1807, url, String.valueOf(percent)));
                }
            }

            @Override
            public void onSuccess(File file) {
                OIMFileDownloadBean bean = new OIMFileDownloadBean(info.getMsgId(), url, file.getAbsolutePath(), file.length());
                // The record is stored again with the final size and downloaded length taken from
                // the file on disk.
                bean.setDownloadedLength(file.length());
                dao.insert(bean);
                post(new EventBusCenter<>(1805, url, file.getAbsolutePath()));
            }

            @Override
            public void onFail(Exception e) {
                OIMFileDownloadBean bean = dao.queryByUrl(url);
                // On failure, only a record not marked downloaded is removed.
                if (bean != null && !bean.isDownloaded()) {
                    dao.delete(bean);
                }
                post(new EventBusCenter<>(1806, url));
            }
        });
        return START_NOT_STICKY;
    }

    private void post(EventBusCenter<String> event) {
        mHandler.post(() -> EventBusUtil.sendEvent(event));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
