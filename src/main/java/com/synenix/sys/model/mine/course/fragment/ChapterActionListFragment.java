/*
 * Shows one chapter's training actions as a list. createFragment stores the chapter in the
 * fragment arguments, and getDate reads it back. loadData adds a header row above the list, gives
 * the chapter's action list to the adapter and writes the action count into the header.
 * onBindViewData fills each row with an image, the action name and a weight and repetition hint.
 * Clicking an item does nothing.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.util.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemChapterActionListBinding;
import com.synenix.sys.databinding.RcvItemCourseActionHeadBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 章-训练动作列表
 */
public class ChapterActionListFragment extends RxFragmentList<RcvItemChapterActionListBinding, CourseDetails.CurriculumAction> {

    /**
     * Argument key for the Serializable chapter; createFragment writes it and getDate reads it.
     */
    private static final String KEY_DATE = "KEY_DATE";

    /**
     * Puts the chapter into the argument Bundle as a Serializable, so a fragment recreated by the
     * system gets the same chapter back.
     */
    public static ChapterActionListFragment createFragment(CourseDetails.Chapter _date) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATE, _date);
        ChapterActionListFragment fragment = new ChapterActionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast holds because createFragment is the only code in this class that writes KEY_DATE.
     */
    private CourseDetails.Chapter getDate() {
        return (CourseDetails.Chapter) getArguments().getSerializable(KEY_DATE);
    }

    @Override
    protected void onBindViewData(RcvAdapter<CourseDetails.CurriculumAction, RcvHolder<RcvItemChapterActionListBinding>> _adapter, List<CourseDetails.CurriculumAction> _dataSource, int position, RcvItemChapterActionListBinding _viewBind, CourseDetails.CurriculumAction _item) {
        // One option set serves every image branch below: the error placeholder drawable plus
        // center cropping.
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).centerCrop();
        if (_item.curriculumImage != null) {
            // A String image reference is first turned into a loadable path by
            // APIStore.buildImgPath; any other type goes to Glide unchanged in the else branch.
            if (_item.curriculumImage instanceof String) {
                String path = (String) APIStore.buildImgPath(_item.curriculumImage);
                // The endsWith check is case-sensitive: 'a.gif' uses the GIF loader so the
                // animation plays, while 'a.GIF' or 'a.png' uses plain displayImage.
                if (path != null && path.endsWith(".gif")) {
                    GlideUtils.with(_viewBind.ivActionUrl).displayImageToGif(_viewBind.ivActionUrl, path, options);
                } else {
                    GlideUtils.with(_viewBind.ivActionUrl).displayImage(_viewBind.ivActionUrl, path, options);
                }
            } else {
                GlideUtils.with(_viewBind.ivActionUrl).displayImage(_viewBind.ivActionUrl, _item.curriculumImage, options);
            }
        } else if (TextUtils.isEmpty(_item.actionName)) {
            // With no image and no name, the error placeholder resource itself is loaded.
            GlideUtils.with(_viewBind.ivActionUrl).displayImage(_viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, options);
        } else
            _viewBind.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(_item.actionName));
        _viewBind.tvActionName.setText(ValueUtil.toString(_item.actionName));
        // Example hints: weight '20', unit '2' and count '10' give '20lbsx10次'. Any unit other
        // than '2', null included, shows as kg. A count alone of '10' gives '10次'. With neither
        // value the hint stays empty, which also clears text left on a recycled row.
        String hint = "";
        if (!TextUtils.isEmpty(_item.actionWeight)) {
            hint += String.format("%s%s", _item.actionWeight, "2".equals(_item.weightUnit) ? "lbs" : "kg");
            if (!TextUtils.isEmpty(_item.actionCount))
                hint += String.format("x%s次", _item.actionCount);
        } else if (!TextUtils.isEmpty(_item.actionCount))
            hint += String.format("%s次", _item.actionCount);
        _viewBind.tvActionCount.setText(hint);
    }

    @Override
    protected void onItemViewClick(RcvAdapter<CourseDetails.CurriculumAction, RcvHolder<RcvItemChapterActionListBinding>> _adapter, List<CourseDetails.CurriculumAction> _dataSource, int position, RcvItemChapterActionListBinding _viewBind, CourseDetails.CurriculumAction _item) {
    }

    @Override
    protected void loadData() {
        // The header is inflated against the frame layout for its layout params but not attached
        // there, then inserted at index 0 of the linear layout so it sits above the list.
        RcvItemCourseActionHeadBinding headBinding = RcvItemCourseActionHeadBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        getLinearLayout().addView(headBinding.getRoot(), 0);
        List<CourseDetails.CurriculumAction> data = getDate().sportCoachCurriculumActionList;
        // A chapter with no action list gets an empty one, so the adapter gets a list and the
        // header shows 0.
        if (data == null)
            data = new ArrayList<>();
        getAdapter().updateItems(data);
        // The count is read after updateItems, so it matches the list just set; for example, 3
        // actions show '共3组动作'.
        headBinding.tvCount.setText(String.format("共%s组动作", getAdapter().getItemCount()));
    }
}
