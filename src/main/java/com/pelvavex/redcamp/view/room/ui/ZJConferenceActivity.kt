/*
 * Runs one video meeting from the Call passed in the "call" extra. Setup starts local media and
 * the join request side by side. Each path sets its own flag, cameraReady or joined, and calls
 * startCall, which places the video call only once both have arrived and the call is still idle.
 * Engine callbacks are moved onto the main thread before they touch views. Leaving goes through
 * hangUp, which disconnects at most once and is reached from the hang-up button, back, an ended
 * call and onDestroy.
 */
package com.pelvavex.redcamp.view.room.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.toast
import com.selbemex.SELBEMEX
import com.selbemex.SELBEMEXCall
import com.selbemex.entities.Call
import com.selbemex.entities.ErrorCode
import com.selbemex.listeners.SELBEMEXCallListener
import com.selbemex.listeners.SELBEMEXListener
import com.selbemex.webrtc.EglUtils
import com.selbemex.webrtc.RTCManager
import org.webrtc.SurfaceViewRenderer

/**
 * 会议中：按 extra "call" 入会（先开摄像头预览，拿到入会凭证后发起视频呼叫），显示自己、会议画面和他人的共享；
 * 静音、关闭视频、切换摄像头、共享屏幕或图片，挂断后退出
 */
class ZJConferenceActivity : AppCompatActivity(), SELBEMEXListener, SELBEMEXCallListener {

    companion object {
        /**
         * Request code that identifies the image-picker result in onActivityResult.
         */
        const val REQUEST_IMAGE = 2001
    }

    lateinit var call: Call
    lateinit var selbemex: SELBEMEX
    lateinit var mainCall: SELBEMEXCall
    /**
     * joined and cameraReady gate startCall. ended makes hangUp disconnect at most once. sharing
     * mirrors whether this device is presenting and decides what the screen button does.
     */
    private var joined = false
    private var cameraReady = false
    private var audioOn = true
    private var videoOn = true
    private var sharing = false
    private var ended = false

    private val localView by lazy { findViewById<SurfaceViewRenderer>(R.id.conference_local) }
    private val remoteView by lazy { findViewById<SurfaceViewRenderer>(R.id.conference_remote) }
    private val slidesView by lazy { findViewById<SurfaceViewRenderer>(R.id.conference_slides) }
    private val statusTv by lazy { findViewById<TextView>(R.id.conference_status) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zj_conference_activity)
        call = intent.getSerializableExtra("call") as Call
        findViewById<TextView>(R.id.conference_title).text = "会议ID：${call.channel}"
        // All three renderers share the root EGL context and are released together in onDestroy.
        localView.init(EglUtils.getRootEglBaseContext(), null)
        remoteView.init(EglUtils.getRootEglBaseContext(), null)
        slidesView.init(EglUtils.getRootEglBaseContext(), null)
        RTCManager.getInstance().setActivityContext(this)

        selbemex = SELBEMEX(this, this)
        selbemex.participantsListener = SELBEMEX.ParticipantsListener { names ->
            findViewById<TextView>(R.id.conference_participants).text = "参会人（${names.size}）：${names.joinToString("、")}"
        }
        mainCall = selbemex.newCall(this)
        // Starts local media. The camera stream comes back through onCameraStream, one of the two
        // triggers for startCall.
        mainCall.getMedia(false)
        selbemex.join(call) { args ->
            if (args[0] == true) {
                joined = true
                startCall()
            } else {
                toast("入会失败：${args.getOrNull(1)}")
                finish()
            }
        }

