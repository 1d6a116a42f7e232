/*
 * Draws one body part's measurement history as a horizontally scrolling line chart, with a unit
 * caption and a month-range caption. onChangeData drives everything: if the BODY_DATA cache is
 * empty it fetches, converts the result into a per-part map and calls itself again with the same
 * part; otherwise it fills the text views and the chart. The chooser dialog returns a part and its
 * index, and the index is kept as tvChoose's tag so the dialog reopens on the same cell. A
 * BodyEvent clears the cache and the tag and reloads WEIGHT.
 */
package com.synenix.sys.model.mine.body.chart;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragment;
import com.app.chart.bean.Circle;
import com.app.chart.listener.ScrollViewListener;
import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxHorizontalScrollView;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyArray;
import com.synenix.sys.api.bean.BodyItem;
import com.synenix.sys.api.bean.ChartData;
import com.synenix.sys.api.bean.ChartLineData;
import com.synenix.sys.api.converter.DataConverter;
import com.synenix.sys.api.enums.BodyEvent;
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.databinding.FragmentBodyChartBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedList;
import java.util.Map;

public class BodyChartFragment extends RxFragment<FragmentBodyChartBinding> {

    public static BodyChartFragment createFragment() {
        return new BodyChartFragment();
    }

    /**
     * A null value means the data has not been loaded or was cleared by a BodyEvent, and the next
     * onChangeData triggers a fetch.
     */
    private Map<PartType, LinkedList<BodyItem>> BODY_DATA;

    @Override
    protected void onViewBinding(FragmentBodyChartBinding viewBinding, @Nullable Bundle savedInstanceState) {
        RxView.addClick(viewBinding.tvChoose, new RxIAction() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
        viewBinding.lineView.setXLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                // X values are epoch-millisecond strings; Long.parseLong throws on anything else.
                return DateUtils.dateToString(Long.parseLong(value), "MM/dd");
            }
        });
        viewBinding.lineView.setYLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String value) {
                // Shows a zero axis label as "0" rather than "0.0"; other values pass through
                // unchanged.
                if ("0.0".equals(value)) {
                    return "0";
                }
                return value;
            }
        });

        viewBinding.lineView.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle circle, int index) {

            }
        });

        viewBinding.lineView.setXMarkerViewFormatter(new RxChartLineView.MarkerValueFormatter() {
            @Override
            public String getText(String text, String value) {
                return DateUtils.dateToString(Long.parseLong(value), "yyyy/MM/dd");
            }
        });
        viewBinding.lineView.setYMarkerViewFormatter(new RxChartLineView.MarkerValueFormatter() {
            @Override
            public String getText(String text, String value) {
                return text;
            }
        });

        viewBinding.scrollView.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrolllView, int x, int y, int oldx, int oldy) {
                // Keeps the chart's drawing offset in step with the scroll view that wraps it.
                viewBinding.lineView.setScrollX(x);
                viewBinding.lineView.setXYLightLine(-1, -1);
            }
        });

        //注册事件
        RxNotify.subscribe(BodyEvent.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<BodyEvent>() {
                    @Override
                    public void accept(BodyEvent data) {
                        // Clearing the tag makes the next dialog open at index 0, which is WEIGHT
                        // and matches the part reloaded here.
                        BODY_DATA = null;
                        getViewBinding().tvChoose.setTag(null);
                        onChangeData(PartType.WEIGHT);
                    }
                });
    }

    @Override
    protected void loadData() {
        // The first call finds BODY_DATA null, so this starts the fetch.
        onChangeData(PartType.WEIGHT);
    }

    /**
     * type is captured so that after a successful fetch the part that was asked for is drawn, not
     * always WEIGHT.
     */
    private void getBodyDataList(PartType type) {
        APIStore.getBodyDataList(new Listener<Result<BodyArray>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<BodyArray> result) {
                // A null result, data or res returns without drawing and leaves BODY_DATA null, so
                // the next onChangeData fetches again.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                if (result.data.res == null) {
                    return;
                }

                BODY_DATA = DataConverter.toBodyDataList(result.data.res);
                // BODY_DATA is set before this call, so this call draws instead of fetching again.
                onChangeData(type);
            }

            @Override
            public void onFailure(Exception exp) {
                showToast(exp.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    private void onChangeData(PartType partType) {
        if (BODY_DATA == null) {
            getBodyDataList(partType);
            return;
        }

        getViewBinding().tvChoose.setText(partType.name);
        // Unit suffix: WEIGHT gets kg, FATRATE gets %, and every other part gets cm.
        switch (partType) {
            case WEIGHT:
                getViewBinding().tvName.setText(String.format("%s%s", partType.name, "kg"));
                break;
            case FATRATE:
                getViewBinding().tvName.setText(String.format("%s%s", partType.name, "%"));
                break;
            default:
                getViewBinding().tvName.setText(String.format("%s%s", partType.name, "cm"));
                break;
        }

        // 逆序
        ChartData chartData = DataConverter.createReverseChartData(BODY_DATA, partType);
        // chartData keeps the raw timestamp labels used for the date caption below, while lineData
        // feeds the chart.
        ChartLineData lineData = DataConverter.createChartLineData(chartData);


        getViewBinding().lineView.setLabelAndValue(lineData.xLabels, lineData.values);

        // With no values, the chart is hidden and the no-data layout is shown in its place.
        getViewBinding().scrollView.setVisibility(lineData.values.isEmpty() ? View.GONE : View.VISIBLE);
        getViewBinding().layNoData.setVisibility(lineData.values.isEmpty() ? View.VISIBLE : View.GONE);

        // With no labels, the date caption is cleared and the method stops before reading
        // xLabelList.
        if (lineData.xLabels == null || lineData.xLabels.isEmpty()) {
            getViewBinding().tvDate.setText("");
            return;
        }

        String date;
        // With more than one label, the caption shows the first and last labels as year/month
        // joined by "-"; with exactly one label it shows that single month.
        if (chartData.xLabelList.size() > 1) {
            date = String.format("%s-%s",
                    DateUtils.dateToString(Long.parseLong(chartData.xLabelList.get(0)), "yyyy/MM"),
                    DateUtils.dateToString(Long.parseLong(chartData.xLabelList.get(chartData.xLabelList.size() - 1)), "yyyy/MM"));
        } else {
            date = String.format("%s", DateUtils.dateToString(Long.parseLong(chartData.xLabelList.get(0)), "yyyy/MM"));
        }

        getViewBinding().tvDate.setText(date);
    }

    private void showBottomDialog() {
        // Defaults to 0, WEIGHT's index in the dialog list, when nothing has been picked yet or
        // after a BodyEvent reset.
        int position = 0;
        if (getViewBinding().tvChoose.getTag() != null) {
            position = (int) getViewBinding().tvChoose.getTag();
        }

        BodyChartBottomDialog dialog = new BodyChartBottomDialog(getActivity(), position, new RcvCallback<PartType>() {
            @Override
            public void onItemClick(@NonNull PartType data, int position) {
                // The tag is stored before the redraw so the next dialog highlights this index.
                getViewBinding().tvChoose.setTag(position);
                onChangeData(data);
            }
        });
        dialog.showBottomDialog();
    }
}
