// Stand-in for the Sigmob ads SDK (com.sigmob.windad): ads are a service that is not rebuilt; a plain stand-in that lets the app's code run.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    /** 是否满足发奖条件 */
    public boolean isReward() {
        return reward;
    }
}
