/*
 * Plain View subclass with no drawing, touch handling or state of its own; both constructors pass
 * straight through to View.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 日期选择框里的一列滚轮（年、月、日、时、分、秒各一列）
 */
public class PickerView extends View {

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
