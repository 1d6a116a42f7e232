/*
 * Builds a search bar with a back key, a search field, a search icon and an add-action icon. Each
 * control forwards its event to an optional listener set through a public setter; while a listener
 * is null its event is dropped. A search is reported either from the icon or from the keyboard's
 * search action or Enter key, always with the input field as the view.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.databinding.LayoutActionSearchBinding;

public class SelectActionSearchView extends FrameLayout {

    private LayoutActionSearchBinding viewBinding;

    public SelectActionSearchView(@NonNull Context context) {
        this(context, null);
    }

    public SelectActionSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectActionSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(createChildView(context));
    }

    private View createChildView(Context context) {
        // The binding is kept in a field so the visibility setters and the search callbacks can
        // reach its views.
        viewBinding = LayoutActionSearchBinding.inflate(LayoutInflater.from(context), null, false);
        RxView.addClick(viewBinding.ivBackKey, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (mOnReturnKeyClickListener == null) {
                    return;
                }
                mOnReturnKeyClickListener.onReturnKeyClick(v);
            }
        });

        RxView.addClick(viewBinding.ivSearch, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (mOnSearchClickListener == null) {
                    return;
                }
                // The listener gets the input field, not the icon, so it can read the typed text.
                mOnSearchClickListener.onSearchClick(viewBinding.editSearch);
            }
        });

        viewBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including clearing the field.
                if (mOnTextChangedListener == null) {
                    return;
                }
                mOnTextChangedListener.onTextChangedListener(s);
            }
        });

        viewBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this is either the search action or any key event
                // carrying Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (mOnSearchClickListener == null) {
                        return false;
                    }
                    mOnSearchClickListener.onSearchClick(viewBinding.editSearch);
                }
                // Returns false in every case, so the editor action is never reported as handled.
                return false;
            }
        });

        RxView.addClick(viewBinding.ivAddAction, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (mOnAddActionClickListener == null) {
                    return;
                }
                mOnAddActionClickListener.onAddActionClick(v);
            }
        });

        return viewBinding.getRoot();
    }

    public void setShowReturnKey(boolean isShow) {
        // post runs the change later on the UI thread, so the setter can be called before the view
        // is laid out.
        post(() -> viewBinding.ivBackKey.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    public void setShowAddActionIcon(boolean isShow) {
        post(() -> viewBinding.ivAddAction.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    /**
     * Null until set; back-key clicks are then ignored.
     */
    private OnReturnKeyClickListener mOnReturnKeyClickListener;

    public interface OnReturnKeyClickListener {
        void onReturnKeyClick(View v);
    }

    public void setOnReturnKeyClickListener(OnReturnKeyClickListener listener) {
        this.mOnReturnKeyClickListener = listener;
    }

    /**
     * Used by both the icon click and the keyboard search action.
     */
    private OnSearchClickListener mOnSearchClickListener;

    public interface OnSearchClickListener {
        void onSearchClick(View v);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.mOnSearchClickListener = listener;
    }

    /**
     * Receives the field's text after each change.
     */
    private OnTextChangedListener mOnTextChangedListener;

    public interface OnTextChangedListener {
        void onTextChangedListener(Editable s);
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.mOnTextChangedListener = listener;
    }

    /**
     * Null until set; add-action clicks are then ignored.
     */
    private OnAddActionClickListener mOnAddActionClickListener;

    public interface OnAddActionClickListener {
        void onAddActionClick(View v);
    }

    public void setOnAddActionClickListener(OnAddActionClickListener listener) {
        this.mOnAddActionClickListener = listener;
    }
}
