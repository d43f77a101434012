/*
 * WeChat shares build a WXMediaMessage and send it to the chat scene, after wxApi confirms the app
 * is installed and registers the app id. QQ shares send an ACTION_SEND intent restricted to the QQ
 * package. Both file paths first turn the file into a content URI and stop if that fails.
 */
package com.pelvavex.redcamp.helper.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * 分享：微信好友走微信开放 SDK，QQ 走系统分享（交给 QQ）；文件经本应用的 FileProvider
 * （{包名}.fileprovider，res/xml/share_paths）授权对方读取。未安装对应应用时提示
 */
object ShareUtils {

    // 微信开放平台的应用 id
    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private const val WX_PACKAGE = "com.tencent.mm"
    private const val QQ_PACKAGE = "com.tencent.mobileqq"

    /** 网页链接发给微信好友 */
    fun shareWechatFriendUrl(context: Context, url: String) {
        val api = wxApi(context) ?: return
        val message = WXMediaMessage(WXWebpageObject(url)).apply { title = url }
        sendToWxFriend(api, "webpage", message)
    }

    /** 文件发给微信好友 */
    fun shareWechatFriend(context: Context, file: File) {
        val api = wxApi(context) ?: return
        val uri = fileUri(context, file) ?: return
        // WeChat receives only the URI string, so read access is granted to its package explicitly
        // before sending.
        context.grantUriPermission(WX_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val message = WXMediaMessage(WXFileObject(uri.toString())).apply { title = file.name }
        sendToWxFriend(api, "file", message)
    }

    /** 链接分享到 QQ */
    fun shareImageToQQUrl(context: Context, url: String) {
        sendToQQ(context, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url))
    }

    /** 文件分享到 QQ */
    fun shareFileToQQ(context: Context, file: File) {
        val uri = fileUri(context, file) ?: return
        // Here the read grant travels with the intent's flag and covers the EXTRA_STREAM URI.
        sendToQQ(context, Intent(Intent.ACTION_SEND).setType("*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    private fun wxApi(context: Context): IWXAPI? {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show()
            return null
        }
        api.registerApp(WX_APP_ID)
        return api
    }

    private fun sendToWxFriend(api: IWXAPI, kind: String, message: WXMediaMessage) {
        api.sendReq(SendMessageToWX.Req().apply {
            // The transaction string tags the request; kind plus the current milliseconds makes it
            // differ from one send to the next.
            transaction = kind + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }

    private fun sendToQQ(context: Context, intent: Intent) {
        intent.setPackage(QQ_PACKAGE)
        // setPackage plus resolveActivity checks that QQ can handle this exact intent; if not, a
        // toast is shown and nothing is launched.
        if (intent.resolveActivity(context.packageManager) == null) {
            Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show()
            return
        }
        // Starting an activity from a non-activity context requires NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * getUriForFile throws IllegalArgumentException when the file lies outside the provider's
     * configured paths. That case becomes a toast and null, and every caller stops on null.
     */
    private fun fileUri(context: Context, file: File): Uri? = try {
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    } catch (e: IllegalArgumentException) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
        null
    }
}
