/*
 * Bottom-sheet picker with year, month and day wheels that starts at a given Date and reports the
 * confirmed choice through a DateTimeResult. Each wheel shows padded number labels with a unit
 * suffix. The wheel listener stores the selected index per field, refreshes the preview text, and
 * rebuilds the day list when a year or month change alters the month length. On confirm, the
 * labels at the stored indices are parsed back into numbers and written into the calendar built
 * from the initial Date. Callers construct it, optionally call setListener, then call show with a
 * FragmentManager.
 */
package com.app.library.widget.dialog.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.app.library.databinding.DialogDateBinding;
import com.app.library.widget.WheelView;
import com.app.library.widget.dialog.RxBottomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class RxDateDialog {
    private static final String YEAR_VAL = DateTimeType.YEAR.name;
    private static final String MONTH_VAL = DateTimeType.MONTH.name;
    private static final String DAY_VAL = DateTimeType.DAY.name;

    private final WheelView WVYear;
    private final WheelView WVMonth;
    private final WheelView WVDay;
    private final RxBottomDialog mDialog;

    /**
     * The index fields below are positions in these arrays; days is not final because correct()
     * replaces it when the month length changes.
     */
    private final String[] years;
    private final String[] months;
    private String[] days;

    /**
     * Current wheel positions, written by the change listener and correct(), and read to build
     * both the preview text and the confirmed date.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;

    private DateTimeResult mDateTimeResult;

    /**
     * The calendar created here is captured by the confirm handler, so the reported Date keeps the
     * initial time of day and only its year, month and day are replaced.
     */
    public RxDateDialog(Context context, final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        final DialogDateBinding binding = DialogDateBinding.inflate(LayoutInflater.from(context), null, false);
        binding.getRoot().setClickable(true);

        WVYear = binding.WVYear;
        WVMonth = binding.WVMonth;
        WVDay = binding.WVDay;

        // A click on the root dismisses the dialog without reporting; only the confirm button
        // reports a result.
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

        // Dismisses first, then reports; nothing is reported if no listener was set.
        RxView.addClick(binding.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                dismiss();
                onResultData(calendar);
            }
        });

        initWheelView(WVYear, DateTimeType.YEAR, binding.tvContent);
        initWheelView(WVMonth, DateTimeType.MONTH, binding.tvContent);
        initWheelView(WVDay, DateTimeType.DAY, binding.tvContent);

        // Builds the label each wheel starts on in the same padded form as the lists, e.g. month 3
        // gives "03" plus the month suffix, so findIndex can match it.
        final int[] datas = getNowDate(calendar);
        final String year = String.format("%s%s", format(datas[0]), YEAR_VAL);
        final String month = String.format("%s%s", format(datas[1]), MONTH_VAL);
        final String day = String.format("%s%s", format(datas[2]), DAY_VAL);

        // The year list is centred on the current year, not on the given date; a year outside that
        // window is not found, and findIndex then falls back to the last entry.
        years = getYears(YEAR_VAL);
        WVYear.refreshByNewDisplayedValues(getYears(YEAR_VAL));
        WVYear.setValue(yearIndex = findIndex(years, year));

        months = getMonths(MONTH_VAL);
        WVMonth.refreshByNewDisplayedValues(months);
        WVMonth.setValue(monthIndex = findIndex(months, month));

        // The day list is built from the initial year and month so its length fits that month,
        // e.g. 29 entries for February of a leap year.
        days = getDays(datas[0], datas[1], DAY_VAL);
        WVDay.refreshByNewDisplayedValues(days);
        WVDay.setValue(dayIndex = findIndex(days, day));

        binding.tvContent.setText(String.format("%s%s%s", years[yearIndex], months[monthIndex], days[dayIndex]));

        mDialog = new RxBottomDialog(binding.getRoot(), false);
    }

    private void initWheelView(final WheelView wheelView, final DateTimeType type, final TextView textView) {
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

            // Keeps the day wheel consistent with the chosen year and month. It compares only the
            // list length with the real day count; when they differ, it rebuilds the list and
            // reselects the previous day label. If that label no longer exists, findIndex returns
            // the last index, so moving from day 31 of January to a 28-day February lands on index
            // 27, "28" plus the day suffix.
            private void correct() {
                //校准日期
                final int year = Integer.parseInt(years[yearIndex].replace(YEAR_VAL, ""));
                final int month = Integer.parseInt(months[monthIndex].replace(MONTH_VAL, ""));
                final int count = getDayCount(year, month);
                if (days.length != count) {
                    final String day = days[dayIndex];
                    days = getDays(year, month, DAY_VAL);
                    WVDay.refreshByNewDisplayedValues(days);
                    WVDay.setValue(dayIndex = findIndex(days, day));
                }
            }

            @Override
            public void onValueChange(WheelView stateWheelView, int oldVal, int newVal) {
                // The tag set above tells this listener code, which is attached to all three
                // wheels, which field changed.
                final DateTimeType t = (DateTimeType) stateWheelView.getTag();
                switch (t) {
                    case YEAR:
                        yearIndex = newVal;
                        correct();
                        break;
                    case MONTH:
                        monthIndex = newVal;
                        correct();
                        break;
                    // A day change never affects the other lists, so no correction is needed.
                    case DAY:
                        dayIndex = newVal;
                        break;
                    default:
                        break;
                }
                textView.setText(String.format("%s%s%s", years[yearIndex], months[monthIndex], days[dayIndex]));
            }
        });
    }

    public RxDateDialog setListener(DateTimeResult dateTimeResult) {
        mDateTimeResult = dateTimeResult;
        return this;
    }

    /**
     * Strips the unit suffixes and parses the selected labels, then writes them into the captured
     * calendar; the month goes back to Calendar's zero-based form, so label "03" becomes 2.
     */
    private void onResultData(Calendar calendar) {
        if (mDateTimeResult == null) {
            return;
        }

        int year = Integer.parseInt(years[yearIndex].replace(YEAR_VAL, ""));
        int month = Integer.parseInt(months[monthIndex].replace(MONTH_VAL, ""));
        int day = Integer.parseInt(days[dayIndex].replace(DAY_VAL, ""));
        calendar.set(year, month - 1, day);

        mDateTimeResult.onResult(calendar.getTime());
    }

    /**
     * Pads to at least two digits, so 7 becomes "07" while four-digit years are unchanged; every
     * label built in this class goes through it, so lookups compare like with like.
     */
    public String format(Number number) {
        DecimalFormat formatter = new DecimalFormat("00");
        return formatter.format(number);
    }

    /**
     * Returns 100 ascending labels: the current year Y and the 49 before it, then the 50 after it,
     * so index 0 is Y-49 and the last is Y+50. The backward array is filled from its end so that
     * it also ascends.
     */
    private String[] getYears(String val) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        final int year = calendar.get(Calendar.YEAR);

        final int length = 100;
        final int back = length / 2;
        final int forward = length / 2;

        String[] backData = new String[back];
        for (int i = 0; i < back; i++) {
            backData[back - 1 - i] = String.format("%s%s", year - i, val);
        }

        String[] forwardData = new String[forward];
        for (int i = 0; i < forward; i++) {
            forwardData[i] = String.format("%s%s", year + 1 + i, val);
        }

        String[] data = new String[back + forward];
        for (int i = 0; i < data.length; i++) {
            if (i < back) {
                data[i] = backData[i];
            } else {
                data[i] = forwardData[i - back];
            }
        }

        return data;
    }

    private String[] getMonths(String val) {
        final int length = 12;
        String[] data = new String[length];
        for (int i = 0; i < data.length; i++) {
            final Object object = format(i + 1);
            data[i] = String.format("%s%s", object, val);
        }
        return data;
    }

    private String[] getDays(int year, int month, String val) {
        final int size = getDayCount(year, month);
        String[] data = new String[size];
        for (int i = 0; i < data.length; i++) {
            final Object object = format(i + 1);
            data[i] = String.format("%s%s", object, val);
        }
        return data;
    }

    /**
     * Linear search by equals; on no match the loop runs to the end and returns the last index,
     * and an empty array gives -1.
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
     * Sets the day to 1 before asking for the maximum, so the calendar's current day of month
     * cannot roll a lenient date into the next month, as day 31 would for February.
     */
    private static int getDayCount(int year, int month) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reads the given calendar, not the clock, and converts Calendar.MONTH from zero-based to
     * 1..12 to match the month labels.
     */
    private int[] getNowDate(Calendar calendar) {
        final int[] ints = new int[3];
        ints[0] = calendar.get(Calendar.YEAR);
        ints[1] = calendar.get(Calendar.MONTH) + 1;
        ints[2] = calendar.get(Calendar.DATE);
        return ints;
    }

    public void show(FragmentManager fm) {
        mDialog.show(fm);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
