/*
 * A shared driver for Robolectric tests that run the app's screens. start gives each test a new
 * event bus, the local API server with its data reset, one IM server per process, faked free
 * storage and Glide image loads limited to 127.0.0.1. launch, open and next build activities
 * through controllers, which stop destroys newest first. idle and idleUntil run the main looper.
 * texts, find, click, type, dialogShowing and pickWheels read and act on shown views by their text
 * or hint. Call start before opening screens and stop after each test. idleUntil is how a test
 * waits for answers arriving on server threads.
 */
package com.pelvavex.redcamp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.tencent.imsdk.TIMManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubs.api.ApiServer
import stubs.im.ImServer
import java.io.IOException
import java.io.InputStream

/**
 * Runs the app as a user does, under Robolectric: the stand-ins (API and IM) in this process, the
 * device's storage, images from this machine only (the home and class bindings hand Glide fixed example hosts), the
 * launcher activity of the manifest, and what each screen shows.
 */
object AppRun {

    /**
     * Created at most once per process and never stopped here, so later tests reuse the same IM
     * server. The synchronized check keeps two callers from starting two servers.
     */
    private var im: ImServer? = null
    /**
     * Every controller that open built, in start order, so that stop can destroy them newest
     * first.
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()

    /**
     * A getter, so every read returns the application of the test now running rather than one
     * captured earlier.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The API stand-in with its seed data again, the IM stand-in, storage to spare, images from this machine only. */
    fun start(): ApiServer {
        // Done first, so that screens opened later in this test register on the new bus.
        freshEventBus()
        val api = ApiServer.start()
        // reset runs on every start, so each test begins from the same server data.
        api.reset()
        synchronized(this) {
            if (im == null) im = ImServer.start(ImServer.DEFAULT_PORT)
        }
        // The shadow StatFs reports 1 000 000 blocks for external storage, with 500 000 of them
        // free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().path, 1_000_000, 500_000, 500_000)
        // Replaces every GlideUrl → InputStream loader that Glide built, so network images go
        // through LoopbackOnly.
        Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, LoopbackOnly)
        return api
    }

    /** Ends the screens started (their event-bus registrations with them), the classroom IM's login and answers, and Glide. */
    fun stop() {
        // The IM manager is ended before the screens that use it are destroyed.
        TIMManager.getInstance().end()
        // Newest first. runCatching keeps one failing teardown from leaving the remaining screens
        // alive.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Cleared so that the next test's stop doesn't touch screens from this one.
        controllers.clear()
        // Drops the Glide singleton, so the next test's Glide.get builds a new one that the
        // replace in start then changes.
        Glide.tearDown()
    }

    /**
     * A new default event bus: screens that an earlier test built and never destroyed stay registered
     * on the old one, and would answer this test's events from views bound to torn-down services.
     */
    fun freshEventBus() {
        // Sets the static default instance to null through reflection, so the next
        // EventBus.getDefault() call creates a new bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The activity the manifest names as the launcher, started as the launcher starts it. */
    fun launch(): Activity = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    /** Starts the activity that the intent names and shows it. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        // The intent must name its component; an implicit intent fails on the `!!`.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start, resume and visible before the
        // controller is kept.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** Recreates the activity as a configuration change does (its state saved and restored): the new one. */
    fun recreate(activity: Activity): Activity = controllers.single { it.get() === activity }.recreate().get().also { idle() }

    /** Starts the next activity that this one started. */
    fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity!!)

    /** Runs the main thread's work, then waits (at most 10 s) for the condition, which the stand-ins' answers bring. */
    fun idleUntil(what: String = "the condition", condition: () -> Boolean) {
        // Uses the wall clock, not the looper clock, because the answers come from server threads
        // in real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The sleep gives those threads time between checks of the looper.
            Thread.sleep(20)
        }
    }

    /**
     * Runs every main-looper task due now, without moving the looper's clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts of the shown text views under view, in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree. A text view adds its text only if that text isn't
        // blank.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are walked depth first in index order, which gives layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The dialog on top, if one shows. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The root view of the dialog on top, once it shows text or its list holds it (a stand-in's answer may bring it). */
    fun dialogShowing(text: String): View {
        // Matches either a shown text view with that exact text or a ListView whose adapter holds
        // an item with that text.
        idleUntil("a dialog showing \"$text\"") { dialog()?.window?.decorView?.let { find(it, text) != null || listing(it, text) != null } == true }
        return dialog()!!.window!!.decorView
    }

    /** Whether an image view under view shows a loaded picture (the app's placeholder and error art are shapes). */
    fun showsPicture(view: View): Boolean = when (view) {
        is ImageView -> (view.drawable as? BitmapDrawable)?.bitmap != null
        is ViewGroup -> (0 until view.childCount).any { showsPicture(view.getChildAt(it)) }
        else -> false
    }

    /** The list under view whose adapter holds item (as its text). */
    fun listing(view: View, item: String): ListView? = when (view) {
        is ListView -> view.takeIf { (0 until view.adapter.count).any { view.adapter.getItem(it).toString() == item } }
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { listing(view.getChildAt(it), item) }.firstOrNull()
        else -> null
    }

    /** Turns the shown picker's wheel number index to value (as a user's swipe does) and submits, once the picker shows. */
    fun pickWheels(vararg values: Pair<Int, Int>) {
        // The picker dialog is recognised by its confirm text, which is also the button clicked at
        // the end.
        val picker = dialogShowing("确定")
        val wheels = ArrayList<NumberPicker>()
        fun collect(v: View) {
            // Collects the NumberPickers depth first, so index 0 is the first wheel in layout
            // order.
            if (v is NumberPicker) wheels.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(picker)
        // setValueInternal is private to NumberPicker. Passing true for its second argument
        // notifies the value-change listener, as a swipe does, whereas the public setValue doesn't
        // notify.
        val setValue = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
        // Pairs are (wheel index, value). An index beyond the wheels found throws
        // IndexOutOfBoundsException.
        values.forEach { (index, value) -> setValue.invoke(wheels[index], value, true) }
        click(picker, "确定")
    }

    /** Clicks the shown view under root whose text is text. */
    fun click(root: View, text: String) {
        // The failure message lists every shown text, to make a wrong label easy to spot.
        val view = find(root, text) ?: throw AssertionError("no \"$text\" shown in ${texts(root)}")
        view.performClick()
        idle()
    }

    /** Types text into the shown input under root whose hint is hint. */
    fun type(root: View, hint: String, text: String) {
        val input = findInput(root, hint) ?: throw AssertionError("no input \"$hint\" shown")
        // setText fires the input's text watchers like typing, but sends no key events.
        input.setText(text)
        idle()
    }

    /**
     * Only a shown EditText whose hint equals hint exactly matches, and the first one in
     * depth-first order wins.
     */
    private fun findInput(view: View, hint: String): android.widget.EditText? = when {
        !view.isShown -> null
        view is android.widget.EditText && view.hint?.toString() == hint -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findInput(view.getChildAt(it), hint) }.firstOrNull()
        else -> null
    }

    /** The shown view under root whose text is text. */
    fun find(view: View, text: String): View? = when {
        // A hidden view is skipped together with its subtree. The whole text must match, not part
        // of it.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Glide's network loader limited to the stand-ins on 127.0.0.1: any other address fails at once, so no image leaves the machine. */
    private object LoopbackOnly : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            object : ModelLoader<GlideUrl, InputStream> {
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                    ModelLoader.LoadData(ObjectKey(model), if (model.toURL().host == "127.0.0.1") HttpUrlFetcher(model, 2500) else object : DataFetcher<InputStream> {
                        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) =
                            callback.onLoadFailed(IOException("offline: ${model.toStringUrl()}"))

                        override fun cleanup() {}
                        override fun cancel() {}
                        override fun getDataClass() = InputStream::class.java
                        override fun getDataSource() = DataSource.REMOTE
                    })

                // Claims every GlideUrl, so no load falls through to another registered loader.
                override fun handles(model: GlideUrl) = true
            }

        /**
         * Holds no resources, so there is nothing to release.
         */
        override fun teardown() {}
    }
}
