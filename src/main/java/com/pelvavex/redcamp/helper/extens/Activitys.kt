/*
 * Extension helpers for activities and contexts that toggle fullscreen, fetch ViewModels, start
 * activities with extras or results, swap fragments and read asset text. Most of them build an
 * Intent, attach extras and call startActivity on the receiver.
 */
package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.search.MySearchActivity
import com.pelvavex.redcamp.view.web.FullWebActivity
import com.pelvavex.redcamp.view.web.WebActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.Pair

/**
 * Activity 活动界面的 扩展方法
 */

// 显示顶部状态栏
fun statusBarScreen(activity: FragmentActivity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

// 全屏显示
fun fullScreen(activity: FragmentActivity) {
    // Passing the flag as both value and mask turns on only the fullscreen bit; statusBarScreen
    // clears that same bit.
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

// 获取 ViewModel 的便捷方法 好处在于  T 的 KClass::class.java 操作直接隐藏在 内部
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel() : T = ViewModelProvider(this).get(T::class.java)

fun <T> AppCompatActivity.intentWithFinish(context: Context, clazz: Class<T>) {
    // The current activity finishes right after the start, so Back does not return to it.
    startActivity(Intent(context, clazz))
    finish()
}

inline fun <reified T: Activity> Context.intentTo(vararg params: Pair<String, String>) {
    val intent = Intent(this, T::class.java)
    // Each pair becomes a string extra; a repeated key keeps the later value.
    for (pair in params) {
        intent.putExtra(pair.first, pair.second)
    }
    startActivity(intent)
}

// 带 Bundle 的跳转
inline fun<reified T:Activity> Context.intentTo(bundle: Bundle) {
    val intent= Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}


fun <T> Activity.intentTo(clazz: Class<T>) {
    startActivity(Intent(this@intentTo, clazz))
}

// 方便搜索的 启动
fun Activity.intentToSearch(from: String = "") {
    val intent = Intent(this, MySearchActivity::class.java)
    // With the default, an empty string is still sent as EnterSearchType.
    intent.putExtra("EnterSearchType", from)
    startActivity(intent)
}

// 按 class 跳转并携带 Bundle
fun Activity.intentTo(cls: Class<*>, bundle: Bundle) {
    startActivity(Intent(this, cls).apply { putExtras(bundle) })
}

//onActivityResult,关闭当前页返回上一页的时候传值
fun Activity.intentToResult(cls: Class<*>, bundle: Bundle, requestCode: Int=996) {
    // The default code 996 is what onActivityResult receives when the caller passes none.
    startActivityForResult(Intent(this, cls).apply { putExtras(bundle) },requestCode)
}

fun <T> Activity.toSplash(clazz: Class<T>) {
    val intent = Intent(this, clazz)
    // NEW_TASK with CLEAR_TASK empties the existing task, leaving the target as its only activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}


fun AppCompatActivity.replace(resId: Int, fragment: Fragment, tag: String = "") {
    // An already attached fragment is skipped without any transaction; the commit itself runs
    // asynchronously.
    if (fragment.isAdded) return
    supportFragmentManager.beginTransaction().replace(resId, fragment, tag)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
}

fun Context.assetToString(assetPath: String): String {
    val sb = StringBuilder()
    try {
        val assets = resources.assets
        val bf = BufferedReader(InputStreamReader(assets.open(assetPath)));
        var line: String?
        while (true) {
            line = bf.readLine()
            if (line == null)
                break

            // Lines are appended without separators, so "a\nb" yields "ab".
            sb.append(line)
        }
    } catch (e: IOException) {
        // On an IOException the text read so far is returned, possibly empty.
        e.printStackTrace();
    }
    return sb.toString()
}

fun Activity.intentToUrl(url:String="", title:String?="",from:String="", content:String=""){
    var intent= Intent(this, WebActivity::class.java)
    intent.putExtra("intent_extra_normal",url)
    intent.putExtra("intent_extra_from", from)
    // A null or empty title routes to FullWebActivity without a title extra; the url and from
    // extras set earlier stay on the intent after setClass.
    if (title.isNullOrEmpty()){
        intent.setClass(this, FullWebActivity::class.java)
    }else {
        intent.setClass(this, WebActivity::class.java)
        intent.putExtra(IntentUtil.INTENT_TITLE,title)
    }
    intent.putExtra(IntentUtil.INTENT_CONTENT,content)
    startActivity(intent)
}

/**
 * Same lookup as the reified getViewModel, but instances are created through the given factory.
 */
inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(factory: ViewModelProvider.NewInstanceFactory): T = ViewModelProvider(this, factory).get(T::class.java)
