/*
 * Keeps the teaching-kit data string, the pre-payment info and an order id in static fields, so
 * they are shared by the whole process instead of being passed between screens. The string and the
 * info are null until set, and the order id is 0 until set.
 */
package com.youdao.youdaomath.manager;

import com.youdao.youdaomath.livedata.TeachingKitInfo;

public class TeachingKitDataManager {
    private static final String TAG = "TeachingKitDataManager";
    /**
     * Holds whatever raw string was last set, with no parsing or checking here.
     */
    private static String mTeachingKitData;
    private static TeachingKitInfo mPrepareForPayInfo;
    private static long mOrderId;

    /**
     * 设置教具套装数据
     * <p>
     * （该数据是全局使用的，不需要每次都去传递）
     *
     * @param teachingKitData 教具套装数据
     */
    public static void setTeachingKitData(String teachingKitData) {
        mTeachingKitData = teachingKitData;
    }

    /**
     * 获取教具套装数据（要写需要通过setTeachingKitData()方法写）
     *
     * @return 教具套装数据
     */
    public static String getTeachingKitData() {
        return mTeachingKitData;
    }

    /**
     * 设置教具套装准备付款的基本信息，可以通过getPrepareForPayInfo()方法获取后修改，
     * 再通过该方法重新set进去
     * <p>
     * （该数据是全局使用的，不需要每次都去传递）
     *
     * @param prepareForPayInfo 准备付款的基本信息
     */
    public static void setPrepareForPayInfo(TeachingKitInfo prepareForPayInfo) {
        // Only the reference is stored, so changes made to the object returned by
        // getPrepareForPayInfo are already visible to later readers, even before it is set again.
        mPrepareForPayInfo = prepareForPayInfo;
    }

    /**
     * 获取教具套装准备付款的基本信息（要写需要通过setPrepareForPayInfo()方法写）
     *
     * @return 教具套装准备付款的基本信息
     */
    public static TeachingKitInfo getPrepareForPayInfo() {
        return mPrepareForPayInfo;
    }

    public static long getOrderId() {
        return mOrderId;
    }

    public static void setOrderId(long mOrderId) {
        // The parameter has the same name as the field, so the class name is needed to assign the
        // static field.
        TeachingKitDataManager.mOrderId = mOrderId;
    }
}
