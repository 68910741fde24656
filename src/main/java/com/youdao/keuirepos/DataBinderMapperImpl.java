/*
 * Maps this module's two dialog layouts to their data binding classes in both directions.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag string and builds the matching Impl. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup. collectDependencies lists the
 * androidx base adapters mapper alongside this one.
 */
package com.youdao.keuirepos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.databinding.KeDialogPermissionBindingImpl;
import com.youdao.keuirepos.databinding.KeDialogTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean that the layout is not one of this module's.
     */
    private static final int LAYOUT_KEDIALOGPERMISSION = 1;

    private static final int LAYOUT_KEDIALOGTIPS = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_dialog_permission, LAYOUT_KEDIALOGPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_dialog_tips, LAYOUT_KEDIALOGTIPS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For example, R.layout.ke_dialog_tips gives 2 and goes to the second case; an id of any
        // other layout gives 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout with no tag cannot be bound, and that is an error rather
            // than a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_KEDIALOGPERMISSION: {
                    // The tag must equal this exact string; any other tag on a root of this layout
                    // throws instead of returning null.
                    if ("layout/ke_dialog_permission_0".equals(tag)) {
                        return new KeDialogPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ke_dialog_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_KEDIALOGTIPS: {
                    if ("layout/ke_dialog_tips_0".equals(tag)) {
                        return new KeDialogTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ke_dialog_tips is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty or null array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so for a known layout this returns null once the tag check
            // passes; no layout here is bound from several root views.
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
        // A tag that is not one of the two strings gives 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name ("_all"); any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/ke_dialog_permission_0", com.youdao.keuirepos.R.layout.ke_dialog_permission);
            sKeys.put("layout/ke_dialog_tips_0", com.youdao.keuirepos.R.layout.ke_dialog_tips);
        }
    }
}
