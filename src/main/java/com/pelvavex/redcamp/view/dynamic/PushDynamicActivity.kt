/*
 * Lets the user compose and submit a dynamic post with a title, a category, a source, content and
 * images. loadData prefetches the category list silently, and tapping the category view either
 * reuses that list or fetches it again, then shows a picker that sets dynamicTabName and bizId.
 * mViewModel.list drives the image grid and imageList holds only the real picked images. An
 * ImageItem with an empty path stands in the grid as the "add" cell. submit validates the fields,
 * then toCheckContent and finalSub run in sequence, and success posts events and finishes the
 * activity.
 */
package com.pelvavex.redcamp.view.dynamic

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.qqtheme.framework.picker.SinglePicker
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PushDynamicActivityBinding
import com.pelvavex.redcamp.event.DynamicEvent
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.SoftKeyBoardListener
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PushDynamicActivity:BaseActivity<PushDynamicActivityBinding>(),ItemClickPresenter<ImageItem> {

    /**
     * Built on the first showAndSelectTab call and reused afterwards; its pick listener is the
     * only place that sets dynamicTabName and bizId.
     */
    private var mSinglePicker: SinglePicker<ClassTypeEntity>? = null

    private val mViewModel: PushDynamicViewModel by lazy {getViewModel<PushDynamicViewModel>() }

    /**
     * Stays empty until a category is picked, and submit refuses to continue while it is empty.
     */
    private var dynamicTabName = ""

    /**
     * Binds mViewModel.list, not imageList, so the grid can show one extra empty placeholder item
     * after the real images.
     */
    private val mAdapter: SingleTypeAdapter<ImageItem> by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_image_64, mViewModel.list).apply {
            itemPresenter = this@PushDynamicActivity
        }
    }

    /**
     * Sent to submitDynamic and to the picker and preview screens; it is refilled together with
     * mViewModel.list, so a real image sits at the same index in both.
     */
    private val imageList=ArrayList<ImageItem>()
    /**
     * These codes tell onActivityResult whether a result came from the picker or from the preview
     * screen.
     */
    val REQUEST_CODE_SELECT = 100
    val REQUEST_CODE_PREVIEW = 101

    /**
     * Runs only after toCheckContent succeeds, while its loading dialog is still open; doFinally
     * closes that dialog on both success and error.
     */
    private fun finalSub() {
        mViewModel.submitDynamic(imageList)
            .doFinally {
                DialogUtils.dismissLoadingDialog()
            }.requestBaseJson(this)
            .subscribe({

                mViewModel.stopLoad()
                toast("提交成功！")
                // The cache is cleared on both outcomes, so a failed submit does not keep cached
                // state either.
                mViewModel.clearCache()
                EventBus.getDefault().post(JiFenEvent("ReportJiFen", 18))
                // If no category id was set, the refresh event carries an empty string.
                EventBus.getDefault().post(DynamicEvent("RefreshDynamicList",mViewModel.bizId.get()?:""))
                finish()
            },{
                mViewModel.stopLoad()
                toast("提交失败，请重新提交")
                mViewModel.clearCache()
            })
    }

    /**
     * When isClick is true the call came from a tap, so it shows a dialog and toasts and opens the
     * picker; when false it is a silent prefetch from loadData.
     */
    private fun getTabData(isClick:Boolean) {
        if (isClick)DialogUtils.showLoadingDialog(mContext, msg = "请稍后")
        // The list is cleared before the request, so a failed request leaves it empty and the next
        // tap fetches again.
        mViewModel.tabList.clear()
        mViewModel.tab.requestBaseJson(this).subscribe({
            if (isClick)DialogUtils.dismissLoadingDialog()
            if (it.data.isNullOrEmpty()){
                if (isClick)toast("分类数据获取失败，请稍后再试")
            }else{
                mViewModel.tabList.addAll(it.data?.toMutableList()?: arrayListOf())
                if (isClick && !mViewModel.tabList.isNullOrEmpty()){
                    showAndSelectTab()
                }
            }
        },{
            if (isClick){
                DialogUtils.dismissLoadingDialog()
                toast("分类数据获取失败，请稍后再试")
            }
        })
    }

    private fun showAndSelectTab() {
        if (null == mSinglePicker) {
            mSinglePicker = SinglePicker(this, mViewModel.tabList).apply {
                setCanceledOnTouchOutside(true)
                setUseWeight(true)
                setTextPadding(-1)
                setDividerVisible(false)
                setTopHeight(50)
                setDividerColor(0x999999)
                setTextSize(14)
                setWeightWidth(14)
                setTextColor(color(R.color.color_252525))
                setSubmitTextSize(16)
                setTitleText("动态类型")
                setTitleTextColor(color(R.color.color_252525))
                setSubmitTextColor(color(R.color.color_666660))
                setCancelTextColor(color(R.color.line_gray))
                setTextSelectedColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4f)
                // Only the picked entry's title and id are kept; index is unused.
                setOnItemPickListener { index, item ->
                    dynamicTabName=item.title
                    mViewModel.bizId.set(item.id)
                    mBinding.pushDynamicTabTv.text=item.title
                    mBinding.pushDynamicTabTv.setTextColor(color(R.color.color_111111))
                }
            }
        }
        mSinglePicker?.show()
    }

    /**
     * The checks run in order and only the first failing one is reported; with an empty title and
     * no category, only the title message appears.
     */
    private fun submit() {
        SoftKeyBoardListener.HideShowSoftKey(mContext)
        when{
            mViewModel.dynamicTitle.get().isNullOrEmpty()->{
                toast("标题不能为空，请输入标题")
            }
            dynamicTabName.isNullOrEmpty()->{
                toast("动态分类不能为空")
            }
            mViewModel.wenZhangLaiYuanStr.get().isNullOrEmpty()->{
                toast("文章来源不能为空，请输入文章来源")
            }
            mViewModel.dynamicContent.get().isNullOrEmpty()->{
                toast("内容不能为空，请输入内容")
            }else->{
            toCheckContent()
            }
        }
    }

    /**
     * The loading dialog opened here stays up into finalSub; the error branch closes it here and
     * shows the error message.
     */
    private fun toCheckContent(){
        DialogUtils.showLoadingDialog(mContext, msg = "提交中")
        mViewModel.toCheckContent().requestBaseJson(this)
            .subscribe({
                finalSub()
            },{
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })
    }

    override fun initView() {

        mBinding.vm=mViewModel

        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate{
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightCtv() {
                submit()
            }

            override fun onClickRightSecondaryCtv() {
            }

        }

        mBinding.recyclerView.apply {
            layoutManager=GridLayoutManager(mContext,2)
            setFocusable(false)
            adapter=mAdapter
        }

        // Seeds the empty placeholder so the grid starts with a single "add" cell.
        mViewModel.list.add(ImageItem())

    }

    override fun loadData(isRefresh: Boolean) {
        getTabData(false)
    }

    override fun getLayoutId(): Int =R.layout.push_dynamic_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A selection is only read when resultCode is ImagePicker.RESULT_CODE_ITEMS and the request was
        // REQUEST_CODE_SELECT.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT
            ) {
                //添加图片返回
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>
                if (images != null){
                    imageList.clear()
                    imageList.addAll(images)
                    // The picker result replaces both lists with the same images; this branch adds
                    // no placeholder after them.
                    mViewModel.list.clear()
                    mViewModel.list.addAll(images)
                }
            }
        }else if (resultCode == 996 && requestCode == REQUEST_CODE_SELECT){
            val mNormalItem = data?.getSerializableExtra("intent_extra_normal")
            if (mNormalItem is ClassTypeEntity){
            }
        }else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW && data != null){
            //预览返回
            (data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS) as? ArrayList<ImageItem>)?.let { images ->
                imageList.clear()
                imageList.addAll(images)
                mViewModel.list.clear()
                mViewModel.list.addAll(images)
                // If every image was removed in preview, the placeholder is restored so the "add"
                // cell comes back.
                if (images.isEmpty()) mViewModel.list.add(ImageItem())
            }
        }
    }

    /**
     * Only the category view is handled; it hides the keyboard first, so the picker is not
     * covered.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.pushDynamicTabTv->{
                SoftKeyBoardListener.HideShowSoftKey(mContext)
                if (mViewModel.tabList.isNullOrEmpty()){
                    getTabData(true)
                }else{
                    showAndSelectTab()
                }
            }
        }
    }

    override fun onItemClick(view: View?, item: ImageItem) {
        when(view?.id){
            R.id.iv_img->{
                // An empty path marks the placeholder cell, so this opens the picker; any other
                // item opens the preview at its position.
                if (TextUtils.isEmpty(item.path)){
                    //添加图片
                    var intent = Intent(this, ImageGridActivity::class.java)
                    // The current selection goes to the picker under the "IMAGES" key.
                    intent.putExtra("IMAGES",imageList)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }else{
                    //查看大图
                    val intent = Intent(this, ImagePreviewDelActivity::class.java)
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageList)
                    // The position comes from imageList, which holds no placeholder, so it matches
                    // the list passed as EXTRA_IMAGE_ITEMS.
                    intent.putExtra("selected_image_position", imageList.indexOf(item))
                    intent.putExtra("extra_from_items", true)
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW)
                }
            }
            R.id.iv_close->{
                // The index comes from imageList and is applied to both lists, which relies on
                // their shared order. For example, with imageList [a,b] and list [a,b], removing a
                // leaves [b] and [b].
                val indexOf = imageList.indexOf(item)
                mViewModel.list.removeAt(indexOf)
                imageList.removeAt(indexOf)
                // Equal sizes mean no placeholder is left, so one is appended: [b] becomes [b,
                // empty]. With list [a, empty] and imageList [a], removing a leaves sizes 1 and 0,
                // so nothing is added.
                if (mViewModel.list.size == imageList.size)mViewModel.list.add(ImageItem())
            }
        }
    }

}
