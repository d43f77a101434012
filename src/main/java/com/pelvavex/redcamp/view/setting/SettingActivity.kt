/*
 * Settings screen that shows and edits the current user's account. Row clicks open other screens,
 * run the update check or log out. The shipping-address text lives in the view model's addressStr:
 * loadData fills it, an AddressEvent can replace it, and the address row passes it on to
 * MyAddressActivity. For the avatar, clickHead opens the image picker with request code 100, and
 * onActivityResult uploads the first picked image. It then writes the resulting path into the
 * cached user info. Logout runs the same three calls here and in the LoginOutEvent handler.
 */
package com.pelvavex.redcamp.view.setting

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView

import com.gyf.immersionbar.ImmersionBar
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SettingActivityBinding
import com.pelvavex.redcamp.event.AddressEvent
import com.pelvavex.redcamp.event.LoginOutEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.CheckUpdateUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import com.pelvavex.redcamp.view.widget.SelectDialog

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity<SettingActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.setting_activity

    /**
     * Resolved lazily through Koin the first time it is read.
     */
    private val mViewModel: SettingViewModel by viewModel()

    private fun clickHead() {
        // Position 0 opens the camera and 1 the album; any other position does nothing.
        SelectDialog.showPhotoDialog(this, AdapterView.OnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> { //拍照
                    val intent = Intent(this, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true) //直接调出相机
                    // Both branches use request code 100, the only code onActivityResult accepts.
                    startActivityForResult(intent, 100)
                }
                1 -> { //相册选择
                    val intent = Intent(this, ImageGridActivity::class.java)
                    startActivityForResult(intent, 100)
                }
            }
        })
    }

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // The chained safe call runs init only when the bar is non-null.
        mImmersionBar?.apply {  statusBarColor(R.color.white)
                statusBarDarkFont(true, 0.2f)
                fitsSystemWindows(true)
            }?.init()
    }


    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.headRl.setOnClickListener {
            clickHead()
        }

        mBinding.wordRl.setOnClickListener {
            startActivity(Intent(this, MyWordActivity::class.java))
        }
        mBinding.pwdRl.setOnClickListener {
            startActivity(Intent(this, ModifyPwdActivity::class.java))
        }

        mBinding.upgradeRl.setOnClickListener {
            CheckUpdateUtil.checkUpdate(this, this,true)
        }

        // Order matters: the view model is told first, then the stored login is cleared, and only
        // then does the app move to the login screen.
        mBinding.exitRl.setOnClickListener {
            mViewModel.exit()
            AccountUtils.exitLogin()
            App.instance().intentToLogin()
        }

        //收货地址
        mBinding.myAddressCl.setOnClickListener {
            val bundle = Bundle()
            // Carries whatever address text is currently shown, whether from loadData or a
            // RefreshAddress event.
            bundle.putString("MyAddress_Content", mViewModel.addressStr.get().toString())
            val intent = Intent(this,MyAddressActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        mBinding.myInfo.setOnClickListener {
            startActivity(Intent(this, MyEditPartyMemberInfoActivity::class.java))
        }
    }
    /**
     * isRefresh is not used, so every call makes the same request. A missing or empty address sets
     * "" so old text is cleared, while a failed request keeps the previous value.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getMyAddress().requestBaseJson(this).subscribe({
            if (it.data != null && !it.data!!.address.isNullOrEmpty()) {
                mViewModel.addressStr.set(it.data!!.address)
            }else{
                mViewModel.addressStr.set("")
            }
        }, { })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CODE_ITEMS is handled; other result codes, such as a cancelled pick, do
        // nothing.
        when (resultCode) {
            ImagePicker.RESULT_CODE_ITEMS -> {//已选择图片
                if (data == null || requestCode != 100) {
                    toast("没有数据")
                    return
                }

                val list = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>


                //上传头像
                mViewModel.startLoad()

                // Only the first picked image is uploaded.
                mViewModel.submitHead(list[0]).requestBaseJson(this).subscribe({
                    mViewModel.stopLoad()
                    toast("上传成功！")
                    //更改用户数据的头像
                    var path = list[0].path
                    if (it.data != null) {
                        path = it.data
                    }

                    // Needs a logged-in user; a null currentUserInfoVo throws here.
                    val userInfo = AccountUtils.currentUserInfoVo!!
                    userInfo.headImg = path
                    AccountUtils.updateOrSave(userInfo)

                }, {
                    mViewModel.stopLoad()
                    toast("上传失败：" + it.message)
                })


            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to this screen's lifetime, so the view model's cache is dropped when the settings
        // screen goes away.
        mViewModel.clearCache()
    }

    //处理地址刷新和退出登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(any: Any?) {
        if (any == null) {
            return
        }
        when(any)
        {
            is AddressEvent ->
            {
                // Other event strings on an AddressEvent are ignored.
                if (any.event == "RefreshAddress") {
                    mViewModel.addressStr.set(any.addressStr)
                }
            }
            is LoginOutEvent ->
            {
                //去掉配置
                mViewModel.exit()
                AccountUtils.exitLogin()
                App.instance().intentToLogin()
            }
        }

    }

}
