/*
 * Hosts the app's five main tabs in a ViewPager that can't be swiped and is kept in step with a
 * bottom navigation view, plus a card for an ongoing training task. Before creating its views it
 * checks for a stored token: with none it opens login and finishes, otherwise it adds the token as
 * an Authorization header. The card is driven by ActionTask events from RxNotify, and each event
 * shows or hides it and restarts a watch that writes elapsed time back through TrainingTaskManger.
 * EventPlan events for the stored plan clear that task. On each resume the clipboard is checked
 * for shared content, which is reposted as a Clipboard event.
 */
package com.synenix.sys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.bus.RxNotify;
import com.app.library.http.RxHttp;
import com.app.library.util.ClipboardUtil;
import com.app.library.util.PermissionUtil;
import com.app.library.widget.RxWatchView;
import com.app.library.widget.navigation.RxNavigationView;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synenix.sys.api.bean.Clipboard;
import com.synenix.sys.api.enums.TrainType;
import com.synenix.sys.api.event.EventPlan;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.api.manager.TrainingTaskManger;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityMainBinding;
import com.synenix.sys.model.action.ActionFragment;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.college.CollegeFragment;
import com.synenix.sys.model.history.HistoryFragment;
import com.synenix.sys.model.home.HomeFragment;
import com.synenix.sys.model.home.template.video.VideoTrainingActivity;
import com.synenix.sys.model.info.LoginActivity;
import com.synenix.sys.model.mine.MineFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主Activity
 */
public class MainActivity extends RxActivity<ActivityMainBinding> {

    /**
     * Holds the fragments in tab order, so index i is the page shown for the tab that items maps
     * to i.
     */
    final List<Fragment> fragments = new ArrayList<>(5);
    /**
     * Maps each navigation menu item id to its page index; SparseIntArray.get returns 0 for an
     * unknown id, which lands on the home page.
     */
    final SparseIntArray items = new SparseIntArray(5);

    public MainActivity() {
        fragments.add(HomeFragment.createFragment());
        fragments.add(ActionFragment.createFragment());
        fragments.add(CollegeFragment.createFragment());
        fragments.add(HistoryFragment.createFragment());
        fragments.add(MineFragment.createFragment());

        items.put(R.id.tab_1, 0);
        items.put(R.id.tab_2, 1);
        items.put(R.id.tab_3, 2);
        items.put(R.id.tab_4, 3);
        items.put(R.id.tab_5, 4);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the theme applies to the views created
        // there.
        setTheme(R.style.NoActionBarSlideLeftToRight);
        // Runs before super.onCreate; with no token it starts login and finishes, though
        // super.onCreate still follows.
        checkLogin();
        super.onCreate(savedInstanceState);
    }

    private void checkLogin() {
        if (TokenManager.get() == null) {
            startActivity(LoginActivity.newIntent(this));
            finish();
            return;
        }
        // Every later RxHttp request carries the stored token in the Authorization header.
        RxHttp.addHeader("Authorization", TokenManager.getToken());
    }

    @Override
    protected void onViewBinding(ActivityMainBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivAddRecord);
        RxNavigationView navigationView = viewBinding.navigationView;
        navigationView.setIconSize(24f, 24f);
        viewBinding.navigationView.setLargeTextSize(12f);
        viewBinding.navigationView.setIconsMarginTop(15);
        viewBinding.navigationView.enableItemShiftingMode(false);
        viewBinding.navigationView.enableShiftingMode(false);
        viewBinding.navigationView.enableAnimation(false);
        viewBinding.navigationView.setItemIconTintList(null);

