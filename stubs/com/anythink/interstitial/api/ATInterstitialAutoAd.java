// Stand-in for the TopOn (AnyThink) SDK: interstitial; init loads at once, show covers the screen with a "广告"
// placeholder for SHOW_MS and closes.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.AdPlaceholder;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final long SHOW_MS = 1000;
    private static final Set<String> loaded = new HashSet<>();

    /**
     * onInterstitialAutoLoadFail is never called here, unlike the TopOn SDK, whose network load
     * can fail.
     */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        AdPlaceholder.post(() -> {
            for (String id : placementIds) {
                loaded.add(id);
                if (listener != null) listener.onInterstitialAutoLoaded(id);
            }
        }, 0);
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (activity.isFinishing() || !loaded.remove(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        AdPlaceholder.play(activity, SHOW_MS, () -> listener.onInterstitialAdClose(info));
        listener.onInterstitialAdShow(info);
    }
}
