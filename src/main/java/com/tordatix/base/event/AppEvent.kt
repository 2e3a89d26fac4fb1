/*
 * Keeps one MutableLiveData per event class, and each value wraps the event with a per-class
 * sequence number that postDelay increments by one.
 */
package com.tordatix.base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tordatix.utils.runUIThread

/**
 * 按事件类型分发的事件总线；观察者只收到注册之后发出的事件
 */
object AppEvent {
    private class Wrap(val seq: Int, val event: BaseEvent)

    private val bus = HashMap<Class<*>, MutableLiveData<Wrap>>()

    private fun live(clazz: Class<*>) = bus.getOrPut(clazz) { MutableLiveData() }

    private fun <T> fresh(clazz: Class<T>, action: (T) -> Unit): Observer<Wrap> {
        val from = live(clazz).value?.seq ?: 0
        // Example: after three posts seq is 3, so a new observer stores from = 3, ignores the
        // replayed value and reacts first to seq 4.
        return Observer { if (it.seq > from) action(clazz.cast(it.event)) }
    }

    fun postEvent(event: BaseEvent) = postDelay(event, 0)

    fun postDelay(event: BaseEvent, delay: Long) = runUIThread(delay) {
        // Keyed by the runtime class, so a subclass event reaches only observers registered for
        // that exact class.
        val live = live(event.javaClass)
        live.value = Wrap((live.value?.seq ?: 0) + 1, event)
    }

    fun <T> observer(owner: LifecycleOwner, clazz: Class<T>, action: (T) -> Unit) =
        live(clazz).observe(owner, fresh(clazz, action))

    fun <T> observeForever(clazz: Class<T>, action: (T) -> Unit): Observer<*> =
        fresh(clazz, action).also { live(clazz).observeForever(it) }

    @Suppress("UNCHECKED_CAST")
    fun removeObserver(clazz: Class<*>, observer: Observer<*>) =
        live(clazz).removeObserver(observer as Observer<Wrap>)
}
