/*
 * Shows one dynamic, identified by the id in the launching intent, with its author, media banner,
 * follow and like state, and comments. Each refresh calls collegeDetails, and its success drives
 * initView. initView stores the author id as an intent extra, fills the views and then loads
 * comments, which reach the embedded DynamicEvaluationFragment as an RxNotify event. State is
 * shared through view tags (the loaded Attention on ivAuthorHead, the like flag on ivIsLike, the
 * like count on tvLikeAmount) and through intent extras. Follow, like and send-comment actions
 * call the API and update the views only after the server reports success.
 */
package com.synenix.sys.model.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityRefresh;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.bus.RxNotify;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.widget.banner.BannerConfig;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.player.VideoActivity;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.api.bean.Evaluation;
import com.synenix.sys.api.event.EVENT_FOCUS;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityDynamicDetailsBinding;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.model.mine.personal.PersonalActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>desc : 动态详情
 */
public class DynamicDetailsActivity extends RxActivityRefresh<ActivityDynamicDetailsBinding>
        implements KeyboardUtil.KeyBoardListener, TextView.OnEditorActionListener {

    /**
     * newIntent sets only the dynamic id; the user id extra is filled from the loaded detail.
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_DYNAMIC_ID = "KEY_DYNAMIC_ID";

    public static Intent newIntent(Context context, String dynamicId) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra(KEY_DYNAMIC_ID, dynamicId);
        return intent;
    }

    /**
     * Swapping in the new intent makes getDynamicId read the new id, and autoRefresh reloads
     * through onRefreshData. An intent built by newIntent carries no user id until that reload
     * succeeds.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getRefreshLayout().autoRefresh();
    }

    /**
     * The author id is kept as an intent extra. It is set only in initView, so getKeyUserId returns
     * null until a detail load has succeeded.
     */
    private void setUserId(String userId) {
        getIntent().putExtra(KEY_USER_ID, userId);
    }

    private String getKeyUserId() {
        return getIntent().getStringExtra(KEY_USER_ID);
    }

    private String getDynamicId() {
        return getIntent().getStringExtra(KEY_DYNAMIC_ID);
    }

    /**
     * The evaluation fragment is attached synchronously with commitNow, before the first refresh
     * starts any request.
     */
    @Override
    protected void onViewBinding(ActivityDynamicDetailsBinding viewBinding, Bundle bundle) {
        setLineVisible(false);
        addClick(viewBinding.tvFocus);
        addClick(viewBinding.layLike);
        addClick(viewBinding.ivAuthorHead);
        addClick(viewBinding.tvAuthorName);

        // Keyboard show and hide are reported to onKeyboardChange, which resizes the spacer view.
        new KeyboardUtil(this, this::onKeyboardChange);
        viewBinding.editMsg.setOnEditorActionListener(this::onEditorAction);

        initEvaluationList();
        getRefreshLayout().autoRefresh();
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void onRefreshData() {
        collegeDetails();
    }

    /**
     * Only the four views registered with addClick in onViewBinding reach this handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAuthorName:
            case R.id.ivAuthorHead:
                // 去用户主页
                Object tag = getViewBinding().ivAuthorHead.getTag();
                if (tag == null) {
                    return;
                }
                Attention attention = ((Attention) tag);
                startActivity(PersonalActivity.newIntent(getActivity(), attention.userId));
                break;
            case R.id.layLike:
                // 点赞
                collegeDynamic(getDynamicId(), new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean valid) {
                        if (!valid) {
                            return;
                        }
                        Object likeTag = getViewBinding().ivIsLike.getTag();
                        if (likeTag == null) {
                            return;
                        }
                        boolean tag = (Boolean) likeTag;
                        changeFavouriteStyle(!tag, false);
                    }
                });
                break;
            case R.id.tvFocus:
                // 关注
                String name = getViewBinding().tvFocus.getText().toString();
                if ("已关注".equals(name)) {
                    DialogTipBinding binding = DialogTipBinding.inflate(getLayoutInflater());
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    binding.tvTip.setText("确定取消关注吗？");
                    final RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
                    customDialog.show(getSupportFragmentManager(), binding.getClass().getName());
                    RxView.addClick(binding.tvCancel, new RxIAction() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    RxView.addClick(binding.tvSure, new RxIAction() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            // The dialog closes before the request starts. focusUser(false) only
                            // decides the style applied after success.
                            focusUser(false);
                        }
                    });
                } else {
                    // Following happens at once, with no dialog, through the same focusUser
                    // request.
                    focusUser(true);
                }
                break;
        }
    }

    /**
     * The spacer vPerch takes the keyboard height, or 0 when the keyboard hides, so the input row
     * is lifted above the keyboard.
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (!isShow) {
            keyboardHeight = 0;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        getViewBinding().vPerch.setLayoutParams(params);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 回车键的键码
        String word = ValueUtil.toString(getViewBinding().editMsg.getText());
        // A hardware Enter press delivers a down and an up event. The non-down event is consumed
        // without sending, so one press sends once.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Enter down and the IME send action both submit. Empty text only shows a toast. Other
        // text is cleared and the keyboard hidden before the request starts. Returning false lets
        // other editor actions keep their default handling.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_SEND) {
            if ("".equals(word)) {
                showToast("请输入要发送的内容");
            } else {
                getViewBinding().editMsg.setText("");
                KeyboardUtil.hideKeyboard(getViewBinding().editMsg);
                pushComment(word);
            }
            return true;
        }
        return false;
    }

    /**
     * A null detail returns with every view left untouched. The author id is stored first because
     * the follow and comment requests read it back through getKeyUserId.
     */
    private void initView(Attention attention) {
        if (attention == null) {
            return;
        }
        setUserId(attention.userId);
        // The follow button is shown only when the author is not the signed-in user. Nothing here
        // hides it again on later refreshes.
        if (!AuthManager.query().userId.equals(getKeyUserId())) {
            getViewBinding().tvFocus.setVisibility(View.VISIBLE);
        }

        initBanner(attention);

        // 用户信息
        getViewBinding().ivAuthorHead.setTag(attention);
        getViewBinding().ivAuthorHead.setVisibility(View.VISIBLE);
        // The view's max width is used as the Glide target size, with a circle crop and the
        // default header image.
        int maxWidth = getViewBinding().ivAuthorHead.getMaxWidth();
        ImageView ivAuthorHead = getViewBinding().ivAuthorHead;
        Object res = APIStore.buildImgPath(attention.memberImageUrl);
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(maxWidth).circleCrop();
        GlideUtils.with(getViewBinding().ivAuthorHead).displayImage(ivAuthorHead, res, options);
        getViewBinding().tvAuthorName.setText(ValueUtil.toString(attention.nickName));
        getViewBinding().tvIntroduction.setText(ValueUtil.toString(attention.dynamicContent));

        List<String> newestHeadImg = attention.newestHeadImg;

        // Up to four images fill ivHead1 to ivHead4 in list order; entries past the fourth are
        // ignored. Example: a list of size 2 shows ivHead1 with item 0 and ivHead2 with item 1.
        if (newestHeadImg != null && !newestHeadImg.isEmpty()) {
            if (newestHeadImg.size() >= 4) {
                getViewBinding().ivHead4.setVisibility(View.VISIBLE);
                OldGlideUtil.getInstance().showCircleImage(getViewBinding().ivHead4.getContext(),
                        getViewBinding().ivHead4, APIStore.buildImgPath(newestHeadImg.get(3)), R.mipmap.mine_user_header);
            }
            if (newestHeadImg.size() >= 3) {
                getViewBinding().ivHead3.setVisibility(View.VISIBLE);
                OldGlideUtil.getInstance().showCircleImage(getViewBinding().ivHead3.getContext(),
                        getViewBinding().ivHead3, APIStore.buildImgPath(newestHeadImg.get(2)), R.mipmap.mine_user_header);
            }
            if (newestHeadImg.size() >= 2) {
                getViewBinding().ivHead2.setVisibility(View.VISIBLE);
                OldGlideUtil.getInstance().showCircleImage(getViewBinding().ivHead2.getContext(),
                        getViewBinding().ivHead2, APIStore.buildImgPath(newestHeadImg.get(1)), R.mipmap.mine_user_header);
            }
            if (newestHeadImg.size() >= 1) {
                getViewBinding().ivHead1.setVisibility(View.VISIBLE);
                OldGlideUtil.getInstance().showCircleImage(getViewBinding().ivHead1.getContext(),
                        getViewBinding().ivHead1, APIStore.buildImgPath(newestHeadImg.get(0)), R.mipmap.mine_user_header);
            }
        }

        // A date that fails to parse is only logged, and the date view keeps its previous text.
        try {
            String dateText = DateUtils.dateToString(DateUtils.stringToDate(ValueUtil.toString(attention.createTime)), "yyyy/MM/dd HH:mm");
            getViewBinding().tvCreateDate.setText(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The count has to be stored before changeFavouriteStyle, which reads it from this tag.
        // Passing isFirst true shows the server count unchanged.
        getViewBinding().tvLikeAmount.setTag(attention.favouriteCount);
        changeFocusStyle(attention.isFollow);
        changeFavouriteStyle(attention.isFavourite, true);
        getViewBinding().laySendMsg.setVisibility(View.VISIBLE);

        // Comments are requested only after a successful detail load, because the request needs
        // the author id stored above.
        commentList(getKeyUserId(), getDynamicId());
    }

    /**
     * For a video, the banner shows the cover images and dynamicOss is the video path; otherwise
     * dynamicOss supplies the images. Each path goes into imgList for the banner and into
     * photoList for the gallery. A banner click opens the player for a video, or the gallery at
     * the clicked position for images.
     */
    private void initBanner(Attention attention) {
        boolean isVideo = attention.ossIsVideo;
        String videoUrl = APIStore.buildImgPath(attention.dynamicOss);

        List<ResolverUtil.Res> resList = attention.ossIsVideo ?
                APIStore.buildImgRes(attention.dynamicCoverImg) : APIStore.buildImgRes(attention.dynamicOss);

        final List<Object> imgList = new ArrayList<>();
        final ArrayList<ResolverUtil.Res> photoList = new ArrayList<>();

        // 图集
        for (ResolverUtil.Res res : resList) {
            String img = APIStore.buildImgPath(res.getFilePath());
            imgList.add(img);

            ResolverUtil.Res simpleRes = new ResolverUtil.Res();
            simpleRes.setFilePath(img);
            photoList.add(simpleRes);
        }

        getViewBinding().ivVideoPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        RxView.addClick(getViewBinding().ivVideoPlay, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                startActivity(VideoActivity.newIntent(getActivity(), videoUrl));
            }
        });
        BannerConfig.config(this, getViewBinding().banner, new BannerConfig.ClickListener() {
            @Override
            public void onClick(Object o, int position) {
                // When there is no media, the placeholder added below is not clickable.
                if (resList.isEmpty()) {
                    return;
                }
                if (isVideo) {
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    startActivity(VideoActivity.newIntent(getActivity(), videoUrl));
                } else {
                    startActivity(PhotoActivity.newIntent(getActivity(), photoList, position));
                }
            }
        }, position -> {
            // Positions start at 0. Example: the first of three images shows "1/3".
            String text = String.format("%s/%s", position + 1, imgList.size());
            getViewBinding().tvPage.setText(text);
        });
        // The placeholder goes into the same list that the page indicator reads, so an empty
        // dynamic shows "1/1".
        if (imgList.isEmpty()) {
            imgList.add(R.mipmap.comm_err_simple_img);
        }
        BannerConfig.setData(getViewBinding().banner, imgList);
    }

    /**
     * The label set here is what onClick reads back to choose between follow and unfollow.
     */
    private void changeFocusStyle(boolean isFocus) {
        String text = isFocus ? "已关注" : "关注";
        getViewBinding().tvFocus.setText(text);
        if (isFocus) {
            getViewBinding().tvFocus.setBackgroundResource(R.drawable.shape_focus_negative);
            getViewBinding().tvFocus.setTextColor(Color.parseColor("#FA6521"));
        } else {
            getViewBinding().tvFocus.setBackgroundResource(R.drawable.shape_focus_positive);
            getViewBinding().tvFocus.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * The ivIsLike tag records the current state for the next toggle. Before the count tag exists,
     * only the icon changes. A later toggle adjusts the count by one locally and does not refetch
     * it.
     */
    private void changeFavouriteStyle(boolean isFavourite, boolean isFirst) {
        getViewBinding().ivIsLike.setTag(isFavourite);
        if (isFavourite) {
            GlideUtils.with(getViewBinding().ivIsLike).displayImage(getViewBinding().ivIsLike, R.mipmap.college_give_like_pressed);
        } else {
            GlideUtils.with(getViewBinding().ivIsLike).displayImage(getViewBinding().ivIsLike, R.mipmap.college_give_like_normal);
        }
        Object tag = getViewBinding().tvLikeAmount.getTag();
        if (tag == null) {
            return;
        }
        int num = (int) tag;
        if (!isFirst) {
            if (isFavourite) {
                num++;
            } else {
                num--;
            }
        }
        getViewBinding().tvLikeAmount.setTag(num);
        getViewBinding().tvLikeAmount.setText(ValueUtil.toString(num));
        // The total line repeats the same adjusted count.
        getViewBinding().tvTotalAmount.setText(String.format("%s用户点赞", num));
    }

    /**
     * A fresh evaluation fragment replaces whatever is in the container, under the class-name tag.
     */
    private void initEvaluationList() {
        String evaluationListTag = DynamicEvaluationFragment.class.getName();
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                DynamicEvaluationFragment.createFragment(), R.id.evaluationContainer, evaluationListTag).commitNow();
    }

    /**
     * onFinish ends the pull-to-refresh whatever the outcome. A null result leaves the screen as
     * it was.
     */
    private void collegeDetails() {
        APIStore.collegeDetails(getDynamicId(), new Listener<Result<Attention>>() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Result<Attention> result) {
                if (result == null) {
                    return;
                }
                initView(result.data);
            }

            @Override
            public void onFinish() {
                getRefreshLayout().finishRefresh();
            }

            @Override
            public void onStart() {

            }
        }, getLifecycle());
    }

    /**
     * Follow and unfollow send the same request with the author id. isFocus only picks the style
     * applied on success, and a bus event then tells listeners to refresh. A loading indicator
     * covers the request.
     */
    private void focusUser(final boolean isFocus) {
        APIStore.focusUser(getKeyUserId(), new Listener<Result<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                if (result == null) {
                    return;
                }
                changeFocusStyle(isFocus);
                RxNotify.post(EVENT_FOCUS.REFRESH);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }
        }, getLifecycle());
    }

    /**
     * The callback gets true on a non-null success and false on failure. A null result reports
     * nothing, so the like state stays unchanged.
     */
    private void collegeDynamic(String dynamicId, final RcvChange<Boolean> change) {
        APIStore.collegeDynamic(dynamicId, new Listener<Result<Object>>() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                change.onChange(false);
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                change.onChange(true);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }
        }, getLifecycle());
    }

    /**
     * This request shows no loading indicator and is passed no lifecycle.
     */
    private void commentList(String userId, String dynamicId) {
        APIStore.commentList(userId, dynamicId, new Listener<Result<List<Evaluation>>>() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Result<List<Evaluation>> result) {
                if (result == null) {
                    return;
                }
                // A null list becomes empty, so the count reads 0 and an empty list is still
                // posted to the evaluation fragment.
                if (result.data == null) {
                    result.data = new ArrayList<>();
                }
                String text = String.format("%s条评论", result.data.size());
                getViewBinding().tvComment.setText(text);
                RxNotify.post(new Evaluation.EventEvaluationList(result.data));
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * On success the whole comment list is reloaded through commentList, which updates the count
     * and posts the list again.
     */
    private void pushComment(String content) {
        APIStore.pushComment(getDynamicId(), content, new Listener<Result<Object>>() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                commentList(getKeyUserId(), getDynamicId());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }
        });
    }
}
