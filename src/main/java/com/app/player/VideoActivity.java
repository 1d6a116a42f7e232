/*
 * Plays one video file full screen, optionally limited to a trim window passed in the launching
 * Intent, and loops that window. onCreate wires the layout and registers this activity as the
 * player listener. Once the length is known, onTrackReady fixes the window as startDuration plus
 * clipDuration. onLoadingProgress, onChanged and onComplete then convert between the seek bar's
 * window-relative milliseconds and the player's absolute ones. The seek bar's Boolean tag is
 * shared state: it is true while a seek is pending, which blocks position updates until
 * onSeekComplete clears it.
 */
package com.app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.app.player.api.PlayerControl;
import com.app.player.api.PlayerFactory;
import com.app.player.enums.PlayMode;
import com.app.player.enums.PlayStatus;
import com.app.player.listener.IPlayListener;
import com.app.player.widget.PlayView;
import com.app.player.widget.progress.CircleLoadingView;
import com.app.player.widget.progress.DragSeekBar;

public class VideoActivity extends Activity implements IPlayListener, DragSeekBar.ProgressChangeListener {

    private ImageView ivBack;
    private ImageView ivPlay;
    private LinearLayout layTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private DragSeekBar seekBar;

    /**
     * Time of the last tap that toggled the overlay. It starts at construction, so a tap within
     * 500 ms of creation counts as a quick second tap.
     */
    private long mClickTime = System.currentTimeMillis();
    /**
     * Full length in ms, -1 until onTrackReady runs. onRestart and onChanged check for -1 to skip
     * work before the track is known.
     */
    private long videoDuration = -1;
    /**
     * Trim start as an absolute player position in ms; it is -1 only before onTrackReady.
     */
    private long startDuration = -1;
    /**
     * Length of the trim window in ms. It is Long.MAX_VALUE before onTrackReady, so the loop check
     * in onLoadingProgress cannot fire early.
     */
    private long clipDuration = Long.MAX_VALUE;
    public final static String KEY_FILE_PATH = "KEY_FILE_PATH";
    public final static String KEY_START_MS = "KEY_START_MS";
    public final static String KEY_END_MS = "KEY_END_MS";

