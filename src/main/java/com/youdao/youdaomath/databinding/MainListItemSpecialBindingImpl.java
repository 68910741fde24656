/*
 * Binds one special-lesson list item from four inputs: a Lesson model, a MainViewModel, a
 * MainActivity and a chapter index. Each input arrives through setVariable or a typed setter,
 * which ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * those bits, recomputes only the values whose inputs are dirty, and then writes drawables,
 * visibility, title text and a click setup to the views. The view model's userInfo and filterFlow
 * flows are observed as local fields 0 and 1, so their emissions come back through onFieldChange
 * as bits 0x1 and 0x2. mCallback22 is handed to setupClick for ivBg and calls back into
 * _internalCallbackOnClick1, which passes the current model to the activity.
 */
package com.youdao.youdaomath.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.MainActivity;
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.bean.Course;
import com.youdao.youdaomath.bean.Lesson;
import com.youdao.youdaomath.common.app.UserInfo;
import com.youdao.youdaomath.common.app.VipInfo;
import com.youdao.youdaomath.ui.BindingAdapterKt;
import com.youdao.youdaomath.viewmodel.MainViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Dirty bits: 0x1 userInfo flow, 0x2 filterFlow, 0x4 vm, 0x8 activity, 0x10 model, 0x20
 * chapterIndex, 0x40 everything. The masks tested in executeBindings combine these; for example
 * 0x50 is model or all, and 0x76 is filter, vm, model, chapterIndex or all. Higher bits are only
 * set inside one executeBindings pass to record which branch a condition took.
 */
