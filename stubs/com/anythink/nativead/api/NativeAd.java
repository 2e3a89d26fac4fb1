// Stand-in for the TopOn (AnyThink) SDK: an express native ad that renders a plain "广告" placeholder.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.AdPlaceholder;

public class NativeAd {
    private final String placementId;
    private ATNativeEventListener eventListener;

    public NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public Object getAdMaterial() {
        return "stand-in native material";
    }

    /**
     * Always true here, whereas the TopOn SDK reports whether the loaded ad is express or
     * self-rendered.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(AdPlaceholder.view(view.getContext()));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        if (eventListener != null) eventListener.onAdImpressed(view, new ATAdInfo(placementId));
    }

    public void destory() {
        eventListener = null;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
