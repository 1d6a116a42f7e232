/*
 * Shows one user's training report for a year and month held in the launching Intent's extras. The
 * previous and next buttons shift those extras and call refreshData, which updates the title,
 * swaps in a calendar fragment and starts a chain of requests. The chain runs calendarData,
 * getYearTrainCount, bodyPieChart, getTop3Action and then trainingTime, and each step starts the
 * next only from its onSuccess with a non-null result. Each fill method turns one response into
 * the views of one included section. share and saveToPhotoAlbum both capture NestedScrollView as
 * an image file through ShearUtil.
 */
package com.synenix.sys.model.history.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.app.chart.bean.Label;
import com.app.chart.bean.Percent;
import com.app.chart.bean.Value;
import com.app.chart.widget.RxChartBarView;
import com.app.chart.widget.RxChatPieSideView;
import com.app.chart.widget.RxChatPieView;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.ShearUtil;
import com.app.wechat.share.SceneType;
import com.app.wechat.share.ShareHelper;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.HistoryAction;
import com.synenix.sys.api.bean.Report;
import com.synenix.sys.api.enums.DateType;
import com.synenix.sys.api.enums.PartsType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityReportBinding;
import com.synenix.sys.model.history.history.RecordItemFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 历史记录-报告
 *
 */
public class ReportActivity extends RxActivity<ActivityReportBinding> {
    /**
     * Extra keys for the report's year and month. The activity keeps no fields for them: the
     * Intent extras are the only store, read by getYear/getMonth and rewritten by
     * setYear/setMonth.
     */
    private static final String KEY_YEAR = "KEY_YEAR";
    private static final String KEY_MONTH = "KEY_MONTH";

