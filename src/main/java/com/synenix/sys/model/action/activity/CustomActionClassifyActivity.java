/*
 * Shows a two-column picker for an ActionClassify passed in the launching Intent. The left list
 * shows its action types and the right list shows its action tools, with one highlighted row in
 * each. Each tap writes the tapped index straight into mActionClassify, as
 * defSelectActionTypePosition or defSelectActionToolPosition. The save button returns that same
 * object under KEY_RESULT with RESULT_OK, and the close button finishes with no result. Both
 * adapters come from near-identical factory methods; each keeps its own highlighted index and
 * rebinds only the rows whose state changed.
 */
package com.synenix.sys.model.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionClassify;
import com.synenix.sys.api.bean.ActionTool;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.databinding.ActivityCustomActionClassifyBinding;
import com.synenix.sys.databinding.RcvItemActionClassifyBinding;

import java.util.List;

public class CustomActionClassifyActivity extends RxActivity<ActivityCustomActionClassifyBinding> {

    /**
     * Extra key that newIntent writes and onViewBinding reads back, so the two must use the same
     * value.
     */
    private final static String KEY_DATA = "KEY_DATA";

    /**
     * Public so the caller can read the edited ActionClassify from the result Intent after a save.
     */
    public static final String KEY_RESULT = "KEY_RESULT";

    /**
     * Read from the Intent in onViewBinding, and its fields are read right away, so passing the
     * extra through newIntent is a precondition of opening this screen; both list callbacks then
     * edit it in place.
     */
    private ActionClassify mActionClassify;

