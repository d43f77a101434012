package com.pelvavex.redcamp.view.search.viewmodel

/**
 * 图书馆搜索结果的一行：封面（为空时不显示）、书名、作者；url 为阅读地址
 */
class SearchLibraryItemWrapper(val photo: String, val label: String, val author: String, val url: String? = null)
