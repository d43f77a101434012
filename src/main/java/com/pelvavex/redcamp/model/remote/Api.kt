package com.pelvavex.redcamp.model.remote

/**
 * 接口地址。App.initServerMode 按 manifest 的 SERVER_MODE 改写；其它模式保留这里的起始值：
 * 本机的接口服务（端口同 Duan_Kou）
 */
var APP_DOMAIN: String = "http://127.0.0.1:6061/"

// 当前服务模式（manifest 中的 SERVER_MODE）
var ENV_API: String? = null

// H5 页面地址
var H5_DOMAIN: String = "http://127.0.0.1:6061/"
