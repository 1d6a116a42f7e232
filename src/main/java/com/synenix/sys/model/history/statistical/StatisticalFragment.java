/*
 * Shows training statistics for a chosen body part over a week, month or year period, alongside
 * the period before it. The fragment's arguments Bundle holds the shared state: the type code,
 * plus one start date per type as a {year, 1-based month, day} array. Tab changes, previous/next
 * clicks and refresh events each update that state, then call setTitleDate and refreshData.
 * refreshData turns the active start date into inclusive start/end strings and sends four
 * independent requests. Each request fills its own views and shows or hides the shared
 * ProgressBar. The body-part list loads once, and the part picked in the bottom dialog supplies
 * the bodyId for later requests.
 */
package com.synenix.sys.model.history.statistical;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragment;
import com.app.chart.bean.Circle;
import com.app.chart.bean.Label;
import com.app.chart.bean.Mutable;
import com.app.chart.bean.Value;
import com.app.chart.listener.ScrollViewListener;
import com.app.chart.widget.RxChartBarView;
import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxHorizontalScrollView;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.TabUtil;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyHistory;
import com.synenix.sys.api.bean.TrainBody;
import com.synenix.sys.api.enums.StatisticalType;
import com.synenix.sys.api.event.EVENT_HISTORY_RECORD;
import com.synenix.sys.api.manager.BodyPartsManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentStatisticalBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 数据统计-统计
 *
 */
public class StatisticalFragment extends RxFragment<FragmentStatisticalBinding> {

    /**
     * Bundle key under which the current StatisticalType is stored as its code. The three period
     * start dates are stored under each type's tab value instead.
     */
    private static final String KEY_QUERY_TYPE = "KEY_QUERY_TYPE";

