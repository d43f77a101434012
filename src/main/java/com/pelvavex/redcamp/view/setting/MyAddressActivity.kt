/*
 * Edits the delivery address. The field starts with the MyAddress_Content extra, and the title
 * bar's right button saves it through MyAddressViewModel. A successful save posts an AddressEvent
 * with the new text and then closes the page.
 */
package com.pelvavex.redcamp.view.setting

import android.widget.EditText
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyAddressActivityBinding
import com.pelvavex.redcamp.event.AddressEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 收货地址：设置页传入当前地址（"MyAddress_Content"），保存后通知设置页
 */
class MyAddressActivity : BaseActivity<MyAddressActivityBinding>() {

    private val mViewModel by viewModel<MyAddressViewModel>()

    /**
     * This is a getter, so each use looks the view up again instead of caching it.
     */
    private val addressEt get() = findViewById<EditText>(R.id.address_et)

    override fun getLayoutId(): Int = R.layout.my_address_activity

    override fun initView() {
        // Falls back to an empty field when the extra is missing.
        addressEt.setText(autoWired("MyAddress_Content", ""))
        findViewById<CommonTitleBar>(R.id.title_bar).setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
            override fun onClickRightCtv() = save()
        })
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun save() {
        val address = addressEt.text.toString().trim()
        // Input that is empty or only spaces (it is trimmed) stops here, and no request is sent.
        if (address.isEmpty()) {
            toast("请输入收货地址")
            return
        }
        // The dialog is closed in doFinally on both outcomes. On failure the page stays open and
        // keeps the text.
        DialogUtils.showLoadingDialog(this, msg = "正在提交～")
        mViewModel.saveAddress(address)
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this).subscribe({
                toast("保存成功！")
                // The event carries the same trimmed address that was sent.
                EventBus.getDefault().post(AddressEvent("RefreshAddress", address))
                finish()
            }, {
                toast("保存失败：" + it.message)
            })
    }
}
