// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served). The app only names
// it as a view in the date picker layout; it is the WheelPicker stand-in under this name.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelView extends WheelPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
