/*
 * Binds one middle lesson entry of the main list. A Lesson, the MainViewModel, a Chapter, the
 * MainActivity and a chapter index come in through the setters or setVariable. Each one sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes only the values whose inputs changed, and pushes them to the lesson
 * view, the root item view and the title text. The view model's filter flow is also observed, so a
 * new filter value sets its own bit and rebinds, and clicks on the lesson view end in
 * _internalCallbackOnClick1, which passes the current lesson to activity.goLesson.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.youdaomath.R;

public class MainListItemMiddleBindingImpl extends MainListItemMiddleBinding implements com.youdao.youdaomath.generated.callback.BindingOnClick.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the space view is looked up by id, and it lands in slot 3 of the four-entry array
        // that the constructor asks mapBindings to fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }
    // views
    @NonNull
    private final com.youdao.youdaomath.view.MainListItemView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback28;

    /**
     * Collects the four views under root and delegates to the private constructor, which casts
     * them by slot: 0 is the root item view, 1 the lesson view, 2 the title text and 3 the space.
     */
    public MainListItemMiddleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainListItemMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model's filter flow,
        // registered in executeBindings and reported back through onFieldChange.
        super(bindingComponent, root, 1
            , (com.youdao.youdaomath.view.MainListLessonView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[3]
            );
        // Tags are cleared once each view has been captured, and setRootTag then attaches this
        // binding to root.
        this.lesson.setTag(null);
        this.mboundView0 = (com.youdao.youdaomath.view.MainListItemView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.youdao.youdaomath.generated.callback.BindingOnClick(this, 1);
        // Schedules a first full bind, so every view gets values even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs bit 0x40, which every input mask in executeBindings
            // includes, so the next pass recomputes everything; it also replaces the all-ones
            // starting value of mDirtyFlags.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter, a filter change or invalidateAll has run since the last
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Lesson) variable);
        }
        else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.MainViewModel) variable);
        }
        else if (2 == variableId) {
            setChapter((com.youdao.youdaomath.bean.Chapter) variable);
        }
        else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.MainActivity) variable);
        }
        else if (3 == variableId) {
            setChapterIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit, notifies observers of its variable id and
     * requests a rebind, even when the new value equals the old one; the model bit 0x2 falls in
     * every input mask.
     */
    public void setModel(@Nullable com.youdao.youdaomath.bean.Lesson Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in masks 0x77, 0x56 and 0x67, so a new view model refreshes the lesson
     * image, the click setup and the filter-flow registration, but not the title or the root item.
     */
    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x48, so a new chapter only reconfigures the root item view.
     */
    public void setChapter(@Nullable com.youdao.youdaomath.bean.Chapter Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in masks 0x77 and 0x56 only, so the lesson image is reloaded with the new
     * activity; the click path reads mActivity directly at click time.
     */
    public void setActivity(@Nullable com.youdao.youdaomath.activity.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in masks 0x77 and 0x67, so setupClick runs again with a recomputed
     * chapterIndexPositive.
     */
    public void setChapterIndex(@Nullable java.lang.Integer ChapterIndex) {
        this.mChapterIndex = ChapterIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the filter flow registered in executeBindings; a true result marks the
        // change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFilterFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFilterFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter> VmFilterFlow, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read into locals once, so the whole pass works from one snapshot.
        com.youdao.youdaomath.bean.Lesson model = mModel;
        com.youdao.youdaomath.viewmodel.MainViewModel vm = mVm;
        com.youdao.youdaomath.bean.Chapter chapter = mChapter;
        com.youdao.youdaomath.activity.MainActivity activity = mActivity;
        java.lang.Integer chapterIndex = mChapterIndex;
        java.lang.Integer stars = null;
        int lessonId = 0;
        int lessonStatus = 0;
        boolean starsIsNull = false;
        boolean lessonFinished = false;
        int chapterId = 0;
        boolean lessonLock = false;
        java.lang.String modelLessonIcon = null;
        java.lang.Integer vmCurrentChapterIdGet = null;
        java.lang.Integer vmCurrentLessonIdGet = null;
        boolean vmGetShowHand = false;
        java.lang.String lessonIdString = null;
        java.lang.String levelString = null;
        java.lang.String lessonTypeString = null;
        java.lang.String vipString = null;
        java.lang.String finishStatusString = null;
        java.lang.String modelLessonName = null;

        // Mask 0x77 covers every input except the chapter. When only the chapter changed, nothing
        // here is recomputed, and the later masks that would use these defaults are skipped too.
        if ((dirtyFlags & 0x77L) != 0) {
            com.youdao.youdaomath.bean.Chapter modelChapter = null;

            // A null model leaves stars null, the ids and status at 0 and no chapter, which the
            // checks below read as not locked, not finished and with the stars hidden.
            if (model != null) {
                // read model.stars
                stars = model.getStars();
                // read model.lessonId
                lessonId = model.getLessonId();
                // read model.chapter
                modelChapter = model.getChapter();
                // read model.lessonStatus
                lessonStatus = model.getLessonStatus();
            }

            if ((dirtyFlags & 0x56L) != 0) {
                // read model.stars == null
                starsIsNull = stars == null;
                // Bits 0x80 and above exist only in the local copy and record which branch was
                // taken, so later expressions know whether their operands were computed; here 0x80
                // means stars is non-null, which gates hideStars.
                if ((dirtyFlags & 0x56L) != 0) {
                    if (starsIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // These strings use a key,value form, and a null operand is concatenated as the text
            // null; for example, a null stars value gives lesson_finishstatus,null.
            if ((dirtyFlags & 0x67L) != 0) {
                // read "lesson_finishstatus," + stars
                finishStatusString = "lesson_finishstatus," + stars;
                // read "lesson_id," + lessonId
                lessonIdString = "lesson_id," + lessonId;

                // read model.lessonStatus == 3
                lessonFinished = lessonStatus == 3;
                // Status 3 is one of the two values counted as finished; 0x8000 records the
                // not-finished branch, one of the bits that allow status 4 to be tested later.
                if ((dirtyFlags & 0x67L) != 0) {
                    if (lessonFinished) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            if (modelChapter != null) {
                // read model.chapter.chapterId
                chapterId = modelChapter.getChapterId();
            }

            // read model.lessonStatus == 1
            lessonLock = lessonStatus == 1;
            // Status 1 counts as locked; 0x20000 records the not-locked branch, the other bit that
            // allows lessonStatusIsFour to be evaluated.
            if ((dirtyFlags & 0x77L) != 0) {
                if (lessonLock) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            if ((dirtyFlags & 0x67L) != 0) {
                // read model.chapter.chapterId > 0
                boolean isVipChapter = chapterId > 0;
                if ((dirtyFlags & 0x67L) != 0) {
                    if (isVipChapter) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // A chapter id above 0 selects the first of the two fixed suffixes; a missing
                // chapter leaves the id at 0 and selects the second.
                if (isVipChapter) {
                    vipString = "lesson_vip," + "是";
                }
                else {
                    vipString = "lesson_vip," + "否";
                }
            }

            // The image inputs depend on the model, the vm and the activity; a null vm leaves both
            // current ids null and the hand flag false.
            if ((dirtyFlags & 0x56L) != 0) {
                if (model != null) {
                    // read model.lessonIcon
                    modelLessonIcon = model.getLessonIcon();
                }
                if (vm != null) {
                    // read vm.currentChapterId
                    vmCurrentChapterIdGet = vm.getCurrentChapterId();
                    // read vm.currentLessonId
                    vmCurrentLessonIdGet = vm.getCurrentLessonId();
                    // read vm.getShowHand()
                    vmGetShowHand = vm.getShowHand();
                }
            }

            // The title depends only on the model, through mask 0x42.
            if ((dirtyFlags & 0x42L) != 0) {
                if (model != null) {
                    // read model.lessonName
                    modelLessonName = model.getLessonName();
                }
            }

            // The filter-related values are rebuilt when the model, the vm, the filter flow or the
            // chapter index change.
            if ((dirtyFlags & 0x67L) != 0) {
                java.lang.String modelLessonTypeString = null;
                kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.viewmodel.MainViewModel.Filter> vmFilterFlow = null;
                com.youdao.youdaomath.viewmodel.MainViewModel.Filter filter = null;
                com.youdao.youdaomath.bean.Course selected = null;

                if (model != null) {
                    // read model.lessonTypeString
                    modelLessonTypeString = model.getLessonTypeString();
                }
                if (vm != null) {
                    // read vm.filterFlow
                    vmFilterFlow = vm.getFilterFlow();
                }
                // This runs on every pass through the block, so swapping the vm points slot 0 at
                // the new vm's flow, and that flow's later values come back through onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmFilterFlow);

                lessonTypeString = "lesson_type," + modelLessonTypeString;

                if (vmFilterFlow != null) {
                    // read vm.filterFlow.value
                    filter = vmFilterFlow.getValue();
                }
                if (filter != null) {
                    // read filter.selected
                    selected = filter.getSelected();
                }

                // read "level," + filter.selected?.courseName
                levelString = "level," + (selected != null ? selected.getCourseName() : null);
            }
        }

        int clickSound = 0;
        boolean chapterIndexPositive = false;
        if ((dirtyFlags & 0x67L) != 0) {
            clickSound = R.raw.click_common;
            // read chapterIndex > 0
            chapterIndexPositive = androidx.databinding.ViewDataBinding.safeUnbox(chapterIndex) > 0;
        }
        // read chapter.status == 1
        boolean chapterStatusIsOne = ((dirtyFlags & 0x48L) != 0) && (chapter != null ? chapter.getStatus() : 0) == 1;
        // Status 2 hides the stars, but it is tested only when stars is non-null (bit 0x80); a
        // null stars value forces hiding just below.
        boolean hideStars = ((dirtyFlags & 0x80L) != 0) && lessonStatus == 2;
        // Status 4 is tested only when a not-finished or not-locked branch bit was set; a status-4
        // lesson then counts as both finished and locked below.
        boolean lessonStatusIsFour = ((dirtyFlags & 0x28000L) != 0) && lessonStatus == 4;
        if ((dirtyFlags & 0x56L) != 0) {
            if (starsIsNull) {
                    hideStars = true;
            }
            if ((dirtyFlags & 0x56L) != 0) {
                // Worked case: stars 2 with status 2 gives hideStars true and bit 0x1000, while
                // stars 3 with status 3 gives false and bit 0x800, which lets starsValue unbox 3.
                if (hideStars) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            // Outside the image mask hideStars is reset, and starCount is not used in that case
            // either.
            hideStars = false;
        }

        java.lang.String finishString = null;
        if ((dirtyFlags & 0x67L) != 0) {
            // A lesson counts as finished for status 3 or 4.
            boolean finished = lessonFinished || lessonStatusIsFour;
            if ((dirtyFlags & 0x67L) != 0) {
                if (finished) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if (finished) {
                finishString = "lesson_finish," + "是";
            }
            else {
                finishString = "lesson_finish," + "否";
            }
        }

        boolean showLock = false;
        java.lang.String lessonLockString = null;
        if ((dirtyFlags & 0x77L) != 0) {
            // The lock is shown for status 1 or 4.
            showLock = lessonLock || lessonStatusIsFour;
            if ((dirtyFlags & 0x67L) != 0) {
                if (showLock) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x67L) != 0) {
                if (showLock) {
                    lessonLockString = "lesson_lock," + "是";
                }
                else {
                    lessonLockString = "lesson_lock," + "否";
                }
            }
        }

        int starsValue = ((dirtyFlags & 0x800L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(stars) : 0;
        // -1 hides the stars
        int starCount = ((dirtyFlags & 0x56L) != 0) ? (hideStars ? -1 : starsValue) : 0;

        if ((dirtyFlags & 0x67L) != 0) {
            // setupClick receives the shared callback, the key,value strings, the click sound and
            // chapterIndexPositive, on the same 0x67 mask those strings were built under; 0x67
            // lies within 0x77, so the lock flag is fresh too.
            com.youdao.youdaomath.utils.BindingAdapterKt.setupClick(this.lesson, mCallback28, 0, null, null, "思维闯关课时", lessonIdString, levelString, lessonTypeString, lessonLockString, vipString, finishString, finishStatusString, clickSound, true, null, chapterIndexPositive);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // Passes the activity, the icon string, a default drawable resolved from the lesson
            // view's context, the lock flag, the star count, this item's chapter and lesson ids,
            // the vm's current ids and its hand flag.
            com.youdao.youdaomath.utils.BindingAdapterKt.loadLessonImage(this.lesson, activity, modelLessonIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(lesson.getContext(), R.drawable.ic_main_lesson_default), showLock, starCount, chapterId, vmCurrentChapterIdGet, lessonId, vmCurrentLessonIdGet, vmGetShowHand);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The root item view is configured from the chapter status alone.
            com.youdao.youdaomath.utils.BindingAdapterKt.configMainListItem(this.mboundView0, chapterStatusIsOne);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelLessonName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId ) {
        // localize variables for thread safety
        // model
        com.youdao.youdaomath.bean.Lesson model = mModel;
        // activity
        com.youdao.youdaomath.activity.MainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);




        // The fields are read at click time, so the latest setModel and setActivity apply even
        // before a rebind; with no activity the click does nothing, while a null model is still
        // passed to goLesson.
        if (activityJavaLangObjectNull) {


            activity.goLesson(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.filterFlow
        flag 1 (0x2L): model
        flag 2 (0x4L): vm
        flag 3 (0x8L): chapter
        flag 4 (0x10L): activity
        flag 5 (0x20L): chapterIndex
        flag 6 (0x40L): null
    flag mapping end*/
}
