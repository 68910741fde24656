package com.huawei.hmf.tasks;

/** Stand-in (see Task). */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