    public static Intent newIntent(Context context, String sPath) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KEY_FILE_PATH, sPath);
        return intent;
    }

    /**
     * startMs and endMs are absolute positions in ms. An endMs of 0 or less means play to the real
     * end, as handled in onTrackReady.
     */
    public static Intent newIntent(Context context, String sPath, long startMs, long endMs) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KEY_FILE_PATH, sPath);
        intent.putExtra(KEY_START_MS, startMs);
        intent.putExtra(KEY_END_MS, endMs);
        return intent;
    }

    private String getFilePath() {
        return getIntent().getStringExtra(KEY_FILE_PATH);
    }

    private long getStartMs() {
        return getIntent().getLongExtra(KEY_START_MS, 0);
    }

    private long getEndMs() {
        return getIntent().getLongExtra(KEY_END_MS, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        ivBack = findViewById(R.id.ivBack);
        ivPlay = findViewById(R.id.ivPlay);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        seekBar = findViewById(R.id.seekBar);
        layTime = findViewById(R.id.layTime);
        ivBack.setOnClickListener(view -> finish());
        seekBar.setProgressChangeListener(this);
        // The tag must hold a Boolean before any progress callback, because onLoadingProgress
        // unboxes it and a null tag would throw.
        seekBar.setTag(false);
        PlayerFactory.setConfig(getContext(), getPlayer());//设置播放器参数
        PlayerControl.setCallBack(getPlayer(), this);
        // Prepared without autoplay; onResume is what starts playback.
        PlayerControl.setDataSource(getPlayer(), getFilePath(), false, false);
        PlayerControl.setVolume(getPlayer(), false);
        PlayerControl.setVolume(getPlayer(), 1.0f);
    }

    private PlayView getPlayView() {
        return findViewById(R.id.PlayView);
    }

    private AliPlayer getPlayer() {
        return getPlayView().getPlayer(getContext());
    }

    private void showLoadingView() {
        CircleLoadingView loadingView = findViewById(R.id.LoadingView);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    private void hideLoadingView() {
        CircleLoadingView loadingView = findViewById(R.id.LoadingView);
        loadingView.setVisibility(View.GONE);
        loadingView.stop();
    }

    /**
     * Slides a view up by its own height over 250 ms. fillAfter keeps it at the end position,
     * which is how the back button stays hidden.
     */
    private AnimationSet topViewUpAnimationSet() {
        AnimationSet animationSet1 = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(250);
        animationSet1.setFillAfter(true);
        animationSet1.addAnimation(translateAnimation);
        return animationSet1;
    }

    /**
     * Reverses topViewUpAnimationSet, bringing the view back from one own height above.
     */
    private AnimationSet topViewDownAnimationSet() {
        AnimationSet animationSet1 = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        animationSet1.setFillAfter(true);
        animationSet1.addAnimation(translateAnimation);
        return animationSet1;
    }

    /**
     * Brings the time bar back from one own height below.
     */
    private AnimationSet bottomViewUpAnimationSet() {
        AnimationSet animationSet2 = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        animationSet2.setFillAfter(true);
        animationSet2.addAnimation(translateAnimation);
        return animationSet2;
    }

    /**
     * Slides the time bar down by its own height and keeps it there.
     */
    private AnimationSet bottomViewDownAnimationSet() {
        AnimationSet animationSet2 = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(250);
        animationSet2.setFillAfter(true);
        animationSet2.addAnimation(translateAnimation);
        return animationSet2;
    }

    /**
     * A tap more than 500 ms after the last toggling tap hides or shows the back button and time
     * bar. A tap within 500 ms pauses and shows the play button. The layTime tag records whether
     * the overlay is hidden: null (never toggled) and false both lead to hiding, and true leads to
     * showing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mClickTime) > 500) {
                mClickTime = System.currentTimeMillis();
                if (layTime.getTag() == null) {
                    layTime.setTag(true);
                    layTime.startAnimation(bottomViewDownAnimationSet());
                    ivBack.startAnimation(topViewUpAnimationSet());
                } else if ((boolean) layTime.getTag()) {
                    layTime.setTag(false);
                    layTime.startAnimation(bottomViewUpAnimationSet());
                    ivBack.startAnimation(topViewDownAnimationSet());
                } else {
                    layTime.setTag(true);
                    layTime.startAnimation(bottomViewDownAnimationSet());
                    ivBack.startAnimation(topViewUpAnimationSet());
                }
            } else {
                // The quick-tap branch does not update mClickTime, so further taps within 500 ms
                // of the toggle also land here. The visibility check keeps them from pausing again
                // while the play button is already showing.
                if (ivPlay.getVisibility() == View.GONE) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ivPlay.setVisibility(View.GONE);
                            PlayerControl.start(getPlayer());
                        }
                    });
                    PlayerControl.pause(getPlayer());
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // There is nothing to restore if the track never became ready.
        if (videoDuration == -1) {
            return;
        }
        tvStartTime.setText(formatTimeToText(seekBar.getProgress()));
        // onStop stopped the player, so it is reset and prepared again, this time with autoplay,
        // then seeked to the absolute position. For example, a seek bar progress of 5000 with
        // startDuration 10000 seeks to 15000.
        PlayerControl.reset(getPlayer());
        PlayerControl.setDataSource(getPlayer(), getFilePath(), true, false);
        PlayerControl.seekTo(getPlayer(), videoDuration, seekBar.getProgress() + startDuration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerControl.start(getPlayer());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerControl.pause(getPlayer());
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlayerControl.stop(getPlayer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingView();
        PlayerControl.release(getPlayer());
    }

    @Override
    public void onStart(PlayMode time) {
    }

    @Override
    public void onPlayStatus(PlayStatus playStatus) {
    }

    @Override
    public void onLoadingBegin() {
        showLoadingView();
    }

    @Override
    public void onLoadingProgress(long percent) {
        // While a seek is pending the player may still report the old position, so updates are
        // dropped until onSeekComplete.
        if ((boolean) seekBar.getTag()) {
            return;
        }
        // The reported value is an absolute position in ms, and subtracting the trim start makes
        // it relative to the seek bar. With startDuration 10000, a report of 45000 becomes 35000.
        percent -= startDuration;
        // A trim end before the real end loops back to the trim start here.
        if (percent >= clipDuration && startDuration + clipDuration < videoDuration) {
            // Example: duration 60000, startDuration 10000, clipDuration 35000. Relative 35000
            // meets the limit and 45000 is before 60000, so the flag blocks updates while
            // onComplete seeks back to 10000. When the window ends at the real end, this check is
            // false and the player's own completion calls onComplete.
            seekBar.setTag(true);
            onComplete();
            return;
        }
        tvStartTime.setText(formatTimeToText(percent));
        seekBar.setProgress(percent);
    }

    @Override
    public void onLoadingEnd() {
        hideLoadingView();
    }

    @Override
    public void onRendering() {
    }

    @Override
    public void onSeekComplete() {
        // Playback resumes after every seek, including those from onComplete and onChanged.
        // Clearing the flag lets onLoadingProgress move the bar again.
        PlayerControl.start(getPlayer());
        seekBar.setTag(false);
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onComplete() {
        // Seeks to the trim start, which is 0 when none was given, so playback loops the window.
        // onSeekComplete also starts the player once the seek lands.
        PlayerControl.pause(getPlayer());
        PlayerControl.seekTo(getPlayer(), videoDuration, startDuration);
        PlayerControl.start(getPlayer());
    }

    @Override
    public void onError(String err) {
        Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSnapShot(Bitmap bm, int with, int height) {

    }

    @Override
    public void onTrackReady(long duration) {
        // The player can report the track again after onRestart re-prepares it; this guard keeps
        // the window from being recomputed.
        if (videoDuration > 0) {
            return;
        }
        videoDuration = duration;
        // A negative start is clamped to 0.
        startDuration = Math.max(0, getStartMs());
        long endDuration = videoDuration;
        // An end of 0 or less, or one past the real end, makes the window run to the real end.
        if (getEndMs() > 0) {
            endDuration = Math.min(videoDuration, getEndMs());
        }
        // Example: duration 60000, start 10000 and end 45000 give a 35000 ms window, labelled
        // 00:35. With no end the window is 50000.
        endDuration -= startDuration;
        clipDuration = endDuration;
        tvStartTime.setText(formatTimeToText(0));
        tvEndTime.setText(formatTimeToText(endDuration));
        seekBar.setProgress(0);
        seekBar.setMaxProgress(endDuration);
        // The player was prepared without autoplay, so a trim start needs an explicit seek.
        // Without one, playback begins at 0.
        if (startDuration > 0) {
            PlayerControl.pause(getPlayer());
            PlayerControl.seekTo(getPlayer(), videoDuration, startDuration);
            PlayerControl.start(getPlayer());
        }
    }

    @Override
    public void onChanged(long progress) {
        // The seek work runs on the UI thread because it changes views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drags are ignored until the track length is known, since seekTo needs
                // videoDuration.
                if (videoDuration == -1) {
                    return;
                }
                // Blocks position updates until onSeekComplete, so the bar does not jump back to
                // the old position mid-seek.
                seekBar.setTag(true);
                ivPlay.setVisibility(View.GONE);
                // progress is relative to the trim start; the label shows it as is, and the
                // player needs the absolute position.
                tvStartTime.setText(formatTimeToText(progress));
                PlayerControl.pause(getPlayer());
                PlayerControl.seekTo(getPlayer(), videoDuration, progress + startDuration);
            }
        });
    }

    /**
     * Formats ms as [h:]mm:ss, leaving hours unpadded and dropping them when zero. For example,
     * 3725000 gives 1:02:05 and 65000 gives 01:05. Sub-second remainders are truncated.
     */
    private String formatTimeToText(long millisecond) {
        long second = millisecond / 1000;
        long hh = second / 3600;
        long mm = second / 60 % 60;
        long ss = second % 60;
        String str = "";
        if (hh > 0) {
            str += String.format("%s:", hh);
        }
        if (mm < 10) {
            str = str + String.format("0%s:", mm);
        } else {
            str = str + String.format("%s:", mm);
        }
        if (ss < 10) {
            str = str + String.format("0%s", ss);
        } else {
            str = str + String.format("%s", ss);
        }
        return str;
    }

    private Activity getContext() {
        return this;
    }
}
