/*
 * Shows a QR code for one activity, with no network call. initView builds a scan string from the
 * activity id and the code type, keeps title, tip and scan string in the view model, and renders
 * the string into a 480-pixel square bitmap with ZXing. The same string is then shown in the image
 * view.
 */
package com.pelvavex.redcamp.view.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivitiesCodeActivityBinding
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 活动码（intent_extra_normal 为活动，intent_extra_from "0" 为活动码：扫了进入详情；"1" 为签到码：扫了签到）
 */
class ActivitiesCodeActivity : BaseActivity<ActivitiesCodeActivityBinding>() {

    private val mViewModel: ActivitiesCodeViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activities_code_activity

    override fun initView() {
        // The activity extra is required: the cast to a non-null type fails if it is absent.
        val entity = intent.getSerializableExtra("intent_extra_normal") as ActivityInfoEntity
        // Anything other than "1", including a missing extra, is treated as the plain activity
        // code.
        val type = autoWired("intent_extra_from", "0")
        mViewModel.mInfo.title.set(entity.name)
        mViewModel.mInfo.tip.set(getString(if (type == "1") R.string.my_acts_sign_code else R.string.my_acts_code))
        // For type "1" and an id of "42", the string becomes "header=activity&type=1&id=42".
        mViewModel.mInfo.scanValue.set("header=activity&type=$type&id=${entity.id}")

        findViewById<CommonTitleBar>(R.id.code_title_bar).apply {
            setTitleText(mViewModel.mInfo.tip.get())
            setDelegate(object : CommonTitleBar.SimpleDelegate() {
                override fun onClickLeftCtv() = finish()
            })
        }
        findViewById<TextView>(R.id.code_name_tv).text = mViewModel.mInfo.title.get()
        findViewById<ImageView>(R.id.code_iv).setImageBitmap(qrCode(mViewModel.mInfo.scanValue.get()!!, 480))
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun qrCode(text: String, size: Int): Bitmap {
        // The character-set hint makes ZXing encode the text as UTF-8.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        // Pixels are filled row by row: it % size is the column and it / size is the row, which
        // matches setPixels with stride size. For size 480, index 481 reads matrix cell (1, 1).
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, size, 0, 0, size, size) }
    }
}
