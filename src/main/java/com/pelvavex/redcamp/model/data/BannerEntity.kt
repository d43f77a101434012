package com.pelvavex.redcamp.model.data

/**
 * 首页广告
 */
data class BannerEntity(val id: String? = null, val imageUrl: String? = null, val url: String? = null, val title: String? = null)
