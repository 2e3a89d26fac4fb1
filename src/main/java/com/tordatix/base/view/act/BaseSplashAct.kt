package com.tordatix.base.view.act

import androidx.appcompat.app.AppCompatActivity

/**
 * 开屏界面基类；主界面据此判断新建的界面是否为开屏
 */
abstract class BaseSplashAct : AppCompatActivity()
