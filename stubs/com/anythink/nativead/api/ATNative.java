// Stand-in for the TopOn (AnyThink) SDK: native ad loader; a request fills at once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.common.AdPlaceholder;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    /**
     * onNativeAdLoadFail is never called here, unlike the TopOn SDK, whose network request can
     * fail.
     */
    public void makeAdRequest() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            cached = new NativeAd(placementId);
            listener.onNativeAdLoaded();
        }, 0);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(cached != null);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }
}
