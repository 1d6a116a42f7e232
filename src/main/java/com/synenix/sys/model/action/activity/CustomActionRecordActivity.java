/*
 * Lets the user pick one record type from a fixed list and returns the choice as an ActionRecord.
 * The caller passes the index to preselect. onViewBinding builds eight records in a set order,
 * highlights that index and stores the matching record in mActionRecord, which later taps replace
 * through the adapter callback. Save returns mActionRecord under KEY_RESULT with RESULT_OK, close
 * finishes without a result, and both play the slide-down exit animation.
 */
package com.synenix.sys.model.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.synenix.sys.api.bean.ActionRecord;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.databinding.ActivityCustomActionRecordBinding;
import com.synenix.sys.databinding.RcvItemActionRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomActionRecordActivity extends RxActivity<ActivityCustomActionRecordBinding> {

    /**
     * Index into the list from requestActionRecord, so its meaning depends on that list's order.
     */
    private static final String KEY_SELECT_POSITION = "KEY_SELECT_POSITION";

    public static final String KEY_RESULT = "KEY_RESULT";

    /**
     * Holds the record to return; it stays null until a valid preselected index or a tap sets it.
     */
    public ActionRecord mActionRecord;

    public static Intent newIntent(Context context, int selectPosition) {
        Intent intent = new Intent(context, CustomActionRecordActivity.class);
        intent.putExtra(KEY_SELECT_POSITION, selectPosition);
        return intent;
    }

    private int getSelectPosition() {
        // Returns 0 when the extra is missing, so a launch without it preselects the first record,
        // POWER.
        return getIntent().getIntExtra(KEY_SELECT_POSITION, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityCustomActionRecordBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.btnSave);
        addClick(viewBinding.ivClose);

        RcvManager manager = RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL);
        // The adapter's highlight and mActionRecord are both seeded from getSelectPosition, so the
        // highlighted row and the record that save returns start out the same.
        RcvAdapter<ActionRecord, RcvHolder<RcvItemActionRecordBinding>> actionRecordAdapter =
                getActionRecordAdapter(getActivity(), new RcvCallback<ActionRecord>() {
                    @Override
                    public void onItemClick(ActionRecord data, int position) {
                        // Set by a tap on a row other than the current one; the preselected
                        // row fills mActionRecord when the list is loaded.
                        mActionRecord = data;
                    }
                }, getSelectPosition());
        manager.bindAdapter(viewBinding.rcv, actionRecordAdapter, true);
        List<ActionRecord> records = requestActionRecord();
        int selectPosition = getSelectPosition();
        // Range check before get: with eight records, 3 picks TIME, while -1 or 8 leaves
        // mActionRecord null until the user taps a row.
        if (selectPosition >= 0 && selectPosition < records.size()) {
            mActionRecord = records.get(selectPosition);
        }
        actionRecordAdapter.updateItems(records);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSave) {
            // If no row is highlighted, mActionRecord is still null.
            // No result is set, and the caller sees RESULT_CANCELED.
            if (mActionRecord != null) {
                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT, mActionRecord);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else if (id == R.id.ivClose) {
            finish();
        }
    }

    /**
     * Builds the choices in code, one ActionRecord per listed RecordType with that type's code as
     * the first constructor argument. The add order defines the positions that KEY_SELECT_POSITION
     * refers to, so reordering changes which record a caller's index selects.
     */
    private List<ActionRecord> requestActionRecord() {
        List<ActionRecord> list = new ArrayList<>();
        list.add(new ActionRecord(RecordType.POWER.code, RecordType.POWER));
        list.add(new ActionRecord(RecordType.AEROBIC.code, RecordType.AEROBIC));
        list.add(new ActionRecord(RecordType.TIMES.code, RecordType.TIMES));
        list.add(new ActionRecord(RecordType.TIME.code, RecordType.TIME));
        list.add(new ActionRecord(RecordType.AGGRAVATE.code, RecordType.AGGRAVATE));
        list.add(new ActionRecord(RecordType.ASSIST.code, RecordType.ASSIST));
        list.add(new ActionRecord(RecordType.STRETCH.code, RecordType.STRETCH));
        list.add(new ActionRecord(RecordType.TABATA.code, RecordType.TABATA));
        return list;
    }

    /**
     * Keeps its own highlighted index, starting at selectedPosition. A tap on a different row
     * refreshes the new and old rows and then reports the record to listener; a tap on the current
     * row is ignored.
     */
    private RcvAdapter<ActionRecord, RcvHolder<RcvItemActionRecordBinding>> getActionRecordAdapter(Context context,
                                                                                                   RcvCallback<ActionRecord> listener,
                                                                                                   int selectedPosition) {
        return new RcvAdapter<>(context) {
            private final int textColorNormal = ContextCompat.getColor(context, R.color.text_color_000000);
            private final int textColorPressed = ContextCompat.getColor(context, R.color.text_color_FFFFFF);
            private final int bgColorNormal = ContextCompat.getColor(context, R.color.view_dark_white);
            private final int bgColorPressed = ContextCompat.getColor(context, R.color.view_main);

            private int mSelectedPosition = selectedPosition;

            private void changeSelectedPosition(int position) {
                changeSelectedStyle(position);
                if (listener == null) {
                    return;
                }
                listener.onItemClick(getItem(position), position);
            }

            // Example: with row 0 highlighted and row 4 tapped, mSelectedPosition becomes 4, and
            // rows 4 and 0 are refreshed in that order. An empty list returns before the index
            // changes.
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
            public RcvHolder<RcvItemActionRecordBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemActionRecordBinding vb = RcvItemActionRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionRecordBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionRecord> dataList,
                                          int position,
                                          RcvItemActionRecordBinding vb,
                                          ActionRecord data) {
                // Both text views and the card background are set on every bind, selected or not,
                // so reused holders never keep another row's selected colors.
                final boolean selected = mSelectedPosition == position;
                // Name and description come from the record's RecordType rather than from fields
                // of the record itself.
                vb.tvName.setText(data.recordType.name);
                vb.tvDescribe.setText(data.recordType.detail);
                vb.tvName.setTextColor(selected ? textColorPressed : textColorNormal);
                vb.tvDescribe.setTextColor(selected ? textColorPressed : textColorNormal);
                vb.cardView.setCardBackgroundColor(selected ? bgColorPressed : bgColorNormal);
            }
        };
    }
}
