package com.tordatix.coin.event

import com.tordatix.base.event.BaseEvent

/**
 * 选择本地文件
 */
class PickFileEvent : BaseEvent()
