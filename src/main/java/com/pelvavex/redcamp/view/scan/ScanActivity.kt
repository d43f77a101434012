/*
 * Runs the QR check-in scanner screen: the camera view decodes QR codes and reports each result,
 * whether from a live scan or a gallery image, through the delegate callbacks in this class. Each
 * decoded text goes to the view model's parser. An activity code of type "0" opens the activity
 * detail page, any other activity code calls the view model's sign request, and anything else
 * shows an error toast. The view model's flashState and flashVisibleState hold the torch and
 * torch-button state for the data-bound layout. A loading dialog is shown when a result arrives
 * and must be dismissed on every branch that follows.
 */
package com.pelvavex.redcamp.view.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.gyf.immersionbar.ImmersionBar
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.mini.scanbar.core.BarcodeType
import com.pelvavex.mini.scanbar.core.QRCodeView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ScanActivityBinding
import com.pelvavex.redcamp.helper.extens.async
import com.pelvavex.redcamp.helper.extens.bindLifeCycle
import com.pelvavex.redcamp.helper.extens.request
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.activities.ActivityDetailActivity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import io.reactivex.Flowable
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ScanActivity : BaseActivity<ScanActivityBinding>(), QRCodeView.Delegate {

    private val mViewModel: ScanViewModel by viewModel()

    /**
     * Read lazily, once, on first access. Only the value "intent_extra_from_1" turns on the PC tip
     * in initView.
     */
    private val mEnterType: String by lazy {
        autoWired("intent_extra_from", "intent_extra_from_0")
    }

    override fun getLayoutId(): Int = R.layout.scan_activity

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.statusBarColor(R.color.white)
            ?.statusBarDarkFont(true, 0.2f)?.fitsSystemWindows(true)?.init()
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mViewModel.mPcTipVisible.set(mEnterType == "intent_extra_from_1")

        mBinding.mZBarView.setDelegate(this)

        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {

            }

            override fun onClickTitleCtv() {

            }

            override fun onClickRightCtv() {
                val intent = Intent(this@ScanActivity, ImageGridActivity::class.java)
                // Request code 100 is the only code that onActivityResult accepts for a picked
                // image.
                startActivityForResult(intent, 100)
            }

            override fun onClickRightSecondaryCtv() {

            }
        })

        //手电控制
        mBinding.flashTV.setOnClickListener {
            if (mViewModel.flashState.get()) {
                mBinding.mZBarView.closeFlashlight()
            } else {
                mBinding.mZBarView.openFlashlight()
            }
            // flashState is flipped only after the torch call, so it always records the state the
            // torch was just switched to.
            mViewModel.flashState.set(!mViewModel.flashState.get())
        }

        //复制链接文本
        mBinding.copyTv.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    mBinding.linkTV.text
                )
            )
            toast("已复制到剪贴板")
        }

    }

    override fun loadData(fromRefresh: Boolean) {
        startSpotAndShowRectWithPermissionCheck()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the image picker's item result code is handled. The first picked image's path is
        // decoded, and any further images are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//返回多选图片路径集合
            if (data != null && requestCode == 100) {
                val images =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                mBinding.mZBarView.decodeQRCode(images[0].path)
            } else {
                toast("没有数据")
            }
        }
    }

    /**
     * The loading dialog is shown before parsing, so every branch below that ends handling must
     * dismiss it.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        DialogUtils.showLoadingDialog(this)
        if(result != null){
            mViewModel.parseScanValue(result).apply {
                if(this == null){
                    DialogUtils.dismissLoadingDialog()
                    toast("请扫活动签到二维码")
                }else{
                    // A code is treated as an activity code only when its header is "activity".
                    // For example, {header=activity, type=1, id=42} reaches signActivity("42"),
                    // while type "0" with the same id opens the detail page.
                    if(this["header"] == "activity"){
                        if(this["type"] == "0"){
                            DialogUtils.dismissLoadingDialog()
                            // A QR code with no id shows an error instead of opening
                            // a page without an id.
                            var id = this["id"] ?: run {
                                toast("请扫活动签到二维码")
                                return
                            }
                            Intent(this@ScanActivity,ActivityDetailActivity::class.java).let {
                                it.putExtra("intent_extra_from", id)
                                startActivity(it)
                            }
                        }else{
                            // signActivity returns Unit, so the run block runs only when the id is
                            // null.
                            this["id"]?.let { signActivity(it) } ?: run {
                                DialogUtils.dismissLoadingDialog()
                                toast("请扫活动签到二维码")
                            }
                        }
                    }else{
                        DialogUtils.dismissLoadingDialog()
                        toast("请扫活动签到二维码")
                    }
                }

            }

        }

        // A null or empty result shows the failure toast and restarts spotting after a delay.
        // Every other branch leaves the scanner stopped until a later restart.
        if (result == null || result.isEmpty()) {
            toast("解码失败")
            DialogUtils.dismissLoadingDialog()
            startSpotDelay()
        }
    }

    /**
     * Tapping the button dismisses the dialog, and onDismiss then restarts spotting after a delay.
     * Because touches outside do not cancel it, the button or back key is the only way to close
     * it.
     */
    private fun showDialog(tip: String) {
        val dialog = MaterialDialog(this)
        dialog.title(text = tip)
        dialog.positiveButton(text = "知道了～") {
            dialog.dismiss()
        }
        dialog.cancelOnTouchOutside(false)
        dialog.onDismiss {
            startSpotDelay()
        }
        dialog.show()
    }

    override fun onScanQRCodeOpenCameraError() {
        toast("打开相机失败！请检查权限设置")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tip = mBinding.mZBarView.scanBoxView.tipText
        // With the torch already on, the flash button stays visible even in bright light, so the
        // user can still turn it off.
        if (mViewModel.flashState.get()) {
            mViewModel.flashVisibleState.set(true)
        } else {
            mViewModel.flashVisibleState.set(isDark)
        }
        if (isDark) {
            // The contains check stops repeated dark callbacks from adding the darkness line more
            // than once.
            if (!tip.contains("\n环境过暗，请打开闪光灯")) {
                mBinding.mZBarView.scanBoxView.tipText = "$tip\n环境过暗，请打开闪光灯"
            }
        } else {
            if (tip.contains("\n环境过暗，请打开闪光灯")) {
                // Cutting at the first index of the darkness line removes that line and any text
                // after it, which restores the tip shown before.
                val tipText = tip.substring(0, tip.indexOf("\n环境过暗，请打开闪光灯"))
                mBinding.mZBarView.scanBoxView.tipText = tipText
            }
        }
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onDestroy() {
        // The scanner view is released before the base class finishes destroying the activity.
        mBinding.mZBarView.onDestroy()
        super.onDestroy()
    }

    /**
     * loadData reaches this only through the generated WithPermissionCheck wrapper, which first
     * asks for camera permission.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun startSpotAndShowRect() {
        mBinding.mZBarView.startSpotAndShowRect()
    }

    /**
     * Without camera permission the screen cannot scan, so it closes.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun permissionDenied() {
        toast("请授予本应用相关权限！")
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the generated permission handler, which then calls either
        // startSpotAndShowRect or permissionDenied.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    @SuppressLint("NoDelegateOnResumeDetector")
    override fun onResume() {
        super.onResume()
        // On later resumes, spotting restarts only when camera permission is already held, so no
        // new permission prompt appears here.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
            mBinding.mZBarView.startSpotAndShowRect()
        }
    }

    override fun onStop() {
        // Stops the camera when the screen is hidden. onResume starts it again when the screen
        // returns.
        mBinding.mZBarView.stopCamera()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, before onResume restarts spotting, so the scanner is limited to QR
        // codes before it looks for any.
        mBinding.mZBarView.changeToScanQRCodeStyle()
        mBinding.mZBarView.setType(BarcodeType.ONLY_QR_CODE, null)
    }

    @SuppressLint("CheckResult")
    private fun signActivity(id: String) {
        // When the request succeeds but isSuccess is false, the user is taken to the detail page
        // for the same id to register. On an error, the toast shows the error's message.
        mViewModel.sign(id).request(this).subscribe({
            DialogUtils.dismissLoadingDialog()
            if(it.isSuccess){
                toast("签到成功！")
            }else{
                toast("暂未报名,请先报名！")
                Intent(this,ActivityDetailActivity::class.java).let {
                    it.putExtra("intent_extra_from", id)
                    startActivity(it)
                }
            }
        },{
            DialogUtils.dismissLoadingDialog()
            toast("签到失败："+it.message)
        })
    }

    // 延迟一秒后重新开始识别
    private fun startSpotDelay(){
        // Flowable.just emits one item. That item restarts spotting, and the empty error handler
        // ignores any failure.
        Flowable.just(1).async(1000).bindLifeCycle(this).subscribe({
            mBinding.mZBarView.startSpotAndShowRect()
        },{

        })
    }
}