        val audio = findViewById<Button>(R.id.conference_audio)
        audio.setOnClickListener {
            audioOn = !audioOn
            // Each toggle flips its flag, applies it to the call and relabels the button with the
            // opposite action. Turning video off also hides the local preview.
            mainCall.setAudioEnable(audioOn)
            audio.setText(if (audioOn) R.string.conference_mute else R.string.conference_unmute)
        }
        val video = findViewById<Button>(R.id.conference_video)
        video.setOnClickListener {
            videoOn = !videoOn
            mainCall.setVideoEnable(videoOn)
            video.setText(if (videoOn) R.string.conference_video_off else R.string.conference_video_on)
            localView.visibility = if (videoOn) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.conference_switch).setOnClickListener { mainCall.switchCamera() }
        findViewById<View>(R.id.conference_screen).setOnClickListener {
            // Stopping is treated as done at once: the button is reset with an empty message, so
            // no failure toast shows. Starting waits for onPresentationShareState to report the
            // outcome.
            if (sharing) selbemex.stopPresentation().also { onPresentationShareState(false, "") } else selbemex.sendPresentationScreen()
        }
        findViewById<View>(R.id.conference_image).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
        }
        findViewById<View>(R.id.conference_hang_up).setOnClickListener { hangUp() }
    }

    // 摄像头就绪且已拿到入会凭证后发起呼叫
    private fun startCall() {
        // Called from both the join callback and onCameraStream. Whichever comes second passes the
        // flag checks, and the IDLE check keeps a repeated call from dialing twice.
        if (joined && cameraReady && mainCall.state == SELBEMEX.State.IDLE) {
            mainCall.makeCall(SELBEMEX.CallType.video)
        }
    }

    private fun show(view: SurfaceViewRenderer, streamId: String) {
        // The stream is looked up by id in RTCManager, and only its first video track is attached
        // to the view.
        RTCManager.getInstance().getStreamForReactTag(streamId)?.videoTracks?.firstOrNull()?.addSink(view)
        view.visibility = View.VISIBLE
    }

    private fun hangUp() {
        if (!ended) {
            // Set before disconnecting, so later calls from onCallDisconnect or onDestroy skip the
            // disconnect and only finish.
            ended = true
            selbemex.disconnect()
        }
        finish()
    }

    /**
     * Back hangs up instead of only closing, so leaving this way disconnects from the meeting.
     */
    override fun onBackPressed() = hangUp()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            // The picked image is decoded in full through the content resolver. A null stream and
            // undecodable data both end in the toast.
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) toast("无法读取图片") else selbemex.sendPresentationBitmap(bitmap)
        }
    }

    override fun onDestroy() {
        // Covers leaving by any path other than hangUp, before the renderers are released.
        if (!ended) hangUp()
        localView.release()
        remoteView.release()
        slidesView.release()
        super.onDestroy()
    }

    // SELBEMEXCallListener：引擎线程回调，切回主线程
    override fun onCameraStream(streamId: String) = runOnUiThread {
        // Camera readiness is one half of the condition in startCall. The local preview is shown
        // as soon as the stream exists.
        cameraReady = true
        show(localView, streamId)
        startCall()
    }

    override fun onLocalStream(streamId: String, type: String) {
    }

    override fun onRemoteStream(streamId: String) = runOnUiThread { show(remoteView, streamId) }

    /**
     * Added streams reuse the remote view, and any removed stream hides it, whichever stream it
     * was.
     */
    override fun onAddStream(pcId: String, streamId: String) = onRemoteStream(streamId)

    override fun onRemoveStream(pcId: String, streamId: String) = runOnUiThread { remoteView.visibility = View.GONE }

    override fun onConnected() = runOnUiThread { statusTv.setText(R.string.conference_connected) }

    // SELBEMEXListener
    override fun onDecline(reason: String) = onCallDisconnect(reason)

    /**
     * An empty reason shows a generic ended message. Either way the screen hangs up, which only
     * finishes if hangUp already ran.
     */
    override fun onCallDisconnect(reason: String) = runOnUiThread {
        toast(if (reason.isEmpty()) "会议已结束" else reason)
        hangUp()
    }

    // 其他参会人的共享画面
    override fun onRemoteStream(pcId: String, streamId: String, type: String) =
        if (type == "presentation") runOnUiThread { show(slidesView, streamId) } else onRemoteStream(streamId)

    override fun onLocalStream(pcId: String, streamId: String, type: String) {
    }

    override fun onMediaDisconnect() = runOnUiThread { toast("网络中断") }

    override fun onError(code: ErrorCode, message: String) = runOnUiThread { toast(message) }

    override fun onCallConnected() = onConnected()

    /**
     * Another participant's share: the banner names them while it is active. When it ends, the
     * banner is cleared and the slides view hidden.
     */
    override fun onPresentation(active: Boolean, name: String) = runOnUiThread {
        findViewById<TextView>(R.id.conference_presentation).text = if (active) "$name 正在共享" else ""
        if (!active) slidesView.visibility = View.GONE
    }

    override fun onPresentationShareState(active: Boolean, message: String) = runOnUiThread {
        // A non-empty message on an inactive state is shown as a share failure. The local stop
        // path passes an empty message, so it stays silent.
        sharing = active
        findViewById<Button>(R.id.conference_screen)
            .setText(if (active) R.string.conference_stop_share else R.string.conference_share_screen)
        if (!active && message.isNotEmpty()) toast("共享失败：$message")
    }

    override fun onScreenShareState(active: Boolean) {
        // Only the end of screen capture is handled, by resetting the share state without a
        // message.
        if (!active) onPresentationShareState(false, "")
    }
}
