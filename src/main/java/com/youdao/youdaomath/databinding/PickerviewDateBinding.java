/*
 * Holds direct references to the views of the date picker layout: a title, negative and positive
 * button texts, six WheelView columns named year to second, two masks, a divider and the
 * containers. inflate creates the layout and hands its root to bind, which looks up every child by
 * id and builds the holder only when all fourteen are found. No data flows through it; callers
 * read the public final fields and configure the wheels themselves.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.youdao.youdaomath.R;

public final class PickerviewDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final TextView imTvTitle;

  @NonNull
  public final View keVTwoDivider;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rlPicker;

  @NonNull
  public final WheelView second;

  @NonNull
  public final View svBottomMask;

  @NonNull
  public final View svTopMask;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  @NonNull
  public final WheelView year;

  private PickerviewDateBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull TextView imTvTitle, @NonNull View keVTwoDivider,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull RelativeLayout rlPicker,
      @NonNull WheelView second, @NonNull View svBottomMask, @NonNull View svTopMask,
      @NonNull LinearLayout timepicker, @NonNull TextView tvButtonNegative,
      @NonNull TextView tvButtonPositive, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.imTvTitle = imTvTitle;
    this.keVTwoDivider = keVTwoDivider;
    this.min = min;
    this.month = month;
    this.rlPicker = rlPicker;
    this.second = second;
    this.svBottomMask = svBottomMask;
    this.svTopMask = svTopMask;
    this.timepicker = timepicker;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned root as the layout's own
    // root; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pickerview_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root from another layout fails in bind, either on a missing id or on the ConstraintLayout
    // cast.
    return bind(root);
  }

  @NonNull
  public static PickerviewDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the id that
    // failed; lookups run in the fixed order below and stop at the first miss.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.im_tv_title;
      TextView imTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imTvTitle == null) {
        break missingId;
      }

      id = R.id.ke_v_two_divider;
      View keVTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (keVTwoDivider == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rl_picker;
      RelativeLayout rlPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlPicker == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sv_bottom_mask;
      View svBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (svBottomMask == null) {
        break missingId;
      }

      id = R.id.sv_top_mask;
      View svTopMask = ViewBindings.findChildViewById(rootView, id);
      if (svTopMask == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_button_negative;
      TextView tvButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonNegative == null) {
        break missingId;
      }

      id = R.id.tv_button_positive;
      TextView tvButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPositive == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new PickerviewDateBinding((ConstraintLayout) rootView, day, hour, imTvTitle,
          keVTwoDivider, min, month, rlPicker, second, svBottomMask, svTopMask, timepicker,
          tvButtonNegative, tvButtonPositive, year);
    }
    // Converts the failing id to its resource name, so the exception message names the missing
    // view in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
