/*
 * Builds the invite-friend binding by walking an inflated view tree once and handing each view it
 * finds to the parent constructor. A static table maps each view id to a slot in a 20-element
 * array. mapBindings fills that array with the root in slot 0, and the private constructor casts
 * each slot to its field type. The dirty-flag methods share one long guarded by the instance lock.
 * Since the layout has no variables or observed fields, executeBindings only clears the flags and
 * updates no views.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.BounceScrollView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;

public class ActivityInviteFriendBindingImpl extends ActivityInviteFriendBinding  {

    /**
     * No included layouts are used, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to an array slot; slot 0 is kept for the root, so the ids take slots 1 to
     * 19 and the array is sized 20. If the layout gains or loses ids, this table, that size and
     * the casts below must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_invite_friend_scroll_view, 1);
        sViewsWithIds.put(R.id.view_invite_friend_title_layout, 2);
        sViewsWithIds.put(R.id.tv_invite_friend_tips, 3);
        sViewsWithIds.put(R.id.tv_invite_friend_num_layout, 4);
        sViewsWithIds.put(R.id.view_invite_friend_num_layout, 5);
        sViewsWithIds.put(R.id.tv_invite_friend_num, 6);
        sViewsWithIds.put(R.id.tv_invite_friend_ge, 7);
        sViewsWithIds.put(R.id.tv_invite_friend_num_title, 8);
        sViewsWithIds.put(R.id.view_invite_friend_day_layout, 9);
        sViewsWithIds.put(R.id.tv_invite_friend_day, 10);
        sViewsWithIds.put(R.id.tv_invite_friend_tian, 11);
        sViewsWithIds.put(R.id.tv_invite_friend_day_title, 12);
        sViewsWithIds.put(R.id.view_invite_friend_share_card, 13);
        sViewsWithIds.put(R.id.iv_invite_friend_playbill, 14);
        sViewsWithIds.put(R.id.iv_invite_friend_user_cord, 15);
        sViewsWithIds.put(R.id.tv_invite_friend_user_name, 16);
        sViewsWithIds.put(R.id.tv_invite_friend_btn, 17);
        sViewsWithIds.put(R.id.view_network_error, 18);
        sViewsWithIds.put(R.id.iv_btn_back, 19);
    }

    public ActivityInviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and collects the views into an array of 20; for example, the view with
        // R.id.iv_btn_back lands in slot 19 and becomes ivBtnBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on its slot holding a view of that type, so a mismatch with the layout
        // throws ClassCastException here; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (FoxImageButton) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (BounceScrollView) bindings[1]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[2]
            , (NetWorkErrorView) bindings[18]
            , (RelativeLayout) bindings[0]
            );
        // Clears the root view's tag, then setRootTag stores this binding on the root so the
        // binding can later be found from the view.
        this.viewRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the single flag bit this binding uses, replacing the all-ones start value;
     * requestRebind schedules executeBindings rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers; the result stays true until executeBindings
        // has zeroed the flags.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
