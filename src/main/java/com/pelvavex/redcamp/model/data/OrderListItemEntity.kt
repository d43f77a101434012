package com.pelvavex.redcamp.model.data

/**
 * 积分商城订单：type 1 电子商品，2 实物（有物流）；fileType 1 为带文件的商品；
 * extGoodsId > 0 为第三方兑换商品，isExchanged 0 未兑换，1 已兑换
 */
data class OrderListItemEntity(
    val id: Long = 0,
    val goodsId: Long = 0,
    val imgUrl: String = "",
    val name: String = "",
    val type: Int = 0,
    val userId: Long = 0,
    val expressName: String = "",
    val expressNo: String = "",
    val fileType: Int = 0,
    val fileName: String = "",
    val fileUrl: String = "",
    val remark: String = "",
    val createTime: String = "",
    val money: String = "",
    val extGoodsId: Int = 0,
    val isExchanged: Int = 0
)
