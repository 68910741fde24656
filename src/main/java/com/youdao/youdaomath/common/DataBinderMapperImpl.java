/*
 * Maps this module's layout resource ids to generated binding classes for the data binding
 * runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * constant, and then the root view's tag picks the binding implementation. The reverse lookups,
 * from tag string to layout id and from BR id to variable name, use the two nested tables, which
 * Java initializes only on first access. collectDependencies returns the mappers of the other
 * libraries alongside this one.
 */
package com.youdao.youdaomath.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.common.databinding.RemoteLoginDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_DIALOGREMOTELOGIN = 1;

    /**
     * Keys are R layout ids and values are local constants; SparseIntArray.get returns 0 for an
     * unknown id, which is why the code tests for a value above 0 and the local constants start at
     * 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.youdaomath.common.R.layout.dialog_remote_login, LAYOUT_DIALOGREMOTELOGIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A root view without a tag cannot be matched to a binding, so this throws instead
                // of guessing.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGREMOTELOGIN: {
                    // Only this exact tag is accepted; any other value falls through to the
                    // IllegalArgumentException below.
                    if ("layout/dialog_remote_login_0".equals(tag)) {
                        return new RemoteLoginDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_remote_login is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids that are not in the lookup return null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // This overload binds nothing: its switch has no cases, so after the tag check every path
        // returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_remote_login_0" yields R.layout.dialog_remote_login, while a
        // null or unknown tag yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 are in the table, so any other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four library mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
        result.add(new com.youdao.support.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "view");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/dialog_remote_login_0", com.youdao.youdaomath.common.R.layout.dialog_remote_login);
        }
    }
}
