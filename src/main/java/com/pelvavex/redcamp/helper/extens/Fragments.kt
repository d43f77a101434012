/*
 * Extension helpers that let a Fragment get ViewModels, read its app's version name, start
 * activities and show short toasts. Navigation helpers build Intents from the fragment's context
 * or activity, and intentToUrl picks one of two web screens depending on whether a title is given.
 */
package com.pelvavex.redcamp.helper.extens

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.web.FullWebActivity
import com.pelvavex.redcamp.view.web.WebActivity

/**
 * Scopes the ViewModel to this fragment, so repeated calls return the same instance while the
 * fragment lives.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.NewInstanceFactory):T{
    return ViewModelProvider(this,factory).get(T::class.java)
}
inline fun <reified T : ViewModel> Fragment.getViewModel():T{
    return ViewModelProvider(this).get(T::class.java)
}
/**
 * Returns null on any failure, including the NullPointerException that context!! throws when the
 * fragment is detached.
 */
fun Fragment.getPackageInfo():PackageInfo?{
    var info: PackageInfo
    return try{
        info=context!!.packageManager.getPackageInfo(context!!.packageName, PackageManager.GET_CONFIGURATIONS)
        info
    }catch (e: Exception){
        null
    }
}
/**
 * Falls back to an empty string when the package info or its versionName is missing.
 */
val Fragment.versionName: String
    get() = getPackageInfo()?.versionName?: ""

fun <T> Fragment.toSplash(clazz: Class<T>) {
    val intent = Intent(activity, clazz)
    // Clearing the task and starting a new one leaves the target activity as the only one in its
    // task, so Back does not return to earlier screens.
    intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}
fun <T> Fragment.intentTo(clazz: Class<T>) {
    val intent = Intent(activity, clazz)
    startActivity(intent)
}
/**
 * Delegates to an Activity-level intentTo; nothing happens when the fragment has no activity.
 */
fun Fragment.intentTo(cls: Class<*>, bundle: Bundle = Bundle()) {
    activity?.run {
        this.intentTo(cls, bundle)
    }
}
fun Fragment.intentToUrl(url: String = "", title: String? = "", content: String = "", from: String = "") {
    val intent = Intent()
    intent.putExtra("intent_extra_normal", url)
    intent.putExtra(IntentUtil.INTENT_CONTENT, content)
    intent.putExtra("intent_extra_from", from)
    // Both null and "" count as no title: for example, title = null opens FullWebActivity with no
    // title extra, while title = "News" opens WebActivity carrying that title.
    if (title.isNullOrEmpty()) {
        intent.setClass(context!!, FullWebActivity::class.java)
    } else {
        intent.setClass(context!!, WebActivity::class.java)
        intent.putExtra(IntentUtil.INTENT_TITLE, title)
    }
    startActivity(intent)
}
fun Fragment.toast(message:String)= Toast.makeText(context, message,Toast.LENGTH_SHORT).show()!!
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
