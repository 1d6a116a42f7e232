/*
 * Bottom-sheet picker with hour, minute and second wheels that starts at the time of a given Date
 * and reports the confirmed time through a DateTimeResult. Each wheel lists two-digit labels with
 * a unit suffix over the full range, so the three lists are fixed and independent, and the
 * listener only stores each selected index and refreshes the preview text. On confirm, the stored
 * labels are parsed back into numbers and written into the calendar built from the initial Date.
 * Callers construct it, optionally call setListener, then call show with a FragmentManager.
 */
package com.app.library.widget.dialog.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.app.library.databinding.DialogTimeBinding;
import com.app.library.widget.WheelView;
import com.app.library.widget.dialog.RxBottomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class RxTimeDialog {
    private static final String HOUR_VAL = DateTimeType.HOUR.name;
    private static final String MINUTE_VAL = DateTimeType.MINUTE.name;
    private static final String SECOND_VAL = DateTimeType.SECOND.name;

    private final WheelView WVHour;
    private final WheelView WVMinute;
    private final WheelView WVSecond;
    private final RxBottomDialog mDialog;

    /**
     * Fixed label lists; unlike the date dialog, none needs rebuilding, because the hour, minute
     * and second ranges do not depend on each other.
     */
    private final String[] hours;
    private final String[] minutes;
    private final String[] seconds;

    /**
     * Current wheel positions, updated by the change listener and read for the preview text and
     * the result.
     */
    private int hourIndex;
    private int minuteIndex;
    private int secondIndex;

    private DateTimeResult mDateTimeResult;

    /**
     * The calendar is captured by the confirm handler, so the reported Date keeps the initial day
     * and milliseconds; only hour, minute and second are replaced.
     */
    public RxTimeDialog(Context context, final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        final DialogTimeBinding binding = DialogTimeBinding.inflate(LayoutInflater.from(context), null, false);
        binding.getRoot().setClickable(true);

        WVHour = binding.WVHour;
        WVMinute = binding.WVMinute;
        WVSecond = binding.WVSecond;

        RxView.addClick(binding.getRoot(), new RxIAction() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RxView.addClick(binding.tvCancel, new RxIAction() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Dismisses first, then reports; nothing is reported when no listener is set.
        RxView.addClick(binding.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                dismiss();
                onResultData(calendar);
            }
        });

        initWheelView(WVHour, DateTimeType.HOUR, binding.tvContent);
        initWheelView(WVMinute, DateTimeType.MINUTE, binding.tvContent);
        initWheelView(WVSecond, DateTimeType.SECOND, binding.tvContent);

        // Builds the starting labels in the same padded form as the lists, e.g. minute 5 gives
        // "05" plus the minute suffix, so findIndex can match them.
        final int[] datas = getNowTime(calendar);
        final String hour = String.format("%s%s", format(datas[0]), HOUR_VAL);
        final String minute = String.format("%s%s", format(datas[1]), MINUTE_VAL);
        final String second = String.format("%s%s", format(datas[2]), SECOND_VAL);

        // HOUR_OF_DAY runs 0..23 and minute and second run 0..59, so each starting value has a
        // matching entry in these lists.
        hours = getHours(HOUR_VAL);
        WVHour.refreshByNewDisplayedValues(hours);
        WVHour.setValue(hourIndex = findIndex(hours, hour));

        minutes = getMinutes(MINUTE_VAL);
        WVMinute.refreshByNewDisplayedValues(minutes);
        WVMinute.setValue(minuteIndex = findIndex(minutes, minute));

        seconds = getSeconds(SECOND_VAL);
        WVSecond.refreshByNewDisplayedValues(seconds);
        WVSecond.setValue(secondIndex = findIndex(seconds, second));

        binding.tvContent.setText(String.format("%s%s%s", hours[hourIndex], minutes[minuteIndex], seconds[secondIndex]));

        mDialog = new RxBottomDialog(binding.getRoot(), false);
    }

    private void initWheelView(WheelView wheelView, final DateTimeType type, final TextView textView) {
        //取消循环滑动
        wheelView.setWrapSelectorWheel(false);
        //设置文本颜色
        wheelView.setSelectedTextColor(DateTimeStyle.SELECTED_TEXT_COLOR);
        wheelView.setNormalTextColor(DateTimeStyle.NORMAL_TEXT_COLOR);
        //设置分割线
        wheelView.setDividerColor(DateTimeStyle.DIVIDER_COLOR);
        //设置标识
        wheelView.setTag(type);

        //设置显示内容改变时候的监听
        wheelView.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView stateWheelView, int oldVal, int newVal) {
                // The tag set in initWheelView tells this shared listener code which field
                // changed.
                final DateTimeType t = (DateTimeType) stateWheelView.getTag();
                switch (t) {
                    case HOUR:
                        hourIndex = newVal;
                        break;
                    case MINUTE:
                        minuteIndex = newVal;
                        break;
                    case SECOND:
                        secondIndex = newVal;
                        break;
                    default:
                        break;
                }
                textView.setText(String.format("%s%s%s", hours[hourIndex], minutes[minuteIndex], seconds[secondIndex]));
            }
        });
    }

    public RxTimeDialog setListener(DateTimeResult dateTimeResult) {
        mDateTimeResult = dateTimeResult;
        return this;
    }

    /**
     * Strips the suffixes and parses the labels; HOUR_OF_DAY takes 0..23 directly, so label "13"
     * sets hour 13 with no AM/PM handling.
     */
    private void onResultData(Calendar calendar) {
        if (mDateTimeResult == null) {
            return;
        }

        int hour = Integer.parseInt(hours[hourIndex].replace(HOUR_VAL, ""));
        int minute = Integer.parseInt(minutes[minuteIndex].replace(MINUTE_VAL, ""));
        int second = Integer.parseInt(seconds[secondIndex].replace(SECOND_VAL, ""));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        mDateTimeResult.onResult(calendar.getTime());
    }

    /**
     * Pads single digits with a leading zero, e.g. 0 becomes "00"; the starting labels and the
     * lists both use it, which lets findIndex match them.
     */
    public String format(Number number) {
        DecimalFormat formatter = new DecimalFormat("00");
        return formatter.format(number);
    }

    /**
     * Labels start at 0, not 1, so index i holds hour i and a wheel index equals the value it
     * shows.
     */
    private String[] getHours(String val) {
        final int length = 24;
        String[] data = new String[length];
        for (int i = 0; i < data.length; i++) {
            final Object object = format(i);
            data[i] = String.format("%s%s", object, val);
        }
        return data;
    }

    /**
     * Same layout as the hours: index i holds minute i, for i from 0 to 59.
     */
    private String[] getMinutes(String val) {
        final int length = 60;
        String[] data = new String[length];
        for (int i = 0; i < data.length; i++) {
            final Object object = format(i);
            data[i] = String.format("%s%s", object, val);
        }
        return data;
    }

    private String[] getSeconds(String val) {
        final int length = 60;
        String[] data = new String[length];
        for (int i = 0; i < data.length; i++) {
            final Object object = format(i);
            data[i] = String.format("%s%s", object, val);
        }
        return data;
    }

    /**
     * Linear search by equals; returns the last index when nothing matches, and -1 for an empty
     * array.
     */
    private int findIndex(String[] arr, String str) {
        int index = -1;
        for (String item : arr) {
            index++;
            if (str.equals(item)) {
                break;
            }
        }
        return index;
    }

    /**
     * Reads the given calendar rather than the clock; HOUR_OF_DAY gives the 24-hour value that the
     * hour list expects.
     */
    private int[] getNowTime(Calendar calendar) {
        final int[] ints = new int[3];
        ints[0] = calendar.get(Calendar.HOUR_OF_DAY);
        ints[1] = calendar.get(Calendar.MINUTE);
        ints[2] = calendar.get(Calendar.SECOND);
        return ints;
    }

    public void show(FragmentManager fm) {
        mDialog.show(fm);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
