/*
 * A demo screen that inflates its layout and sets up the charts in onCreate. It gives the line
 * chart an x-label formatter, marker formatters and a point-click toast, and gives the pie view a
 * click toast and a label formatter. The side legend gets the same name-plus-percent label as the
 * pie. Three horizontal scroll containers each forward their x offset to the scroll position of
 * the line, bar or pillar chart. No fields are kept, so the anonymous listeners capture the
 * looked-up views as final locals.
 */
package com.app.chart;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.chart.bean.Circle;
import com.app.chart.bean.Percent;
import com.app.chart.listener.ScrollViewListener;
import com.app.chart.widget.RxChartBarView;
import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxChartPillarView;
import com.app.chart.widget.RxChatPieSideView;
import com.app.chart.widget.RxChatPieView;
import com.app.chart.widget.RxHorizontalScrollView;

import java.text.DecimalFormat;

public class ChartViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or each lookup returns null.
        setContentView(R.layout.activity_chart_view);
//       折线图
        final RxChartLineView lineView = findViewById(R.id.lineView);
        // Each x-axis label value is wrapped in the "第%s天" template, so the value "3" becomes
        // "第3天".
        lineView.setXLabelValueFormatter(new RxChartLineView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                return String.format("第%s天", labelValue);
            }
        });
        // Tapping a plotted point shows its numeric value, which is read through circle.value, so
        // that Value must be non-null.
        lineView.setCircleClickListener(new RxChartLineView.CircleClickListener() {
            @Override
            public void onCircleClick(Circle circle, int index) {
                Toast.makeText(ChartViewActivity.this, String.format("%s", circle.value.val), Toast.LENGTH_SHORT).show();
            }
        });
        // The x marker shows the label text as given and ignores the raw value.
        lineView.setXMarkerViewFormatter(new RxChartLineView.MarkerValueFormatter() {
            @Override
            public String getText(String labelText, String labelValue) {
                return labelText;
            }
        });
        lineView.setYMarkerViewFormatter(new RxChartLineView.MarkerValueFormatter() {
            final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("###,###,##0");

            @Override
            public String getText(String labelText, String labelValue) {
                // labelText is parsed as a double, so non-numeric text throws
                // NumberFormatException. The pattern groups thousands and drops decimals, so
                // 1234567.8 becomes "1,234,568" in a locale that groups with commas.
                return DECIMAL_FORMAT.format(Double.parseDouble(labelText));
            }
        });

        RxHorizontalScrollView scrollView1 = findViewById(R.id.scrollView1);
        scrollView1.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Only the horizontal offset is copied onto the line view's own scroll position,
                // and the vertical values are ignored.
                lineView.setScrollX(x);
            }
        });

//        柱状图
        final RxChartBarView barView = findViewById(R.id.barView);
        RxHorizontalScrollView scrollView2 = findViewById(R.id.scrollView2);
        scrollView2.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Same pattern: the bar chart's scroll x follows its container.
                barView.setScrollX(x);
            }
        });

//        柱子
        final RxChartPillarView pillarView = findViewById(R.id.pillarView);
        RxHorizontalScrollView scrollView3 = findViewById(R.id.scrollView3);
        scrollView3.setScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(RxHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The pillar chart's scroll x follows its container in the same way.
                pillarView.setScrollX(x);
            }
        });

//        饼状图
        RxChatPieView pieView = findViewById(R.id.pieView);
        // Tapping a slice shows that slice's name.
        pieView.setOnOnPieListener(new RxChatPieView.OnPieListener() {
            @Override
            public void onClick(Percent data) {
                Toast.makeText(ChartViewActivity.this, data.name, Toast.LENGTH_SHORT).show();
            }
        });
        pieView.setValueFormatter(new RxChatPieView.ValueFormatter() {

            final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0%");

            @Override
            public String getText(Percent data) {
                // The "0%" pattern multiplies by 100 and rounds half-even to a whole percent, so a
                // ratio of 0.125 prints as "12%".
                return String.format("%s %s", data.name, DECIMAL_FORMAT.format(data.ratio));
            }
        });


        RxChatPieSideView pieSideView = findViewById(R.id.sideView);
        // The legend calls this formatter for each row while drawing, producing the same text as
        // the pie labels.
        pieSideView.setValueFormatter(new RxChatPieSideView.ValueFormatter() {
            final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0%");
            @Override
            public String getText(Percent data) {
                return String.format("%s %s", data.name, DECIMAL_FORMAT.format(data.ratio));
            }
        });
    }
}
