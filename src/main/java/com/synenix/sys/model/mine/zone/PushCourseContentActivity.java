/*
 * Lets a user enter a title and body text for one page of a course chapter and submit them through
 * APIStore. Callers build the launch Intent with newIntent, and the course id, chapter id and page
 * list are read back from that Intent each time they are needed. If a chapter id was passed, the
 * chapter list is loaded first and the matching chapter's saved title and content fill the fields.
 * Save and Next check both fields, submit, then show a toast or open the details screen. A new
 * chapter's id returned by the server is written back into the Intent, so later submits and the
 * details screen use it.
 */
package com.synenix.sys.model.mine.zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Chapter;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPushCourseContentBinding;
import com.synenix.sys.databinding.DialogInputRemindBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能介绍:
 * <p>推送课程内容
 */
public class PushCourseContentActivity extends RxActivity<ActivityPushCourseContentBinding> implements TextWatcher {

    private final static String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private final static String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    private final static String KEY_PAGE_NO_ARRAY = "KEY_PAGE_NO_ARRAY";

    /**
     * pageNoArray must be non-null with at least one element, because onViewBinding reads its
     * first entry. chapterId may be null or empty, which means the content is for a chapter that
     * does not exist yet.
     */
    public static Intent newIntent(Context context, String courseId, String chapterId, ArrayList<String> pageNoArray) {
        Intent intent = new Intent(context, PushCourseContentActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, courseId);
        intent.putExtra(KEY_CHAPTER_ID, chapterId);
        intent.putStringArrayListExtra(KEY_PAGE_NO_ARRAY, pageNoArray);
        return intent;
    }

    /**
     * 获取 course id
     *
     * @return course id
     */
    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    /**
     * 获取 chapter id
     *
     * @return chapter id
     */
    private String getChapterId() {
        return getIntent().getStringExtra(KEY_CHAPTER_ID);
    }

    /**
     * 获取课程页数数组
     *
     * @return page no array
     */
    private ArrayList<String> getPageNoArray() {
        return getIntent().getStringArrayListExtra(KEY_PAGE_NO_ARRAY);
    }

    /**
     * 设置章节 id
     *
     * @param chapterId 章节 id
     */
    private void setChapterId(String chapterId) {
        // getIntent returns the activity's own Intent, so this changes the value that every later
        // getChapterId call returns.
        getIntent().putExtra(KEY_CHAPTER_ID, chapterId);
    }

    @Override
    protected void onViewBinding(ActivityPushCourseContentBinding binding, Bundle savedInstanceState) {
        // Only the first page number is shown, so ["3", "4"] displays "课程内容3". An empty or null
        // list fails here.
        binding.tvPage.setText(String.format("课程内容%s", getPageNoArray().get(0)));

        addClick(binding.ivBack);
        addClick(binding.laySave);
        addClick(binding.btnNext);

        binding.editCourseContent.addTextChangedListener(this);
        // The editor starts expanded before any saved data arrives.
        setEditTextStyle(binding.editCourseContent, binding.tvShowAll, binding.ivSpread);

        // Without a chapter id there is no saved content to load, so the fields stay blank.
        if (TextUtils.isEmpty(getChapterId())) return;
        getCurriculumChapterList();
    }