        viewBinding.navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Starts at -1 so the first selection, even position 0, always moves the pager;
            // reselecting the current tab then does nothing.
            int previousPosition = -1;

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int position = items.get(item.getItemId());
                if (previousPosition != position) {
                    previousPosition = position;
                    toggleAddRecordBtnStyle(position);
                    // Passing false switches pages without the scroll animation.
                    viewBinding.viewPager.setCurrentItem(position, false);
                }
                // Returning true marks the tapped item as selected.
                return true;
            }
        });

        // Swipe paging is off, so pages change only through the navigation view.
        viewBinding.viewPager.setScroll(false);
        // The limit equals the tab count (5), so all fragments stay alive across tab switches.
        viewBinding.viewPager.setOffscreenPageLimit(items.size());
        viewBinding.viewPager.setAdapter(new VpAdapter(getSupportFragmentManager()) {
            @Override
            protected List<Fragment> getFragments() {
                return MainActivity.this.fragments;
            }
        });

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                toggleAddRecordBtnStyle(position);
                // If this fires the selection listener, its previousPosition guard sees the same
                // position and leaves the pager alone.
                viewBinding.navigationView.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        RxView.addClick(viewBinding.cardView, new RxIAction() {
            @Override
            public void onClick(View v) {
                // The card's tag holds a TrainType: COURSE opens video training, and any other
                // value, null included, opens action training.
                TrainType type = (TrainType) viewBinding.cardView.getTag();
                if (TrainType.COURSE == type) {
                    startActivity(VideoTrainingActivity.newIntent(getActivity()));
                } else {
                    startActivity(ActionTrainActivity.newIntent(getActivity()));
                }
            }
        });

        // The subscription lasts until this activity reaches ON_DESTROY.
        RxNotify.subscribe(TrainingTaskManger.ActionTask.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<TrainingTaskManger.ActionTask>() {
            @Override
            public void accept(TrainingTaskManger.ActionTask task) throws Exception {
                boolean isHide = false;
                // A null task hides the card; otherwise ACTION tasks need a non-empty
                // dailyRecordId, and other types a chapterId, to be shown.
                if (task == null) isHide = true;
                if (!isHide) {
                    if (TrainType.ACTION == task.type) {
                        isHide = ValueUtil.isEmpty(task.dailyRecordId);
                    } else {
                        isHide = ValueUtil.isEmpty(task.chapterId);
                    }
                }
                // Clearing the listener and stopping the watch first means a repeated event never
                // leaves an older timer writing offsets.
                viewBinding.rxWatchView.setOnClockListener(null);
                viewBinding.rxWatchView.stop();
                viewBinding.cardView.setVisibility(isHide ? View.GONE : View.VISIBLE);
                if (isHide) return;
                // The watch goes on from the stored offset; an offset of zero or less starts it at 0.
                viewBinding.rxWatchView.setOffset(task.offset > 0 ? task.offset : 0);
                // Only a task marked as timing restarts the watch; otherwise the card just shows
                // the stored offset without ticking.
                if (task.isTiming) {
                    viewBinding.rxWatchView.start();
                    viewBinding.rxWatchView.setOnClockListener(new RxWatchView.OnClockListener() {
                        @Override
                        public void onTiming(long ms) {
                            // Each tick reloads the stored task and saves ms as its offset, so the
                            // next ActionTask event resumes from that point.
                            TrainingTaskManger.ActionTask task = TrainingTaskManger.query();
                            task.offset = ms;
                            TrainingTaskManger.save(task);
                        }
                    });
                }
            }
        });

        RxNotify.subscribe(EventPlan.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EventPlan>() {
                    @Override
                    public void accept(EventPlan event) throws Exception {
                        TrainingTaskManger.ActionTask task = TrainingTaskManger.query();
                        if (task == null) return;

                        // Only an event for the stored plan clears it; the empty ActionTask posted
                        // next reaches the card subscriber above.
                        if (task.planId.equals(event.taskId)) {
                            TrainingTaskManger.clean();
                            RxNotify.post(new TrainingTaskManger.ActionTask());
                        }
                    }
                });

        RxView.addClick(viewBinding.cardView, new RxIAction() {
            @Override
            public void onClick(View v) {
                // Posts an empty task to the card subscriber, then reads the stored task, whose
                // type picks the screen to open.
                RxNotify.post(new TrainingTaskManger.ActionTask());
                TrainingTaskManger.ActionTask task = TrainingTaskManger.query();
                if (TrainType.COURSE == task.type) {
                    startActivity(VideoTrainingActivity.newIntent(getActivity()));
                } else {
                    startActivity(ActionTrainActivity.newIntent(getActivity()));
                }
            }
        });

        requestPermissions();

        //清除计划缓存
        TrainingTaskManger.clean();
    }

    @Override
    public void onClick(View view) {
        // The add-record button opens the BottomActivity sheet.
        if (R.id.ivAddRecord == view.getId()) {
            startActivity(BottomActivity.newIntent(getActivity()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard check runs 500 ms after each resume, posted on the container view's
        // message queue.
        getViewBinding().mainContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                String content = ClipboardUtil.getClipboardContent(getApplicationContext());
                if (TextUtils.isEmpty(content)) return;
                String str = ValueUtil.toString(content);
                String cacheContent = ClipboardUtil.queryCacheContent();
                // Content equal to the cached value is removed from both the cache and the
                // clipboard and is not parsed.
                if (str.equals(cacheContent)) {
                    ClipboardUtil.deleteCacheContent();
                    ClipboardUtil.setContentToClipboard(getApplicationContext(), null);
                    return;
                }

                try {
                    // The extracted part is Base64-decoded and must split into exactly two pieces
                    // on "&": "a&b" goes on, while "a&b&c" or text with no "&" stops.
                    String base64Str = ClipboardUtil.splitContent(str);
                    String value = new String(Base64.decode(base64Str.getBytes(), Base64.DEFAULT));

                    //切割和解码
                    String[] texts = value.split("&");
                    if (texts.length != 2) return;
                    String prefix = new String(Base64.decode(texts[0].getBytes(), Base64.DEFAULT));
                    // When the first piece decodes to a prefix that starts with "sport_share", the
                    // clipboard is emptied so the next resume skips it, and the still-encoded
                    // string is posted.
                    if (prefix.startsWith("sport_share")) {
                        ClipboardUtil.setContentToClipboard(getApplicationContext(), null);
                        RxNotify.post(new Clipboard(base64Str));
                    }
                } catch (Exception e) {
                    // Malformed Base64 or other parsing errors are caught and only logged.
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the main screen and
        // its tabs stay as they are.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void requestPermissions() {
        // Asks for the permission set that PermissionUtil.permissions returns for this activity.
        PermissionUtil.requestPermissions(getActivity(), PermissionUtil.permissions(getActivity()));
    }

    private void toggleAddRecordBtnStyle(int position) {
        // The add button is visible only on the home page, which is position 0.
        boolean isHome = position == 0;
        getViewBinding().ivAddRecord.setVisibility(isHome ? View.VISIBLE : View.GONE);
    }
}
