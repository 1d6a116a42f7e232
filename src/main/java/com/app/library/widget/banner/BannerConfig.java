/*
 * Turns a Banner into an image carousel. Either config overload installs an image adapter, starts
 * at item 0, ties the banner to a lifecycle owner and forwards each page selection to the first
 * listener passed; only the overload taking a Context adds a circle indicator. The adapter starts
 * with no list, and setData later hands the items to the banner. Each item becomes a full-size
 * image view loaded through GlideUtils according to the item's type, and a tap reports the item
 * and its position to the ClickListener.
 */
package com.app.library.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.R;
import com.app.library.util.GlideUtils;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public final class BannerConfig {

    /**
     * The context is used only to build the circle indicator; the other overload leaves the
     * indicator out.
     */
    public static void config(Context context,
                              LifecycleOwner lifecycleOwner,
                              Banner banner,
                              ClickListener clickListener,
                              ChangeListener.IListener... listener) {
        banner.setAdapter(new ImageAdapter(clickListener))
                .setCurrentItem(0)
                .setIndicator(new CircleIndicator(context), true)
                .addBannerLifecycleObserver(lifecycleOwner)
                .addOnPageChangeListener(new ChangeListener(position -> {
                    // Calling with no listeners gives an empty array, so page selection is then a
                    // no-op. Only listener[0] is ever called, and any further listeners are
                    // ignored.
                    if (listener == null || listener.length == 0) {
                        return;
                    }
                    listener[0].onSelected(position);
                }));
    }

    public static void config(LifecycleOwner lifecycleOwner,
                              Banner banner,
                              ClickListener clickListener,
                              ChangeListener.IListener... listener) {
        banner.setAdapter(new ImageAdapter(clickListener))
                .setCurrentItem(0)
                .addBannerLifecycleObserver(lifecycleOwner)
                .addOnPageChangeListener(new ChangeListener(position -> {
                    if (listener == null || listener.length == 0) {
                        return;
                    }
                    listener[0].onSelected(position);
                }));
    }

    /**
     * The list goes to the adapter that config installed, so config runs first.
     */
    public static void setData(Banner banner, List<Object> bands) {
        banner.setDatas(bands);
    }

    /**
     * Adapts the three-method page callback to a single position callback and ignores scroll
     * events.
     */
    public static class ChangeListener implements OnPageChangeListener {

        public final IListener listener;

        public interface IListener {

            /**
             * 事件
             */
            void onSelected(int position);
        }

        public ChangeListener(IListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The listener is not null-checked here; config always passes a lambda.
            this.listener.onSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface ClickListener {

        /**
         * 事件
         */
        void onClick(Object data, int position);
    }

    private static final class ImageAdapter extends BannerAdapter<Object, ImageAdapter.BannerViewHolder> {

        private final ClickListener mClickListener;

        public static class BannerViewHolder extends RecyclerView.ViewHolder {

            private final ImageView imageView;

            public BannerViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }

        public ImageAdapter(ClickListener listener) {
            // No initial data; items arrive through setData.
            super(null);
            this.mClickListener = listener;
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Fills the page and crops to fill, so images of any aspect ratio cover the whole
            // slide.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
            // A null item shows the error image with default options instead of leaving the view
            // blank.
            if (data == null) {
                GlideUtils.with(holder.imageView)
                        .displayImage(holder.imageView, Integer.valueOf(R.mipmap.comm_err_simple_img), GlideUtils.defaultOptions());
            } else {
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img);
                // Strings are paths or URLs, and the suffix check is case-sensitive. For example,
                // "a.gif" goes to the GIF loader, while "a.GIF" goes to the plain loader.
                if (data instanceof String) {
                    String path = (String) data;
                    if (path.endsWith(".gif")) {
                        GlideUtils.with(holder.imageView)
                                .displayImageToGif(holder.imageView, path, options);
                    } else {
                        GlideUtils.with(holder.imageView)
                                .displayImage(holder.imageView, path, options);
                    }
                } else {
                    // Any other type, such as a resource id, is passed to Glide as it is, with the
                    // same error image.
                    GlideUtils.with(holder.imageView)
                            .displayImage(holder.imageView, data, options);
                }
            }

            // Without a click listener, no click handler is attached.
            if (mClickListener == null) {
                return;
            }

            // A handler is attached on each bind and captures that bind's data and position, so a
            // reused view reports its current item.
            RxView.addClick(holder.imageView, new RxIAction() {

                @Override
                public void onClick(View v) {
                    mClickListener.onClick(data, position);
                }
            });
        }
    }
}
