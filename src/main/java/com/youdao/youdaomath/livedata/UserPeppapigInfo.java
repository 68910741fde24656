/*
 * Holds one user's attendance figures: a user id, a last class time, day counts and a lit flag.
 * The getters and setters store and return values unchanged.
 */
package com.youdao.youdaomath.livedata;

public class UserPeppapigInfo extends BaseLiveData {
    /**
     * A String id, null until set.
     */
    private String userId;
    private long lastLoginTime;  //最后一次上课时间
    private int cumulativeDays; // 累计天数
    /**
     * Nothing here ties continuousDays to cumulativeDays or rejects negative values; any int given
     * to the setters is kept.
     */
    private int continuousDays; // 连续天数
    private boolean flashLightState; //true 已点亮 false 还没点亮

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getCumulativeDays() {
        return cumulativeDays;
    }

    public void setCumulativeDays(int cumulativeDays) {
        this.cumulativeDays = cumulativeDays;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getContinuousDays() {
        return continuousDays;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }

    public boolean isFlashLightState() {
        return flashLightState;
    }

    public void setFlashLightState(boolean flashLightState) {
        this.flashLightState = flashLightState;
    }
}
