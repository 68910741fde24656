/*
 * Plain holder for a list of TestUserModel entries; the getter and setter pass the list reference
 * through without copying it.
 */
package com.youdao.youdaomath.viewmodel;

import com.youdao.youdaomath.datamodel.TestUserModel;

import java.util.List;

public class TestUserGroupModel {
    private List<TestUserModel> list;

    public List<TestUserModel> getList() {
        return list;
    }

    public void setList(List<TestUserModel> list) {
        this.list = list;
    }
}
