/*
 * Dialog for picking and saving the user's birthday. The starting date is the "birth_day" argument
 * in milliseconds, or today when that argument is absent or not positive. A date-change listener
 * pulls the picker back whenever the chosen date is in the future or before 2000-1-1. Confirm
 * builds a "year-month-day" string from the picker, converts it with DateTimeUtils and sends it
 * through UserViewModel. On success it opens PersonalCenterActivity with the new value and closes,
 * and two reflection helpers restyle the picker's dividers before it is initialised.
 */
package com.youdao.youdaomath.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.FragmentBirthDayBinding;
import com.youdao.youdaomath.media.SoundPlayer;
import com.youdao.youdaomath.utils.DateTimeUtils;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.base.BaseDialogFragment;
import com.youdao.youdaomath.view.common.CommonToast;
import com.youdao.youdaomath.viewmodel.UserViewModel;

import java.lang.reflect.Field;

// choose birth day;
public class BirthDayDialogFragment extends BaseDialogFragment {

    private FragmentBirthDayBinding mBinding;

    // viewModel instance
    private UserViewModel mViewModel;

    // birth day
    private long mBirthDay;
    // lower limit birth day, 2000-1-1;
    private static final long mLowerLimitBirthDay = DateTimeUtils.formatDateString("2000-1-1");

    // clz Tag
    private static final String TAG = "BirthDayDialogFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // get arr info
        getBundle();

        initViewModel();

