/*
 * Shows a course author's card and the course introduction, and lets the viewer follow or unfollow
 * that author. createFragment stores the course and a public flag in the arguments, and loadData
 * fills the views from them. For a public course by another user, loadData also asks the server
 * for the current follow state. The follow button's tag holds the author id and its text holds the
 * follow state; onClick reads both, and focusUser sends the change and posts a refresh event. An
 * EventFocus subscription restyles the button when a follow change is posted for the same author,
 * and changeFocusStyle is the only method that sets the button's text, background and text colour.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragment;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.event.EVENT_FOCUS;
import com.synenix.sys.api.event.EventFocus;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.databinding.FragmentCourseIntroductionBinding;
import com.synenix.sys.model.mine.personal.PersonalActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class CourseIntroductionFragment extends RxFragment<FragmentCourseIntroductionBinding> {

    private final static String KEY_DATE = "KEY_DATE";
    private final static String KEY_IS_PUBLIC = "KEY_IS_PUBLIC";

    /**
     * Stores the course as a Serializable and the flag as a boolean in the arguments bundle. In
     * loadData the flag decides whether the home page link is shown and whether the follow state
     * is fetched.
     */
    public static CourseIntroductionFragment createFragment(CourseDetails date, boolean is_public) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATE, date);
        bundle.putBoolean(KEY_IS_PUBLIC, is_public);

        CourseIntroductionFragment fragment = new CourseIntroductionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Returns null when the bundle has no KEY_DATE entry. getArguments itself is non-null only for
     * instances built by createFragment.
     */
    private CourseDetails getDate() {
        return (CourseDetails) getArguments().getSerializable(KEY_DATE);
    }

    /**
     * Bundle.getBoolean gives false when the key is absent, so a fragment made without the flag is
     * treated as not public.
     */
    public boolean isPublic() {
        return getArguments().getBoolean(KEY_IS_PUBLIC);
    }

    @Override
    protected void onViewBinding(FragmentCourseIntroductionBinding viewBinding, Bundle savedInstanceState) {
        // Both registered views are handled by the id switch in onClick below.
        addClick(viewBinding.tvHomePage);
        addClick(viewBinding.tvFocus);
    }

    @Override
    protected void loadData() {
        CourseDetails date = getDate();
        if (date == null) {
            return;
        }
        // The subscription is made before the views are filled and is bound to the host activity's
        // ON_DESTROY event, not the fragment's, so it ends when the activity is destroyed.
        RxNotify.subscribe(EventFocus.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EventFocus>() {
                    @Override
                    public void accept(EventFocus data) {
                        if (data == null) {
                            return;
                        }
                        // The tag is set only for another user's course, so events on the
                        // user's own course are dropped.
                        if (getViewBinding().tvFocus.getTag() == null) {
                            return;
                        }
                        // The tag is the String userId written in loadData or changeFocusStyle.
                        // The cast relies on nothing else being stored there.
                        if (!((String)getViewBinding().tvFocus.getTag()).equals(data.coachId)) {
                            return;
                        }
                        changeFocusStyle(data.coachId, data.isFocus);
                    }
                });
        // A null or empty memberImageUrl falls back to the bundled default head image; otherwise
        // APIStore builds the full path. The image is sized to the view's max width and cropped to
        // a circle.
        GlideUtils.with(getViewBinding().ivUserHead)
                .displayImage(getViewBinding().ivUserHead, (TextUtils.isEmpty(date.memberImageUrl) ? R.mipmap.mine_user_header : APIStore.buildImgPath(date.memberImageUrl)), GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(getViewBinding().ivUserHead.getMaxWidth()).circleCrop());
        getViewBinding().tvUserName.setText(ValueUtil.toString(date.nickName));
        getViewBinding().tvUserIntroduction.setText(ValueUtil.toString(date.certificateName));
        // The certification icon is shown for every course with no condition.
        getViewBinding().ivCertification.setVisibility(View.VISIBLE);
        getViewBinding().tvCourseIntroduction.setText(ValueUtil.toString(date.curriculumProfiles));

        // A non-public course never fetches the follow state, so its follow button keeps the text
        // it had before loadData.
        if (isPublic()) {
            getViewBinding().tvHomePage.setVisibility(View.VISIBLE);
            // equals is called on the logged-in user's id, so that id must be non-null. A null
            // date.userId simply counts as another user.
            if (!AuthManager.query().userId.equals(date.userId)) {
                isFocusUser(date.userId);
            }
        }
        // Only other users' courses can be followed
        if (!AuthManager.query().userId.equals(date.userId)) {
            getViewBinding().tvFocus.setTag(date.userId);
            getViewBinding().tvFocus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHomePage:
                CourseDetails date = getDate();
                // tvHomePage is made visible only by loadData after its null check on the course,
                // so date is expected to be non-null here.
                startActivity(PersonalActivity.newIntent(getActivity(), date.userId));
                break;
            case R.id.tvFocus:
                // The coach id comes from the tag written in loadData. The button text
                // decides whether this click follows or unfollows.
                final String coachId = (String) getViewBinding().tvFocus.getTag();
                // If the text equals the followed label that changeFocusStyle writes, the click
                // asks for confirmation and then unfollows. Any other text, including the text
                // before isFocusUser replies, sends a follow request.
                if ("已关注".equals(getViewBinding().tvFocus.getText().toString())) {
                    DialogTipBinding viewBind = DialogTipBinding.inflate(getLayoutInflater());
                    viewBind.tvCancel.setVisibility(View.VISIBLE);
                    viewBind.tvTip.setText("确定取消关注吗？");
                    // Cancel only dismisses the dialog. Sure dismisses it and then unfollows,
                    // using the coachId captured when the button was clicked.
                    final RxCustomDialog dialog = new RxCustomDialog(viewBind.getRoot());
                    dialog.show(getChildFragmentManager(), viewBind.getClass().getName());
                    RxView.addClick(viewBind.tvCancel, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    RxView.addClick(viewBind.tvSure, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            focusUser(coachId, false);
                        }
                    });
                } else {
                    focusUser(coachId, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tag is rewritten as well, so the event filter and the next click both use this id.
     * isFocus true selects the followed label, shape_focus_negative and the first colour; false
     * selects the plain label, shape_focus_positive and white text.
     */
    private void changeFocusStyle(String coachId, boolean isFocus) {
        getViewBinding().tvFocus.setTag(coachId);
        getViewBinding().tvFocus.setText(isFocus ? "已关注" : "关注");
        if (isFocus) {
            getViewBinding().tvFocus.setBackgroundResource(R.drawable.shape_focus_negative);
            getViewBinding().tvFocus.setTextColor(Color.parseColor("#FA6521"));
        } else {
            getViewBinding().tvFocus.setBackgroundResource(R.drawable.shape_focus_positive);
            getViewBinding().tvFocus.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * A null Result or null data leaves the button as it is. A failure shows the exception message
     * as a toast, and the fragment's Lifecycle is passed along with the request.
     */
    private void isFocusUser(final String coachId) {
        APIStore.isFocusUser(coachId, new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                if (result == null || result.data == null) {
                    return;
                }
                changeFocusStyle(coachId, result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    /**
     * The loading dialog opens in onStart and closes in onFinish. Any non-null Result is taken as
     * success: the button takes the requested state rather than result.data, and
     * EVENT_FOCUS.REFRESH is posted on the bus.
     */
    private void focusUser(final String coachId, final boolean isFocus) {
        APIStore.focusUser(coachId, new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                if (result == null) {
                    return;
                }
                changeFocusStyle(coachId, isFocus);
                RxNotify.post(EVENT_FOCUS.REFRESH);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }
}