public class MainListItemSpecialBindingImpl extends MainListItemSpecialBinding implements com.youdao.youdaomath.generated.callback.BindingOnClick.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback22;

    public MainListItemSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 is the size of the view array, indices 0 to 7, which the private constructor
        // picks apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainListItemSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slots 0 and 1 for the two observed flows.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once the views have been mapped from the array, so the layout's binding
        // tags stay out of the view tags.
        this.icState.setTag(null);
        this.ivBg.setTag(null);
        this.ivHand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 1);
        // This schedules a full first bind; without it the views would stay blank until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced by 0x40 rather than ORed in, because every mask tested in
                // executeBindings includes 0x40, so this single bit forces every block to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because there are no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are matched against the variables this layout declares. Returning false for any
        // other id lets the caller know the variable does not belong here.
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.MainViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.MainActivity) variable);
        }
        else if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Lesson) variable);
        }
        else if (3 == variableId) {
            setChapterIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The property change is announced with the same id setVariable uses, before the rebind
        // request.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.youdao.youdaomath.activity.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 appears in no mask of executeBindings, so changing the activity redraws
            // nothing. The activity is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(@Nullable com.youdao.youdaomath.bean.Lesson Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model changes hit masks 0x50, 0x54 and 0x76 but not 0x45. The VIP link icon is
            // therefore left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setChapterIndex(@Nullable java.lang.Integer ChapterIndex) {
        this.mChapterIndex = ChapterIndex;
        synchronized(this) {
            // chapterIndex only feeds the last argument of setupClick, through mask 0x76.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with vm.getUserInfo() and slot 1 with vm.getFilterFlow()
                // in executeBindings. Returning true marks the binding as needing a rebind.
                return onChangeVmUserInfo((kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmFilterFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(kotlinx.coroutines.flow.StateFlow<com.youdao.youdaomath.common.app.UserInfo> VmUserInfo, int fieldId) {
        // Only field id 0, a change of the flow's whole value, counts; any other id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFilterFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter> VmFilterFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.youdao.youdaomath.viewmodel.MainViewModel vm = mVm;
        MainActivity activity = mActivity;
        Lesson model = mModel;
        java.lang.Integer chapterIndex = mChapterIndex;
        StateFlow<UserInfo> vmUserInfo = null;
        UserInfo vmUserInfoValue = null;
        VipInfo vmUserInfoValueVipInfo = null;
        boolean vmUserInfoValueVipInfoNotVip = false;
        Drawable mboundView1Drawable = null;
        MutableStateFlow<MainViewModel.Filter> vmFilterFlow = null;
        MainViewModel.Filter vmFilterFlowValue = null;
        Course vmFilterFlowValueSelected = null;
        String vmFilterFlowValueSelectedConcatLevel = null;
        boolean vmShowHand = false;
        int modelLessonType = 0;
        String modelLessonIcon = null;
        String modelLessonName = null;
        boolean modelLessonTypeEqual2 = false;
        Drawable mboundView2Drawable = null;
        Drawable mboundView3Drawable = null;
        Chapter modelChapter = null;
        int modelLessonStatus = 0;
        java.lang.Integer modelStars = null;
        int modelLessonId = 0;
        String modelLessonTypeString = null;
        int safeUnboxChapterIndex = 0;
        int modelChapterChapterId = 0;
        boolean modelLessonStatusEqual3 = false;
        boolean modelLessonStatusEqual1 = false;
        boolean modelLessonStatusEqual2 = false;
        boolean modelLessonStatusEqual4 = false;
        String lessonFinishStatusString = null;
        String lessonIdString = null;
        String lessonTypeString = null;
        boolean chapterIndexPositive = false;
        boolean modelChapterChapterIdPositive = false;
        String lessonVipString = null;
        Drawable icStateDrawable = null;
        int icStateVisibility = 0;
        boolean isCurrentLesson = false;
        boolean finishedOrStatus4 = false;
        boolean lockedOrStatus4 = false;
        String lessonFinishString = null;
        String lessonLockString = null;
        Drawable ivBgDrawable = null;
        boolean isCurrentChapter = false;
        int ivHandVisibility = 0;

        // 0x77 covers every input except the activity.
        if ((dirtyFlags & 0x77L) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.getUserInfo()
                        vmUserInfo = vm.getUserInfo();
                    }
                    // The flow is re-registered on every pass so that slot 0 follows whatever flow
                    // the current vm returns.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserInfo);

                    if (vmUserInfo != null) {
                        // read vm.userInfo.getValue()
                        vmUserInfoValue = vmUserInfo.getValue();
                    }

                    if (vmUserInfoValue != null) {
                        // read vm.userInfo.value.vipInfo
                        vmUserInfoValueVipInfo = vmUserInfoValue.getVipInfo();
                    }

                    // read !vm.userInfo.value.vipInfo.isVip, a missing vip info counts as not vip
                    vmUserInfoValueVipInfoNotVip = (vmUserInfoValueVipInfo != null) ? !vmUserInfoValueVipInfo.isVip() : true;
                if ((dirtyFlags & 0x45L) != 0) {
                    if (vmUserInfoValueVipInfoNotVip) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // For a VIP user the enabled link icon is used; in every other case the
                    // disabled one is used.
                    mboundView1Drawable = AppCompatResources.getDrawable(mboundView1.getContext(), vmUserInfoValueVipInfoNotVip ? R.drawable.ic_link_disable : R.drawable.ic_link_enable);
            }
            if ((dirtyFlags & 0x76L) != 0) {

                    if (vm != null) {
                        // read vm.getFilterFlow()
                        vmFilterFlow = vm.getFilterFlow();
                    }
                    // The flow is re-registered in the same way for slot 1. Its selected course
                    // feeds only the click setup strings.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmFilterFlow);

                    if (vmFilterFlow != null) {
                        // read vm.filterFlow.getValue()
                        vmFilterFlowValue = vmFilterFlow.getValue();
                    }

                    if (vmFilterFlowValue != null) {
                        // read vm.filterFlow.value.getSelected()
                        vmFilterFlowValueSelected = vmFilterFlowValue.getSelected();
                    }

                    // read ("level," + vm.filterFlow.value.selected.courseName)
                    vmFilterFlowValueSelectedConcatLevel = "level," + (vmFilterFlowValueSelected != null ? vmFilterFlowValueSelected.getCourseName() : null);
            }
            // vmShowHand is read when either vm or model changes, because the hand depends on
            // both.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.getShowHand()
                        vmShowHand = vm.getShowHand();
                    }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (vmShowHand) {
                            // This branch bit gates the current-lesson comparison further down, so
                            // that comparison runs only while the hand may be shown.
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x76L) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {

                if (model != null) {
                    // read model.getLessonType()
                    modelLessonType = model.getLessonType();
                    // read model.getLessonIcon()
                    modelLessonIcon = model.getLessonIcon();
                    // read model.getLessonName()
                    modelLessonName = model.getLessonName();
                }

                // read model.lessonType == 2
                modelLessonTypeEqual2 = modelLessonType == 2;
                if ((dirtyFlags & 0x50L) != 0) {
                    if (modelLessonTypeEqual2) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // Both item images use the same choice: type 2 gives the qinzi drawable, and every
                // other type gives the challenge drawable.
                mboundView2Drawable = AppCompatResources.getDrawable(mboundView2.getContext(), modelLessonTypeEqual2 ? R.drawable.ic_special_class_qinzi : R.drawable.ic_special_class_challenge);
                mboundView3Drawable = AppCompatResources.getDrawable(mboundView3.getContext(), modelLessonTypeEqual2 ? R.drawable.ic_special_class_qinzi : R.drawable.ic_special_class_challenge);
            }

                // This read is not limited to model changes. The click strings built from these
                // values are rebuilt on any 0x76 change, including filter or chapterIndex changes.
                if (model != null) {
                    // read model.getChapter()
                    modelChapter = model.getChapter();
                    // read model.getLessonStatus()
                    modelLessonStatus = model.getLessonStatus();
                    // read model.getStars()
                    modelStars = model.getStars();
                    // read model.getLessonId()
                    modelLessonId = model.getLessonId();
                    // read model.getLessonTypeString()
                    modelLessonTypeString = model.getLessonTypeString();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(chapterIndex)
                safeUnboxChapterIndex = ViewDataBinding.safeUnbox(chapterIndex);

                if (modelChapter != null) {
                    // read model.chapter.getChapterId()
                    modelChapterChapterId = modelChapter.getChapterId();
                }

                // read model.lessonStatus == 3
                modelLessonStatusEqual3 = modelLessonStatus == 3;

                // read model.lessonStatus == 1
                modelLessonStatusEqual1 = modelLessonStatus == 1;

                // read ("lesson_finishstatus," + model.stars)
                lessonFinishStatusString = "lesson_finishstatus," + modelStars;

                // read ("lesson_id," + model.lessonId)
                lessonIdString = "lesson_id," + modelLessonId;

                // read ("lesson_type," + model.lessonTypeString)
                lessonTypeString = "lesson_type," + modelLessonTypeString;

                // read chapterIndex > 0
                chapterIndexPositive = safeUnboxChapterIndex > 0;
            if ((dirtyFlags & 0x76L) != 0) {
                if (modelLessonStatusEqual3) {
                        // Bit 0x2000 (status not 3) and bit 0x8000 (status not 1) are what allow
                        // the status-4 test further down.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x76L) != 0) {
                if (modelLessonStatusEqual1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (modelLessonStatusEqual1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read model.chapter.chapterId > 0
                modelChapterChapterIdPositive = modelChapterChapterId > 0;
            if ((dirtyFlags & 0x76L) != 0) {
                if (modelChapterChapterIdPositive) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read ("lesson_vip," + ((model.chapter.chapterId > 0) ? "是" : "否"))
                lessonVipString = "lesson_vip,".concat(modelChapterChapterIdPositive ? "是" : "否");
            if ((dirtyFlags & 0x50L) != 0) {
                    // read model.lessonStatus == 1 ? R.drawable.ic_lock : R.drawable.ic_check
                    icStateDrawable = AppCompatResources.getDrawable(icState.getContext(), modelLessonStatusEqual1 ? R.drawable.ic_lock : R.drawable.ic_check);
            }
            if ((dirtyFlags & 0x50L) != 0) {
                    // read model.lessonStatus == 2
                    modelLessonStatusEqual2 = modelLessonStatus == 2;
                    if ((dirtyFlags & 0x50L) != 0) {
                        if (modelLessonStatusEqual2) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read model.lessonStatus == 2 ? View.GONE : View.VISIBLE
                    icStateVisibility = modelLessonStatusEqual2 ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
                // read model.lessonId == androidx.databinding.ViewDataBinding.safeUnbox(vm.currentLessonId)
                isCurrentLesson = modelLessonId == ViewDataBinding.safeUnbox(vm != null ? vm.getCurrentLessonId() : null);
        }
        // read model.lessonStatus == 4, only needed when the lesson is neither locked nor finished
        modelLessonStatusEqual4 = (dirtyFlags & 0xa000L) != 0 && modelLessonStatus == 4;

        if ((dirtyFlags & 0x76L) != 0) {

                // Status 4 counts as both finished and locked. For example, status 4 yields both
                // lesson_finish and lesson_lock with the first label, plus the disabled
                // background. Status 3 is finished but not locked.
                finishedOrStatus4 = modelLessonStatusEqual3 || modelLessonStatusEqual4;
                lockedOrStatus4 = modelLessonStatusEqual1 || modelLessonStatusEqual4;
            if ((dirtyFlags & 0x76L) != 0) {
                if (finishedOrStatus4) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (lockedOrStatus4) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x76L) != 0) {
                if (lockedOrStatus4) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read ("lesson_finish," + ((model.lessonStatus == 3 || model.lessonStatus == 4) ? "是" : "否"))
                lessonFinishString = "lesson_finish,".concat(finishedOrStatus4 ? "是" : "否");

                // read ("lesson_lock," + ((model.lessonStatus == 1 || model.lessonStatus == 4) ? "是" : "否"))
                lessonLockString = "lesson_lock,".concat(lockedOrStatus4 ? "是" : "否");
            if ((dirtyFlags & 0x50L) != 0) {
                    ivBgDrawable = AppCompatResources.getDrawable(ivBg.getContext(), lockedOrStatus4 ? R.drawable.ic_special_class_disable : R.drawable.ic_special_class_enable);
            }
        }
        // isCurrentLesson now means the hand is on and the ids match.
        if ((dirtyFlags & 0x54L) != 0) {
                // read vm.showHand && (model.lessonId == androidx.databinding.ViewDataBinding.safeUnbox(vm.currentLessonId))
                isCurrentLesson = vmShowHand && isCurrentLesson;
            if ((dirtyFlags & 0x54L) != 0) {
                if (isCurrentLesson) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        else {
                // When neither vm nor model is dirty, ivHand is not written below, so this reset
                // has no visible effect.
                isCurrentLesson = false;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read model.chapter.chapterId == androidx.databinding.ViewDataBinding.safeUnbox(vm.currentChapterId)
                isCurrentChapter = modelChapterChapterId == ViewDataBinding.safeUnbox(vm != null ? vm.getCurrentChapterId() : null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                isCurrentChapter = isCurrentLesson && isCurrentChapter;
            if ((dirtyFlags & 0x54L) != 0) {
                if (isCurrentChapter) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // the hand is shown only on the current lesson of the current chapter
                ivHandVisibility = isCurrentChapter ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its inputs were dirty; the other views keep the values
        // from earlier passes.
        if ((0x50L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icState, icStateDrawable);
            this.icState.setVisibility(icStateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivBg, ivBgDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            // The lesson icon URL is loaded into mboundView3, with the type drawable passed in
            // both drawable slots.
            BindingAdapterKt.setUrlImage(this.mboundView3, modelLessonIcon, mboundView3Drawable, mboundView3Drawable, 100, 5, 90);
            TextViewBindingAdapter.setText(this.tvTitle, modelLessonName);
        }
        if ((0x76L & dirtyFlags) != 0) {
            // The click listener mCallback22 and the key,value strings built above are attached to
            // ivBg. chapterIndexPositive is passed as the last argument.
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.ivBg, this.mCallback22, 0L, null, null, "思维闯关课时", lessonIdString, vmFilterFlowValueSelectedConcatLevel, lessonTypeString, lessonLockString, lessonVipString, lessonFinishString, lessonFinishStatusString, null, true, null, chapterIndexPositive);
        }
        if ((0x54L & dirtyFlags) != 0) {
            this.ivHand.setVisibility(ivHandVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        // model
        com.youdao.youdaomath.bean.Lesson model = mModel;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.youdao.youdaomath.activity.MainActivity activity = mActivity;

        // A tap with no activity set does nothing. The model is passed on as it is, even if it is
        // null.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.goLesson(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
