package com.pelvavex.redcamp.view.splash.viewmodel

import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 启动页
 */
class SplashViewModel : BaseViewModel()
