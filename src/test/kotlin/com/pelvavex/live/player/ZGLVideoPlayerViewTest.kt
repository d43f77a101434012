/*
 * Checks that the video player view, placed in a plain activity with auto play on, does the
 * following: plays a local file, shows the file's length, pauses and resumes, seeks on horizontal
 * swipes, changes speed, and shows the error cover for a missing file or a lost network. host
 * builds the activity and the view, wraps the media player's listener so that every state lands in
 * states, starts playback and runs the main looper. clock moves the looper's fake time, and the
 * tests read the play position against that time. AppRun.idleUntil polls until the cover shows the
 * expected text. Each test calls host before anything else, and end tears down whatever host and
 * the HTTP server left running.
 */
package com.pelvavex.live.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.pelvavex.redcamp.AppRun
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.util.ReflectionHelpers
import tv.brisazo.ZGMediaPlayer
import tv.ijk.media.player.IjkMediaPlayer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The player view hosted as the chat kit's photo viewer hosts it (a view added to the screen, auto
 * play, no full-screen button), on the ijkplayer stand-in: the play position follows the looper's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZGLVideoPlayerViewTest {

    /**
     * Kept so that end can pause, stop and destroy the activity. The error test destroys the first
     * activity itself before the second host call overwrites this field.
     */
    private var controller: ActivityController<Activity>? = null
    private var server: HttpServer? = null
    /**
     * Every state code the player reports, in order, recorded by the listener that host installs.
     * The first test compares only the codes below 10.
     */
    private val states = ArrayList<Int>()
    private lateinit var player: ZGLVideoPlayerView

    @After
    fun end() {
        // The safe calls make this a no-op when a test never started an activity.
        controller?.pause()?.stop()?.destroy()
        // A delay of 0 closes the server at once, and the safe call skips it in tests that never
        // created one.
        server?.stop(0)
    }

    /** A video file whose length the platform's retriever reads as 95 s. */
    private fun video(context: Context, name: String = "clip.mp4") = File(context.filesDir, name).apply {
        // The bytes only make the file exist. The retriever's answers come from the shadow
        // metadata registered below for this exact path, not from the content.
        writeBytes(ByteArray(2048))
        // 95000 ms is 95 s, which is 1 min 35 s, so the cover's end time must read 01:35.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "95000")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
    }.path

    /**
     * The order matters here: the view options come before startPlay, and the listener is wrapped
     * before startPlay so that the first state (PREPARING) is recorded. The view joins the layout
     * only after startPlay, and idle then runs the posted work.
     */
    private fun host(url: (Context) -> String, progressTouch: Boolean = false): ZGMediaPlayer {
        controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller!!.get()
        val root = RelativeLayout(activity)
        activity.setContentView(root)
        player = ZGLVideoPlayerView(activity)
        player.hideFullBtn()
        // Swipe seeking stays off unless a test asks for it; only the swipe test passes true.
        if (!progressTouch) player.disableProgressTouch()
        player.setAutoPlay(true)
        val mp = player.mZGLPlayerManager.mediaPlayer
        val inner = mp.listener
        // Kotlin's `by inner` forwards every other callback to the view's own listener. Only the
        // state callback is intercepted, and it still calls inner so that the view keeps reacting
        // to each state.
        mp.setListener(object : ZGMediaPlayer.PlayerListener by inner {
            override fun onPlayStateChanged(state: Int) {
                states.add(state)
                inner.onPlayStateChanged(state)
            }
        })
        player.startPlay(url(activity), "")
        // Index 0 with -1 for both sizes (MATCH_PARENT) makes the player fill the root.
        root.addView(player, 0, RelativeLayout.LayoutParams(-1, -1))
        AppRun.idle()
        return mp
    }

    /**
     * Advances the main looper's clock by that many seconds and runs every task due meanwhile.
     * After clock(10), the first test expects the position to be about 10 000 ms further on.
     */
    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The cover's elapsed-time label, compared as mm:ss text such as 00:10.
     */
    private fun shownTime() = player.mCoverView.mTvTimeBegin.text.toString()

    /** The clock also moves while the cover's fades run (Robolectric steps it per animation frame). */
    private fun assertNear(expected: Long, actual: Long) = assertTrue("$actual is not just past $expected", actual in expected..expected + 500)

    /**
     * Polls for at most 10 s, as AppRun.idleUntil allows.
     */
    private fun waitPlaying(mp: ZGMediaPlayer) = AppRun.idleUntil("playing") { mp.playState == ZGMediaPlayer.STATE_PLAYING }

    @Test
    fun aLocalVideoPlaysShowsItsLengthAndPausesAndGoesOn() {
        val mp = host({ video(it) })
        waitPlaying(mp)
        // Preparing, then prepared, then playing, with no other core state in between.
        assertEquals(listOf(ZGMediaPlayer.STATE_PREPARING, ZGMediaPlayer.STATE_PREPARED, ZGMediaPlayer.STATE_PLAYING), states.filter { it < 10 })
        AppRun.idleUntil("the length") { player.mCoverView.mTvTimeEnd.text.toString() == "01:35" }
        // The loading bar must be hidden once the first frame plays.
        assertEquals(View.GONE, player.mCoverView.mContainerProgressBar.visibility)
        // the player opens at full gain (1), not at the stream's top volume index
        assertEquals(1f, ReflectionHelpers.getField<Float>(mp.mediaPlayer, "mLeftVolume"))

        // Ten seconds of clock must show as 00:10 on the cover.
        clock(10)
        AppRun.idleUntil("10 s played") { shownTime() == "00:10" }
        player.mCoverView.mIvPlayPause.performClick()
        assertEquals(ZGMediaPlayer.STATE_PAUSED, mp.playState)
        // The position is sampled right at the pause. assertNear accepts anything from 10 000 to
        // 10 500.
        val paused = mp.currentPosition2
        assertNear(10_000L, paused)
        clock(10)
        AppRun.idle()
        // Ten more seconds of clock while paused must leave the position exactly where it stopped.
        assertEquals(paused, mp.currentPosition2)

        // A second click resumes. Five seconds later the position must be the paused one plus 5
        // 000, for example 10 200 becomes 15 200.
        player.mCoverView.mIvPlayPause.performClick()
        assertEquals(ZGMediaPlayer.STATE_PLAYING, mp.playState)
        clock(5)
        AppRun.idleUntil("15 s played") { shownTime() == "00:15" }
        assertNear(paused + 5_000, mp.currentPosition2)
    }

    /**
     * A single-pointer event at the given x and y = 100, with down time equal to event time, sent
     * straight to the video view rather than through the window. recycle returns the event to the
     * pool.
     */
    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, 100f, 0)
        player.mVideoView.dispatchTouchEvent(event)
        event.recycle()
    }

    /** One horizontal drag on the video, one scroll event per step of at least 1 dp. */
    private fun swipe(vararg xs: Float) {
        // DOWN at the first x, one MOVE for each later x, then UP at the last x. The last x is
        // both the final MOVE and the UP position.
        touch(MotionEvent.ACTION_DOWN, xs[0])
        xs.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, xs.last())
        AppRun.idle()
    }

    @Test
    fun aSwipeSeeksFiveSecondsPerStepAndTheSpeedListSetsTheRate() {
        val mp = host({ video(it) }, progressTouch = true)
        waitPlaying(mp)
        AppRun.idleUntil("the length") { player.mCoverView.mTvTimeEnd.text.toString() == "01:35" }

        val start = player.mVideoCurPlayingTime
        // 100 → 130 → 160 is two MOVE events, each one a 5 s step, so the view and the player must
        // both be about 10 000 ms ahead of start.
        swipe(100f, 130f, 160f)
        assertNear(start + 10_000, player.mVideoCurPlayingTime)
        assertNear(start + 10_000, mp.currentPosition2)
        assertEquals("00:10", player.mCoverView.scrollUIView.mTvType.text.toString())
        assertEquals(ZGMediaPlayer.STATE_PLAYING, mp.playState)
        val shown = player.mVideoCurPlayingTime
        // One step back (160 → 130) takes the position back 5 000 ms from where the first swipe
        // left it.
        swipe(160f, 130f)
        assertNear(shown - 5_000, player.mVideoCurPlayingTime)
        assertNear(shown - 5_000, mp.currentPosition2)

        val cover = player.mCoverView
        // The speed label opens the rate list.
        cover.mTvSpeed.performClick()
        AppRun.idle()
        // A RecyclerView creates no view holders until it is measured and laid out, so a 240×800
        // layout is forced here to make the holder at position 3 exist.
        cover.mRvRate.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        cover.mRvRate.layout(0, 0, 240, 800)
        // As the assertions below show, adapter position 3 is the 1.5X rate.
        cover.mRvRate.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppRun.idle()
        assertEquals("1.5X", cover.mTvSpeed.text.toString())
        assertEquals(1.5f, (mp.mediaPlayer as IjkMediaPlayer).playRate)
        val before = mp.currentPosition2
        // At 1.5× speed, 2 s of clock must move the video about 3 000 ms.
        clock(2)
        assertNear(before + 3_000, mp.currentPosition2)
    }

    @Test
    fun aMissingFileShowsTheErrorCoverAndGoingOfflinePausesWithTheNetworkCover() {
        // A path under filesDir that video() never wrote, so no file exists there.
        val missing = host({ File(it.filesDir, "gone.mp4").path })
        AppRun.idleUntil("the error cover") { player.mCoverView.isErrorNow }
        assertEquals(ZGMediaPlayer.STATE_ERROR, missing.playState)
        // The message and the retry label the error cover shows for an unplayable file.
        assertEquals(listOf("视频文件无法播放", "重新加载"), AppRun.texts(player.mCoverView.mContainerErrorCover))
        // Tears down the first activity because the second host call replaces controller.
        controller!!.pause().stop().destroy()

        val requests = ArrayList<String>()
        // Port 0 lets the system pick a free port. The handler records each request's method and
        // answers with 2048 zero bytes.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/v/clip.mp4") { exchange ->
                requests.add(exchange.requestMethod)
                exchange.sendResponseHeaders(200, 2048)
                exchange.responseBody.use { it.write(ByteArray(2048)) }
            }
            start()
        }
        val url = "http://127.0.0.1:${server!!.address.port}/v/clip.mp4"
        // The shadow retriever is keyed by the URL: 60000 ms reads as 01:00.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        val mp = host({ url })
        waitPlaying(mp)
        // Playback must fetch the clip with exactly one GET.
        assertEquals(listOf("GET"), requests)
        AppRun.idleUntil("the length") { player.mCoverView.mTvTimeEnd.text.toString() == "01:00" }

        val context = player.context
        // A null active network, followed by the platform's connectivity broadcast, makes the
        // device look offline to any receiver.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRun.idle()
        // Three seconds of clock pass before the cover and the paused state are checked.
        clock(3)
        assertTrue(player.mCoverView.isErrorNow)
        assertEquals(ZGMediaPlayer.STATE_PAUSED, mp.playState)
        // The message and the retry label the error cover shows for a network failure.
        assertEquals(listOf("视频加载失败，请检查网络后重试", "重新加载"), AppRun.texts(player.mCoverView.mContainerErrorCover))
    }
}
