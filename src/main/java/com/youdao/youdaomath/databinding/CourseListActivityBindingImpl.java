/*
 * Concrete binding for the course-list screen: it maps eight views, wires the back button and the
 * header ad image once, and sends their clicks to the CourseListActivity given through
 * setActivity. There are three kinds of change. Bit 0x4 from invalidateAll triggers the listener
 * setup. Bit 0x2 from setActivity only schedules a rebind that changes nothing, and setVm sets no
 * bit at all. Because the click methods read mActivity when a click happens, a later setActivity
 * takes effect without any rebind.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public class CourseListActivityBindingImpl extends CourseListActivityBinding implements com.youdao.youdaomath.generated.callback.BindingOnClick.Listener, com.youdao.youdaomath.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views found by id fill slots 3 to 7; slot 0 is the root, slot 1 the back button and
        // slot 2 the header ad image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_us, 3);
        sViewsWithIds.put(R.id.rv_course_list, 4);
        sViewsWithIds.put(R.id.left_panel, 5);
        sViewsWithIds.put(R.id.v_focus, 6);
        sViewsWithIds.put(R.id.filter, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback10;
    private final View.OnClickListener mCallback9;

    public CourseListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.youdao.youdaomath.view.FilterView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.btnBack.setTag(null);
        this.ivHeaderAd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 2);
        mCallback9 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 selects setVm and 1 selects setActivity, which is also the id setActivity reports to
        // notifyPropertyChanged. Other ids return false, telling the caller the variable is
        // unknown here.
        if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.CourseListViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.CourseListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.CourseListViewModel Vm) {
        // Only stores the view model: there is no dirty bit, no notifyPropertyChanged and no
        // rebind request, and executeBindings never reads it.
        this.mVm = Vm;
    }

    @Override
    public void setActivity(@Nullable com.youdao.youdaomath.activity.CourseListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings does not test bit 0x2, so the rebind leaves the views untouched:
            // flags 0x2 give 0x2 & 0x4 == 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.activity.CourseListActivity activity = mActivity;

        // Runs once invalidateAll has set 0x4, as on construction; flags of 0x6 after an early
        // setActivity still pass, since 0x6 & 0x4 == 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBack.setOnClickListener(mCallback9);
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivHeaderAd, mCallback10, 0, null, null, null, null, null, null, null, null, null, null, null, false, false, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId ) {
        com.youdao.youdaomath.activity.CourseListActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, the header-ad click is ignored.
        if (activityJavaLangObjectNull) {

            activity.onHeaderAdClick();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.youdao.youdaomath.activity.CourseListActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // The back button finishes the activity, again only when one has been set.
        if (activityJavaLangObjectNull) {

            activity.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
