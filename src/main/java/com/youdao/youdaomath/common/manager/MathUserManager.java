/*
 * Process-wide singleton that caches the new-user and VIP flags. Both are loaded from
 * PreferenceUtil on the first getInstance, and both default to false. Each setter writes the
 * preference first and then the field, so memory and storage agree. logout, reached through clear,
 * resets both flags and removes their keys.
 */
package com.youdao.youdaomath.common.manager;

import com.youdao.tools.PreferenceUtil;

public class MathUserManager {

    private static final String TAG = "MathUserManager";

    private static MathUserManager sManager;

    //判断是否是新用户
    private boolean newUser;
    //判断是否是VIP用户
    private boolean isVip;

    private static final String SP_VIP_KEY = "APP_IS_VIP_KEY";
    private static final String SP_NEW_USER_KEY = "APP_IS_NEW_USER_KEY";


    /**
     * Synchronized so that concurrent first calls create and load only one instance.
     */
    public static synchronized MathUserManager getInstance() {
        if (sManager == null) {
            sManager = new MathUserManager();
            try {
                sManager.newUser = PreferenceUtil.getBoolean(SP_NEW_USER_KEY, false);
                sManager.isVip = PreferenceUtil.getBoolean(SP_VIP_KEY, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sManager;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        PreferenceUtil.putBoolean(SP_NEW_USER_KEY, newUser);
        this.newUser = newUser;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        PreferenceUtil.putBoolean(SP_VIP_KEY, vip);
        isVip = vip;
    }

    private MathUserManager() {

    }

    public void clear() {
        logout();
    }

    /**
     * Removing the keys rather than writing false makes the next load fall back to the false
     * defaults.
     */
    protected void logout() {
        newUser = false;
        isVip = false;
        PreferenceUtil.remove(SP_NEW_USER_KEY);
        PreferenceUtil.remove(SP_VIP_KEY);
    }

}
