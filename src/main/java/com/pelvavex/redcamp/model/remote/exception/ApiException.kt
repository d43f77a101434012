package com.pelvavex.redcamp.model.remote.exception

import java.io.IOException

/**
 * 接口请求失败（HTTP 错误码），message 为给用户看的说明
 */
class ApiException(message: String) : IOException(message)
