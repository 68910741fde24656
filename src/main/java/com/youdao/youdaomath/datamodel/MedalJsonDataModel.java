/*
 * Bundles every medal, the medals the user holds and a progress map, all parsed from one medal
 * response.
 */
package com.youdao.youdaomath.datamodel;

import com.youdao.youdaomath.livedata.Medal;
import com.youdao.youdaomath.livedata.UserMedal;
import java.util.HashMap;
import java.util.List;

/**
 * 全部勋章、用户获得的勋章与各勋章的进度
 */
public class MedalJsonDataModel extends BaseNetWorkJsonDataModel {
    private List<Medal> medals;
    private List<UserMedal> userMedals;
    /**
     * progress maps a String key to a Float; getProgress hands back this map itself, so changes
     * made through it stay in this object.
     */
    private HashMap<String, Float> progress;

    public List<Medal> getMedals() {
        return medals;
    }

    public List<UserMedal> getUserMedals() {
        return userMedals;
    }

    public HashMap<String, Float> getProgress() {
        return progress;
    }
}
