package com.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.player.widget.progress.DragSeekBar;
import com.synenix.sys.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

/** The clip player over the stand-in player: the trimmed range, progress, pause with the screen, seeking and looping. */
public class VideoActivityTest extends AppTest {

    private DragSeekBar bar;

    /** Plays on for the given seconds, then checks the bar (counted from the trim start; reported every 0.5 s). */
    private void playThenAt(long seconds, long barMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue("bar at " + bar.getProgress() + ", expected about " + barMs, Math.abs(bar.getProgress() - barMs) < 700);
    }

    @Test
    public void playsTheTrimmedClipAndFollowsTheScreen() {
        String url = server.mediaUrl() + "clip.mp4";
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                VideoActivity.newIntent(app(), url, 10_000, 25_000)).setup();
        idle();
        VideoActivity activity = controller.get();
        bar = activity.findViewById(R.id.seekBar);
        assertEquals("00:15", ((TextView) activity.findViewById(R.id.tvEndTime)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.LoadingView).getVisibility());

        playThenAt(5, 5_000);
        controller.pause();
        playThenAt(5, 5_000);
        controller.resume();
        playThenAt(3, 8_000);

        activity.onChanged(12_000);   // the bar dragged to 00:12
        idle();
        playThenAt(1, 13_000);
        playThenAt(8, 6_000);   // the trim end comes after 2 s of these: back to the trim start, still playing
    }
}
