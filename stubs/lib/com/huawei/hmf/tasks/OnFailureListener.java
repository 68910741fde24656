package com.huawei.hmf.tasks;

/** Stand-in (see Task). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
