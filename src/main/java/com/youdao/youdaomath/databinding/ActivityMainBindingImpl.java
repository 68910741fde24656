/*
 * Binds the main screen's 27 views and sends one MainActivityOnClickListener to eleven clickable
 * views. The constructor looks up slots 12 to 26 by id and fills the root plus slots 1 to 11
 * without an id entry. It passes the views to ActivityMainBinding in that constructor's parameter
 * order, clears the binding tags and forces a full refresh. setOnClickListener sets a dirty bit
 * and requests a rebind. executeBindings reads and clears the bits under the lock and installs one
 * reused OnClickListenerImpl on all eleven views, so the listener must tell them apart by the View
 * it receives.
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

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.MainActivityOnClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Fifteen views that carry no binding are looked up by id into slots 12 to 26. Slots 0 to 11
    // need no entry here.
    sViewsWithIds.put(R.id.rl_title_right, 12);
    sViewsWithIds.put(R.id.ic_head_portrait, 13);
    sViewsWithIds.put(R.id.tv_coin, 14);
    sViewsWithIds.put(R.id.iv_coin, 15);
    sViewsWithIds.put(R.id.main_nick_name, 16);
    sViewsWithIds.put(R.id.rl_content_main, 17);
    sViewsWithIds.put(R.id.ll_center_content_main, 18);
    sViewsWithIds.put(R.id.bg_rl_curriculum, 19);
    sViewsWithIds.put(R.id.tv_main_curriculum_des, 20);
    sViewsWithIds.put(R.id.tv_main_curriculum_name, 21);
    sViewsWithIds.put(R.id.ll_curriculum_vip_tip_info, 22);
    sViewsWithIds.put(R.id.tv_curriculum_vip_tip_info, 23);
    sViewsWithIds.put(R.id.rl_pay_course, 24);
    sViewsWithIds.put(R.id.tv_pay_course, 25);
    sViewsWithIds.put(R.id.iv_lottie_guide_service_platform, 26);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // listeners
  private OnClickListenerImpl onClickListenerImpl;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 is the slot count: the root in slot 0, eleven bound views in slots 1 to 11 and fifteen
    // id-only views in slots 12 to 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index must line up with the base constructor's parameter order. For example,
    // bindings[1] goes to btnVip and bindings[2] to titleName. The root at bindings[0] is not
    // passed on and is kept in mboundView0 instead.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[11]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (LottieAnimationView) bindings[26]
        , (ImageView) bindings[9]
        , (View) bindings[18]
        , (LinearLayout) bindings[22]
        , (TextView) bindings[16]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[24]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[23]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[25]
        , (RelativeLayout) bindings[10]
    );
    // Tags are cleared on exactly the twelve views filled without an id entry: the root and the
    // eleven click targets.
    this.btnCurriculum.setTag(null);
    this.btnDailyTraining.setTag(null);
    this.btnMedal.setTag(null);
    this.btnPayCourse.setTag(null);
    this.btnServicePlatform.setTag(null);
    this.btnVip.setTag(null);
    this.ivPjMasks.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlCoin.setTag(null);
    this.rlPersonalCenter.setTag(null);
    this.titleName.setTag(null);
    this.viewInviteFriend.setTag(null);
    setRootTag(root);
    // Forces a full refresh, so the first binding pass sets or clears the click listeners even if
    // setOnClickListener is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning bit 1 (0x2) is enough, because the 0x3 mask in executeBindings treats it as a
      // full refresh that also covers the listener bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 3, the id that setOnClickListener notifies, is accepted. Any other id
    // returns false. A value of the wrong type for id 3 throws ClassCastException.
    if (3 == variableId) {
      setOnClickListener((MainActivityOnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable MainActivityOnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized (this) {
      // Bit 0 (0x1) marks the listener as changed. The value is read only when the rebind runs, so
      // repeated sets collapse into one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing in one locked step means a concurrent setter either lands in this
      // pass or leaves a bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainActivityOnClickListener onClickListener = mOnClickListener;
    OnClickListenerImpl onClickListenerImpl = null;

    // Flags of 0x1 after setOnClickListener or 0x2 after invalidateAll both pass the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {

      // A single wrapper is created once and reused on every pass. With a null listener it stays
      // null, so all eleven views lose their click listener.
      if (onClickListener != null) {
        // read mOnClickListener::onClick
        onClickListenerImpl = (((this.onClickListenerImpl == null) ? (this.onClickListenerImpl
            = new OnClickListenerImpl()) : this.onClickListenerImpl).setValue(onClickListener));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All eleven views receive the same instance. A click on any of them reaches the same
      // listener, with the clicked view as the argument.
      this.btnCurriculum.setOnClickListener(onClickListenerImpl);
      this.btnDailyTraining.setOnClickListener(onClickListenerImpl);
      this.btnMedal.setOnClickListener(onClickListenerImpl);
      this.btnPayCourse.setOnClickListener(onClickListenerImpl);
      this.btnServicePlatform.setOnClickListener(onClickListenerImpl);
      this.btnVip.setOnClickListener(onClickListenerImpl);
      this.ivPjMasks.setOnClickListener(onClickListenerImpl);
      this.rlCoin.setOnClickListener(onClickListenerImpl);
      this.rlPersonalCenter.setOnClickListener(onClickListenerImpl);
      this.titleName.setOnClickListener(onClickListenerImpl);
      this.viewInviteFriend.setOnClickListener(onClickListenerImpl);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {

    private MainActivityOnClickListener value;

    public OnClickListenerImpl setValue(MainActivityOnClickListener value) {
      this.value = value;
      // Returns null for a null value, so a wrapper is never installed with nothing to forward to.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the clicked view unchanged. The listener identifies the source from that
      // argument, since all eleven views share this wrapper.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
