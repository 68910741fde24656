package com.youdao.youdaomath.web;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper of the web module. Its two layouts use view binding only, so it hands out no
 * binding; it names the BR ids of the module and the mappers the module depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 14, as in this module's BR; any other id yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
        result.add(new com.youdao.support.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.activity, "activity");
            sKeys.put(BR.chapter, "chapter");
            sKeys.put(BR.chapterIndex, "chapterIndex");
            sKeys.put(BR.course, "course");
            sKeys.put(BR.dialog, "dialog");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.nextCourse, "nextCourse");
            sKeys.put(BR.payVm, "payVm");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.prevChapter, "prevChapter");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.view, "view");
            sKeys.put(BR.vm, "vm");
            sKeys.put(BR.wxVm, "wxVm");
        }
    }
}
