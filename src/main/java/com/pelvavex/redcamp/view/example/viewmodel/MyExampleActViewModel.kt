package com.pelvavex.redcamp.view.example.viewmodel

import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 示例页面
 */
class MyExampleActViewModel : BaseViewModel()
