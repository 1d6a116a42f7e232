/*
 * Lists a chapter's detail entries, each shown as a text block or a tappable image. createFragment
 * stores the chapter in the arguments. loadData inserts a header view above the list and gives the
 * chapter's detail list to the adapter. For each row, onBindViewData shows text when
 * introduceFonts is non-empty, otherwise an image when introduceImages is set, otherwise neither.
 * Tapping an image opens PhotoActivity on a one-image gallery.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.gallery.PhotoActivity;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemCourseDetailsBinding;
import com.synenix.sys.databinding.RcvItemCourseDetailsHeadBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 章-训练详情
 */
public class ChapterDetailsFragment extends RxFragmentList<RcvItemCourseDetailsBinding, CourseDetails.CurriculumDetails> {

    private static final String KEY_DATE = "KEY_DATE";

    public static ChapterDetailsFragment createFragment(CourseDetails.Chapter _date) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATE, _date);
        ChapterDetailsFragment fragment = new ChapterDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the chapter that createFragment stored under KEY_DATE.
     */
    private CourseDetails.Chapter getDate() {
        return (CourseDetails.Chapter) getArguments().getSerializable(KEY_DATE);
    }

    @Override
    protected void onBindViewData(RcvAdapter<CourseDetails.CurriculumDetails, RcvHolder<RcvItemCourseDetailsBinding>> _adapter, List<CourseDetails.CurriculumDetails> _dataSource, int position, RcvItemCourseDetailsBinding _viewBind, CourseDetails.CurriculumDetails _item) {
        // Both views are hidden first because rows are recycled. Without this, a row with neither
        // text nor image would keep whatever view the previous item showed.
        _viewBind.tvContent.setVisibility(View.GONE);
        _viewBind.ivUrl.setVisibility(View.GONE);
        // Text takes priority: an entry that holds both text and an image shows only its text.
        if (!TextUtils.isEmpty(_item.introduceFonts)) {
            _viewBind.tvContent.setVisibility(View.VISIBLE);
            _viewBind.tvContent.setText(ValueUtil.toString(_item.introduceFonts));
        } else if (_item.introduceImages != null) {
            _viewBind.ivUrl.setVisibility(View.VISIBLE);
            // Glide is told to size the image to the screen width and the view's max height before
            // center cropping.
            int w = WindowUtil.getWidth(getActivity());
            int h = _viewBind.ivUrl.getMaxHeight();
            // The corner radius is 10dp in pixels, for example 30px on a density-3 screen.
            int round = DensityUtil.dip2px(getActivity(), 10.0F);
            Object model = APIStore.buildImgPath(APIStore.buildImgPath(_item.introduceImages));
            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img).override(w, h).centerCrop()
                    .apply(GlideUtils.emptyRoundedCornersOptions(round));
            GlideUtils.with(_viewBind.ivUrl).displayImage(_viewBind.ivUrl, model, options);
            // The listener is set again on every bind, so a recycled view opens the current row's
            // image. The path is rebuilt from _item when the click happens.
            RxView.addClick(_viewBind.ivUrl, new RxIAction() {
                @Override
                public void onClick(View _view) {
                    ArrayList<ResolverUtil.Res> images = new ArrayList<>();
                    ResolverUtil.Res res = new ResolverUtil.Res();
                    res.setFilePath(APIStore.buildImgPath(APIStore.buildImgPath(_item.introduceImages)));
                    images.add(res);
                    // Index 0 makes the single image in the list the first one shown.
                    startActivity(PhotoActivity.newIntent(getActivity(), images, 0));
                }
            });
        }
    }

    @Override
    protected void onItemViewClick(RcvAdapter<CourseDetails.CurriculumDetails, RcvHolder<RcvItemCourseDetailsBinding>> _adapter, List<CourseDetails.CurriculumDetails> _dataSource, int position, RcvItemCourseDetailsBinding _viewBind, CourseDetails.CurriculumDetails _item) {
    }

    @Override
    protected void loadData() {
        // Like the other list fragments, a header view is inserted at index 0 of the linear
        // layout, above the list.
        RcvItemCourseDetailsHeadBinding headBinding = RcvItemCourseDetailsHeadBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        getLinearLayout().addView(headBinding.getRoot(), 0);
        List<CourseDetails.CurriculumDetails> data = getDate().sportCoachCurriculumDetailsList;
        // A missing detail list becomes empty, so the adapter always receives a list.
        if (data == null)
            data = new ArrayList<>();
        getAdapter().updateItems(data);
    }
}