    /**
     * The empty Bundle is required: every date and type accessor below writes to or reads from
     * getArguments(), which would otherwise return null.
     */
    public static StatisticalFragment createFragment() {
        StatisticalFragment fragment = new StatisticalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //所有部位
    private List<TrainBody> mTrainBodyList;
    //当前部位
    private TrainBody mTrainBody;

    /**
     * Stores the first day of the displayed week as {year, month 1-12, day}. beforeDate, nextDate,
     * setTitleDate and refreshData all treat index 1 as a 1-based month and subtract 1 before
     * passing it to Calendar.
     */
    private void setWeekDate(int[] date) {
        getArguments().putIntArray(StatisticalType.WEEK.tab, date);
    }

    private void setMonthDate(int[] date) {
        getArguments().putIntArray(StatisticalType.MONTH.tab, date);
    }

    private void setYearDate(int[] date) {
        getArguments().putIntArray(StatisticalType.YEAR.tab, date);
    }

    /**
     * Returns null until onViewBinding has stored the initial dates, so callers that index into it
     * must run after that.
     */
    private int[] getWeekDate() {
        return getArguments().getIntArray(StatisticalType.WEEK.tab);
    }

    private int[] getMonthDate() {
        return getArguments().getIntArray(StatisticalType.MONTH.tab);
    }

    private int[] getYearDate() {
        return getArguments().getIntArray(StatisticalType.YEAR.tab);
    }

    private void setStatisticalType(StatisticalType type) {
        getArguments().putInt(KEY_QUERY_TYPE, type.code);
    }

    /**
     * Converts the stored code back into the enum. The refresh-event handler checks the result for
     * null before using it.
     */
    private StatisticalType getStatisticalType() {
        return StatisticalType.getType(getArguments().getInt(KEY_QUERY_TYPE));
    }

    /**
     * Wires up the views once, then seeds the state. It registers click targets and tabs, label
     * formatters, and scroll syncing for the four charts, sets the body backgrounds, and
     * subscribes to refresh events. It then stores the current week, month and year starts,
     * selects WEEK, and starts loading the body-part list.
     */
    @Override
    protected void onViewBinding(FragmentStatisticalBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.tvBeforeDate);
        addClick(viewBinding.tvNexDate);
        addClick(viewBinding.tvChoose);

        // Tabs are added in the order WEEK, MONTH, YEAR, which is what makes positions 0, 1 and 2
        // in onTabSelected map to those types.
        TabLayout tabLayout = viewBinding.tabLayout;
        TabUtil.addTab(tabLayout, StatisticalType.WEEK.name);
        TabUtil.addTab(tabLayout, StatisticalType.MONTH.name);
        TabUtil.addTab(tabLayout, StatisticalType.YEAR.name);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Any position other than 0-2 falls into default and changes nothing.
                switch (position) {
                    default:
                        break;
                    case 0:
                        setNowStatisticalType(StatisticalType.WEEK);
                        break;
                    case 1:
                        setNowStatisticalType(StatisticalType.MONTH);
                        break;
                    case 2:
                        setNowStatisticalType(StatisticalType.YEAR);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Y-axis labels arrive as numeric strings and are rounded to whole numbers with the "0"
        // pattern, so "12.6" becomes "13". A string that is not a number makes parseDouble throw.
        viewBinding.nowRxChartBarView.setYLabelValueFormatter(new RxChartBarView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                return new DecimalFormat("0").format(Double.parseDouble(labelValue));
            }
        });
        // Turns a "YYYY-MM-DD" label into "MM/DD", for example "YYYY-03-15" becomes "03/15". In
        // YEAR mode it becomes "MM月" instead, so "YYYY-03-01" shows as "03月". Empty labels give
        // "", and labels without exactly three '-' parts are shown unchanged.
        viewBinding.nowRxChartBarView.setXLabelValueFormatter(new RxChartBarView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                // The type is read on every call rather than captured here, so the same formatter
                // switches to month-only labels as soon as YEAR is stored.
                StatisticalType statisticalType = getStatisticalType();
                if (StatisticalType.YEAR == statisticalType) {
                    if (TextUtils.isEmpty(labelValue)) {
                        return "";
                    }
                    if (!labelValue.contains("-")) {
                        return labelValue;
                    }
                    String[] split = labelValue.split("-");
                    if (split.length != 3) {
                        return labelValue;
                    }
                    return String.format("%s月", split[1]);
                } else {
                    if (TextUtils.isEmpty(labelValue)) {
                        return "";
                    }
                    if (!labelValue.contains("-")) {
                        return labelValue;
                    }
                    String[] split = labelValue.split("-");
                    if (split.length != 3) {
                        return labelValue;
                    }
                    return String.format("%s/%s", split[1], split[2]);
                }
            }
        });
        // The chart sits inside its own horizontal scroll view. Forwarding the scroll x to
        // setScrollX keeps the chart's drawing in step with the scroll position.
        viewBinding.nowScrollView.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                viewBinding.nowRxChartBarView.setScrollX(x);
            }
        });

        // Same rounding and date formatting as the current-period bar chart, applied to the
        // previous-period chart.
        viewBinding.beforeRxChartBarView.setYLabelValueFormatter(new RxChartBarView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                return new DecimalFormat("0").format(Double.parseDouble(labelValue));
            }
        });
        viewBinding.beforeRxChartBarView.setXLabelValueFormatter(new RxChartBarView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                StatisticalType statisticalType = getStatisticalType();
                if (StatisticalType.YEAR == statisticalType) {
                    if (TextUtils.isEmpty(labelValue)) {
                        return "";
                    }
                    if (!labelValue.contains("-")) {
                        return labelValue;
                    }
                    String[] split = labelValue.split("-");
                    if (split.length != 3) {
                        return labelValue;
                    }
                    return String.format("%s月", split[1]);
                } else {
                    if (TextUtils.isEmpty(labelValue)) {
                        return "";
                    }
                    if (!labelValue.contains("-")) {
                        return labelValue;
                    }
                    String[] split = labelValue.split("-");
                    if (split.length != 3) {
                        return labelValue;
                    }
                    return String.format("%s/%s", split[1], split[2]);
                }
            }
        });
        viewBinding.beforeScrollView.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                viewBinding.beforeRxChartBarView.setScrollX(x);
            }
        });


        // Unlike the bar charts, the line chart has no YEAR branch, so the "YYYY-MM-01" labels
        // built in requestLineChart always show as "MM/01" (for example "01/01" for January).
        viewBinding.lineView.setXLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                if (TextUtils.isEmpty(labelValue)) {
                    return "";
                }
                if (!labelValue.contains("-")) {
                    return labelValue;
                }
                String[] split = labelValue.split("-");
                if (split.length != 3) {
                    return labelValue;
                }
                return String.format("%s/%s", split[1], split[2]);
            }
        });
        viewBinding.lineView.setYLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                return new DecimalFormat("0").format(Double.parseDouble(labelValue));
            }
        });
        viewBinding.lineView.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle circle, int position) {

            }
        });
        // The X marker shows the label text as is, while the Y marker below rounds it the same way
        // as the axis labels.
        viewBinding.lineView.setXMarkerViewFormatter(new RxChartLineView.MarkerValueFormatter() {
            @Override
            public String getText(String labelText, String labelValue) {
                return labelText;
            }
        });
        viewBinding.lineView.setYMarkerViewFormatter(new RxChartLineView.MarkerValueFormatter() {
            @Override
            public String getText(String labelText, String labelValue) {
                return new DecimalFormat("0").format(Double.parseDouble(labelText));
            }
        });
        // Besides syncing the scroll offset, each scroll event also calls setXYLightLine with -1f,
        // -1f on the line chart.
        viewBinding.scrollView.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                viewBinding.lineView.setScrollX(x);
                viewBinding.lineView.setXYLightLine(-1f, -1f);
            }
        });

        viewBinding.chartPillarViewScrollView.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                viewBinding.chartPillarView.setScrollX(x);
            }
        });

        //正面背景
        Bitmap positiveBodyBg = BodyPartsManager.getPositiveBitmapBg(getActivity());
        // These are only the static front and back body outlines. The colored overlays drawn on
        // ivPositiveBody and ivReverseBody are replaced separately by changeBodyParts.
        getViewBinding().ivPositiveBodyBg.setImageBitmap(positiveBodyBg);
        getViewBinding().ivPositiveBodyBg.setVisibility(View.VISIBLE);
        //背面背景
        Bitmap reverseBodyBg = BodyPartsManager.getReverseBitmapBg(getActivity());
        getViewBinding().ivReverseBodyBg.setImageBitmap(reverseBodyBg);
        getViewBinding().ivReverseBodyBg.setVisibility(View.VISIBLE);


        // The subscription lasts until the activity's ON_DESTROY. A REFRESH event reloads data for
        // whichever type is stored at that moment, keeping the current period and body part.
        RxNotify.subscribe(EVENT_HISTORY_RECORD.REFRESH.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_HISTORY_RECORD>() {
                    @Override
                    public void accept(EVENT_HISTORY_RECORD event) {
                        if (event == EVENT_HISTORY_RECORD.REFRESH) {
                            if (getStatisticalType() == null) {
                                return;
                            }
                            refreshData(getStatisticalType());
                        }
                    }
                });
        //保存当前周期
        setWeekDate(CalendarUtil.getDate(CalendarUtil.getWeekStartDate()));
        // The initial anchors are the start of the current week, the 1st of the current month, and
        // January 1 of the current year. beforeDate and nextDate move each anchor independently,
        // so switching tabs returns to the period last viewed for that tab.
        int[] date = CalendarUtil.getDate();
        setMonthDate(new int[]{date[0], date[1], 1});
        setYearDate(new int[]{date[0], 1, 1});
        // WEEK is stored before bodyManageList is called, and before loadData reads it, so
        // setNowStatisticalType always receives a stored type on first load.
        setStatisticalType(StatisticalType.WEEK);
        // The body list arrives asynchronously. If refreshData runs before it succeeds, mTrainBody
        // is still null and the requests are sent with an empty bodyId.
        bodyManageList();
    }

    /**
     * Re-applies the stored type, which sets the title texts and sends all four requests for the
     * current anchors.
     */
    @Override
    protected void loadData() {
        setNowStatisticalType(getStatisticalType());
    }

    /**
     * Routes the three clicks registered in onViewBinding. Each click acts on the currently stored
     * type.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tvBeforeDate:
                beforeDate(getStatisticalType());
                break;
            case R.id.tvChoose:
                showBottomDialog(getStatisticalType());
                break;
            case R.id.tvNexDate:
                nextDate(getStatisticalType());
                break;
        }
    }

    /**
     * The type must be stored first, because setTitleDate, refreshData and the X-axis formatters
     * all read it back from the arguments.
     */
    private void setNowStatisticalType(StatisticalType type) {
        setStatisticalType(type);
        //标题时间
        setTitleDate(type);
        refreshData(type);
    }

    /**
     * Moves the anchor of the given type back by one period: 7 days, 1 month or 1 year. Because
     * month and year anchors are always on day 1, month arithmetic never clamps. For example, a
     * MONTH anchor of {Y, 1, 1} becomes {Y-1, 12, 1}.
     */
    private void beforeDate(StatisticalType type) {
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            default:
                break;
            case WEEK:
                int[] weekDate = getWeekDate();
                // Calendar months are 0-based, hence the -1 here and the +1 when reading the
                // result back.
                calendar.set(weekDate[0], weekDate[1] - 1, weekDate[2]);
                calendar.add(Calendar.DATE, -7);
                break;
            case MONTH:
                int[] monthDate = getMonthDate();
                calendar.set(monthDate[0], monthDate[1] - 1, monthDate[2]);
                calendar.add(Calendar.MONTH, -1);
                break;
            case YEAR:
                int[] yearDate = getYearDate();
                calendar.set(yearDate[0], yearDate[1] - 1, yearDate[2]);
                calendar.add(Calendar.YEAR, -1);
                break;
        }
        // Only the year, month and date fields are read back, so the time of day left in the
        // Calendar by getInstance() has no effect.
        int[] result = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)};
        switch (type) {
            default:
                break;
            case WEEK:
                setWeekDate(result);
                break;
            case MONTH:
                setMonthDate(result);
                break;
            case YEAR:
                setYearDate(result);
                break;
        }
        //标题时间
        setTitleDate(type);
        refreshData(type);
    }

    /**
     * Mirror of beforeDate, moving the anchor forward by 7 days, 1 month or 1 year. The code sets
     * no upper limit, so it can step past the current period.
     */
    private void nextDate(StatisticalType type) {
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            default:
                break;
            case WEEK:
                int[] weekDate = getWeekDate();
                calendar.set(weekDate[0], weekDate[1] - 1, weekDate[2]);
                calendar.add(Calendar.DATE, 7);
                break;
            case MONTH:
                int[] monthDate = getMonthDate();
                calendar.set(monthDate[0], monthDate[1] - 1, monthDate[2]);
                calendar.add(Calendar.MONTH, 1);
                break;
            case YEAR:
                int[] yearDate = getYearDate();
                calendar.set(yearDate[0], yearDate[1] - 1, yearDate[2]);
                calendar.add(Calendar.YEAR, 1);
                break;
        }
        int[] result = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)};
        switch (type) {
            default:
                break;
            case WEEK:
                setWeekDate(result);
                break;
            case MONTH:
                setMonthDate(result);
                break;
            case YEAR:
                setYearDate(result);
                break;
        }
        //标题时间
        setTitleDate(type);
        refreshData(type);
    }

    /**
     * Builds the period caption and writes the same text to both title views. It also sets the
     * comparison labels ("上周/本周", previous/current month, or previous/current year).
     */
    private void setTitleDate(StatisticalType type) {
        StringBuilder text = new StringBuilder();
        switch (type) {
            default:
                break;
            case WEEK:
                int[] weekDate = getWeekDate();
                // The week's last day is the start plus 6 days, and Calendar handles rollovers. A
                // start of {Y, 12, 29} gives "Y年12月29日至Y+1年1月4日".
                Calendar calendar = Calendar.getInstance();
                calendar.set(weekDate[0], weekDate[1] - 1, weekDate[2]);
                calendar.add(Calendar.DATE, 6);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);

                text.append(String.format("%s年%s月%s日", weekDate[0], weekDate[1], weekDate[2]));
                text.append(String.format("至%s年%s月%s日", year, month, day));
                break;
            case MONTH:
                int[] monthDate = getMonthDate();
                text.append(String.format("%s年%s月", monthDate[0], monthDate[1]));
                break;
            case YEAR:
                int[] yearDate = getYearDate();
                text.append(String.format("%s年", yearDate[0]));
                break;
        }
        getViewBinding().tvTitleDate.setText(text);
        getViewBinding().tvTitleDateLabel.setText(text);

        switch (type) {
            default:
                break;
            case WEEK:
                getViewBinding().tvContrastSDate.setText("上周");
                getViewBinding().tvContrastXDate.setText("本周");

                getViewBinding().tvScienceSDate.setText("上周");
                getViewBinding().tvScienceXDate.setText("本周");

                getViewBinding().tvCurveLabel.setText("本周");
                break;
            case MONTH:
                int[] monthDate = getMonthDate();

                // The previous month wraps from January to December. When monthDate[1] is 1 this
                // prints "12月" for the previous column and "1月" for the current one.
                getViewBinding().tvContrastSDate.setText(String.format("%s月", monthDate[1] - 1 == 0 ? 12 : monthDate[1] - 1));
                getViewBinding().tvContrastXDate.setText(String.format("%s月", monthDate[1]));

                getViewBinding().tvScienceSDate.setText(String.format("%s月", monthDate[1] - 1 == 0 ? 12 : monthDate[1] - 1));
                getViewBinding().tvScienceXDate.setText(String.format("%s月", monthDate[1]));

                getViewBinding().tvCurveLabel.setText(String.format("%s月", monthDate[1]));
                break;
            case YEAR:
                int[] yearDate = getYearDate();

                // In YEAR mode only the contrast and curve labels change. The two tvScience labels
                // are not written in this branch.
                getViewBinding().tvContrastSDate.setText(String.format("%s年", yearDate[0] - 1));
                getViewBinding().tvContrastXDate.setText(String.format("%s年", yearDate[0]));

                getViewBinding().tvCurveLabel.setText(String.format("%s年", yearDate[0]));
                break;
        }
    }

    /**
     * Does nothing until bodyManageList has started, since mTrainBodyList is null before its
     * onStart. The tag on tvChoose remembers the last chosen index, so the dialog opens with that
     * item selected (0 if none).
     */
    private void showBottomDialog(StatisticalType type) {
        if (mTrainBodyList == null) {
            return;
        }
        int selectIndex = 0;
        if (getViewBinding().tvChoose.getTag() != null) {
            selectIndex = (int) getViewBinding().tvChoose.getTag();
        }
        new HistoryBodyChartBottomDialog(getActivity(), selectIndex, mTrainBodyList, new RcvCallback<TrainBody>() {
            @Override
            public void onItemClick(TrainBody data, int position) {
                // Saving the position as the tag is what lets the next dialog open on the same
                // item. The refresh uses the type passed in when the dialog was opened.
                getViewBinding().tvChoose.setTag(position);
                //当前部位
                mTrainBody = data;
                getViewBinding().tvChoose.setText(ValueUtil.toString(mTrainBody.bodyName));
                refreshData(type);
            }
        }).showBottomDialog();

    }

    /**
     * Converts the stored anchor of the given type into inclusive "year-MM-dd" bounds. The month
     * and day are zero-padded with %02d; the year is not padded. Locale.CANADA fixes the number
     * formatting regardless of the device locale. The method then updates the comparison labels
     * and sends the four requests.
     */
    private void refreshData(StatisticalType type) {
        String start = null, end = null;
        if (StatisticalType.WEEK == type) {
            int[] weekDate = getWeekDate();
            Calendar calendar = Calendar.getInstance();
            calendar.set(weekDate[0], weekDate[1] - 1, weekDate[2]);
            calendar.add(Calendar.DATE, 6);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);

            start = String.format(Locale.CANADA, "%s-%02d-%02d", weekDate[0], weekDate[1], weekDate[2]);
            end = String.format(Locale.CANADA, "%s-%02d-%02d", year, month, day);

            printLog("-->周", String.format("%s ~ %s ", start, end));
        } else if (StatisticalType.MONTH == type) {
            int[] monthDate = getMonthDate();
            Calendar calendar = Calendar.getInstance();
            // The month end is the 1st plus one month minus one day. An anchor of {Y, 2, 1} gives
            // an end of the last day of February, whether that is the 28th or the 29th.
            calendar.set(monthDate[0], monthDate[1] - 1, monthDate[2]);
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);

            start = String.format(Locale.CANADA, "%s-%02d-%02d", monthDate[0], monthDate[1], monthDate[2]);
            end = String.format(Locale.CANADA, "%s-%02d-%02d", year, month, day);

            printLog("-->月", String.format("%s ~ %s ", start, end));
        } else if (StatisticalType.YEAR == type) {
            int[] yearDate = getYearDate();
            Calendar calendar = Calendar.getInstance();
            // The year end is January 1 plus one year minus one day, so an anchor of {Y, 1, 1}
            // gives {Y, 12, 31}.
            calendar.set(yearDate[0], yearDate[1] - 1, yearDate[2]);
            calendar.add(Calendar.YEAR, 1);
            calendar.add(Calendar.DATE, -1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);

            start = String.format(Locale.CANADA, "%s-%02d-%02d", yearDate[0], yearDate[1], yearDate[2]);
            end = String.format(Locale.CANADA, "%s-%02d-%02d", year, month, day);

            printLog("-->年", String.format("%s ~ %s ", start, end));
        } else {
            // A null type, or any value that is not WEEK, MONTH or YEAR, returns here, before any
            // label is changed or request sent.
            return;
        }
        // Only WEEK, MONTH and YEAR get past the branches above, so the final "年份" case means
        // YEAR.
        String labelUnit = type == StatisticalType.WEEK ? "周期" : (type == StatisticalType.MONTH ? "月份" : "年份");

        String label = String.format("与上个%s做对比：", labelUnit);
        getViewBinding().tvNowLabel.setText(label);
        getViewBinding().tvNowListLabel.setText(label);

        String tvNowCountTimeLabel = String.format("%s修炼次数总计", type == StatisticalType.WEEK ? "本周" : (type == StatisticalType.MONTH ? "本月" : "今年"));
        getViewBinding().tvNowCountTimeLabel.setText(tvNowCountTimeLabel);
        getViewBinding().tvNowListCountTimeLabel.setText(tvNowCountTimeLabel);

        // An empty id is sent when no body part has been chosen yet. The four requests below run
        // independently, and each shows or hides the shared ProgressBar.
        String bodyId = mTrainBody == null ? "" : mTrainBody.id;
        //身体部位
        requestBodyPart(type, bodyId, start, end);
        //柱形图
        requestColumnChart(type, bodyId, start, end);
        //修炼次数列表
        requestTrainTimeChart(type, bodyId, start, end);
        //曲线图
        requestLineChart(type, bodyId, start, end);
    }

    /**
     * Rebuilds the front and back colored overlays from the part list for the given type. Passing
     * an empty list is how requestBodyPart clears them before new data arrives.
     */
    private void changeBodyParts(StatisticalType type, List<BodyHistory.BodyPart> list) {
        //正面彩图
        Bitmap positiveBitmap = BodyPartsManager.createPositiveBitmap(getActivity(), type, list);
        getViewBinding().ivPositiveBody.setImageBitmap(positiveBitmap);
        //背面彩图
        Bitmap reverseBitmap = BodyPartsManager.createReverseBitmap(getActivity(), type, list);
        getViewBinding().ivReverseBody.setImageBitmap(reverseBitmap);
    }

    //获取所有部位
    private void bodyManageList() {
        //获取所有部位
        APIStore.bodyManageList(new Listener<Result<RxArray<TrainBody>>>() {
            // onStart replaces the list with an empty one. This means showBottomDialog can open an
            // empty dialog while the request runs, or if it returns nothing.
            @Override
            public void onStart() {
                mTrainBodyList = new ArrayList<>();
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<RxArray<TrainBody>> result) {
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                if (result.data.res == null) {
                    return;
                }
                // If the response is null or has no parts, the empty list from onStart is kept and
                // mTrainBody stays unchanged.
                if (result.data.res.isEmpty()) {
                    return;
                }
                //存储数据
                mTrainBodyList = result.data.res;
                //默认展示第一个部位
                mTrainBody = mTrainBodyList.get(0);
                // The first part becomes the default, with its index stored as the tag for the
                // dialog. This does not trigger refreshData by itself; the new bodyId is used on
                // the next refresh.
                getViewBinding().tvChoose.setTag(0);
                getViewBinding().tvChoose.setText(ValueUtil.toString(mTrainBody.bodyName));
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
            }
        });
    }

    //身体部位颜色
    private void requestBodyPart(StatisticalType type, String bodyId, String start, String end) {
        // onStart clears the overlays so data from the previous period is not shown while this
        // request runs.
        APIStore.requestBodyPart(type, null, bodyId, start, end, new Listener<Result<List<BodyHistory.BodyPart>>>() {
            @Override
            public void onStart() {
                //身体部位--清空
                changeBodyParts(type, new ArrayList<BodyHistory.BodyPart>());
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<List<BodyHistory.BodyPart>> result) {
                if (result == null) {
                    result = new Result<>();
                }
                // A null result or null data is replaced with an empty list, so a blank response
                // also leaves the body overlays cleared.
                if (result.data == null) {
                    result.data = new ArrayList<>();
                }
                //身体部位
                changeBodyParts(type, result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
            }
        }, getLifecycle());
    }

    //柱形图
    private void requestColumnChart(StatisticalType type, String bodyId, String start, String end) {
        // Fills the grouped pillar chart and the period totals for the chosen part. Null lists are
        // first replaced with empty ones.
        APIStore.requestColumnChart(type, bodyId, start, end, new Listener<Result<BodyHistory.ColumnChart>>() {
            @Override
            public void onStart() {
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<BodyHistory.ColumnChart> result) {
                if (result == null) {
                    result = new Result<>();
                }
                if (result.data == null) {
                    result.data = new BodyHistory.ColumnChart();
                }
                if (result.data.nowList == null) {
                    result.data.nowList = new ArrayList<>();
                }
                if (result.data.lastList == null) {
                    result.data.lastList = new ArrayList<>();
                }
                LinkedList<Label> leftLabelItems = new LinkedList<>();
                LinkedList<Mutable> leftValueItems = new LinkedList<>();
                int size = result.data.nowList.size();
                for (int i = 0; i < size; i++) {
                    BodyHistory.ColumnChart.Item item = result.data.nowList.get(i);
                    leftLabelItems.add(new Label(ValueUtil.toString(item.bodyName)));
                    Value nValue = new Value(ValueUtil.toLong(item.count));

                    // Items are paired by index: the i-th current item with the i-th previous one,
                    // as Mutable(previous, current). A label is added for every current item, but
                    // a value only when the previous list is long enough. With 5 current and 3
                    // previous items, the chart receives 5 labels and 3 values.
                    if (result.data.lastList.size() - 1 >= i) {
                        //上期
                        BodyHistory.ColumnChart.Item item1 = result.data.lastList.get(i);
                        Value value1 = new Value(ValueUtil.toLong(item1.count));
                        leftValueItems.add(new Mutable(value1, nValue));
                    }
                }
                getViewBinding().chartPillarView.setLabelAndValue(leftLabelItems, leftValueItems);
                //本期总修炼
                getViewBinding().tvNowTotal.setText(ValueUtil.toString(result.data.nowTotal));
                //说明
                String text = type == StatisticalType.WEEK ? "周期" : (type == StatisticalType.MONTH ? "月份" : "年份");
                // The sign of differenceCount only chooses the word, and the absolute value is
                // shown beside it. A difference of -4 reads "较少" followed by "4".
                String label = String.format("修炼%s与上个%s相比%s了", text, text, result.data.differenceCount < 0 ? "较少" : "增加");
                getViewBinding().tvDifferenceCountLabel.setText(label);
                getViewBinding().tvDifferenceCount.setText(ValueUtil.toString(Math.abs(result.data.differenceCount)));
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
            }
        }, getLifecycle());
    }

    //修炼次数
    private void requestTrainTimeChart(StatisticalType type, String bodyId, String start, String end) {
        // Fills the current and previous per-date bar charts. When either side has no dated items,
        // it substitutes placeholder data.
        APIStore.requestTrainTimeChart(type, bodyId, start, end, new Listener<Result<BodyHistory.TimeChart>>() {
            @Override
            public void onStart() {
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<BodyHistory.TimeChart> result) {
                if (result == null) {
                    result = new Result<>();
                }
                if (result.data == null) {
                    result.data = new BodyHistory.TimeChart();
                }
                if (result.data.nowList == null) {
                    result.data.nowList = new LinkedList<>();
                }
                if (result.data.lastList == null) {
                    result.data.lastList = new LinkedList<>();
                }
                //当前年，如果没有数据，将会填充12个月数据，年份固定为当前年
                int year = 0;
                // The year comes from the anchor of the active type, so in WEEK or MONTH mode the
                // placeholder months use the anchor's year.
                switch (type) {
                    default:
                        break;
                    case WEEK:
                        year = getWeekDate()[0];
                        break;
                    case MONTH:
                        year = getMonthDate()[0];
                        break;
                    case YEAR:
                        year = getYearDate()[0];
                        break;
                }
                //本期
                LinkedList<Label> nowLabelItems = new LinkedList<>();
                LinkedList<Value> nowValueItems = new LinkedList<>();
                for (BodyHistory.TimeChart.Item item : result.data.nowList) {
                    if (TextUtils.isEmpty(item.dateTime)) {
                        continue;
                    }
                    nowLabelItems.add(new Label(ValueUtil.toString(item.dateTime)));
                    nowValueItems.add(new Value(item.times));
                }
                // A current list with no usable dates is replaced by 12 zero items, one per month.
                // This happens in every mode, not only YEAR.
                if (nowLabelItems.isEmpty()) {
                    result.data.nowList.clear();
                    //填充12个月数据
                    for (int i = 1; i <= 12; i++) {
                        BodyHistory.TimeChart.Item item = new BodyHistory.TimeChart.Item();
                        item.times = 0;
                        // The month is zero-padded by hand but the day is not, giving labels like
                        // "Y-03-1". The X formatter shows these as "03/1", or as "03月" in YEAR
                        // mode.
                        item.dateTime =
                                String.format("%s-%s-%s", year, i < 10 ? "0" + i : i, 1);
                        result.data.nowList.add(item);
                    }
                    for (BodyHistory.TimeChart.Item item : result.data.nowList) {
                        if (TextUtils.isEmpty(item.dateTime)) {
                            continue;
                        }
                        nowLabelItems.add(new Label(ValueUtil.toString(item.dateTime)));
                        nowValueItems.add(new Value(item.times));
                    }
                }
                getViewBinding().nowRxChartBarView.setLabelAndValue(nowLabelItems, nowValueItems);
                //上期
                LinkedList<Label> lastLabelItems = new LinkedList<>();
                LinkedList<Value> lastValueItems = new LinkedList<>();
                for (BodyHistory.TimeChart.Item item : result.data.lastList) {
                    if (TextUtils.isEmpty(item.dateTime)) {
                        continue;
                    }
                    lastLabelItems.add(new Label(ValueUtil.toString(item.dateTime)));
                    lastValueItems.add(new Value(item.times));
                }
                // With no previous data, the labels copy each current item's date with the year
                // lowered by one, and every value is set to 0. The loop over lastList that follows
                // adds nothing, because the list has just been cleared.
                if (lastLabelItems.isEmpty()) {
                    result.data.lastList.clear();
                    for (BodyHistory.TimeChart.Item item : result.data.nowList) {
                        if (TextUtils.isEmpty(item.dateTime)) {
                            continue;
                        }
                        // Here every non-empty dateTime needs at least three '-'-separated parts;
                        // otherwise reading split[1] or split[2] throws.
                        String[] split = item.dateTime.split("-");
                        String year1 = ValueUtil.toString(ValueUtil.toInteger(split[0]) - 1);
                        String month = split[1];
                        String day = split[2];
                        lastLabelItems.add(new Label(String.format("%s-%s-%s", year1, month, day)));
                        lastValueItems.add(new Value(0.0F));
                    }
                    for (BodyHistory.TimeChart.Item item : result.data.lastList) {
                        if (TextUtils.isEmpty(item.dateTime)) {
                            continue;
                        }
                        lastLabelItems.add(new Label(ValueUtil.toString(item.dateTime)));
                        lastValueItems.add(new Value(item.times));
                    }
                }
                getViewBinding().beforeRxChartBarView.setLabelAndValue(lastLabelItems, lastValueItems);
                //本期总修炼次数
                getViewBinding().tvNowListCountTime.setText(ValueUtil.toString(result.data.nowListCountTime));

                String dateUnit = type == StatisticalType.WEEK ? "本周" : (type == StatisticalType.MONTH ? "本月" : "今年");
                String countUnit = type == StatisticalType.WEEK ? "周期" : (type == StatisticalType.MONTH ? "月份" : "年份");
                // As in the pillar chart, the sign picks the wording ("减少" or "增加") and the
                // absolute value is displayed.
                String label = String.format("修炼%s与上个%s相比%s了", dateUnit, countUnit, result.data.countTimeDifference < 0 ? "减少" : "增加");
                getViewBinding().tvCountTimeDifferenceLabel.setText(label);
                getViewBinding().tvCountTimeDifference.setText(ValueUtil.toString(Math.abs(result.data.countTimeDifference)));
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
            }
        }, getLifecycle());
    }

    //曲线图
    private void requestLineChart(StatisticalType type, String bodyId, String start, String end) {
        // Fills the line chart with each item's capacity. In YEAR mode the dates are generated
        // from the anchor year and do not come from the response.
        APIStore.requestLineChart(type, bodyId, start, end, new Listener<Result<List<BodyHistory.LineChart>>>() {
            @Override
            public void onStart() {
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<List<BodyHistory.LineChart>> result) {
                if (result == null) {
                    result = new Result<>();
                }
                if (result.data == null) {
                    result.data = new ArrayList<>();
                }
                int year = 0;
                switch (type) {
                    default:
                        break;
                    case WEEK:
                        year = getWeekDate()[0];
                        break;
                    case MONTH:
                        year = getMonthDate()[0];
                        break;
                    case YEAR:
                        year = getYearDate()[0];
                        break;
                }
                LinkedList<Label> labelItems = new LinkedList<>();
                LinkedList<Value> valueItems = new LinkedList<>();
                if (StatisticalType.YEAR == type) {
                    //按年统计时，依次为每条数据生成当年各月的日期
                    Calendar calendar = Calendar.getInstance();
                    // January 1 of the anchor year. Each item then gets the next month's first
                    // day, in list order.
                    calendar.set(year, 0, 1);
                    for (BodyHistory.LineChart item : result.data) {
                        int year1 = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int dayOfMonth = calendar.get(Calendar.DATE);

                        // The first item is labelled "Y-01-01", the second "Y-02-01", and so on. A
                        // 13th item would roll over to January of the following year, since the
                        // Calendar keeps adding months.
                        item.dateTime =
                                String.format("%s-%s-%s", year1, month < 10 ? "0" + month : month,
                                        dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        labelItems.add(new Label(ValueUtil.toString(item.dateTime)));
                        valueItems.add(new Value(item.capacity));

                        calendar.add(Calendar.MONTH, 1);
                    }
                } else {
                    // Outside YEAR mode the server dates are used as given, and items without a
                    // date are skipped so labels and values stay the same length.
                    for (BodyHistory.LineChart item : result.data) {
                        if (TextUtils.isEmpty(item.dateTime)) {
                            continue;
                        }
                        labelItems.add(new Label(ValueUtil.toString(item.dateTime)));
                        valueItems.add(new Value(item.capacity));
                    }
                }

                getViewBinding().lineView.setLabelAndValue(labelItems, valueItems);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
            }
        }, getLifecycle());
    }

}
