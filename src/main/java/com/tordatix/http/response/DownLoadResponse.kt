/*
 * Holds the callbacks for one download, keyed by its id, and the result types carrying that id
 * with a path, an error or progress counts.
 */
package com.tordatix.http.response

import java.util.UUID

class DownLoadResponse(val id: UUID) {
    var actionSuccess: ((SuccessResult) -> Unit)? = null
    var actionFailed: ((ErrorResult) -> Unit)? = null
    var actionProgress: ((ProgressResult) -> Unit)? = null
    var actionCancel: ((String) -> Unit)? = null
}

data class SuccessResult(val id: UUID, val path: String)

data class ErrorResult(val id: UUID, val throwable: Throwable)

data class ProgressResult(val id: UUID, val progress: Int, val currentLength: Long, val totalLength: Long)
