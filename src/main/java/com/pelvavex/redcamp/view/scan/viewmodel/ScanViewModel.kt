/*
 * Holds the scan screen's state: flags for the PC-login tip and the flashlight, an image picker
 * set up for one uncropped image, parsing of scanned text, and the sign-in request. Scanned text
 * becomes a key/value map only when it starts with "header="; any other text yields null.
 */
package com.pelvavex.redcamp.view.scan.viewmodel

import androidx.databinding.ObservableBoolean
import com.lzy.imagepicker.ImagePicker
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

class ScanViewModel(val repo: GrowRepo) : BaseViewModel() {
    interface ScanResultListener {
        fun scanResult(type: Int = 0, msg: String = "")
    }
    //pc登录显示状态
    val mPcTipVisible = ObservableBoolean(false)

    /**
     * The picker is configured once, when the view model is created, for single-image selection
     * with no crop.
     */
    val imagePicker = ImagePicker.getInstance().apply {
        imageLoader = DefaultGlideImageLoader()   //设置图片加载器
        isShowCamera = true   //显示拍照按钮
        isCrop = false        //允许裁剪（单选才有效）
        isSaveRectangle = true //是否按矩形区域保存
        selectLimit = 1    //选中数量限制
        outPutX = 1000//保存文件的宽度。单位像素
        outPutY = 1000//保存文件的高度。单位像素
        isMultiMode = false
    }

    val flashState = ObservableBoolean(false)
    val flashVisibleState = ObservableBoolean(false)

    fun parseScanValue(str: String): Map<String, String>? {
        // Trace: "header=login&id=7" gives {header=login, id=7}. Because of the prefix, the map
        // always holds a "header" key; "header=" alone maps it to "".
        return if (str.startsWith("header=")) getUrlParams(str) else null
    }

    /**
     * 从 url 中获取请求参数
     */
    private fun getUrlParams(url: String): Map<String, String> {
        val params = HashMap<String, String>()
        url.split("&").forEach {
            val param = it.split("=")
            // A pair without "=" is skipped. Text after a second "=" is
            // dropped, and a repeated key keeps its last value.
            if (param.size > 1) params[param[0]] = param[1]
        }
        return params
    }

    //扫码后签到
    fun sign(id: String): Single<BaseJson<Any>> {
        // The id is passed straight to the repository, and this request does not touch the refresh
        // state.
        return repo.signActivity(id)
    }

}
