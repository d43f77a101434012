/*
 * Banner adapter that loads each entry's imageUrl into the banner's image holder with Glide,
 * showing the same bg_loading_place drawable while loading and when loading fails.
 */
package com.pelvavex.redcamp.view.widget

import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.BannerEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 轮播图适配器：每页一张广告图（BannerEntity.imageUrl），点击由 Banner 的 OnBannerListener 处理
 */
class BannerListAdapter(list: List<BannerEntity>) : BannerImageAdapter<BannerEntity>(list) {

    /**
     * position and size are not needed here, because each page depends only on its own entry.
     */
    override fun onBindView(holder: BannerImageHolder, data: BannerEntity, position: Int, size: Int) {
        GlideApp.with(holder.imageView.context)
            .load(data.imageUrl)
            .placeholder(R.drawable.bg_loading_place)
            .error(R.drawable.bg_loading_place)
            .into(holder.imageView)
    }
}
