/*
 * Drives CustomCameraView inside a bare activity through one photo and one video, finding and
 * clicking views by their text as a user would. It checks that each confirm hands the listener a
 * file of the matching kind. The view is bound to the activity's lifecycle, set to capture mode
 * 259 with a recording limit of 15, and the listener records each callback's kind and file in two
 * parallel lists.
 */
package com.pelvavex.live.cameraview

import android.app.Application
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import com.pelvavex.live.cameraview.listener.FlowCameraListener
import com.pelvavex.redcamp.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The camera view as the chat kit's capture screen sets it up: photo and video, each confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomCameraViewTest {

    @Test
    fun aTapTakesAPhotoAndAHoldRecordsAVideoAndConfirmingHandsTheirFilesToTheListener() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val camera = CustomCameraView(activity)
        activity.setContentView(camera)
        val results = ArrayList<File>()
        val kinds = ArrayList<String>()
        camera.setBindToLifecycle(activity)
        camera.setCaptureMode(259)
        camera.setRecordVideoMaxTime(15)
        camera.setFlowCameraListener(object : FlowCameraListener {
            override fun captureSuccess(file: File) { kinds.add("photo"); results.add(file) }
            override fun recordSuccess(file: File) { kinds.add("video"); results.add(file) }
            override fun onError(code: Int, message: String, cause: Throwable?) { kinds.add("error $message") }
        })
        assertTrue(AppRun.texts(camera).containsAll(listOf("轻触拍照，长按摄像", "返回", "拍摄")))

        // Tapping the capture button takes a photo, after which the view's texts are exactly the
        // two buttons checked. Clicking the second confirms, which delivers the file and brings
        // the capture button back.
        AppRun.click(camera, "拍摄")
        assertEquals(listOf("重拍", "确定"), AppRun.texts(camera))
        AppRun.click(camera, "确定")

        val capture = AppRun.find(camera, "拍摄")!!
        // A long click starts recording, which the tip text shows. The ACTION_UP touch ends it,
        // and the idle lets the recording finish before it is confirmed.
        assertTrue(capture.performLongClick())
        assertEquals("录制中，松开结束", camera.mTip.text.toString())
        capture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        AppRun.idle()
        AppRun.click(camera, "确定")

        assertEquals(listOf("photo", "video"), kinds)
        assertTrue(results[0].name.endsWith(".jpg") && results[0].length() > 0)
        assertTrue(results[1].name.endsWith(".mp4") && results[1].exists())
        assertTrue(AppRun.texts(camera).contains("拍摄"))
        // Runs the activity through to destroyed, so the lifecycle the view was bound to ends with
        // the test.
        controller.pause().stop().destroy()
    }
}
