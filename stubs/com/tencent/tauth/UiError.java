// Stand-in for the QQ open SDK sign-in (com.tencent.tauth), which is not served: it plays the QQ app.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    /**
     * The SDK's UiError also carries an errorDetail string.
     */
    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
