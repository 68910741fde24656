/*
 * Keeps a registry of UserInfo LiveData holders so that one call can push fresh user info to all
 * of them. Holders register with addMutableLiveData and leave with removeMutableLiveData or
 * removeAllMutableLiveData. notifyReloadUserInfo sets the same UserInfo on every registered
 * holder.
 */
package com.youdao.youdaomath.manager;

import androidx.lifecycle.MutableLiveData;

import com.youdao.youdaomath.livedata.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class ReloadUserInfoManager {
    /**
     * Duplicates are allowed, so a holder added twice receives each notification twice until it is
     * removed.
     */
    private ArrayList<MutableLiveData<UserInfo>> mMutableLiveDataList = new ArrayList<>();

    /**
     * 单例模式
     * 静态内部类持有外部类的实例
     */
    private static class SingletonHolder {
        /**
         * The JVM creates this instance lazily and once, when getInstance first loads the holder
         * class.
         */
        private static ReloadUserInfoManager instance = new ReloadUserInfoManager();
    }

    private ReloadUserInfoManager() {
    }

    public static ReloadUserInfoManager getInstance() {
        return ReloadUserInfoManager.SingletonHolder.instance;
    }
    /**
     * 注册已经实例化离线数据的UserInfo的livedata
     * @param mutableLiveData 实例化离线数据的UserInfo的livedata
     */
    public void addMutableLiveData(MutableLiveData<UserInfo> mutableLiveData) {
        if (mMutableLiveDataList != null) {
            mMutableLiveDataList.add(mutableLiveData);
        }
    }

    /**
     * 通知观察者重新获取离线数据
     * @param info UserInfo的离线数据信息
     */
    public void notifyReloadUserInfo(UserInfo info) {
        if (mMutableLiveDataList != null) {
            for (MutableLiveData<UserInfo> mutableLiveData: mMutableLiveDataList ) {
                // LiveData.setValue must be called on the main thread. Observers of each holder
                // are notified synchronously in list order.
                mutableLiveData.setValue(info);
            }
        }
    }

    /**
     * 解除注册
     * @param mutableLiveData 已经注册的UserInfo的离线数据
     */
    public void removeMutableLiveData(MutableLiveData<UserInfo> mutableLiveData) {
        if (mMutableLiveDataList != null) {
            // An iterator is used so entries can be removed during the walk without a
            // ConcurrentModificationException. Every entry equal to the argument is removed,
            // duplicates included.
            Iterator<MutableLiveData<UserInfo>> dataIterator = mMutableLiveDataList.iterator();
            while (dataIterator.hasNext()) {
               MutableLiveData<UserInfo> mutableLiveData1 = dataIterator.next();
               if (mutableLiveData1.equals(mutableLiveData)) {
                   dataIterator.remove();
               }
            }
        }
    }

    /**
     * 解除所有注册
     */
    public void removeAllMutableLiveData() {
        if (mMutableLiveDataList != null) {
            // Only the registrations are dropped. The LiveData objects and their observers are
            // left unchanged.
            mMutableLiveDataList.clear();
        }
    }
}
