package com.pelvavex.redcamp.event

/**
 * 收货地址修改后通知设置页
 */
class AddressEvent(val event: String, val addressStr: String)
