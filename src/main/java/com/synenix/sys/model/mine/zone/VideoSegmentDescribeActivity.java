/*
 * Edits one video action segment on a single screen: its name, the optional weight and count
 * fields, and the start and end points within the video. The segment arrives as an Intent extra,
 * and the fields shown depend on its record type. The player loops between the two markers of a
 * segment seek view, and each marker's text is mirrored into the start and end labels.
 * Minute/second picker dialogs can also set the markers. On save, the label texts and fields are
 * rebuilt into an ActionSegment, converted to a CurriculumAction and submitted; only a success
 * callback returns the new segment to the caller and closes the screen.
 */
package com.synenix.sys.model.mine.zone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.aliyun.player.AliPlayer;
import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.thread.MainThread;
import com.app.library.util.DateUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.NumberUtil;
import com.app.library.util.UploadUtil;
import com.app.library.util.WatcherUtil;
import com.app.library.widget.dialog.scroll.RxMutableScrollDialog;
import com.app.player.api.PlayerControl;
import com.app.player.api.PlayerFactory;
import com.app.player.enums.PlayMode;
import com.app.player.enums.PlayStatus;
import com.app.player.listener.IPlayListener;
import com.app.player.widget.progress.SegmentSeekView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionSegment;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityVideoSegmentDescribeBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 编辑 视频 名称、计件 及 片段提示
 */
public class VideoSegmentDescribeActivity extends RxActivity<ActivityVideoSegmentDescribeBinding> implements KeyboardUtil.KeyBoardListener{

    /**
     * Intent extra keys: the segment to edit and its chapter id come in, and the edited segment
     * goes back under RESULT_DATA.
     */
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    public static final String RESULT_DATA = "RESULT_DATA";

    /**
     * Builds the launch intent; the caller should start it for a result, because a successful save
     * calls setResult with RESULT_DATA before finishing.
     */
    public static Intent newIntent(Context context, ActionSegment data, String chapterId){
        Intent intent = new Intent(context,VideoSegmentDescribeActivity.class);
        intent.putExtra(KEY_DATA,data);
        intent.putExtra(KEY_CHAPTER_ID,chapterId);
        return intent;
    }
    private String getChapterId(){
        return getIntent().getStringExtra(KEY_CHAPTER_ID);
    }
    /**
     * Set from the intent in initVideoView; its videoDuration is later overwritten with the
     * duration the player reports once the track is ready.
     */
    private ActionSegment actionSegment;
    private AliPlayer player;
    /**
     * Latest marker texts written by the seek view formatters; both stay null until a formatter
     * runs, and the picker dialogs do nothing while they are null.
     */
    private String curStartVideoSegment;
    private String curEndVideoSegment;

    /**
     * Minimum gap between the start and end markers, in milliseconds; it is passed to the seek
     * view as a fraction of the duration and checked again in both picker dialogs.
     */
    private final long MIN_BETWEEN = 5000;

    /**
     * Wires the clicks, keyboard tracking and input filters, then sets up the player and fills the
     * fields; initVideoView must run first because it assigns actionSegment, which initViewData
     * reads.
     */
    @Override
    protected void onViewBinding(ActivityVideoSegmentDescribeBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvStartVideoSegment);
        addClick(viewBinding.tvEndVideoSegment);
        addClick(viewBinding.btnSaveAction);

        // Keyboard show/hide events are routed to onKeyboardChange, which resizes the spacer view.
        new KeyboardUtil(this, this::onKeyboardChange);

        //计数
        getViewBinding().editActionCount.addTextChangedListener(new WatcherUtil(getViewBinding().editActionCount, 5, 2)
                .setIListener((view, editable) -> {
                    // Any entry that starts with "0" is cleared completely, so "05" or "0.5" both
                    // leave an empty field instead of being trimmed.
                    if (editable.length() > 0) {
                        String str = editable.toString();
                        if (str.startsWith("0")) {
                            editable.replace(0, editable.length(), "");
                        }
                    }
                }));

        //重量
        getViewBinding().editActionWeight.addTextChangedListener(new WatcherUtil(getViewBinding().editActionWeight, 5, 2)
                .setIListener((view, editable) -> {
                    if (editable.length() > 0) {
                        String str = editable.toString();
                        if (str.startsWith("0")) {
                            editable.replace(0, editable.length(), "");
                        }
                    }
                }));

