package com.pelvavex.redcamp.model.data

/**
 * 首页内容：广告、资讯、推荐课程、活动、课程、红色教育、微党课、应知应会；
 * creditScore 为当前用户的积分（未登录为空）
 */
data class HomeEntity(
    val banners: List<BannerEntity>? = null,
    val news: List<NewEntity>? = null,
    val recommends: List<RedCourseEntity>? = null,
    val activities: List<ActivityInfoEntity>? = null,
    val classes: List<RedCourseEntity>? = null,
    val reds: List<RedCourseEntity>? = null,
    val minis: List<RedCourseEntity>? = null,
    val knowledges: List<RedCourseEntity>? = null,
    val creditScore: String? = null
)
