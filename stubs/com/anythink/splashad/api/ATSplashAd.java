// Stand-in for the TopOn (AnyThink) SDK: a splash ad that loads at once, shows a "广告" placeholder for SHOW_MS,
// then dismisses itself (type 1, countdown ended); an empty placement id gets onNoAdError.
package com.anythink.splashad.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.AdPlaceholder;

import java.util.Map;

public class ATSplashAd {
    private static final long SHOW_MS = 1000;
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored here, so onAdLoadTimeout is never
     * called and onAdLoaded always gets false. The TopOn SDK applies the timeout.
     */
    public ATSplashAd(android.content.Context context, String placementId, ATSplashAdListener listener,
                      int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onNoAdError(new AdError("placement id is empty"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        }, 0);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        View view = AdPlaceholder.view(activity);
        if (container != null) container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onAdShow(info);
        AdPlaceholder.post(() -> {
            if (container != null) container.removeView(view);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
        }, SHOW_MS);
    }
}