    @Override
    public void onClick(View v) {
        // The clicked id is kept in a local variable so the submit callback can tell Save from
        // Next after the request returns.
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.laySave || id == R.id.btnNext) {
            // Both fields must be filled in. Otherwise only the reminder dialog appears and no
            // request is sent.
            if (!checkInputContent()) {
                showPromptDialog();
            } else {
                submitCoachCurriculumContent(
                        ValueUtil.toString(getViewBinding().editCourseTitle.getText()),
                        ValueUtil.toString(getViewBinding().editCourseContent.getText()),
                        new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean isSuccess) {
                                // On failure onFailure has already shown the error toast, so
                                // nothing else happens here.
                                if (!isSuccess) return;
                                if (id == R.id.btnNext) {
                                    // The chapter id read here is the one from the server if this
                                    // submit created the chapter.
                                    startActivity(PushCourseDetailsActivity.newIntent(getActivity(), getCurriculumId(), getChapterId(), getPageNoArray()));
                                } else {
                                    showToast("保存成功");
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current length against 200, so 35 characters display "35/200". The counter
        // only displays the number and does not limit input.
        getViewBinding().tvContentCount.setText(String.format("%s/200", editable.length()));
    }

    /**
     * 设置编辑框样式
     *
     * @param editText   编辑框
     * @param textView   展示全部按钮
     * @param imageView  展示全部按钮图标
     */
    private void setEditTextStyle(EditText editText, TextView textView, ImageView imageView) {
        // Both heights are given in dp and converted to pixels, so the collapsed and expanded
        // sizes look the same on any screen density.
        int miniHeight = DensityUtil.dip2px(getActivity(), 100f);
        int maxHeight = DensityUtil.dip2px(getActivity(), 240F);
        LinearLayout.LayoutParams minParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, miniHeight);
        LinearLayout.LayoutParams maxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        // The initial state is expanded: the arrow is turned 180 degrees, the field is at full
        // height and the label reads "收起".
        ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f).start();
        editText.setLayoutParams(maxParams);
        textView.setText("收起");
        RxView.addClick(textView, new RxIAction() {
            @Override
            public void onClick(View v) {
                // The label text itself records the state, so the toggle depends on these exact
                // strings matching the ones set below.
                if ("展示全部".equals(textView.getText().toString())) {
                    ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f).start();
                    editText.setLayoutParams(maxParams);
                    textView.setText("收起");
                } else {
                    // Animating from 0 to 0 puts the arrow straight back to its unrotated
                    // position.
                    ObjectAnimator.ofFloat(imageView, "rotation", 0f, 0f).start();
                    editText.setLayoutParams(minParams);
                    textView.setText("展示全部");
                }
            }
        });
    }

    /**
     * 展示温馨提示弹窗
     */
    private void showPromptDialog() {
        // Each call inflates and shows a new dialog. Its tag is the binding class name.
        DialogInputRemindBinding inputRemindBinding = DialogInputRemindBinding.inflate(getLayoutInflater());

        RxCustomDialog customDialog = new RxCustomDialog(inputRemindBinding.getRoot());
        customDialog.show(getSupportFragmentManager(), inputRemindBinding.getClass().getName());

        RxView.addClick(inputRemindBinding.tvSure, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * 检测输入内容
     *
     * @return true: 输入的内容符合规则
     */
    private boolean checkInputContent() {
        // TextUtils.isEmpty treats null and zero length as empty, so text made only of spaces
        // still passes.
        if (TextUtils.isEmpty(getViewBinding().editCourseTitle.getText()))  return false;
        if (TextUtils.isEmpty(getViewBinding().editCourseContent.getText()))  return false;
        return true;
    }

    /**
     * 填充历史数据
     *
     * @param dataList 历史数据
     */
    private void fillHistoryData(List<Chapter> dataList) {
        // Loaded chapters are matched against the current chapter id, and the first match wins. If
        // nothing matches, the fields are left unchanged.
        if (dataList == null || dataList.isEmpty()) return;

        Chapter current = null;
        for (Chapter item : dataList) {
            if (item.id.equals(getChapterId())) {
                current = item;
                break;
            }
        }

        if (current == null) return;

        getViewBinding().editCourseTitle.setText(ValueUtil.toString(current.curriculumTitle));
        getViewBinding().editCourseContent.setText(ValueUtil.toString(current.curriculumContent));
    }

    /**
     * APIStore 获取课程章节列表
     */
    private void getCurriculumChapterList() {
        APIStore.getCurriculumChapterList(getCurriculumId(), new Listener<Result<List<Chapter>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<Chapter>> data) {
                // A null result is ignored without a message. The loading indicator is still
                // closed in onFinish.
                if (data == null) return;
                fillHistoryData(data.data);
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

    /**
     * APIStore 提交课程内容
     *
     * @param curriculumTitle   title
     * @param curriculumContent content
     * @param change            success listener
     */
    private void submitCoachCurriculumContent(String curriculumTitle, String curriculumContent,
                                              final RcvChange<Boolean> change) {
        APIStore.submitCoachCurriculumContent(
                getCurriculumId(),
                getChapterId(),
                curriculumTitle,
                curriculumContent,
                new Listener<Result<String>>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Result<String> data) {
                        // If either value is null, change is never called, so there is no toast
                        // and no navigation even though the request succeeded.
                        if (data == null) return;
                        if (change == null) return;

                        // Only the first successful submit for a new chapter takes the id the
                        // server returns. Later submits send that id back, so the same chapter is
                        // updated.
                        if (TextUtils.isEmpty(getChapterId())) {
                            setChapterId(data.data);
                        }
                        change.onChange(true);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                        // Reporting false lets onClick skip the toast and the navigation that
                        // follow success.
                        change.onChange(false);
                    }

                    @Override
                    public void onFinish() {
                        closeLoading();
                    }
                }, getLifecycle());
    }
}
