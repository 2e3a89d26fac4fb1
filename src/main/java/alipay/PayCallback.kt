/*
 * Reports a payment's outcome: success, or failure with its cause.
 */
package alipay

interface PayCallback {
    fun onSuccess()

    fun onFailed(throwable: Throwable)
}
