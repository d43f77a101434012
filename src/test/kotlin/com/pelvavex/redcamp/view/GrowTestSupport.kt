/*
 * Helpers for the grow screens' tests. start() returns ApiServer to its seed data, plants a
 * session for TOKEN that maps to user 1, and saves a matching account, so the server's sessions
 * and the app's stored user agree. It then swaps Glide's URL loader for one that fails at once.
 * row and rowTexts make rows through the adapter itself, so off-screen rows count too, and texts
 * collects the visible texts.
 */
package com.pelvavex.redcamp.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvavex.redcamp.AppRun
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.JsonObject
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.UserInfoVo
import stubs.api.ApiServer
import java.io.IOException
import java.io.InputStream

/**
 * What the grow screens' tests share: the API stand-in with a logged-in user, images that load
 * nothing (the layouts name image hosts that no test may call), visible texts.
 */
object GrowTestSupport {

    const val TOKEN = "grow-test-token"

    /** A fresh stand-in and user 1 logged in with TOKEN; type 2 is a party-affairs account. */
    fun start(context: Context, type: Int = 2): ApiServer {
        AppRun.freshEventBus()
        val server = ApiServer.start()
        // Reset comes before the session is added; resetting afterwards would drop the session.
        server.reset()
        // the session a login of user 1 leaves on the server
        val sessions = server.data().getAsJsonObject("sessions") ?: JsonObject().also { server.data().add("sessions", it) }
        sessions.addProperty(TOKEN, "1")
        // The saved id and token match the session entry just written.
        AccountUtils.updateOrSave(UserInfoVo(id = "1", account = "13800000001", nickName = "张三", token = TOKEN, type = type))
        // replace removes the registered GlideUrl loaders and puts this one in their place on the
        // Glide singleton, so later URL loads fail at once for as long as that singleton lives.
        Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, NoImages())
        return server
    }

    /** Row i of a list, made and bound by its adapter as the list would. */
    fun RecyclerView.row(i: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates a new, unattached holder on every call, not the one the list may be showing.
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        return holder.itemView
    }

    /** The texts of every row of a list. */
    fun RecyclerView.rowTexts(): List<String> = (0 until adapter!!.itemCount).flatMap { texts(row(it)) }

    /** The texts of the visible text views under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Checked first, so a hidden group drops every text inside it.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private class NoImages : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(factories: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            object : ModelLoader<GlideUrl, InputStream> {
                override fun handles(model: GlideUrl) = true
                // Every load gets the URL as its cache key and a fetcher that reports failure
                // right away, so no request is made for the image.
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                    ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) =
                            callback.onLoadFailed(IOException("no images in tests"))
                        override fun cleanup() {}
                        override fun cancel() {}
                        override fun getDataClass() = InputStream::class.java
                        override fun getDataSource() = DataSource.REMOTE
                    })
            }

        override fun teardown() {}
    }
}
