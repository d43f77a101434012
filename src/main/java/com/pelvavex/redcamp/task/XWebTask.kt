/*
 * Startup task that hands QbSdk the task's context to set up the X5 web core, only logging whether
 * it ended up in use.
 */
package com.pelvavex.redcamp.task

import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import org.jay.launchstarter.Task

/**
 * 启动任务：初始化 X5 网页内核（网页、文件浏览用）；内核不可用时网页退回系统 WebView
 */
class XWebTask : Task() {

    override fun run() {
        QbSdk.initX5Environment(mContext, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
                Log.d("XWebTask", "X5 core in use: $isX5")
            }
        })
    }
}
