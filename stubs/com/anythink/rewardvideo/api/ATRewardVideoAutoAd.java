// Stand-in for the TopOn (AnyThink) SDK: reward video; init loads at once, show plays a "广告" placeholder
// for PLAY_MS to its end, grants the reward and closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.AdPlaceholder;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final long PLAY_MS = 1000;
    private static final Set<String> loaded = new HashSet<>();

    /**
     * onRewardVideoAutoLoadFail is never called here, unlike the TopOn SDK, whose network load can
     * fail.
     */
    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        AdPlaceholder.post(() -> {
            for (String id : placementIds) {
                loaded.add(id);
                if (listener != null) listener.onRewardVideoAutoLoaded(id);
            }
        }, 0);
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (!loaded.remove(placementId) || activity.isFinishing()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("no ad ready for " + placementId), info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(info);
        AdPlaceholder.play(activity, PLAY_MS, () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