    /**
     * Builds the launch Intent; the ActionClassify goes in as a Serializable extra and is read
     * back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, ActionClassify actionClassify) {
        Intent intent = new Intent(context, CustomActionClassifyActivity.class);
        intent.putExtra(KEY_DATA, actionClassify);
        return intent;
    }

    /**
     * Plays the slide-down exit animation after every finish, so save and close leave the screen
     * the same way.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityCustomActionClassifyBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.btnSave);
        addClick(viewBinding.ivClose);

        // Must run before the adapters are built, because their starting highlights come from this
        // object's default positions.
        mActionClassify = (ActionClassify) getIntent().getSerializableExtra(KEY_DATA);

        RcvManager leftManager = RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL);
        // The adapter starts with the stored type index highlighted, and its callback keeps
        // defSelectActionTypePosition equal to the row the user tapped last.
        RcvAdapter<ActionType, RcvHolder<RcvItemActionClassifyBinding>> leftAdapter =
                getLeftClassifyAdapter(getActivity(), new RcvCallback<ActionType>() {
                    @Override
                    public void onItemClick(ActionType data, int position) {
                        mActionClassify.defSelectActionTypePosition = position;
                    }
                }, mActionClassify.defSelectActionTypePosition);
        leftManager.bindAdapter(viewBinding.leftRcv, leftAdapter, true);
        // Items are added after the adapter is built, so the highlight index fixed at construction
        // must match an index in actionTypeList for a row to show as selected.
        leftAdapter.addItems(mActionClassify.actionTypeList);

        RcvManager rightManager = RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL);
        // Same wiring for tools: the stored tool index seeds the highlight, and taps update
        // defSelectActionToolPosition.
        RcvAdapter<ActionTool, RcvHolder<RcvItemActionClassifyBinding>> rightAdapter =
                getRightClassifyAdapter(getActivity(), new RcvCallback<ActionTool>() {
                    @Override
                    public void onItemClick(ActionTool data, int position) {
                        mActionClassify.defSelectActionToolPosition = position;
                    }
                }, mActionClassify.defSelectActionToolPosition);
        rightManager.bindAdapter(viewBinding.rightRcv, rightAdapter, true);
        rightAdapter.addItems(mActionClassify.actionToolList);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Save hands back the whole object with both indices as last tapped. Close skips
        // setResult, so the caller receives RESULT_CANCELED and has no result Intent to read.
        if (id == R.id.btnSave) {
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT, mActionClassify);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.ivClose) {
            finish();
        }
    }

    /**
     * Builds the action type adapter. The anonymous subclass holds the highlight state in
     * mSelectedPosition, and the Activity learns of changes only through listener.
     */
    private RcvAdapter<ActionType, RcvHolder<RcvItemActionClassifyBinding>> getLeftClassifyAdapter(Context context,
                                                                                                    RcvCallback<ActionType> listener,
                                                                                                    int selectedPosition) {
        return new RcvAdapter<>(context) {

            // Colors and the drawable are resolved once per adapter rather than on every bind.
            private final int textColorNormal = ContextCompat.getColor(context, R.color.text_color_333333);
            private final int textColorPressed = ContextCompat.getColor(context, R.color.text_color_FFFFFF);
            private final Drawable textBgPressed = ContextCompat.getDrawable(context, R.drawable.shape_button_orange_3);

            // -1 means no row is highlighted; changeSelectedStyle checks for that value to skip
            // refreshing a previous row.
            private int mSelectedPosition = selectedPosition;

            // The highlight is updated before the listener is called, so mSelectedPosition already
            // holds the new row when the callback runs. With a null listener, only the highlight
            // changes.
            private void changeSelectedPosition(int position) {
                changeSelectedStyle(position);
                if (listener == null) {
                    return;
                }
                listener.onItemClick(getItem(position), position);
            }

            // Worked example: with row 2 highlighted and row 5 tapped, oldPosition is 2 and
            // mSelectedPosition becomes 5. Row 5 is refreshed so it draws as selected, then row 2
            // so it draws as normal. Only those two rows are asked to rebind, and an empty list
            // returns before the index is touched.
            private void changeSelectedStyle(int newPosition) {
                if (getItemCount() == 0) {
                    return;
                }

                int oldPosition = mSelectedPosition;
                mSelectedPosition = newPosition;

                updateItem(newPosition, getItem(newPosition));

                if (oldPosition == -1) {
                    return;
                }

                updateItem(oldPosition, getItem(oldPosition));
            }

            @NonNull
            @Override
            public RcvHolder<RcvItemActionClassifyBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemActionClassifyBinding vb = RcvItemActionClassifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(vb, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int vhPosition, int dPosition) {
                        // A tap on the row that is already highlighted does nothing, so the
                        // listener fires only on a real change.
                        if (mSelectedPosition == dPosition) {
                            return;
                        }
                        changeSelectedPosition(dPosition);
                    }

                    @Override
                    public void onItemLongClick(View itemView, int vhPosition, int dPosition) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionClassifyBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionType> dataList, int position,
                                          RcvItemActionClassifyBinding vb, ActionType data) {
                // The background is set to null on unselected rows because holders are reused;
                // otherwise a recycled row could keep the orange background of an item that was
                // selected earlier.
                final boolean selected = mSelectedPosition == position;
                vb.tvName.setText(data.typeName);
                vb.tvName.setTextColor(selected ? textColorPressed : textColorNormal);
                vb.tvName.setBackground(selected ? textBgPressed : null);
            }
        };
    }

    /**
     * Works the same way as the type adapter, with ActionTool rows, and its taps feed
     * defSelectActionToolPosition through listener.
     */
    private RcvAdapter<ActionTool, RcvHolder<RcvItemActionClassifyBinding>> getRightClassifyAdapter(Context context,
                                                                                                    RcvCallback<ActionTool> listener,
                                                                                                    int selectedPosition) {
        return new RcvAdapter<>(context) {

            private final int textColorNormal = ContextCompat.getColor(context, R.color.text_color_333333);
            private final int textColorPressed = ContextCompat.getColor(context, R.color.text_color_FFFFFF);
            private final Drawable textBgPressed = ContextCompat.getDrawable(context, R.drawable.shape_button_orange_3);

            private int mSelectedPosition = selectedPosition;

            private void changeSelectedPosition(int position) {
                changeSelectedStyle(position);
                if (listener == null) {
                    return;
                }
                listener.onItemClick(getItem(position), position);
            }

            private void changeSelectedStyle(int newPosition) {
                if (getItemCount() == 0) {
                    return;
                }

                int oldPosition = mSelectedPosition;
                mSelectedPosition = newPosition;

                updateItem(newPosition, getItem(newPosition));

                // -1 marks no previous highlight, so only the new row is redrawn.
                if (oldPosition == -1) {
                    return;
                }

                updateItem(oldPosition, getItem(oldPosition));
            }

            @NonNull
            @Override
            public RcvHolder<RcvItemActionClassifyBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemActionClassifyBinding vb = RcvItemActionClassifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(vb, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int vhPosition, int dPosition) {
                        if (mSelectedPosition == dPosition) {
                            return;
                        }
                        changeSelectedPosition(dPosition);
                    }

                    @Override
                    public void onItemLongClick(View itemView, int vhPosition, int dPosition) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionClassifyBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionTool> dataList, int position,
                                          RcvItemActionClassifyBinding vb, ActionTool data) {
                final boolean selected = mSelectedPosition == position;
                // Tool rows also display their typeName field.
                vb.tvName.setText(data.typeName);
                vb.tvName.setTextColor(selected ? textColorPressed : textColorNormal);
                vb.tvName.setBackground(selected ? textBgPressed : null);
            }
        };
    }
}
