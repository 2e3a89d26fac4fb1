/*
 * Starts a file download as a one-time WorkManager job that runs the worker class the caller
 * passes in. It returns a DownLoadResponse at once and turns the job's state changes into that
 * object's callbacks. doDownLoad builds the request through createRequest and createInputData,
 * enqueues it, and then observes the job's WorkInfo LiveData. Each update goes through
 * observerLiveData, which hands it to success, progress, failed or cancel. The callbacks are read
 * on every update, so they can be assigned after doDownLoad has returned.
 */
package com.tordatix.http.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.tordatix.http.HttpManager
import com.tordatix.http.interceptor.LogInterceptor
import com.tordatix.http.response.DownLoadResponse
import com.tordatix.http.response.ErrorResult
import com.tordatix.http.response.ProgressResult
import com.tordatix.http.response.SuccessResult
import com.tordatix.http.utils.DownRequest
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Url 转换 dest
 *
 * @receiver DownLoadRequest
 * @param owner LifecycleOwner
 * @param dest String
 * @param name String
 * @param tag String
 */
fun <T : ListenableWorker> DownLoadRequest.doDownLoad(
    owner: LifecycleOwner? = null,
    dest: String,
    name: String,
    tag: String? = null,
    bufferSize: Long = 1024L,
    clazz: Class<T>
): DownLoadResponse {
    //关闭日志
    LogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
    // bufferSize defaults to 1024 unless the caller passes another value.
    val request = createRequest(
        DownRequest(
            url = getPath(), // 网络请求路径
            destPath = dest, // 手机存储空间路径
            name = name, //下载文件名称
            tag = tag, //标签
            bufferSize = bufferSize //每次读取缓存
        ),
        clazz
    )

    // The response carries the work request id, so every result object handed to a callback is
    // tagged with the same id.
    val downResponse = DownLoadResponse(request.id)
    WorkManager.getInstance(HttpManager.context).enqueue(request)
    val liveData = WorkManager.getInstance(HttpManager.context)
        .getWorkInfoByIdLiveData(request.id)
    // Without an owner the observer is registered forever and removes itself once the work has
    // finished.
    if (owner == null) {
        // An anonymous object is used instead of a lambda so that removeObserver(this) refers to
        // this observer.
        liveData.observeForever(object : Observer<WorkInfo> {
            override fun onChanged(value: WorkInfo) {
                observerLiveData(value, downResponse, dest, name)
                if (value.state.isFinished) liveData.removeObserver(this)
            }
        })
    } else {
        // A lifecycle-bound observer is removed when the owner is destroyed, so it needs no manual
        // removal.
        liveData.observe(owner) {
            observerLiveData(it, downResponse, dest, name)
        }
    }

    return downResponse
}

/**
 * When the tag is null, no tag is added to the request.
 */
private fun <T : ListenableWorker> createRequest(downRequest: DownRequest, clazz: Class<T>): WorkRequest {
    val request = OneTimeWorkRequest.Builder(clazz)
    downRequest.tag?.run {
        request.addTag(this)
    }
    return request.setInputData(createInputData(downRequest))
        .build()
}

/**
 * The worker class must read these same keys to get its parameters; the tag is not part of the
 * input data.
 */
private fun createInputData(request: DownRequest) = Data.Builder()
    .putString("com.rainy.http.rxjava.download.url", request.url)
    .putString("com.rainy.http.rxjava.download.dest", request.destPath)
    .putString("com.rainy.http.rxjava.download.name", request.name)
    .putLong("com.rainy.http.rxjava.download.bufferSize", request.bufferSize)
    .build()

private fun observerLiveData(
    workInfo: WorkInfo,
    downResponse: DownLoadResponse,
    dest: String,
    name: String
) {
    // ENQUEUED and BLOCKED updates fall into the else branch and trigger no callback.
    when (workInfo.state) {
        WorkInfo.State.SUCCEEDED -> {
            success(downResponse, dest, name)
        }
        WorkInfo.State.RUNNING -> {
            progress(workInfo, downResponse)
        }

        WorkInfo.State.FAILED -> {
            failed(workInfo, downResponse)
        }
        WorkInfo.State.CANCELLED -> {
            cancel(workInfo, downResponse)
        }
        else -> {}
    }
}


private fun cancel(workInfo: WorkInfo, downResponse: DownLoadResponse) {
    // Cancellation reports only the work id as a string, not a result object.
    downResponse.actionCancel?.invoke(workInfo.id.toString())

}

private fun failed(workInfo: WorkInfo, downResponse: DownLoadResponse) {
    // The message is fixed, and nothing from the WorkInfo output data is passed on.
    downResponse.actionFailed?.invoke(ErrorResult(downResponse.id, Throwable("work manager failed")))
}

private fun progress(workInfo: WorkInfo, downResponse: DownLoadResponse) {
    // Each value falls back to 0 when the worker has not yet published that key in its progress
    // data.
    val progress = workInfo.progress.getInt("com.rainy.http.rxjava.download.progress", 0)
    val currentContentLength = workInfo.progress.getLong("com.rainy.http.rxjava.download.currentSize", 0)
    val totalLength = workInfo.progress.getLong("com.rainy.http.rxjava.download.totalSize", 0)
    downResponse.actionProgress?.invoke(
        ProgressResult(
            downResponse.id,
            progress,
            currentContentLength,
            totalLength
        )
    )
}


private fun success(
    downResponse: DownLoadResponse,
    dest: String,
    name: String
) {
    // The file path is dest and name joined with a slash, so dest "/files/dl" and name "a.zip"
    // give "/files/dl/a.zip".
    downResponse.actionSuccess?.invoke(
        SuccessResult(downResponse.id, "$dest/${name}")
    )
}
