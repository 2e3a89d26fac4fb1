package com.tordatix.topon.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

class AdAutoRewardEventListener(
    val finish: () -> Unit,
) : ATRewardVideoAutoEventListener() {

    private var isFinish = false
    private var startTime = 0L

    override fun onReward(adInfo: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        isFinish = false
        startTime = System.currentTimeMillis()
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        isFinish = true
    }

    /**
     * A failed play still calls finish, so the caller is never left waiting.
     */
    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        finish()
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        val intervalTime = System.currentTimeMillis() - startTime
        // 播放超过最短时长也视为完成
        val notError = startTime > 0 && intervalTime > MIN_TIME
        // Finish counts if playback reached its end, or if the ad stayed open longer than MIN_TIME
        // since play start, even without an end event. A close without a play start counts as
        // neither.
        if (isFinish || notError) {
            finish()
        }
    }

    companion object {
        /**
         * Minimum watch time in milliseconds, so closing after more than 10 seconds counts as
         * complete.
         */
        private const val MIN_TIME = 10000
    }

}