    /**
     * Builds the launch Intent. The month is 1-based, since previousPage and nextPage wrap it
     * between 1 and 12.
     */
    public static Intent newIntent(Context context, int year, int month) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(KEY_YEAR, year);
        intent.putExtra(KEY_MONTH, month);
        return intent;
    }

    /**
     * When no year extra is present, this falls back to element 0 of CalendarUtil.getDate(). The
     * result is not cached, so every call re-reads the Intent.
     */
    private int getYear() {
        return getIntent().getIntExtra(KEY_YEAR, CalendarUtil.getDate()[0]);
    }

    /**
     * Same fallback as getYear, using element 1 of CalendarUtil.getDate() when the month extra is
     * absent.
     */
    private int getMonth() {
        return getIntent().getIntExtra(KEY_MONTH, CalendarUtil.getDate()[1]);
    }

    /**
     * Writing back into getIntent() makes the new value visible to every later getYear call,
     * including those inside pending request callbacks.
     */
    private void setYear(int year) {
        getIntent().putExtra(KEY_YEAR, year);
    }

    private void setMonth(int month) {
        getIntent().putExtra(KEY_MONTH, month);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called after super.finish() so the slide-down exit
        // animation applies to this closing activity.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityReportBinding viewBinding, Bundle savedInstanceState) {
        // The six controls in includeId5 are registered here, and their taps arrive in onClick
        // below.
        addClick(viewBinding.includeId5.tvBack);
        addClick(viewBinding.includeId5.tvPreviousPage);
        addClick(viewBinding.includeId5.tvNextPage);
        addClick(viewBinding.includeId5.layFriend);
        addClick(viewBinding.includeId5.layFriendCircle);
        addClick(viewBinding.includeId5.layPhotoAlbum);

        // The header shows the stored user's nickname and avatar. An empty memberImageUrl loads
        // the mine_user_header resource instead of a built image path.
        AuthManager.UserInfo info = AuthManager.query();
        viewBinding.tvUserNickname.setText(ValueUtil.toString(info.nickName));
        // The avatar is sized to the view's max width and circle-cropped, with mine_user_header
        // also used as the load placeholder.
        GlideUtils.with(getViewBinding().ivHeadUrl)
                .displayImage(getViewBinding().ivHeadUrl, TextUtils.isEmpty(info.memberImageUrl) ? R.mipmap.mine_user_header : APIStore.buildImgPath(info.memberImageUrl), GlideUtils.getLoadResOptions(R.mipmap.mine_user_header)
                        .override(getViewBinding().ivHeadUrl.getMaxWidth()).circleCrop());

        viewBinding.includeId1.tvTitle.setText("本月分类组数比例");
        viewBinding.includeId4.tvTitle.setText("全年分类组数比例");

        // Y-axis labels arrive as numeric strings and are shown with no fraction digits, so "12.6"
        // renders as "13". A label that is not a number makes parseDouble throw.
        viewBinding.includeId3.nowRxChartBarView.setYLabelValueFormatter(new RxChartBarView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                return new DecimalFormat("0").format(Double.parseDouble(labelValue));
            }
        });

        // X-axis labels are the dateTime strings set in fillTrainTime. An empty label becomes "",
        // and a label without "-" is shown unchanged. Otherwise the second dash-separated part is
        // shown as an integer, so a label ending in "-03-1" renders as "3".
        viewBinding.includeId3.nowRxChartBarView.setXLabelValueFormatter(new RxChartBarView.LabelValueFormatter() {
            @Override
            public String getText(String labelValue) {
                if(TextUtils.isEmpty(labelValue)){
                    return "";
                }

                if(!labelValue.contains("-")){
                    return labelValue;
                }

                return String.format("%s",ValueUtil.toInteger(labelValue.split("-")[1]));
            }
        });

        // The first load uses the Intent's year and month, or the fallbacks from getYear/getMonth.
        refreshData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvPreviousPage:
                previousPage();
                break;
            case R.id.tvNextPage:
                nextPage();
                break;
            case R.id.layFriend:
                share(SceneType.SESSION);
                break;
            case R.id.layFriendCircle:
                share(SceneType.FRIENDS);
                break;
            case R.id.layPhotoAlbum:
                saveToPhotoAlbum();
                break;
        }
    }

    /**
     * Steps one month back and wraps January to December of the previous year, so year Y, month 1
     * becomes year Y-1, month 12. The local copies are changed first and only stored afterwards.
     */
    private void previousPage() {
        int year = getYear();
        int month = getMonth();
        if (month == 1) {
            year--;
            month = 12;
        } else {
            month--;
        }

        // The log reads getYear/getMonth before setYear/setMonth run, so it records the month
        // being left, not the one being opened.
        printLog("-->上一个月：", formatYearAndMonth(getYear(), getMonth()));

        setYear(year);
        setMonth(month);
        refreshData();
    }

    /**
     * Mirror of previousPage: month 12 of year Y becomes month 1 of year Y+1, otherwise the month
     * is incremented.
     */
    private void nextPage() {
        int year = getYear();
        int month = getMonth();
        if (month == 12) {
            year++;
            month = 1;
        } else {
            month++;
        }

        printLog("-->下一个月：", formatYearAndMonth(getYear(), getMonth()));

        setYear(year);
        setMonth(month);
        refreshData();
    }

    /**
     * Runs in a fixed order on every page change: title text first, then the calendar fragment,
     * then the request chain. All three read the year and month that were just stored.
     */
    private void refreshData() {
        getViewBinding().tvData.setText(formatYearAndMonth(getYear(), getMonth()));

        changeCalendarData();

        calendarData();
    }

    private void changeCalendarData() {
        RecordItemFragment fragment = createCalendarFragment(getYear(), getMonth());
        // Each call builds a new RecordItemFragment for the stored month and passes it to
        // FragmentUtil.replaceFragment for container layCalendar with tag "Calendar". commitNow
        // applies the transaction synchronously rather than queueing it.
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                fragment, R.id.layCalendar, "Calendar").commitNow();
    }

    private RecordItemFragment createCalendarFragment(int year, int month) {
        return RecordItemFragment.createFragment(year, month, false);
    }

    private String formatYearAndMonth(int year, int month) {
        return CalendarUtil.format(year, month);
    }

    private void saveToPhotoAlbum() {
        // Captures the scroll view as it currently looks, with the cover hidden and no background
        // added, unlike share. The loading indicator spans onStart to onFinish, and success only
        // shows a toast.
        ShearUtil.shotView(getViewBinding().NestedScrollView, false, new ShearUtil.CallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File outFile) {
                showToast("保存成功");
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void share(final SceneType sceneType) {
        // The cover image and an opaque background are applied before capturing, so both appear in
        // the shared picture.
        getViewBinding().ivReportCover.setVisibility(View.VISIBLE);
        getViewBinding().NestedScrollView.setBackgroundColor(Color.parseColor("#FFF5EB"));
        // The capture is posted to the view's message queue, so the visibility and background
        // changes are handled before ShearUtil.shotView runs.
        getViewBinding().NestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                ShearUtil.shotView(getViewBinding().NestedScrollView, true, new ShearUtil.CallBack() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File outFile) {
                        // The captured file goes to ShareHelper together with the scene chosen in
                        // onClick: SESSION for layFriend, FRIENDS for layFriendCircle.
                        ShareHelper.shareImgWechatMoment(getActivity(), outFile, sceneType);
                    }

                    @Override
                    public void onError(String err) {
                        showToast(err);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish hides the cover and resets the background to transparent,
                        // undoing the changes made before the capture.
                        closeLoading();
                        getViewBinding().ivReportCover.setVisibility(View.GONE);
                        getViewBinding().NestedScrollView.setBackgroundColor(Color.TRANSPARENT);
                    }
                });
            }
        });

    }

    private void fillTop3Data(List<Report.Top3> dataList) {
        // Every slot is hidden first, so entries from the previously shown month do not linger
        // when the new list is shorter. A null list therefore leaves the whole section hidden.
        getViewBinding().includeId2.layTopContainer.setVisibility(View.GONE);
        getViewBinding().includeId2.layTop1.setVisibility(View.GONE);
        getViewBinding().includeId2.layTop2.setVisibility(View.GONE);
        getViewBinding().includeId2.layTop3.setVisibility(View.GONE);

        if (dataList == null) {
            return;
        }

        // Only the first three entries are shown. The container becomes visible only when at least
        // one entry exists.
        if (dataList.size() > 0) {
            Report.Top3 action1 = dataList.get(0);
            getViewBinding().includeId2.layTopContainer.setVisibility(View.VISIBLE);
            getViewBinding().includeId2.layTop1.setVisibility(View.VISIBLE);

            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                    .circleCrop();
            // Image choice for a slot: with actionImage set, a built path ending in ".gif" goes to
            // displayImageToGif, and any other path, including null, goes to displayImage. Without
            // actionImage, a drawable from DrawableUtil keyed by actionName is used, or
            // comm_err_simple_img when the name is empty.
            if (action1.actionImage != null) {
                String imagePath = APIStore.buildImgPath(action1.actionImage);
                if (imagePath == null || !imagePath.endsWith(".gif")) {//显示方式
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl1)
                            .displayImage(getViewBinding().includeId2.ivActionUrl1, imagePath, options);
                } else {
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl1)
                            .displayImageToGif(getViewBinding().includeId2.ivActionUrl1, imagePath, options);
                }
            } else {
                if(TextUtils.isEmpty(action1.actionName)){
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl1)
                            .displayImage(getViewBinding().includeId2.ivActionUrl1, R.mipmap.comm_err_simple_img, options);
                }else{
                    getViewBinding().includeId2.ivActionUrl1.setImageDrawable(DrawableUtil.getDrawable(action1.actionName));
                }
            }

            getViewBinding().includeId2.tvActionName1.setText(ValueUtil.toString(action1.actionName));
            // The count is rendered with the suffix 次, for example 12 becomes "12次".
            getViewBinding().includeId2.tvActionCount1.setText(String.format("%s次", action1.count));
        }

        // Second slot, filled by the same image and text rules as the first, into layTop2 and its
        // views.
        if (dataList.size() > 1) {
            Report.Top3 action2 = dataList.get(1);
            getViewBinding().includeId2.layTop2.setVisibility(View.VISIBLE);

            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                    .circleCrop();
            if (action2.actionImage != null) {
                String imagePath = APIStore.buildImgPath(action2.actionImage);
                if (imagePath == null || !imagePath.endsWith(".gif")) {//显示方式
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl2)
                            .displayImage(getViewBinding().includeId2.ivActionUrl2, imagePath, options);
                } else {
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl2)
                            .displayImageToGif(getViewBinding().includeId2.ivActionUrl2, imagePath, options);
                }
            } else {
                if(TextUtils.isEmpty(action2.actionName)){
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl2)
                            .displayImage(getViewBinding().includeId2.ivActionUrl2, R.mipmap.comm_err_simple_img, options);
                }else{
                    getViewBinding().includeId2.ivActionUrl2.setImageDrawable(DrawableUtil.getDrawable(action2.actionName));
                }
            }

            getViewBinding().includeId2.tvActionName2.setText(ValueUtil.toString(action2.actionName));
            getViewBinding().includeId2.tvActionCount2.setText(String.format("%s次", action2.count));
        }

        // Third slot, same rules, into layTop3. Any entries past index 2 are ignored.
        if (dataList.size() > 2) {
            Report.Top3 action3 = dataList.get(2);
            getViewBinding().includeId2.layTop3.setVisibility(View.VISIBLE);

            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                    .circleCrop();
            if (action3.actionImage != null) {
                String imagePath = APIStore.buildImgPath(action3.actionImage);
                if (imagePath == null || !imagePath.endsWith(".gif")) {//显示方式
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl3)
                            .displayImage(getViewBinding().includeId2.ivActionUrl3, imagePath, options);
                } else {
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl3)
                            .displayImageToGif(getViewBinding().includeId2.ivActionUrl3, imagePath, options);
                }
            } else {
                if(TextUtils.isEmpty(action3.actionName)){
                    GlideUtils.with(getViewBinding().includeId2.ivActionUrl3)
                            .displayImage(getViewBinding().includeId2.ivActionUrl3, R.mipmap.comm_err_simple_img, options);
                }else{
                    getViewBinding().includeId2.ivActionUrl3.setImageDrawable(DrawableUtil.getDrawable(action3.actionName));
                }
            }

            getViewBinding().includeId2.tvActionName3.setText(ValueUtil.toString(action3.actionName));
            getViewBinding().includeId2.tvActionCount3.setText(String.format("%s次", action3.count));
        }
    }

    /**
     * 肌群比例（2种状态）：数据 1.有/2.无
     */
    private void fillPieView(Report.PieChart pieChart) {
        // A section counts as having data only when its list is non-null and non-empty. The loops
        // below may still switch it off when the percentages sum to zero.
        boolean isMonth = pieChart != null && pieChart.monthlist != null && !pieChart.monthlist.isEmpty();
        boolean isAll = pieChart != null && pieChart.yearList != null && !pieChart.yearList.isEmpty();

        // Maps each body-part code to an RcvMap whose key is the slice color and whose value is
        // the part name. Insertion order is kept by LinkedHashMap. Slice names come from the
        // response's bodyName, not from this map.
        Map<Integer, RcvMap<Integer, String>> colorMap = new LinkedHashMap<>();

        colorMap.put(PartsType.THIGH.code, new RcvMap<>(Color.parseColor("#ECBBCB"), PartsType.THIGH.name));
        colorMap.put(PartsType.BACK.code, new RcvMap<>(Color.parseColor("#B12E48"), PartsType.BACK.name));
        colorMap.put(PartsType.CHEST.code, new RcvMap<>(Color.parseColor("#ECBD2B"), PartsType.CHEST.name));
        colorMap.put(PartsType.SHOULDER.code, new RcvMap<>(Color.parseColor("#EC8C72"), PartsType.SHOULDER.name));
        colorMap.put(PartsType.TRAPS.code, new RcvMap<>(Color.parseColor("#FA9426"), PartsType.TRAPS.name));
        colorMap.put(PartsType.SECOND_HEAD.code, new RcvMap<>(Color.parseColor("#CD5532"), PartsType.SECOND_HEAD.name));
        colorMap.put(PartsType.THREE_HEAD.code, new RcvMap<>(Color.parseColor("#B1D14A"), PartsType.THREE_HEAD.name));
        colorMap.put(PartsType.SHIN.code, new RcvMap<>(Color.parseColor("#65BE92"), PartsType.SHIN.name));
        colorMap.put(PartsType.FOREARM.code, new RcvMap<>(Color.parseColor("#2D8BFE"), PartsType.FOREARM.name));
        colorMap.put(PartsType.HIP.code, new RcvMap<>(Color.parseColor("#72B0F1"), PartsType.HIP.name));
        colorMap.put(PartsType.BELLY.code, new RcvMap<>(Color.parseColor("#E47894"), PartsType.BELLY.name));
        colorMap.put(PartsType.WHOLE_BODY.code, new RcvMap<>(Color.parseColor("#E99DFC"), PartsType.WHOLE_BODY.name));

        List<Percent> monthList = new LinkedList<>();
        if (isMonth) {
            long total_p = 0;
            for (int i = 0; i < pieChart.monthlist.size(); i++) {
                Report.PieChart.Result result = pieChart.monthlist.get(i);
                // The total is summed before the filters below, so entries skipped for a zero
                // percent or an unknown bodyId still count toward it.
                total_p += result.countPercent;
                if (result.countPercent == 0) {
                    continue;
                }

                // A bodyId missing from colorMap is dropped from the chart, since it has no color.
                RcvMap<Integer, String> rcvMap = colorMap.get(result.bodyId);
                if (rcvMap == null) {
                    continue;
                }

                String name = result.bodyName;
                // The percent is formatted with PATTERN_DECIMAL_1 and the resulting string is
                // parsed back to a float for the Percent value.
                String valueStr = NumberUtil.format(result.countPercent, NumberUtil.PATTERN_DECIMAL_1);
                float value = ValueUtil.toFloat(valueStr);
                int ratioColor = rcvMap.getKey();
                monthList.add(new Percent(name, value, ratioColor));
            }

            // A list whose percents all sum to zero hides the month chart, even though the list
            // itself was non-empty.
            isMonth = total_p > 0;
        }

        getViewBinding().includeId1.layPieChartContainer.setVisibility(isMonth ? View.VISIBLE : View.GONE);
        getViewBinding().includeId1.monthChatPieView.setVisibility(isMonth ? View.VISIBLE : View.GONE);
        // The tap detail panel starts hidden on every refill and is shown only by the slice
        // listeners below.
        getViewBinding().includeId1.pieMarkView.setVisibility(View.GONE);

        List<Percent> yearList = new LinkedList<>();
        // Same filtering and color lookup as the month loop, applied to yearList for the
        // includeId4 section.
        if (isAll) {
            long total_p = 0;
            for (int i = 0; i < pieChart.yearList.size(); i++) {
                Report.PieChart.Result result = pieChart.yearList.get(i);
                total_p += result.countPercent;
                if (result.countPercent == 0) {
                    continue;
                }

                RcvMap<Integer, String> rcvMap = colorMap.get(result.bodyId);
                if (rcvMap == null) {
                    continue;
                }

                String name = result.bodyName;
                String valueStr = NumberUtil.format(result.countPercent, NumberUtil.PATTERN_DECIMAL_1);
                float value = ValueUtil.toFloat(valueStr);
                int ratioColor = rcvMap.getKey();
                yearList.add(new Percent(name, value, ratioColor));
            }

            isAll = total_p > 0;
        }

        getViewBinding().includeId4.layPieChartContainer.setVisibility(isAll ? View.VISIBLE : View.GONE);
        getViewBinding().includeId4.monthChatPieView.setVisibility(isAll ? View.VISIBLE : View.GONE);
        getViewBinding().includeId4.pieMarkView.setVisibility(View.GONE);

        // Legend text puts the ratio scaled by 100 first, then "%", then the name, with no spaces
        // between them.
        getViewBinding().includeId1.sideView.setDataList(monthList);
        getViewBinding().includeId1.sideView.setValueFormatter(new RxChatPieSideView.ValueFormatter() {
            @Override
            public String getText(Percent data) {
                String ratio = NumberUtil.format(Float.valueOf(data.ratio * 100), NumberUtil.PATTERN_DECIMAL_0);
                return String.format("%s%s%s", ratio, "%", data.name);
            }
        });

        getViewBinding().includeId4.sideView.setDataList(yearList);
        getViewBinding().includeId4.sideView.setValueFormatter(new RxChatPieSideView.ValueFormatter() {
            @Override
            public String getText(Percent data) {
                String ratio = NumberUtil.format(Float.valueOf(data.ratio * 100), NumberUtil.PATTERN_DECIMAL_0);
                return String.format("%s%s%s", ratio, "%", data.name);
            }
        });

        // Slice labels use the opposite order from the legend: name, a space, the scaled ratio,
        // then "%".
        getViewBinding().includeId1.pieView.setDataList(monthList);
        getViewBinding().includeId1.pieView.setValueFormatter(new RxChatPieView.ValueFormatter() {
            @Override
            public String getText(Percent data) {
                String ratio = NumberUtil.format(data.ratio * 100, NumberUtil.PATTERN_DECIMAL_0);
                return String.format("%s %s%s", data.name, ratio, "%");
            }
        });

        getViewBinding().includeId4.pieView.setDataList(yearList);
        getViewBinding().includeId4.pieView.setValueFormatter(new RxChatPieView.ValueFormatter() {
            @Override
            public String getText(Percent data) {
                String ratio = NumberUtil.format(data.ratio * 100, NumberUtil.PATTERN_DECIMAL_0);
                return String.format("%s %s%s", data.name, ratio, "%");
            }
        });

        // Tapping a month slice fills the detail panel with the part name, the scaled ratio and
        // the slice's color. The panel is shown only while the tapped Percent reports expansion.
        getViewBinding().includeId1.pieView.setOnOnPieListener(new RxChatPieView.OnPieListener() {
            @Override
            public void onClick(Percent data) {
                String title = data.name;
                String desc = String.format("组数比例%s:%s", "(%)", NumberUtil.format(Float.valueOf(data.ratio * 100), NumberUtil.PATTERN_DECIMAL_0));
                int descColor = data.ratioColor;
                getViewBinding().includeId1.pieMarkView.setData(title, desc, descColor);
                getViewBinding().includeId1.pieMarkView.setVisibility(data.expansion ? View.VISIBLE : View.GONE);
            }
        });

        // Same tap handling for the yearly pie, writing into includeId4's detail panel.
        getViewBinding().includeId4.pieView.setOnOnPieListener(new RxChatPieView.OnPieListener() {
            @Override
            public void onClick(Percent data) {
                String title = data.name;
                String desc = String.format("组数比例%s:%s", "(%)", NumberUtil.format(Float.valueOf(data.ratio * 100), NumberUtil.PATTERN_DECIMAL_0));
                int descColor = data.ratioColor;
                getViewBinding().includeId4.pieMarkView.setData(title, desc, descColor);
                getViewBinding().includeId4.pieMarkView.setVisibility(data.expansion ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void fillTrainCount(Report.TrainCount data) {
        // A null response or a null result list returns early, leaving the section with whatever
        // the previous page put there.
        if (data == null) {
            return;
        }

        if (data.result == null) {
            return;
        }

        // Each entry is a {year, month, day} triple for a trained day. The year always comes from
        // getYear(), not from the response.
        List<int[]> dataList = new ArrayList<>();
        for (int i = 0; i < data.result.size(); i++) {
            Report.TrainCount.Result result = data.result.get(i);

            int m = result.monthValue;

            if (result.booleanList == null) {
                continue;
            }

            int size = result.booleanList.size();
            // booleanList is indexed from 0 while days start at 1, so index 0 set to true in month
            // 3 adds {year, 3, 1}. Null and false entries add nothing.
            for (int d = 0; d < size; d++) {
                Boolean day = result.booleanList.get(d);
                if (day == null) {
                    continue;
                }

                if (day) {
                    dataList.add(new int[]{getYear(), m, d + 1});
                }
            }
        }

        getViewBinding().includeId3.tvYear.setText(ValueUtil.toString(getYear()));
        // The yearly count comes straight from the response's yearCount and is not recomputed from
        // the triples.
        getViewBinding().includeId3.tvCount.setText(String.format("%s次", data.yearCount));
        getViewBinding().includeId3.RxCountView.setData(getYear(), dataList);
    }

    private void fillTrainTime(Report.TrainTime data) {
        // A null response is replaced by an empty TrainTime, so the chart is always rebuilt and
        // never left stale.
        if (data == null) {
            data = new Report.TrainTime();
        }

        if (data.monthRecordTimeList == null) {
            data.monthRecordTimeList = new LinkedList<>();
        }

        List<Label> labelList = new LinkedList<>();
        List<Value> valueList = new LinkedList<>();
        // totalTime is reset and re-summed from the list entries, discarding the value sent by the
        // server. Entries with an empty dateTime add neither a bar nor any time.
        data.totalTime = 0;
        for (Report.TrainTime.Result result : data.monthRecordTimeList) {
            if (TextUtils.isEmpty(result.dateTime)) {
                continue;
            }

            labelList.add(new Label(ValueUtil.toString(result.dateTime)));
            valueList.add(new Value(result.times));
            data.totalTime += result.times;
        }

        int year = getYear();
        // When no usable entry exists, twelve zero-valued placeholder months are built so the
        // chart still shows a full year axis. Month 3 gets dateTime year-"03"-"1", which the X
        // formatter shows as "3".
        if(labelList.isEmpty()){
            data.totalTime = 0;
            data.monthRecordTimeList.clear();
            for (int i = 1; i <= 12; i++) {
                Report.TrainTime.Result result = new Report.TrainTime.Result();
                result.times = 0;
                // Months below 10 get a leading zero so the second dash-separated part is always
                // two digits.
                String title = i < 10 ? "0" + i :  ValueUtil.toString(i);
                result.dateTime = String.format("%s-%s-%s", year, title, 1);

                data.monthRecordTimeList.add(result);
            }

            // The placeholders go through the same label, value and sum steps as real data, which
            // leaves totalTime at 0.
            for (Report.TrainTime.Result result : data.monthRecordTimeList) {
                if (TextUtils.isEmpty(result.dateTime)) {
                    continue;
                }

                labelList.add(new Label(ValueUtil.toString(result.dateTime)));
                valueList.add(new Value(result.times));
                data.totalTime += result.times;
            }
        }

        getViewBinding().includeId3.nowRxChartBarView.setLabelAndValue(labelList, valueList);
        getViewBinding().includeId3.tvTotalTime.setText(ValueUtil.toString(data.totalTime));
        // actionWeight is shown exactly as received, including for the empty TrainTime created
        // when the response was null.
        getViewBinding().includeId3.tvTotalWeight.setText(ValueUtil.toString(data.actionWeight));
    }

    // 日历上自定义日历数据
    private void calendarData() {
        // The month key is year and zero-padded month, as in "-03". Formatting with a fixed Locale
        // keeps the digits independent of the device locale.
        APIStore.calendarData(String.format(Locale.CANADA, "%s-%02d", getYear(), getMonth()), new Listener<Result<HistoryAction>>() {
            @Override
            public void onStart() {
                // The count text is reset to zero before each request, so a failed load does not
                // keep the old month's number.
                getViewBinding().tvCount.setText("修炼次数：0次");
            }

            @Override
            public void onSuccess(Result<HistoryAction> result) {
                if (result == null) {
                    return;
                }

                if (result.data == null) {
                    return;
                }

                // The chain continues only when voList is present, even though only count is read
                // here. A missing list stops all later sections from loading.
                if (result.data.voList == null) {
                    return;
                }

                getViewBinding().tvCount.setText(String.format("修炼次数：%s次", result.data.count));
                getYearTrainCount();
            }

            @Override
            public void onFailure(Exception e) {
                // A failure stops the chain: every later section keeps the previous page's
                // content, and the error message is shown as a toast.
                closeLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    private void getYearTrainCount() {
        // This is the only request here that shows the loading indicator in onStart. closeLoading
        // is called in this onFinish and again in trainingTime's onFinish.
        APIStore.getYearTrainCount(ValueUtil.toString(getYear()), new Listener<Result<Report.TrainCount>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Report.TrainCount> result) {
                if (result == null) {
                    return;
                }

                fillTrainCount(result.data);

                // The next request starts only after the calendar-count section has been filled.
                bodyPieChart();
            }

            @Override
            public void onFailure(Exception e) {
                closeLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void bodyPieChart() {
        DateType dateType = DateType.MONTH;
        // Requests with DateType.MONTH and the first day of the stored month. The response
        // supplies both the month and the year lists read by fillPieView.
        String date = String.format(Locale.CANADA, "%s-%02d-01", getYear(), getMonth());
        APIStore.bodyPieChart(dateType, date, new Listener<Result<Report.PieChart>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Report.PieChart> result) {
                if (result == null) {
                    return;
                }

                // fillPieView is given result.data even when it is null, which hides both pie
                // sections.
                fillPieView(result.data);

                getTop3Action();
            }

            @Override
            public void onFailure(Exception e) {
                closeLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    private void getTop3Action() {
        // Only the year is sent, so the top-three list is per year and does not change when paging
        // within one year.
        APIStore.getTop3Action(ValueUtil.toString(getYear()), new Listener<Result<List<Report.Top3>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<List<Report.Top3>> result) {
                if (result == null) {
                    return;
                }

                // A null data list is passed on, and fillTop3Data then hides the whole top-three
                // section.
                fillTop3Data(result.data);

                trainingTime();
            }

            @Override
            public void onFailure(Exception e) {
                closeLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    private void trainingTime() {
        DateType dateType = DateType.YEAR;
        // Uses DateType.YEAR but still sends the first day of the stored month, in the same format
        // as bodyPieChart.
        String date = String.format(Locale.CANADA, "%s-%02d-01", getYear(), getMonth());
        APIStore.trainingTime(dateType, date, new Listener<Result<Report.TrainTime>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Report.TrainTime> result) {
                if (result == null) {
                    return;
                }

                // Last link of the chain. A null result skips filling, but onFinish below still
                // runs its cleanup.
                fillTrainTime(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Closes the loading indicator and scrolls the page container back to the top once
                // the final request ends, after either success or failure.
                closeLoading();

                getViewBinding().NestedScrollViewContainer.smoothScrollTo(0,0);
            }
        }, getLifecycle());
    }

}
