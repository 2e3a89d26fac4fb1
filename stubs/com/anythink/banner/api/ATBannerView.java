// Stand-in for the TopOn (AnyThink) SDK: a banner that loads at once and shows a plain "广告" placeholder.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.AdPlaceholder;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    /**
     * onBannerFailed is never called here, unlike the TopOn SDK, whose network load can fail.
     */
    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            removeAllViews();
            addView(AdPlaceholder.view(getContext()));
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        }, 0);
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
