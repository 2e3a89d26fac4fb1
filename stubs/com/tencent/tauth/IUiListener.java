// Stand-in for the QQ open SDK sign-in (com.tencent.tauth), which is not served: it plays the QQ app.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
