/*
 * Shows one action's yearly statistics as four line charts, together with totals for the year.
 * loadData starts at the current year; the year buttons step mNowYear and call setYear, which
 * requests the data. The request's callbacks reset the screen, fill mDataList, sum the totals and
 * give each chart its series. onFinish then shows either the charts or the empty view. The four
 * charts are linked: scrolling any one moves the others to the same offset, and tapping a point
 * opens a mark popup for that entry and draws a highlight line on the other charts. mDataList is
 * shared with showChartMark, which maps a tapped index back to an entry.
 */
package com.synenix.sys.model.action;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.fragment.RxFragment;
import com.app.chart.bean.Circle;
import com.app.chart.bean.Label;
import com.app.chart.bean.Point;
import com.app.chart.bean.Value;
import com.app.chart.listener.ScrollViewListener;
import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxHorizontalScrollView;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionChart;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentActionChartBinding;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public class ActionChartFragment extends RxFragment<FragmentActionChartBinding> {

    /**
     * Holds the entries of the last requested year. It is cleared when a request starts, filled on
     * success, and read by showChartMark.
     */
    private final List<ActionChart> mDataList = new LinkedList<>();
    /**
     * The year on screen. onSuccess compares it with the year of each response so that a reply for
     * a year the user has already left is ignored.
     */
    private int mNowYear;

    /**
     * The action ID travels in the fragment arguments, so it is still there when the fragment is
     * re-created; getActionId reads it back.
     */
    public static ActionChartFragment createFragment(String actionId) {
        Bundle params = new Bundle();
        params.putString(KEY_ACTION_ID, actionId);

        ActionChartFragment fragment = new ActionChartFragment();
        fragment.setArguments(params);

        return fragment;
    }

    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";

    private String getActionId() {
        // getArguments() is null unless the fragment was built with arguments, so creating it
        // without createFragment makes this throw.
        return getArguments().getString(KEY_ACTION_ID);
    }

    /**
     * The same wiring is repeated for each of the four charts: a circle tap shows the mark and
     * sets the highlight line on the other charts, labels get a formatter, and a scroll hides the
     * mark and line, whose coordinates would then be stale, before copying the offset to the other
     * scroll views.
     */
    @Override
    protected void onViewBinding(FragmentActionChartBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.layChartMark);
        addClick(viewBinding.btnPreviousYear);
        addClick(viewBinding.btnNextYear);
        viewBinding.includeId.lineView1.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle mCircle, int index) {
                // The index counts chart points, and showChartMark turns it back into an mDataList
                // entry.
                showChartMark(index);
                viewBinding.includeId.lineView2.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView3.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView4.setXYLightLine(mCircle.cx, mCircle.cy);
            }
        });
        viewBinding.includeId.lineView1.setYLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                // Drops the decimals from the axis value, so "12.6" becomes "13". A label that is
                // not a number throws a NumberFormatException here.
                return new DecimalFormat("0").format(Double.parseDouble(value));
            }
        });
        viewBinding.includeId.scrollView1.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int l, int y, int oldl, int oldy) {
                hideChartMark();
                hideLightLine();
                // Copying l to the other scroll views starts their listeners too, but those write
                // the same offset back. A View reports a scroll only when its offset changes, so
                // the echo ends there.
                viewBinding.includeId.lineView1.setScrollX(l);
                viewBinding.includeId.scrollView2.setScrollX(l);
                viewBinding.includeId.scrollView3.setScrollX(l);
                viewBinding.includeId.scrollView4.setScrollX(l);
            }
        });

        viewBinding.includeId.lineView2.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle mCircle, int index) {
                showChartMark(index);
                viewBinding.includeId.lineView1.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView3.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView4.setXYLightLine(mCircle.cx, mCircle.cy);
            }
        });
        viewBinding.includeId.lineView2.setYLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                return new DecimalFormat("0").format(Double.parseDouble(value));
            }
        });
        viewBinding.includeId.scrollView2.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
                hideChartMark();
                hideLightLine();
                viewBinding.includeId.lineView2.setScrollX(l);
                viewBinding.includeId.scrollView1.setScrollX(l);
                viewBinding.includeId.scrollView3.setScrollX(l);
                viewBinding.includeId.scrollView4.setScrollX(l);
            }
        });

        viewBinding.includeId.lineView3.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle mCircle, int index) {
                showChartMark(index);
                viewBinding.includeId.lineView1.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView2.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView4.setXYLightLine(mCircle.cx, mCircle.cy);
            }
        });
        viewBinding.includeId.lineView3.setYLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                return new DecimalFormat("0").format(Double.parseDouble(value));
            }
        });
        viewBinding.includeId.scrollView3.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hideChartMark();
                hideLightLine();
                viewBinding.includeId.lineView3.setScrollX(x);
                viewBinding.includeId.scrollView1.setScrollX(x);
                viewBinding.includeId.scrollView2.setScrollX(x);
                viewBinding.includeId.scrollView4.setScrollX(x);
            }
        });

        viewBinding.includeId.lineView4.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle mCircle, int index) {
                showChartMark(index);
                viewBinding.includeId.lineView1.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView2.setXYLightLine(mCircle.cx, mCircle.cy);
                viewBinding.includeId.lineView3.setXYLightLine(mCircle.cx, mCircle.cy);
            }
        });
        viewBinding.includeId.lineView4.setYLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                return new DecimalFormat("0").format(Double.parseDouble(value));
            }
        });
        // Only the bottom chart gets an X-axis formatter. A three-part dashed value "a-b-c" is
        // shown as "b/c". An empty value gives "", and a value with no dash, or with a dash but
        // not three parts, is shown unchanged.
        viewBinding.includeId.lineView4.setXLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                if (TextUtils.isEmpty(value)) return "";
                if (!value.contains("-")) return value;
                String[] arr = value.split("-");
                if (arr.length != 3) return value;
                return String.format("%s/%s", arr[1], arr[2]);
            }
        });
        // Unlike the circle listeners, this point listener also sets the highlight line on
        // lineView4, the chart that was tapped, using the point's own x and y.
        viewBinding.includeId.lineView4.setPointClickListener(new RxChartLineView.PointClickListener() {
            @Override
            public void onPointClick(Point point, int index) {
                showChartMark(index);
                viewBinding.includeId.lineView1.setXYLightLine(point.x, point.y);
                viewBinding.includeId.lineView2.setXYLightLine(point.x, point.y);
                viewBinding.includeId.lineView3.setXYLightLine(point.x, point.y);
                viewBinding.includeId.lineView4.setXYLightLine(point.x, point.y);
            }
        });
        viewBinding.includeId.scrollView4.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hideChartMark();
                hideLightLine();
                viewBinding.includeId.lineView4.setScrollX(x);
                viewBinding.includeId.scrollView1.setScrollX(x);
                viewBinding.includeId.scrollView2.setScrollX(x);
                viewBinding.includeId.scrollView3.setScrollX(x);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first element of CalendarUtil.getDate() is taken as the starting year, and it is
        // shown with the 年 suffix in setYear.
        mNowYear = CalendarUtil.getDate()[0];
        setYear(mNowYear);
    }

    @Override
    public void onClick(View mView) {
        int id = mView.getId();
        if (id == R.id.btnPreviousYear) {
            // The year moves by one per tap with no bound in either direction, and each change
            // sends a new request.
            mNowYear -= 1;
            setYear(mNowYear);
        } else if (id == R.id.btnNextYear) {
            mNowYear += 1;
            setYear(mNowYear);
        } else if (id == R.id.layChartMark) {
            hideChartMark();
            hideLightLine();
        }
    }

    private void showProgressBar() {
        getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
    }

    private void closeProgressBar() {
        getViewBinding().ProgressBar.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        getViewBinding().layEmptyData.setVisibility(View.VISIBLE);
        getViewBinding().layEmptyData.setClickable(true);
    }

    private void closeEmptyView() {
        getViewBinding().layEmptyData.setVisibility(View.GONE);
        getViewBinding().layEmptyData.setClickable(false);
    }

    private void setYear(int year) {
        getViewBinding().tvNowDate.setText(String.format("%s年", year));
        actionChart(year);
    }

    private void actionChart(int year) {
        // Passing getLifecycle() ties the request callbacks to this fragment's lifecycle.
        APIStore.actionChart(getActionId(), year, new Listener<Result<RxArray<ActionChart>>>() {
            @Override
            public void onStart() {
                // Clearing first means showChartMark cannot pick an entry from the previous year
                // while the new request is running, and the charts stay hidden behind the progress
                // bar.
                mDataList.clear();
                hideChartMark();
                hideLightLine();
                hideChartView();
                showProgressBar();
            }

            @Override
            public void onSuccess(Result<RxArray<ActionChart>> result) {
                // The response for a year the user has already moved away from is dropped here, so
                // mDataList keeps only the current year's entries.
                if (result == null || year != mNowYear) {
                    return;
                }
                // A missing data or res is replaced by an empty container, so addAll and the loops
                // below run with no entries, and onFinish then shows the empty view.
                if (result.data == null) {
                    result.data = new RxArray<>();
                }
                if (result.data.res == null) {
                    result.data.res = new LinkedList<>();
                }
                mDataList.addAll(result.data.res);

                // The totals count every entry, including ones without a dateTime that the charts
                // skip; capacities of 100 and 250 show as "350".
                int capacityCount = 0;
                int maxWeight = 0;
                int rmVal = 0;
                for (ActionChart data : mDataList) {
                    capacityCount += data.capacityCount;
                    maxWeight += data.maxWeight;
                    rmVal += data.rmValue;
                }

                getViewBinding().tvCapacityVal.setText(String.format("%s", capacityCount));
                getViewBinding().tvWeightVal.setText(String.format("%s", maxWeight));
                getViewBinding().tvForecastVal.setText(String.format("%s", rmVal));

                List<Label> mLabelList = new LinkedList<>();
                List<Value> mCList = new LinkedList<>();
                List<Value> mIList = new LinkedList<>();
                List<Value> mMList = new LinkedList<>();
                List<Value> mPList = new LinkedList<>();
                for (ActionChart data : mDataList) {
                    // Entries without a dateTime are skipped. Because all four series share
                    // mLabelList and the same skip rule, index i means the same entry in every
                    // chart and in showChartMark.
                    if (TextUtils.isEmpty(data.dateTime)) continue;

                    mLabelList.add(new Label(ValueUtil.toString(data.dateTime)));
                    mCList.add(new Value(data.capacityCount));
                    mIList.add(new Value(data.infoCount));
                    mMList.add(new Value(data.maxWeight));
                    mPList.add(new Value(data.rmValue));
                }

                getViewBinding().includeId.lineView1.setLabelAndValue(mLabelList, mCList);
                getViewBinding().includeId.lineView2.setLabelAndValue(mLabelList, mIList);
                getViewBinding().includeId.lineView3.setLabelAndValue(mLabelList, mMList);
                getViewBinding().includeId.lineView4.setLabelAndValue(mLabelList, mPList);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeProgressBar();

                // The choice rests only on mDataList, so a year whose entries all lack a dateTime
                // still shows the chart area, with no points in it.
                if (mDataList.isEmpty()) {
                    hideChartView();
                    showEmptyView();
                } else {
                    closeEmptyView();
                    showChartView();
                }
            }
        }, getLifecycle());
    }

    private void showChartMark(int index) {
        // index must be a valid chart position, counted over the entries that have a dateTime.
        ActionChart mData = null;
        // The loop counts down only the entries that have a dateTime, matching how onSuccess built
        // the series. For example, with entries [dated A, undated, dated B], index 1 selects B.
        for (ActionChart data : mDataList) {
            if (TextUtils.isEmpty(data.dateTime)) continue;
            if (index-- == 0) {
                mData = data;
                break;
            }
        }
        String date = ValueUtil.toString(mData.dateTime);
        // Every dash becomes a slash for display, so "a-b-c" reads "a/b/c".
        if (date.contains("-")) date = date.replace("-", "/");
        getViewBinding().layChartMark.setVisibility(View.VISIBLE);
        getViewBinding().tvDate.setText(String.format("%s", date));
        getViewBinding().tvCapacity.setText(String.format("容量：%s kg", mData.capacityCount));
        getViewBinding().tvGroupCount.setText(String.format("组数：%s 组", mData.infoCount));
        getViewBinding().tvMaxWeight.setText(String.format("最大重量：%s kg", mData.maxWeight));
        getViewBinding().tvPredict.setText(String.format("1RM预测：%s kg", mData.rmValue));
    }

    private void hideChartMark() {
        getViewBinding().layChartMark.setVisibility(View.GONE);
    }

    private void hideLightLine() {
        getViewBinding().includeId.lineView1.setXYLightLine(-1, -1);
        getViewBinding().includeId.lineView2.setXYLightLine(-1, -1);
        getViewBinding().includeId.lineView3.setXYLightLine(-1, -1);
        getViewBinding().includeId.lineView4.setXYLightLine(-1, -1);
    }

    private void hideChartView() {
        getViewBinding().layActionChart.setVisibility(View.GONE);
    }

    private void showChartView() {
        getViewBinding().layActionChart.setVisibility(View.VISIBLE);
    }
}
