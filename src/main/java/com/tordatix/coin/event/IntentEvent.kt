package com.tordatix.coin.event

import com.tordatix.base.event.BaseEvent

/**
 * 导入图纸后刷新记录
 */
class IntentEvent : BaseEvent()
