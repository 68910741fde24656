/*
 * Declares typed, non-null handles to the views of the pay-exercise completion layout and the
 * factory methods that inflate or bind that layout. A concrete subclass fills every field once
 * through the protected constructor, and the final fields never change afterwards. The public
 * inflate and bind overloads fetch DataBindingUtil's default component. They then delegate to the
 * deprecated overloads that take a component explicitly. Those in turn call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_pay_exercise_complete.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityPayExerciseCompleteBinding extends ViewDataBinding {

    @NonNull
    public final FoxTextButton btnConfirmLeft;
    @NonNull
    public final FoxTextButton btnConfirmRight;
    @NonNull
    public final FoxImageButton ivBtnBack;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final LinearLayout llBtnConfirm;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final LinearLayout llResultCoin;
    @NonNull
    public final LinearLayout llResultJigsaw;
    @NonNull
    public final LottieAnimationView lottieFox;
    @NonNull
    public final LottieAnimationView lottieFoxChallenge;
    @NonNull
    public final LottieAnimationView lottieStar1;
    @NonNull
    public final LottieAnimationView lottieStar2;
    @NonNull
    public final LottieAnimationView lottieStar3;
    @NonNull
    public final TextView tvResultCoin;
    @NonNull
    public final TextView tvResultJigsaw;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive in the same order as the fields above. _localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields the binding tracks.
     */
    protected ActivityPayExerciseCompleteBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FoxTextButton btnConfirmLeft, FoxTextButton btnConfirmRight,
        FoxImageButton ivBtnBack, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
        LinearLayout llBtnConfirm, LinearLayout llResult, LinearLayout llResultCoin,
        LinearLayout llResultJigsaw, LottieAnimationView lottieFox,
        LottieAnimationView lottieFoxChallenge, LottieAnimationView lottieStar1,
        LottieAnimationView lottieStar2, LottieAnimationView lottieStar3, TextView tvResultCoin,
        TextView tvResultJigsaw, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmLeft = btnConfirmLeft;
        this.btnConfirmRight = btnConfirmRight;
        this.ivBtnBack = ivBtnBack;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.llBtnConfirm = llBtnConfirm;
        this.llResult = llResult;
        this.llResultCoin = llResultCoin;
        this.llResultJigsaw = llResultJigsaw;
        this.lottieFox = lottieFox;
        this.lottieFoxChallenge = lottieFoxChallenge;
        this.lottieStar1 = lottieStar1;
        this.lottieStar2 = lottieStar2;
        this.lottieStar3 = lottieStar3;
        this.tvResultCoin = tvResultCoin;
        this.tvResultJigsaw = tvResultJigsaw;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPayExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; either way the binding is
        // returned, not the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPayExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding decides which binding to create from the layout id; the generic type
        // parameter casts the result to this class.
        return ViewDataBinding.<ActivityPayExerciseCompleteBinding>inflateInternal(inflater, R.layout.activity_pay_exercise_complete, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPayExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent (root null, attachToRoot false), so the caller must attach the
        // returned root view itself.
        return ViewDataBinding.<ActivityPayExerciseCompleteBinding>inflateInternal(inflater, R.layout.activity_pay_exercise_complete, null, false, component);
    }

    public static ActivityPayExerciseCompleteBinding bind(@NonNull View view) {
        // Binds an already-inflated view tree with the default component instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayExerciseCompleteBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of activity_pay_exercise_complete; a view from another
        // layout would yield a different binding class.
        return (ActivityPayExerciseCompleteBinding)bind(component, view, R.layout.activity_pay_exercise_complete);
    }
}
