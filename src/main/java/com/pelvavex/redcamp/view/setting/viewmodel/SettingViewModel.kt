/*
 * Backs the settings screens: it sets up the shared image picker for a single round-cropped
 * avatar, holds the observable text fields the views bind to, and passes account actions to
 * UserRepo. Most actions return the repo's Single for the caller to subscribe to, but exit
 * subscribes by itself. An avatar upload first compresses the picked file into a cache folder
 * under "Luban/image/", and clearCache empties that same folder.
 */
package com.pelvavex.redcamp.view.setting.viewmodel

import androidx.databinding.ObservableField

import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.view.CropImageView
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.helper.extens.asyncIO
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

import io.reactivex.Single

import java.io.File

import top.zibin.luban.Luban

class SettingViewModel(val repo: UserRepo) : BaseViewModel() {

    val imagePicker: ImagePicker

    /**
     * ImagePicker.getInstance returns one shared picker, so these settings also apply anywhere
     * else it is used: one image, camera shown, an 800x800 crop box and a saved output of
     * 1000x1000.
     */
    init {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = DefaultGlideImageLoader()
        imagePicker.isShowCamera = true
        imagePicker.isCrop = true
        imagePicker.isSaveRectangle = true
        imagePicker.selectLimit = 1
        imagePicker.style = CropImageView.Style.CIRCLE
        imagePicker.focusWidth = 800
        imagePicker.focusHeight = 800
        imagePicker.outPutX = 1000
        imagePicker.outPutY = 1000
        imagePicker.setMultiMode(false)
        this.imagePicker = imagePicker
    }

    val content = ObservableField<String>()
    val oldPwd = ObservableField<String>()
    val newPwd = ObservableField<String>()
    val rePwd = ObservableField<String>()
    val appVersion: String = "V${DeviceUtils.getVersionName(App.instance())}"
    val addressStr = ObservableField<String>()

    /**
     * The compression runs as soon as submitHead is called, before the returned Single is
     * subscribed, and only the file at index 0 is uploaded.
     */
    fun submitHead(image: ImageItem): Single<BaseJson<String>> {

        // Compress the picked image into the cache directory and upload the first result
        val file = Luban.with(App.instance())
            .setTargetDir(getPath())
            .load(image.path)
            .get()[0]

        return repo.submitHeadImg(file)

    }

    /**
     * The folder is created when needed, so both the compression target and clearCache get a path
     * that exists.
     */
    private fun getPath(): String {
        val cacheFile: File = StorageUtils.getIndividualCacheDirectory(App.instance(), "Luban/image/")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        return cacheFile.absolutePath
    }

    /**
     * 清除缓存
     */
    fun clearCache() {

        val file = File(getPath())
        if (file.exists()) {
            deleteFolderFile(file.absolutePath)
        }

    }

    /**
     * Files are deleted at every depth, but the folders themselves stay in place.
     */
    private fun deleteFolderFile(filePath: String) {

        val files: Array<File> = File(filePath).listFiles()
        for (file1 in files) {
            if (file1.isFile) {
                File(file1.path).delete()
            } else
                deleteFolderFile(file1.absolutePath)
        }

    }

    /**
     * Logout runs through asyncIO with empty handlers, so both its result and any error are
     * dropped.
     */
    fun exit() = repo.logout().asyncIO().subscribe({}, {})
    fun getMyAddress() = repo.getMyAddress()
    /**
     * Both password fields must be set or the !! throws; the new password goes first and rePwd is
     * not read here.
     */
    fun modify(): Single<BaseJson<String>> {
        return repo.updatePwd(newPwd.get()!!, oldPwd.get()!!)
    }

    fun getPromise() = repo.getPromise()
    /**
     * A null content is sent as an empty string.
     */
    fun modifyPromise() = repo.modifyPromise(content.get() ?: "")

}
