/*
 * Binds one lesson row of the course list. It fills in the card's click data, the header image,
 * the lesson icon, the title, the vip badge and the pass-count label from the lesson, chapter,
 * course and view model, and it forwards taps to the activity. Each setter sets a bit in a shared
 * dirty mask (0x2 lesson, 0x4 view model, 0x8 chapter, 0x10 activity, 0x20 course), a new value on
 * the observed user-info flow sets 0x1, and invalidateAll sets 0x40. executeBindings takes that
 * mask and clears it under the lock, then refreshes only the views whose inputs are marked. Bits
 * from 0x80 upward are set only on the local copy, to record which branch a single pass took.
 */
package com.youdao.youdaomath.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.CourseListActivity;
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.bean.Course;
import com.youdao.youdaomath.bean.Lesson;
import com.youdao.youdaomath.common.app.UserInfo;
import com.youdao.youdaomath.common.app.VipInfo;
import com.youdao.youdaomath.common.base.BaseViewModel;
import com.youdao.youdaomath.generated.callback.BindingOnClick;
import com.youdao.youdaomath.utils.BindingAdapterKt;
import com.youdao.youdaomath.view.CourseListItemCard;
import com.youdao.youdaomath.view.CourseListItemImageCard;

import kotlinx.coroutines.flow.StateFlow;

public class CourseListItemBindingImpl extends CourseListItemBinding implements BindingOnClick.Listener {

    /**
     * Both stay null: the layout has no included layouts and no views found only by id, so
     * mapBindings receives neither.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The lesson icon image at bindings slot 2. The base class exposes no field for it, so this
     * class keeps its own reference.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * The single click callback, with id 1. It is handed to setupClick on the card, and its taps
     * arrive in _internalCallbackOnClick1.
     */
    @Nullable
    private final com.youdao.youdaomath.utils.BindingOnClick mCallback5;

