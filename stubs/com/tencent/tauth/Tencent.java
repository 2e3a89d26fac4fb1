// Stand-in for the QQ open SDK sign-in (com.tencent.tauth), which is not served: it plays the QQ app.
// login() answers as QQ does, with an activity result for REQUEST_LOGIN carrying openid (stable per app id) and
// a fresh access_token, delivered to the activity's onActivityResult by the stand-in itself.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = UUID.nameUUIDFromBytes((appId + ":qq_user").getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").toUpperCase();
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        Intent data = new Intent().putExtra("key_response",
                "{\"openid\":\"" + openId + "\",\"access_token\":\"" + token + "\"}");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(activity, REQUEST_LOGIN, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                listener.onError(new UiError(-6, "QQ result not delivered: " + e));
            }
        });
        // Starts no QQ activity, unlike the SDK; the result is delivered directly.
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) return false;
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "JSON parse error: " + e));
        }
        return true;
    }
}
