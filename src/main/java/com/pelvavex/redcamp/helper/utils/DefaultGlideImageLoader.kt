package com.pelvavex.redcamp.helper.utils

import com.lzy.imagepicker.loader.ImageLoader

/**
 * 图片选择器（ImagePicker）用的图片加载器
 */
class DefaultGlideImageLoader : ImageLoader
