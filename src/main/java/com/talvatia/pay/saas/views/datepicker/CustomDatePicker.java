/*
 * Builds and shows a dialog with a date picker and an optional 24-hour time picker, limited to the
 * range given at construction. The range and the initial value can be timestamps or "yyyy-MM-dd
 * HH:mm" strings; DateFormatUtils turns strings into milliseconds, and empty or unparsable text
 * becomes 0. On confirm, the chosen fields are rebuilt into a timestamp and passed to the
 * callback, while cancel does nothing. Each show call creates new pickers and a new dialog.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期（可带时分）选择框，只能选起止时间之间的值，确定后回调所选时间戳
 */
public class CustomDatePicker {

    private Context mContext;
    private Callback mCallback;
    private long mBeginTime;
    private long mEndTime;
    private boolean mCancelable = true;
    private boolean mCanShowPreciseTime = true;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    /**
     * @param beginDateStr 起始时间，格式 yyyy-MM-dd HH:mm
     * @param endDateStr   终止时间，格式 yyyy-MM-dd HH:mm
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        // Both strings are parsed with hours and minutes; a bound that fails to parse becomes 0.
        this(context, callback, DateFormatUtils.str2Long(beginDateStr, true), DateFormatUtils.str2Long(endDateStr, true));
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime = beginTimestamp;
        // Bounds are held as milliseconds since the epoch.
        mEndTime = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * When false, only the date picker is shown and the confirmed time is midnight of the chosen
     * day in the default time zone.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    public void show(String dateStr) {
        // An empty or unparsable string becomes 0 and is then clamped like any other timestamp.
        show(DateFormatUtils.str2Long(dateStr, true));
    }

    public void show(long timestamp) {
        // 超出起止范围时取边界
        long time = Math.max(mBeginTime, Math.min(mEndTime, timestamp));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(mContext);
        // The date picker itself refuses days outside the begin and end times.
        datePicker.setMinDate(mBeginTime);
        datePicker.setMaxDate(mEndTime);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        // Created and set even when it is not added to the layout, because the confirm handler
        // refers to it.
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        // Takes 24-hour values, matching the 24-hour view set above.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        if (mCanShowPreciseTime) {
            layout.addView(timePicker);
        }

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar selected = Calendar.getInstance();
                        // clear resets every field, including seconds and milliseconds, so none of
                        // the current time carries into the result.
                        selected.clear();
                        if (mCanShowPreciseTime) {
                            // Month is 0-based in both DatePicker and Calendar, so it passes
                            // through unchanged.
                            selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        } else {
                            selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (mCallback != null) {
                            mCallback.onTimeSelected(selected.getTimeInMillis());
                        }
                    }
                })
                .create();
        // Controls the back button and outside touches; the two buttons close the dialog either
        // way.
        dialog.setCancelable(mCancelable);
        dialog.show();
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
