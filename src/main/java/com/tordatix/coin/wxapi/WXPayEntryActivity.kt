package com.tordatix.coin.wxapi

/**
 * WeChat starts this with a pay answer.
 */
class WXPayEntryActivity : WXEntryActivity()