    public CourseListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the user-info StateFlow at id 0. Slots 0, 1, 4, 3
        // and 5 become container, header, ivVip, title and tvPass.
        super(bindingComponent, root, 1
            , (CourseListItemCard) bindings[0]
            , (CourseListItemImageCard) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The card keeps the tag "item", while the other bound views have their tags cleared once
        // mapping is done.
        this.container.setTag("item");
        this.header.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        this.tvPass.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings can pass it to
        // setupClick.
        mCallback5 = new BindingOnClick(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It is part of every mask in executeBindings and is
                // the only bit that applies the tvPass corner radius. Assigning it, rather than
                // OR-ing, drops any earlier marks, which 0x40 covers anyway.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or observed flow change until the next executeBindings clears the
        // mask.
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
        // Ids 6, 13, 2, 1 and 4 select lesson, view model, chapter, activity and course. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setModel((Lesson) variable);
        }
        else if (13 == variableId) {
            setVm((BaseViewModel) variable);
        }
        else if (2 == variableId) {
            setChapter((Chapter) variable);
        }
        else if (1 == variableId) {
            setActivity((CourseListActivity) variable);
        }
        else if (4 == variableId) {
            setCourse((Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set under the lock, and executeBindings reads it back
     * after taking the mask. Bit 0x2 falls in every mask, so it refreshes text, icon, badge, pass
     * label, header and click data.
     */
    public void setModel(@Nullable Lesson Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only in the 0x6f and 0x47 masks. A new view model therefore re-reads the
     * header state, and it reads the user-info flow only when the lesson is vip-branded.
     */
    public void setVm(@Nullable BaseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setChapter(@Nullable Chapter Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask that drives a view. The activity is read only when the card is
     * tapped.
     */
    public void setActivity(@Nullable CourseListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20, like the chapter bit 0x8, lands only in 0x6f and 0x6a, so it refreshes just the
     * card's click data.
     */
    public void setCourse(@Nullable Course Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user-info flow registered in executeBindings. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((StateFlow<UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(StateFlow<UserInfo> VmUserInfo, int fieldId) {
        // Field id 0 signals a new value on the flow. Marking 0x1 and returning true makes the
        // base class schedule a rebind.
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
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during
            // binding leaves its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Lesson model = mModel;
        BaseViewModel vm = mVm;
        Chapter chapter = mChapter;
        CourseListActivity activity = mActivity;
        Course course = mCourse;
        boolean modelVipLogo = false;
        int ivVipVisibility = 0;
        String modelLessonIcon = null;
        int modelPassCnt = 0;
        boolean modelPassCntGt99 = false;
        int tvPassVisibility = 0;
        String modelLessonName = null;
        String javaLangStringPractice_typeModelVipLogo = null;
        String javaLangStringPractice_nameModelLessonName = null;
        String chapterChapterName = null;
        String courseCourseName = null;
        String javaLangStringLevelCourseCourseName = null;
        String javaLangStringChapterChapterName = null;
        boolean vmUserInfoNotVip = false;
        String javaLangStringPassX = null;

        // 0x6f covers every input bit except the activity's 0x10.
        if ((dirtyFlags & 0x6fL) != 0) {
                if (model != null) {
                    // read model.vipLogo
                    modelVipLogo = model.getVipLogo();
                }
                // 0x47 groups the flow, lesson, view model and full-refresh bits, which are the
                // inputs to the header image.
                if ((dirtyFlags & 0x47L) != 0) {
                    if(modelVipLogo) {
                            // 0x1000 records that the lesson carries the vip logo while a header
                            // input changed. Only then is the user-info flow read below.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // 0x6a groups the lesson, chapter, course and full-refresh bits, which are the
                // inputs to the card's click data.
                if ((dirtyFlags & 0x6aL) != 0) {
                    if(modelVipLogo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    if((dirtyFlags & 0x42L) != 0) {
                        if(modelVipLogo) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // With vipLogo true the value is "practice_type," plus the first label,
                    // otherwise plus the second. A null lesson leaves vipLogo false.
                    javaLangStringPractice_typeModelVipLogo = "practice_type,"
                            + (modelVipLogo ? "会员练习" : "体验练习");

                    // the vip icon is hidden for non-vip lessons
                    if ((dirtyFlags & 0x42L) != 0 && !modelVipLogo) {
                        // ivVipVisibility starts at 0, which is View.VISIBLE, so only a non-vip
                        // lesson changes it.
                        ivVipVisibility = View.GONE;
                    }
                }

                // Only a lesson change or a full refresh reloads the icon and pass count. A null
                // lesson leaves the icon null and the count 0.
                if ((dirtyFlags & 0x42L) != 0) {
                    if (model != null) {
                        // read model.lessonIcon
                        modelLessonIcon = model.getLessonIcon();
                        // read model.passCnt
                        modelPassCnt = model.getPassCnt();
                    }

                    // Example: passCnt 150 is above both 0 and 99, so it sets 0x4000 and 0x10000.
                    // passCnt 0 sets 0x2000 and 0x8000 and hides the label.
                    boolean modelPassCntGt0 = modelPassCnt > 0;
                    modelPassCntGt99 = modelPassCnt > 99;
                    if(modelPassCntGt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    if(modelPassCntGt99) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                    // the pass count is only shown once the lesson has been passed
                    tvPassVisibility = modelPassCntGt0 ? View.VISIBLE : View.GONE;
                }
                // 0x42 lies inside 0x6a, so whenever the title is set below, the name has already
                // been read here.
                if ((dirtyFlags & 0x6aL) != 0) {
                    if (model != null) {
                        // read model.lessonName
                        modelLessonName = model.getLessonName();
                    }

                        // String concatenation turns a null name into the text "null", and the
                        // chapter and course strings below behave the same way.
                        javaLangStringPractice_nameModelLessonName = "practice_name," + modelLessonName;
                }
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            if (chapter != null) {
                // read chapter.chapterName
                chapterChapterName = chapter.getChapterName();
            }
            if (course != null) {
                // read course.courseName
                courseCourseName = course.getCourseName();
            }

                javaLangStringChapterChapterName = "chapter," + chapterChapterName;
                javaLangStringLevelCourseCourseName = "level," + courseCourseName;
        }

        // Entered only when a 0x47 input changed and the lesson is vip-branded. Otherwise the flow
        // is neither read nor re-registered on this pass.
        if ((dirtyFlags & 0x1000L) != 0) {
            StateFlow<UserInfo> vmUserInfo = null;
            if (vm != null) {
                // read vm.userInfo
                vmUserInfo = vm.getUserInfo();
            }

            // Puts this flow, or null when there is no view model, into local slot 0, so its new
            // values come back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserInfo);

            UserInfo vmUserInfoValue = null;
            // A missing link anywhere in the chain (view model, flow value or vip info) leaves
            // isVip false, so the user counts as not vip.
            if (vmUserInfo != null) {
                vmUserInfoValue = vmUserInfo.getValue();
            }
            VipInfo vmUserInfoValueVipInfo = null;
            if (vmUserInfoValue != null) {
                vmUserInfoValueVipInfo = vmUserInfoValue.getVipInfo();
            }
            boolean vmUserInfoValueVipInfoIsVip = false;
            if (vmUserInfoValueVipInfo != null) {
                vmUserInfoValueVipInfoIsVip = vmUserInfoValueVipInfo.isVip();
            }
            vmUserInfoNotVip = !vmUserInfoValueVipInfoIsVip;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: passCnt 7 gives the fixed prefix plus "7", while 150 gives the prefix plus
            // "99+".
            javaLangStringPassX = "通过X" + (modelPassCntGt99 ? "99+" : String.valueOf(modelPassCnt));
        }
        // Forces the header flag to false unless a 0x47 input changed and the lesson is
        // vip-branded. As a result, true reaches the header only for a vip lesson seen by a user
        // without vip.
        if ((dirtyFlags & 0x47L) == 0 || !modelVipLogo) {
            vmUserInfoNotVip = false;
        }

        if ((dirtyFlags & 0x6aL) != 0) {
            // Gives the card its click callback, the fixed 800 value and label, the key,value
            // strings built above, and the lesson's vip flag.
            BindingAdapterKt.setupClick(this.container, mCallback5, 800L, null, null, "练习", javaLangStringLevelCourseCourseName, javaLangStringChapterChapterName, javaLangStringPractice_nameModelLessonName, javaLangStringPractice_typeModelVipLogo, null, null, null, null, true, null, modelVipLogo);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            com.youdao.youdaomath.view.BindingAdapterKt.configCourseImage(this.header, vmUserInfoNotVip);
        }
        if((dirtyFlags & 0x42L) != 0) {
            this.ivVip.setVisibility(ivVipVisibility);
            // Loads the lesson icon URL into the icon view, passing the same header_course_list
            // drawable for both drawable arguments.
            com.youdao.youdaomath.ui.BindingAdapterKt.setUrlImage(this.mboundView2, modelLessonIcon, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.header_course_list), AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.header_course_list), 0, 0, 0);
            TextViewBindingAdapter.setText(this.title, modelLessonName);
            // The text is set even when the count is 0; the visibility set next is what hides it.
            TextViewBindingAdapter.setText(this.tvPass, javaLangStringPassX);
            this.tvPass.setVisibility(tvPassVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full refresh, so the corner radius is applied once per invalidateAll
            // and not on each lesson change.
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.tvPass, -1);
        }
    }
    /**
     * Reads the lesson and activity at tap time, so values set after the last bind still apply. If
     * there is no activity the tap is dropped, and a null lesson is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId ) {
        // model
        Lesson model = mModel;
        // activity
        CourseListActivity activity = mActivity;
        // activity != null
        boolean activityNotNull = false;

        activityNotNull = (activity) != (null);
        if (activityNotNull) {

            activity.onCourseListItemClick(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
