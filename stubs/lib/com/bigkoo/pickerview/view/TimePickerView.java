// Stand-in for Android-PickerView's date picker (com.bigkoo.pickerview, not served): a dialog
// showing the app's layout with year, month and day wheels (ids year, month, day; the wheels
// the type array turns off are hidden). returnData hands the chosen date to the listener; a
// click on a view tagged "submit" returns it, any other click only closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView implements View.OnClickListener {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final TimePickerBuilder mBuilder;
    private Dialog mDialog;
    private View mContent;
    private WheelView mYear, mMonth, mDay;
    private int mStartYear;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mBuilder.context);
            mDialog.setCancelable(mBuilder.outSideCancelable);
            mDialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
            mContent = LayoutInflater.from(mBuilder.context).inflate(mBuilder.layoutRes, null);
            initWheels();
            if (mBuilder.customListener != null) {
                mBuilder.customListener.customLayout(mContent);
            }
            mDialog.setContentView(mContent);
        }
        mDialog.show();
    }

    private WheelView wheel(int index) {
        int id = mBuilder.context.getResources().getIdentifier(WHEEL_IDS[index], "id", mBuilder.context.getPackageName());
        View view = id == 0 ? null : mContent.findViewById(id);
        if (view != null && !mBuilder.type[index]) {
            view.setVisibility(View.GONE);
        }
        return view instanceof WheelView ? (WheelView) view : null;
    }

    private void initWheels() {
        Calendar now = Calendar.getInstance();
        Calendar start = mBuilder.startDate != null ? mBuilder.startDate : now;
        Calendar end = mBuilder.endDate != null ? mBuilder.endDate : now;
        Calendar date = mBuilder.date != null ? mBuilder.date : now;
        mStartYear = start.get(Calendar.YEAR);
        mYear = wheel(0);
        mMonth = wheel(1);
        mDay = wheel(2);
        for (int i = 3; i < WHEEL_IDS.length; i++) {
            wheel(i);
        }
        if (mYear != null) {
            mYear.setData(numbers(mStartYear, end.get(Calendar.YEAR), mBuilder.labels[0]));
            mYear.setSelectedItemPosition(date.get(Calendar.YEAR) - mStartYear);
        }
        if (mMonth != null) {
            mMonth.setData(numbers(1, 12, mBuilder.labels[1]));
            mMonth.setSelectedItemPosition(date.get(Calendar.MONTH));
        }
        if (mDay != null) {
            // Days always run 1 to 31 and months 1 to 12, whatever the chosen month or the range's
            // ends. The library sizes the day wheel to the month and trims months and days at the
            // start and end dates.
            mDay.setData(numbers(1, 31, mBuilder.labels[2]));
            mDay.setSelectedItemPosition(date.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + (label == null ? "" : label));
        }
        return list;
    }

    /** Hands the date on the wheels to the listener; a day past the month's end becomes its last day. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int year = mYear != null ? mStartYear + mYear.getCurrentItemPosition() : calendar.get(Calendar.YEAR);
        int month = mMonth != null ? mMonth.getCurrentItemPosition() : 0;
        calendar.set(year, month, 1);
        int day = mDay != null ? mDay.getCurrentItemPosition() + 1 : 1;
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mBuilder.timeSelectListener.onTimeSelect(calendar.getTime(), mContent);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) {
            returnData();
        }
        dismiss();
    }
}