        initVideoView();
        initViewData();

    }

    @Override
    public void onClick(View v) {
        // Back closes without a result; the two time labels open the picker dialogs, and the save
        // button runs validation and submission.
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvStartVideoSegment:
                showStartTimeNodeDialog("开始时间");
                break;
            case R.id.tvEndVideoSegment:
                showEndTimeNodeDialog("结束时间");
                break;
            case R.id.btnSaveAction:
                saveVideoNodeInfo();
                break;
        }
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // The spacer view vPerch takes the keyboard's height while it is shown and 0 when hidden,
        // so the content above it is pushed up clear of the keyboard.
        int tmpHeight = isShow ? keyboardHeight : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tmpHeight);
        getViewBinding().vPerch.setLayoutParams(params);
    }

    private void initVideoView(){
        // The record type decides which optional inputs appear: weight for POWER, AGGRAVATE and
        // ASSIST, and count for those three plus TIMES. An unknown or null type leaves both as the
        // layout defines them, and saveVideoNodeInfo only requires the fields that are visible.
        actionSegment = getIntent().getParcelableExtra(KEY_DATA);
        RecordType type = RecordType.getType(ValueUtil.toInteger(actionSegment.actionRecordId));
        if (type != null) {
            switch (type) {
                case POWER:
                case AGGRAVATE:
                case ASSIST:
                    getViewBinding().tvActionWeight.setVisibility(View.VISIBLE);
                    getViewBinding().layActionWeight.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            switch (type) {
                case POWER:
                case AGGRAVATE:
                case ASSIST:
                case TIMES:
                    getViewBinding().tvActionCount.setVisibility(View.VISIBLE);
                    getViewBinding().layActionCount.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Each time the seek view asks for a marker label, the progress is formatted as a time,
        // stored in the current-start field and copied into the start label; saveVideoNodeInfo
        // later reads that label text as the segment start.
        getViewBinding().seekView.setMarkerViewFormatter1(new SegmentSeekView.MarkerValueFormatter() {
            @Override
            public String getText(long progress) {
                curStartVideoSegment = progressToDuration(progress);
                getViewBinding().tvStartVideoSegment.setText(curStartVideoSegment);
                return curStartVideoSegment;
            }
        });
        getViewBinding().seekView.setMarkerViewFormatter2(new SegmentSeekView.MarkerValueFormatter() {
            @Override
            public String getText(long progress) {
                curEndVideoSegment = progressToDuration(progress);
                getViewBinding().tvEndVideoSegment.setText(curEndVideoSegment);
                return curEndVideoSegment;
            }
        });
        // Moving the start marker pauses the player, seeks to the new start (countDuration keeps
        // the millisecond value) and resumes, so playback always restarts from the new start
        // point.
        getViewBinding().seekView.setProgressChangeListener1(new SegmentSeekView.ProgressChangeListener() {
            @Override
            public void onChanged(long progress) {
                new MainThread(() -> {
                    PlayerControl.pause(player);
                    PlayerControl.seekTo(player,actionSegment.videoDuration, countDuration(progress));
                    PlayerControl.start(player);
                });
            }
        });
        getViewBinding().seekView.setProgressChangeListener2(new SegmentSeekView.ProgressChangeListener() {
            @Override
            public void onChanged(long progress) {
                new MainThread(() -> {

                });
            }
        });
        // Loads the segment's video into the player from the view and sets it up; the callback
        // below keeps playback looping inside the marked range.
        String videoPath = APIStore.buildImgPath(actionSegment.videoUrl);
        player = getViewBinding().playView.getPlayer(getActivity());
        PlayerFactory.setConfig(getActivity(), player);
        PlayerControl.setDataSource(player, videoPath, false, false);
        PlayerControl.setVolume(player, false);
        PlayerControl.setVolume(player, 1f);
        PlayerControl.setCallBack(player, new IPlayListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int with, int height) {

            }

            @Override
            public void onStart(PlayMode type) {
                PlayerControl.setSpeed(player);
            }

            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingEnd() {

            }

            @Override
            public void onLoadingProgress(long percent) {
                // The reported loading value is compared with the end marker; once it reaches the
                // end, the player jumps back to the start marker. For example, with markers at
                // 10000 and 20000, a value of 20000 seeks to 10000 and starts again.
                long progress1 = getViewBinding().seekView.getProgress1();
                long progress2 = getViewBinding().seekView.getProgress2();
                if(percent >= progress2){
                    PlayerControl.pause(player);
                    PlayerControl.seekTo(player,actionSegment.videoDuration, progress1);
                    PlayerControl.start(player);
                }
            }

            @Override
            public void onRendering() {

            }

            /**
             * 完成
             */
            @Override
            public void onComplete() {
                // When the video plays to its end, playback restarts from the start marker instead
                // of stopping.
                long progress1 = getViewBinding().seekView.getProgress1();
                PlayerControl.pause(player);
                PlayerControl.seekTo(player,actionSegment.videoDuration, progress1);
                PlayerControl.start(player);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onPlayStatus(PlayStatus status) {

            }

            @Override
            public void onTrackReady(long duration) {
                // The seek view is set up only while it is still hidden; initSeekView makes it
                // visible, so later track-ready events do not reset the markers or the stored
                // duration.
                if(getViewBinding().seekView.getVisibility() == View.GONE){
                    actionSegment.videoDuration = duration;
                    initSeekView();
                }
            }

            @Override
            public void onSeekComplete() {

            }
        });
    }

    /**
     * Prefills the form from the incoming segment; weight and count are written only when
     * non-empty, so the hidden-field checks on save see empty text otherwise.
     */
    private void initViewData(){
        getViewBinding().editActionName.setText(ValueUtil.toString(actionSegment.videoName));
        if(!TextUtils.isEmpty(actionSegment.actionWeight)) {
            double wig = ValueUtil.toDouble(actionSegment.actionWeight);
            // Weight is shown with at most two decimals and no trailing zeros, e.g. "12.50"
            // becomes "12.5".
            getViewBinding().editActionWeight.setText(NumberUtil.format(wig, "0.##"));
        }
        if(!TextUtils.isEmpty(actionSegment.actionCount)){
            getViewBinding().editActionCount.setText(ValueUtil.toString(actionSegment.actionCount));
        }

    }

    private void initSeekView(){
        // The range is the whole duration, with MIN_BETWEEN as the minimum gap expressed as a
        // fraction; for a 60000 ms video that is 5000 / 60000 ≈ 0.083.
        getViewBinding().seekView.setVisibility(View.VISIBLE);
        getViewBinding().seekView.setMaxProgress(
                actionSegment.videoDuration,
                durationToPercent(MIN_BETWEEN));
        // The end marker is first given Integer.MAX_VALUE; a saved end value, if present, then
        // replaces it below.
        getViewBinding().seekView.setProgress2(Integer.MAX_VALUE);

        // Saved times are split on ":", and the last two parts are used as minutes and seconds, so
        // "00:01:30" and "01:30" both mean 90 s. The player also seeks to the saved start.
        if(!TextUtils.isEmpty(actionSegment.videoStartSegment)) {
            String[] startArr = actionSegment.videoStartSegment.split(":");
            String start_minute;
            String start_second;
            if(startArr.length == 3){
                start_minute = startArr[1];
                start_second = startArr[2];
            }else if(startArr.length == 2){
                start_minute = startArr[0];
                start_second = startArr[1];
            }else{
                // A start value that is not in 2 or 3 colon parts returns here, so the saved end
                // value is not applied either.
                return;
            }
            changeVideoProgress1(start_minute,start_second);
            long l = changeVideoProgress(start_minute, start_second);
            PlayerControl.seekTo(player,actionSegment.videoDuration, l);
        }

        if(!TextUtils.isEmpty(actionSegment.videoEndSegment)) {
            String[] endArr = actionSegment.videoEndSegment.split(":");
            String end_minute;
            String end_second;
            if(endArr.length == 3){
                end_minute = endArr[1];
                end_second = endArr[2];
            }else if(endArr.length == 2){
                end_minute = endArr[0];
                end_second = endArr[1];
            }else{
                return;
            }

            changeVideoProgress2(end_minute, end_second);
        }

    }

    /**
     * Turns the progress into a fraction of videoDuration and scales it back, so the result is the
     * progress itself up to float rounding: 12000 of 60000 gives 0.2, then 12000.
     */
    private long countDuration(long progress){
        float displayPercent = progress * 1f / actionSegment.videoDuration;				// 得到显示进度百分比
        return (long) (actionSegment.videoDuration * displayPercent);
    }

    /**
     * Formats a marker progress in milliseconds as a time string through DateUtils.formatTime.
     */
    private String progressToDuration(float progress){
        long iProgress = (long)progress;
        long duration =  countDuration(iProgress);
        return DateUtils.formatTime(duration);
    }

    /**
     * Gives a duration in milliseconds as a fraction of the video length; a 60000 ms video gives 0
     * for 0 and 1 for 60000.
     */
    private float durationToPercent(long duration){
        return duration * 1f / actionSegment.videoDuration;
    }

    /**
     * Scales the fraction back to milliseconds and rounds up, so 90000 in a 200000 ms video
     * returns 90000.
     */
    private long durationToProgress(long duration){
        return (int)Math.ceil(durationToPercent(duration)*actionSegment.videoDuration);
    }

    /**
     * Converts minute and second strings to milliseconds on the progress scale: "01" and "30" give
     * 90 s, then 90000. Text that is not a number throws NumberFormatException.
     */
    private long changeVideoProgress(String start_minute, String start_second){

        long start_second_tmp = Long.parseLong(start_minute)*60 + Long.parseLong(start_second);

        return durationToProgress(start_second_tmp*1000);
    }

    private void changeVideoProgress1(String start_minute, String start_second){
        getViewBinding().seekView.setProgress1(changeVideoProgress(start_minute,start_second));
    }

    private void changeVideoProgress2(String end_minute, String end_second){
        getViewBinding().seekView.setProgress2(changeVideoProgress(end_minute,end_second));
    }

    private void showStartTimeNodeDialog(String testString){

        // The start picker is bounded by the end marker's time. Only the last two fields of the
        // formatted time are used, so any hour part is dropped.
        String progress2String = DateUtils.formatTime(getViewBinding().seekView.getProgress2());

        String[] split2 = progress2String.split(":");
        String max_minute ;
        String max_second ;

        if(split2.length == 3){
            max_minute = split2[1];
            max_second = split2[2];
        }else if(split2.length == 2){
            max_minute = split2[0];
            max_second = split2[1];
        }else{
            return;
        }
        // The current start text comes from the seek view formatter; until it exists there is
        // nothing to preselect, so the dialog is not shown.
        if(curStartVideoSegment == null){
            return;
        }
        String[] split = curStartVideoSegment.split(":");
        String current_minute ;
        String current_second ;
        if(split.length == 3){
            current_minute = split[1];
            current_second = split[2];
        }else if(split.length == 2){
            current_minute = split[0];
            current_second = split[1];
        }else{
            return;
        }

        // The minute list runs from 0 up to the end marker's minute field, and the second list
        // from 0 to 59, or only up to the end marker's second field when its minute field is 0.
        // For example, an end at 02:30 gives minutes 00–02 and seconds 00–59. Values below 10 are
        // zero-padded so they match the formatted current value. If nothing matches, the index
        // stays 0.
        int minute_long = Integer.parseInt(max_minute);
        List<String> minute = new ArrayList<>();
        int minuteIndex = 0;
        for (int i = 0; i <= minute_long ; i++) {
            String merge = String.format("%s", i);
            if(i < 10){
                merge = String.format("0%s", i);
            }
            if(merge.equals(current_minute)){
                minuteIndex = i;
            }
            minute.add(merge);
        }
        String[] minuteArray = minute.toArray(new String[]{});


        int second_long = minute_long > 0 ? 59 : Integer.parseInt(max_second);
        List<String> second = new ArrayList<>();
        int secondIndex = 0;
        for (int i = 0; i <= second_long ; i++) {
            String merge = String.format("%s", i);
            if(i < 10){
                merge = String.format("0%s", i);
            }
            if(merge.equals(current_second)){
                secondIndex = i;
            }
            second.add(merge);
        }
        String[] secondArray = second.toArray(new String[]{});

        RxMutableScrollDialog dialog = new RxMutableScrollDialog(true)
                .setTitle(testString)
                .setData(minuteArray, secondArray)
                .setCheckIndex(minuteIndex, secondIndex)
                .setInterceptor(result -> {
                    // The check takes the end marker minus MIN_BETWEEN and returns true, with a
                    // toast, when the chosen start is later than that. For example, an end at
                    // 01:00 gives 00:55, so choosing 00:58 compares 55 < 58 and returns true.
                    String minute_tmp = result.result1.content;
                    String second_tmp = result.result2.content;
                    String s = DateUtils.formatTime(getViewBinding().seekView.getProgress2() - MIN_BETWEEN);
                    String[] s1 = s.split(":");
                    String l_minute ;
                    String l_second ;
                    if(s1.length == 3){
                        l_minute = s1[1];
                        l_second = s1[2];
                    }else if(s1.length == 2){
                        l_minute = s1[0];
                        l_second = s1[1];
                    }else{
                        l_minute = "0";
                        l_second = "0";
                    }
                    boolean bool = Integer.parseInt(l_minute) * 60 +
                            Integer.parseInt(l_second) <
                            Integer.parseInt(minute_tmp) * 60 +
                                    Integer.parseInt(second_tmp) ;
                    if(bool){
                        showToast("视频时间间隔不能少于5秒");
                    }


                    return bool;
                });

        // The subscription is held in a one-element array so the lambdas can reach it, and it is
        // disposed after the first result or when the dialog is cancelled.
        Disposable[] disposable_array = new Disposable[1];
        dialog.observable(getActivity())
                .doOnSubscribe(disposable -> {
                    disposable_array[0] = disposable;
                }).subscribe(result -> {
                    String minute_tmp = result.result1.content;
                    String second_tmp = result.result2.content;

                    // A chosen start moves the start marker; the seek view's formatter then
                    // updates the start label and the current-start field.
                    changeVideoProgress1(minute_tmp,second_tmp);

                    if(disposable_array[0] != null){
                        disposable_array[0].dispose();
                    }
                });

        dialog.setOnCancelListener(dialog1 -> {
            if(disposable_array[0] != null){
                disposable_array[0].dispose();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showEndTimeNodeDialog(String testString){

        // The end picker is bounded by the whole video duration instead of the start marker.
        String videoDurationString = DateUtils.formatTime(actionSegment.videoDuration);
        String[] split2 = videoDurationString.split(":");
        String max_minute ;
        String max_second ;

        if(split2.length == 3){
            max_minute = split2[1];
            max_second = split2[2];
        }else if(split2.length == 2){
            max_minute = split2[0];
            max_second = split2[1];
        }else{
            return;
        }
        // Until the end formatter has run there is no current end time to preselect, so the dialog
        // is not shown.
        if(curEndVideoSegment == null){
            return;
        }
        String[] split = curEndVideoSegment.split(":");
        String current_minute ;
        String current_second ;
        if(split.length == 3){
            current_minute = split[1];
            current_second = split[2];
        }else if(split.length == 2){
            current_minute = split[0];
            current_second = split[1];
        }else{
            return;
        }

        // Same list building as the start dialog, but bounded by the whole video duration. A 03:20
        // video gives minutes 00–03 and seconds 00–59.
        int minute_long = Integer.parseInt(max_minute);
        List<String> minute = new ArrayList<>();
        int minuteIndex = 0;
        for (int i = 0; i <= minute_long ; i++) {
            String merge = String.format("%s", i);
            if(i < 10){
                merge = String.format("0%s", i);
            }
            if(merge.equals(current_minute)){
                minuteIndex = i;
            }
            minute.add(merge);
        }
        String[] minuteArray = minute.toArray(new String[]{});


        int second_long = minute_long > 0 ? 59 : Integer.parseInt(max_second);
        List<String> second = new ArrayList<>();
        int secondIndex = 0;
        for (int i = 0; i <= second_long ; i++) {
            String merge = String.format("%s", i);
            if(i < 10){
                merge = String.format("0%s", i);
            }
            if(merge.equals(current_second)){
                secondIndex = i;
            }
            second.add(merge);
        }
        String[] secondArray = second.toArray(new String[]{});

        RxMutableScrollDialog dialog = new RxMutableScrollDialog(true)
                .setTitle(testString)
                .setData(minuteArray, secondArray)
                .setCheckIndex(minuteIndex, secondIndex)
                .setInterceptor(result -> {
                    // Mirror of the start check: it takes the start marker plus MIN_BETWEEN and
                    // returns true, with a toast, when the chosen end is earlier. A start at 00:10
                    // gives 00:15, so choosing 00:12 compares 15 > 12 and returns true.
                    String minute_tmp = result.result1.content;
                    String second_tmp = result.result2.content;
                    String s = DateUtils.formatTime(getViewBinding().seekView.getProgress1() + MIN_BETWEEN);
                    String[] s1 = s.split(":");
                    String l_minute ;
                    String l_second ;
                    if(s1.length == 3){
                        l_minute = s1[1];
                        l_second = s1[2];
                    }else if(s1.length == 2){
                        l_minute = s1[0];
                        l_second = s1[1];
                    }else{
                        l_minute = "0";
                        l_second = "0";
                    }
                    boolean bool = Integer.parseInt(l_minute) * 60 +
                            Integer.parseInt(l_second) >
                            Integer.parseInt(minute_tmp) * 60 +
                                    Integer.parseInt(second_tmp) ;
                    if(bool){
                        showToast("视频时间间隔不能少于5秒");
                    }
                    return bool;
                });

        Disposable[] disposable_array = new Disposable[1];
        dialog.observable(getActivity())
                .doOnSubscribe(disposable -> {
                    disposable_array[0] = disposable;
                }).subscribe(result -> {
                    String minute_tmp = result.result1.content;
                    String second_tmp = result.result2.content;

                    // A chosen end moves the end marker; its formatter then refreshes the end
                    // label and the current-end field.
                    changeVideoProgress2(minute_tmp,second_tmp);

                    if(disposable_array[0] != null){
                        disposable_array[0].dispose();
                    }
                });

        dialog.setOnCancelListener(dialog1 -> {
            if(disposable_array[0] != null){
                disposable_array[0].dispose();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void saveVideoNodeInfo(){
        // 检测数据合法性
        if(TextUtils.isEmpty(getViewBinding().editActionName.getText())) {
            showToast("请输入动作名称");
            return;
        }
        if(TextUtils.isEmpty(getViewBinding().tvStartVideoSegment.getText())){
            showToast("输入视频开始点");
            return;
        }
        if(TextUtils.isEmpty(getViewBinding().tvEndVideoSegment.getText())){
            showToast("输入视频结束点");
            return;
        }
        if(getViewBinding().layActionWeight.getVisibility()
                == View.VISIBLE
                && TextUtils.isEmpty(getViewBinding().editActionWeight.getText())){
            showToast("请输入动作重量");
            return;
        }
        if(getViewBinding().layActionCount.getVisibility()
                == View.VISIBLE
                && TextUtils.isEmpty(getViewBinding().editActionCount.getText())){
            showToast("请输入动作次数");
            return;
        }

        // Id, index, URL, duration, cover and action ids are kept from the incoming segment; the
        // name, times, count and weight come from the screen. Start and end are the label texts,
        // not the raw marker values.
        String actionSegmentId = this.actionSegment.id;
        Integer videoIndex = this.actionSegment.videoIndex;
        String videoUrl = this.actionSegment.videoUrl;
        long videoDuration = this.actionSegment.videoDuration;
        String videoSegmentName = getViewBinding().editActionName.getText().toString();
        String startVideoSegmentName = getViewBinding().tvStartVideoSegment.getText().toString();
        String endVideoSegmentName = getViewBinding().tvEndVideoSegment.getText().toString();
        String videoCover = this.actionSegment.videoCover;
        String actionId = this.actionSegment.actionId;
        String actionRecordId = this.actionSegment.actionRecordId;
        String actionCount = ValueUtil.toString(getViewBinding().editActionCount.getText());
        String actionWeight = ValueUtil.toString(getViewBinding().editActionWeight.getText());

        ActionSegment actionSegment = new ActionSegment(actionSegmentId, videoIndex, videoUrl, videoSegmentName, videoDuration,
                startVideoSegmentName, endVideoSegmentName, videoCover, actionId, actionRecordId,
                actionCount, actionWeight);

        CurriculumAction curriculumAction = toCurriculumAction(actionSegment);

        // The player is only paused before submitting. It is stopped and released only when the
        // success callback runs, so a failed submit leaves the screen open with playback paused.
        PlayerControl.pause(player);

        submitCurriculumAction(curriculumAction,result ->{
            if(!result)
                return;
            PlayerControl.stop(player);
            PlayerControl.release(player);
            Intent intent = new Intent();
            intent.putExtra(RESULT_DATA,actionSegment);
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    protected void onResume() {
        // Playback follows the screen's lifecycle: it starts on resume, pauses on pause, stops on
        // stop and is released on destroy.
        PlayerControl.start(player);
        super.onResume();
    }

    @Override
    protected void onPause() {
        PlayerControl.pause(player);
        super.onPause();
    }

    @Override
    public void onStop() {
        PlayerControl.stop(player);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        PlayerControl.release(player);
        super.onDestroy();
    }

    /**
     * Converts an "mm:ss" or "hh:mm:ss" string to whole seconds as text, dropping any hours:
     * "01:30" gives "90". Other part counts give "0", and non-numeric parts throw
     * NumberFormatException.
     */
    private String getTimeStamp(String videoStartTime){
        String[] startArr = videoStartTime.split(":");
        String start_minute;
        String start_second;
        if(startArr.length == 3){
            start_minute = startArr[1];
            start_second = startArr[2];
        }else if(startArr.length == 2){
            start_minute = startArr[0];
            start_second = startArr[1];
        } else {
            start_minute = "0";
            start_second = "0";
        }

        long start_time_stamp =
                Long.parseLong(start_minute)*60
                        + Long.parseLong(start_second);
        return ValueUtil.toString(start_time_stamp);
    }

    /**
     * Maps the edited segment to the submit request: the chapter id comes from the launch intent,
     * the start and end times become second counts through getTimeStamp, and the video URL and
     * cover become the action path and image.
     */
    private CurriculumAction toCurriculumAction(ActionSegment actionSegment){
        CurriculumAction curriculumAction = new CurriculumAction();
        curriculumAction.id = actionSegment.id;
        curriculumAction.chapterId = getChapterId();
        curriculumAction.actionId = actionSegment.actionId;
        curriculumAction.actionName = actionSegment.videoName;
        curriculumAction.actionCount = actionSegment.actionCount;
        curriculumAction.actionStartTime = getTimeStamp(actionSegment.videoStartSegment);
        curriculumAction.actionEndTime = getTimeStamp(actionSegment.videoEndSegment);
        curriculumAction.curriculumActionPath = actionSegment.videoUrl;
        curriculumAction.curriculumImage = actionSegment.videoCover;
        curriculumAction.actionWeight = actionSegment.actionWeight;
        return curriculumAction;
    }

    /**
     * Uploads one file as an image through APIStore while the loading indicator is shown. The
     * callback gets the first returned path, or null on failure; an empty result calls nothing.
     */
    private void uploadFile(String filePath, RcvChange<String> change){
        List<File> fileList = new LinkedList<>();
        fileList.add(new File(filePath));
        APIStore.uploadFile(getLifecycle(),
                UploadUtil.FileType.IMG,
                fileList,
                new UploadUtil.Callback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<String> result) {
                        if(result == null || result.isEmpty()) return;
                        if(change == null) return;
                        change.onChange(result.get(0));
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                        if(change == null) return;
                        change.onChange(null);
                    }

                    @Override
                    public void onFinish() {
                        closeLoading();
                    }
                });
    }

    /**
     * Submits the action and reports through change. It passes only true, after showing the server
     * message; a null result or a failure (which only shows a toast) never calls change, so the
     * caller stays on screen.
     */
    private void submitCurriculumAction(CurriculumAction curriculumAction, RcvChange<Boolean> change){
        APIStore.submitCurriculumAction(curriculumAction,
                new Listener<Result<Object>>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Result<Object> result) {
                        if(result == null) return;
                        showToast(ValueUtil.toString(result.msg));

                        if(change == null) return;
                        change.onChange(true);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        closeLoading();
                    }
                });
    }

}
