/*
 * Sets image resources and loads network images into circular drawables for data binding; a
 * resource id of 0 is ignored.
 */
package com.tordatix.databinding.imageView

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread
import java.net.URL
import kotlin.concurrent.thread

object ImageViewBindingAdapter {

    @JvmStatic
    fun setSrc(view: ImageView, res: Int) {
        if (res != 0) view.setImageResource(res)
    }

    /**
     * 加载网络图片并裁成圆形；地址为空时显示 placeholder，失败显示 error
     */
    @JvmStatic
    fun loadCircleImage(view: ImageView, url: String?, placeholder: Int, error: Int) {
        setSrc(view, placeholder)
        // The tag records the latest url, so a download that finishes after the view was given
        // another url is dropped instead of showing the wrong picture.
        view.tag = url
        if (url.isNullOrEmpty()) return
        // Each call downloads on its own new thread and returns to the UI thread to apply the
        // result or the error image.
        thread {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
                .onFailure { KLog.e("load image failed:$it") }.getOrNull()
            runUIThread {
                if (view.tag != url) return@runUIThread
                if (bitmap == null) {
                    setSrc(view, error)
                } else {
                    view.setImageDrawable(RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply { isCircular = true })
                }
            }
        }
    }
}
