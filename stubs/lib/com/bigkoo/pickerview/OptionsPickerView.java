// Stand-in for Android-PickerView's linked options picker (com.bigkoo.pickerview, not served): a
// dialog with up to three linked wheels and a confirm button that reports the chosen positions.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private int mSelect1, mSelect2, mSelect3;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelect1 = option1;
        mSelect2 = option2;
        mSelect3 = option3;
    }

    public void show() {
        Context context = mBuilder.context;
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(mBuilder.outSideCancelable);
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        WheelPicker w1 = new WheelPicker(context);
        WheelPicker w2 = new WheelPicker(context);
        WheelPicker w3 = new WheelPicker(context);
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        for (WheelPicker w : new WheelPicker[]{w1, w2, w3}) {
            wheels.addView(w, new LinearLayout.LayoutParams(0, height, 1));
        }
        w1.setData(texts(mOptions1));
        w1.setSelectedItemPosition(mSelect1);
        // The lower lists are read once, from the selections set before show, and turning an upper
        // wheel does not reload them. The library's linked picker reloads the lower wheels on each
        // change.
        w2.setData(texts(at(mOptions2, mSelect1)));
        w2.setSelectedItemPosition(mSelect2);
        w3.setData(texts(at(at(mOptions3, mSelect1), mSelect2)));
        w3.setSelectedItemPosition(mSelect3);
        root.addView(wheels);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // The lower wheels show the lists of the upper wheels' current positions.
            int o1 = w1.getCurrentItemPosition();
            int o2 = Math.min(w2.getCurrentItemPosition(), Math.max(0, at(mOptions2, o1).size() - 1));
            int o3 = Math.min(w3.getCurrentItemPosition(), Math.max(0, at(at(mOptions3, o1), o2).size() - 1));
            dialog.dismiss();
            mBuilder.listener.onOptionsSelect(o1, o2, o3, v);
        });
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists == null || index < 0 || index >= lists.size() ? Collections.emptyList() : lists.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * This setter and the next three ignore their argument here, while the library's builder
         * applies the title, divider colour, centre text colour and content text size to the
         * picker.
         */
        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
