/*
 * Looks up UpdateRepo from the global Koin context and compares the returned versionCode with the
 * installed long version code. The dialog's confirm button closes the dialog before opening
 * downloadUrl.
 */
package com.pelvavex.redcamp.helper.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DialogUpdateBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.CheckUpdateEntity
import com.pelvavex.redcamp.model.repo.UpdateRepo
import org.koin.core.context.GlobalContext

/**
 * 检查更新：服务端的版本号高于本机时弹出更新对话框；showTip 为 true 时，已是最新或请求失败也提示
 */
object CheckUpdateUtil {

    fun checkUpdate(activity: Activity, owner: LifecycleOwner, showTip: Boolean) {
        GlobalContext.get().koin.get<UpdateRepo>().checkUpdate().requestBaseJson(owner).subscribe({
            val info = it.data
            val current = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
            // Missing data counts as up to date, and so do equal codes. Server 12 against
            // installed 12 gives only the optional tip, while server 13 opens the dialog.
            if (info != null && info.versionCode > current) {
                showDialog(activity, info)
            } else if (showTip) {
                activity.toast("已是最新版本")
            }
        }, {
            if (showTip) activity.toast("检查更新失败：${it.message}")
        })
    }

    private fun showDialog(activity: Activity, info: CheckUpdateEntity) {
        val binding = DialogUpdateBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(binding.root)
        // The texts are set through findViewById on the inflated root, so these ids must exist in
        // the dialog layout.
        binding.root.findViewById<TextView>(R.id.update_version_tv).text = "发现新版本 V${info.versionName}"
        binding.root.findViewById<TextView>(R.id.update_content_tv).text = info.content
        // Cancel only dismisses. Nothing is remembered, so the next check shows the dialog again.
        binding.root.findViewById<TextView>(R.id.update_cancel_tv).setOnClickListener { dialog.dismiss() }
        binding.root.findViewById<TextView>(R.id.update_confirm_tv).setOnClickListener {
            dialog.dismiss()
            // 交给浏览器下载安装包
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl)))
        }
        dialog.show()
    }
}