        return initView(inflater, container);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBirthDay = bundle.getLong("birth_day", 0);
        }
    }

    // init viewModel instance
    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_birth_day, container, true);

        initDataPicker();
        setOnClickListener();

        return mBinding.getRoot();
    }

    private void initDataPicker() {

        // set datePicker dividerHeight and Color
        setDatePickerDividerHeight(mBinding.dataPicker);
        // Both reflection helpers run before init and alter each NumberPicker inside the picker.
        setDatePickerDividerColor(mBinding.dataPicker);

        // Today's date is split from the "-"-separated string that DateTimeUtils.formatDate
        // returns. The month is made 0-based to match DatePicker, and these finals are reused by
        // the listener to reset to today.
        String currentDataString = DateTimeUtils.formatDate(System.currentTimeMillis());
        String[] split = currentDataString.split("-");
        final int year = Integer.parseInt(split[0]);
        final int monthOfYear = Integer.parseInt(split[1]) - 1;
        final int dayOfMonth = Integer.parseInt(split[2]);

        DatePicker.OnDateChangedListener onDateChangedListener = (view, year12, monthOfYear1, dayOfMonth1) -> {
            // DatePicker months are 0-based, so one is added, and only the month is zero-padded.
            // For example, year 2015, monthOfYear1 2 and day 7 give "2015-03-7".
            monthOfYear1 = monthOfYear1 + 1;
            String birthDayString;
            if (monthOfYear1 < 10) {
                birthDayString = (year12 + "-0" + monthOfYear1 + "-" + dayOfMonth1);
            } else {
                birthDayString = (year12 + "-" + monthOfYear1 + "-" + dayOfMonth1);
            }
            long birthDay = DateTimeUtils.formatDateString(birthDayString);
            // A future date snaps back to today as captured when the picker was set up. A date
            // before the lower limit snaps to 2000-1-1, where month 0 is January.
            if (birthDay > System.currentTimeMillis()) {
                // error
                mBinding.dataPicker.updateDate(year, monthOfYear, dayOfMonth);
            } else if (birthDay < mLowerLimitBirthDay) {
                mBinding.dataPicker.updateDate(2000, 0, 1);
            }
        };

        // A positive saved birthday is split the same way as today's date and becomes the starting
        // selection; otherwise the picker starts on today.
        if (mBirthDay > 0) {
            String birthDayString = DateTimeUtils.formatDate(mBirthDay);
            LogHelper.e(TAG, "birthDayString::" + birthDayString);
            String[] buildYesterdayDateStrings = birthDayString.split("-");
            int birthDayYear = Integer.parseInt(buildYesterdayDateStrings[0]);
            int birthDayMonthOfYear = Integer.parseInt(buildYesterdayDateStrings[1]) - 1;
            int birthDayDayOfMonth = Integer.parseInt(buildYesterdayDateStrings[2]);
            mBinding.dataPicker.init(birthDayYear, birthDayMonthOfYear, birthDayDayOfMonth, onDateChangedListener);
        } else {
            mBinding.dataPicker.init(year, monthOfYear, dayOfMonth, onDateChangedListener);
        }
    }

    private void setOnClickListener() {
        mBinding.ivBtnClose.setOnClickListener(view -> {
            // play sound
            SoundPlayer.getInstance().play(R.raw.click_btn_close_dialog);
            dismiss();
        });
        mBinding.tvBtnConfirm.setOnClickListener(view -> {
            // play sound
            SoundPlayer.getInstance().play(R.raw.click_common);
            updateBirthDay();
        });
    }

    private void updateBirthDay() {
        int datePickerYear = mBinding.dataPicker.getYear();
        // Same string building as in the date listener: the 0-based month is shifted up and
        // zero-padded, but the day is not.
        int datePickerMonth = mBinding.dataPicker.getMonth() + 1;
        int dayOfMonth = mBinding.dataPicker.getDayOfMonth();
        String birthDay;
        if (datePickerMonth < 10) {
            birthDay = (datePickerYear + "-0" + datePickerMonth + "-" + dayOfMonth);
        } else {
            birthDay = (datePickerYear + "-" + datePickerMonth + "-" + dayOfMonth);
        }

        LogHelper.e(TAG, "birthDay::" + birthDay);

        final long birthDayLong = DateTimeUtils.formatDateString(birthDay);

        LogHelper.e(TAG, "birthDay::" + birthDayLong);


        // Each confirm tap asks the view model for a new update and attaches a new observer to the
        // LiveData it returns.
        final MutableLiveData<Boolean> result = mViewModel.updateBirthDay(birthDayLong);

        result.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value is ignored, and the observer stays attached until a real true or
                // false arrives.
                if (aBoolean == null) {
                    return;
                }

                if (aBoolean) {
                    // On success the new birthday goes to PersonalCenterActivity as the
                    // "birth_day" extra, in milliseconds, before the dialog closes.
                    Intent intent = new Intent(BirthDayDialogFragment.this.getContext(), PersonalCenterActivity.class);
                    intent.putExtra("birth_day", birthDayLong);
                    BirthDayDialogFragment.this.startActivity(intent);
                    BirthDayDialogFragment.this.dismiss();
                } else {
                    // update failed, toast to remind
                    CommonToast.showShortToast("更新生日失败");
                }

                // Detaching after the first non-null answer makes the observer one-shot, so a
                // later value on the same LiveData cannot reopen PersonalCenterActivity or show
                // the toast again.
                result.removeObserver(this);
            }
        });
    }


    private void setDatePickerDividerHeight(DatePicker datePicker) {
        // Assumes the picker's first child is a LinearLayout whose first child holds the spinners,
        // each of them a NumberPicker; any other layout would fail these casts.
        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0)).getChildAt(0);

        for (int i = 0 ; i < mSpinners.getChildCount() ; i++) {
            // get numberPicker
            final NumberPicker numberPicker = (NumberPicker) mSpinners.getChildAt(i);

            // get class declare field
            Field[] declaredFields = NumberPicker.class.getDeclaredFields();

            // The field is found by name among NumberPicker's declared fields, including private
            // ones. If no field has that name, the picker is left unchanged.
            for (Field field : declaredFields) {
                if (field.getName().equals("mSelectionDividersDistance")) {
                    field.setAccessible(true);
                    try {
                        // The dimension resource is read in pixels and truncated to int before it
                        // is written into the field.
                        field.set(numberPicker, (int) getResources().getDimension(R.dimen.date_picker_divider_height_birth_day_dialog_fragment));
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    private void setDatePickerDividerColor(DatePicker datePicker) {
        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0)).getChildAt(0);

        for (int i = 0 ; i < mSpinners.getChildCount() ; i++) {
            // get numberPicker
            final NumberPicker numberPicker = (NumberPicker) mSpinners.getChildAt(i);

            // get class declare field
            Field[] declaredFields = NumberPicker.class.getDeclaredFields();

            for (Field field : declaredFields) {
                // Same name lookup as in setDatePickerDividerHeight, here for the divider drawable
                // field.
                if (field.getName().equals("mSelectionDivider")) {
                    field.setAccessible(true);
                    try {
                        // Each NumberPicker gets its own ColorDrawable built from the resource
                        // color.
                        field.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.date_picker_divider_color)));
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
