/*
 * Lets the user type one or two body-measurement values on a custom keypad, pick a date, and
 * browse or delete past records for the part being edited. The caller passes a BodyParams in the
 * intent; onViewBinding fills the header from it and loads the history list. Keypad callbacks edit
 * the value whose map key is stored as the tag of tvVal, and LEFT/RIGHT switch both that key and
 * the history list between the two sides. COMPLETE normalises every value and returns the
 * BodyParams as the result. History comes from one network fetch into MAP, which later list
 * switches and deletions reuse.
 */
package com.synenix.sys.model.mine.body.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.RegularUtil;
import com.app.library.widget.dialog.date.DateTimeResult;
import com.app.library.widget.dialog.date.RxDateDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.view.keyboard.KeyBoardView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyArray;
import com.synenix.sys.api.bean.BodyData;
import com.synenix.sys.api.bean.BodyItem;
import com.synenix.sys.api.bean.BodyParams;
import com.synenix.sys.api.converter.DataConverter;
import com.synenix.sys.api.enums.BodyEvent;
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityBodyDataInputBinding;
import com.synenix.sys.databinding.RcvItemBodyDataRecordBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BodyDataInputActivity extends RxActivityTitleBar<ActivityBodyDataInputBinding>
        implements KeyBoardView.OnClickListener {

    public static final String KEY_DATA = "KEY_DATA";

    /**
     * Builds the launch intent; the same BodyParams is read back by getData and is also returned
     * as the result under KEY_DATA.
     */
    public static Intent newIntent(Context context, BodyParams data) {
        Intent intent = new Intent(context, BodyDataInputActivity.class);
        intent.putExtra(BodyDataInputActivity.KEY_DATA, data);
        return intent;
    }

    /**
     * Shows the records of whichever part type is currently stored as the tag of the RecyclerView.
     */
    private RcvAdapter<BodyItem, RcvHolder<RcvItemBodyDataRecordBinding>> mAdapter;

    private BodyParams mBodyParams;
    /**
     * Holds the first key of the value map in slot 0 and the last key in slot 1; stays null for an
     * empty map, and slot 1 stays null for a one-entry map.
     */
    private Integer[] mKeys;
    /**
     * Set after a delete request gets a non-null result, so onDestroy knows to post
     * BodyEvent.DELETE.
     */
    private boolean isDeleteItem;
    /**
     * Past records grouped by part type; null until the first fetch succeeds, and refreshListView
     * fetches again while it is null.
     */
    private volatile Map<PartType, LinkedList<BodyItem>> MAP;

    private BodyParams getData() {
        return (BodyParams) this.getIntent().getSerializableExtra(BodyDataInputActivity.KEY_DATA);
    }

    @Override
    protected String initTitle() {
        return "记录列表";
    }

    private final String DATE_PATTERN = "yyyy-MM-dd";
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN, Locale.CHINESE);

    @Override
    protected void onViewBinding(ActivityBodyDataInputBinding viewBinding, Bundle savedInstanceState) {
        // mBodyParams must be loaded before the header fields and the keys below read from it.
        this.setLineVisible(false);
        this.addClick(viewBinding.tvDate);
        viewBinding.KeyBoardView.setOnViewClick(this);
        this.mBodyParams = this.getData();
        viewBinding.tvName.setText(ValueUtil.toString(mBodyParams.name));
        viewBinding.tvDate.setText(this.DATE_FORMAT.format(mBodyParams.time));
        viewBinding.tvUnit.setText(ValueUtil.toString(mBodyParams.unit));
        LinkedHashMap<Integer, String> map = this.mBodyParams.map;
        // Walks the LinkedHashMap in insertion order: the first key is stored and tagged on tvVal
        // as the value being edited, and each later key overwrites slot 1, so with keys 3, 7 the
        // array becomes {3, 7}.
        for (Integer key : map.keySet()) {
            if (this.mKeys == null) {
                this.mKeys = new Integer[2];
                this.mKeys[0] = key;
                viewBinding.tvVal.setTag(this.mKeys[0]);
                continue;
            }
            this.mKeys[1] = key;
        }
        // activateCheckButton is called only when there are exactly two values, one per side.
        if (map.size() == 2) {
            viewBinding.KeyBoardView.activateCheckButton();
        }

        // The adapter has to exist before refreshListView calls updateItems on it.
        this.initListView(this.getActivity(), viewBinding.rcv);
        this.refreshListView(this.mBodyParams.partTypeL);
    }

    @Override
    protected void onDestroy() {
        // Posts the event once on close instead of after every single deletion.
        super.onDestroy();
        if (this.isDeleteItem) {
            RxNotify.post(BodyEvent.DELETE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDate) {
            this.showDateDialog(this.mBodyParams.time);
        }
    }

    private static final long HUNDRED_YEARS = 60 * 1000L * 60 * 24 * 365 * 100;

    /**
     * Opens the picker at the current time; the chosen date goes into mBodyParams.time, which
     * COMPLETE returns with the values.
     */
    public void showDateDialog(long lastTime) {
        new RxDateDialog(this.getActivity(), new Date(lastTime)).setListener(new DateTimeResult() {
            @Override
            public void onResult(Date date) {
                mBodyParams.time = date.getTime();
                getViewBinding().tvDate.setText(DATE_FORMAT.format(date));
            }
        }).show(this.getSupportFragmentManager());
    }

    @Override
    public void onNumber(String number) {
        // Appends one keypad digit to the value being edited, then stores the new text in the map
        // under the key tagged on tvVal.
        String text = ValueUtil.toString(this.getViewBinding().tvVal.getText());

        // Caps the text at six characters; at six, further digits are ignored.
        if (text.length() == 6) {
            return;
        }
        // The substring includes the dot, so ".5" (length 2) still allows one more digit and ".55"
        // (length 3) blocks it, which limits input to two decimal places.
        if (text.contains(".")) {
            String decimal = text.substring(text.indexOf("."));
            if (decimal.length() > 2) {
                return;
            }
        }

        String value = text + number;
        // Any text that RegularUtil.isNumeric rejects is dropped, leaving both the display and the
        // map unchanged.
        if (!RegularUtil.isNumeric(value)) {
            return;
        }
        this.getViewBinding().tvVal.setText(value);
        this.mBodyParams.map.put((int) this.getViewBinding().tvVal.getTag(), value);
    }

    @Override
    public void onContent(KeyBoardView.Behavior behavior) {
        // BACK removes the last character and writes the shorter text back to the map, so the map
        // always matches the display.
        if (KeyBoardView.Behavior.BACK == behavior) {
            String text = ValueUtil.toString(this.getViewBinding().tvVal.getText());
            if (text.length() == 0) {
                return;
            }
            text = text.substring(0, text.length() - 1);
            this.getViewBinding().tvVal.setText(text);
            this.mBodyParams.map.put((int) this.getViewBinding().tvVal.getTag(), text);
            return;
        }
        // LEFT makes the first key the edited one and shows its stored value, or an empty field if
        // none is stored yet, then shows the records for partTypeL.
        if (KeyBoardView.Behavior.LEFT == behavior) {
            String text = ValueUtil.toString(this.mBodyParams.map.get(this.mKeys[0]));
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            this.getViewBinding().tvVal.setText(text);
            this.getViewBinding().tvVal.setTag(this.mKeys[0]);

            this.refreshListView(this.mBodyParams.partTypeL);
            return;
        }
        // RIGHT does the same for the second key and partTypeR; it reads mKeys[1], which stays
        // null for a one-value entry.
        if (KeyBoardView.Behavior.RIGHT == behavior) {
            String text = ValueUtil.toString(this.mBodyParams.map.get(this.mKeys[1]));
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            this.getViewBinding().tvVal.setText(text);
            this.getViewBinding().tvVal.setTag(this.mKeys[1]);

            this.refreshListView(this.mBodyParams.partTypeR);
            return;
        }
        // Normalises every value before returning: "12." becomes "12.0" and parses to 12.0, "5.50"
        // becomes "5.5", "007" becomes "7", and an empty value is left as it is.
        if (KeyBoardView.Behavior.COMPLETE == behavior) {
            LinkedHashMap<Integer, String> map = this.mBodyParams.map;
            // Putting a value under a key that already exists changes no structure in the
            // LinkedHashMap, so updating it during keySet iteration does not throw
            // ConcurrentModificationException.
            for (Integer key : map.keySet()) {
                String value = ValueUtil.toString(map.get(key));
                if (value.contains(".")) {
                    if (value.indexOf(".") == value.length() - 1) {
                        value += "0";
                    }
                    double val = Double.parseDouble(value);
                    this.mBodyParams.map.put(key, String.format("%s", val));
                } else if (!TextUtils.isEmpty(value) && value.length() > 0) {
                    int val = Integer.parseInt(value);
                    this.mBodyParams.map.put(key, String.format("%s", val));
                }
            }
            // Returns the edited BodyParams under the same key it arrived with, so the caller
            // reads the result back the same way it passed the input.
            Intent intent = new Intent();
            intent.putExtra(BodyDataInputActivity.KEY_DATA, this.mBodyParams);
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    private void initListView(final Context context, final RecyclerView rcv) {
        this.mAdapter = new RcvAdapter<BodyItem, RcvHolder<RcvItemBodyDataRecordBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemBodyDataRecordBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemBodyDataRecordBinding> holder, int position) {
                // Passes the whole list and the position so the delete handler below can act on
                // the row that was bound.
                this.onBindViewData(context,
                        this.mListData,
                        position,
                        holder.getViewBind(),
                        this.mListData.get(position)
                );
            }

            private RcvItemBodyDataRecordBinding createViewBinding(ViewGroup parent) {
                return RcvItemBodyDataRecordBinding.inflate(
                        BodyDataInputActivity.this.getLayoutInflater(),
                        parent,
                        false);
            }

            private RcvHolder<RcvItemBodyDataRecordBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemBodyDataRecordBinding>(this.createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View parent, int position, int viewType) {
                    }

                    @Override
                    public void onItemLongClick(View parent, int position, int viewType) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<BodyItem> listData,
                                        int position,
                                        RcvItemBodyDataRecordBinding viewBind,
                                        BodyItem data) {
                // Shows the record date in the fixed pattern yyyy年MM月dd日, while the header uses
                // DATE_FORMAT.
                viewBind.tvTime.setText(DataConverter.parserTime(data.time, "yyyy年MM月dd日"));
                // Records with a direction show it before the value and unit, e.g. direction, 36.5
                // and cm joined as one string; records without one show only value and unit.
                if (TextUtils.isEmpty(data.direction)) {
                    viewBind.tvName.setText(String.format("%s%s", data.value, data.unit));
                } else {
                    viewBind.tvName.setText(String.format("%s%s%s", data.direction, data.value, data.unit));
                }

                // On delete, the row leaves the adapter, the same position is removed from MAP for
                // the part type tagged on the list, and the server delete runs last; the position
                // is the one captured when the row was bound.
                RxView.addClick(viewBind.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        removeItem(position);
                        getViewBinding().rcv.requestLayout();
                        changeSourceData((PartType) getViewBinding().rcv.getTag(), position, data);
                        delBodyDataList((PartType) getViewBinding().rcv.getTag(), data.id);
                    }
                });
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(
                rcv,
                this.mAdapter,
                true);
    }

    /**
     * Ignores a missing list or a position beyond its end, so a list that is already shorter does
     * not throw IndexOutOfBoundsException.
     */
    private void changeSourceData(PartType partType, int position, BodyItem body) {
        LinkedList<BodyItem> list = this.MAP.get(partType);
        if (list == null || list.size() - 1 < position) {
            return;
        }
        list.remove(position);
        this.onBodyDateChange(partType, body);
    }

    /**
     * The first call only starts the fetch; getBodyDataList calls this method again once MAP is
     * filled.
     */
    private void refreshListView(PartType partType) {
        if (this.MAP == null) {
            this.getBodyDataList(partType);
            return;
        }
        LinkedList<BodyItem> list = this.MAP.get(partType);
        // A part type with no records gets an empty list, so the adapter is cleared instead of
        // keeping the previous part's rows.
        if (list == null) {
            list = new LinkedList<>();
        }
        this.mAdapter.updateItems(list);
        // The tag records which part type is shown; the delete handler reads it back to find the
        // list in MAP and the API target.
        this.getViewBinding().rcv.setTag(partType);

        // An empty list hides the RecyclerView and shows tvTip instead.
        this.getViewBinding().rcv.setVisibility(this.mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        this.getViewBinding().tvTip.setVisibility(this.mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void delBodyDataList(PartType partType, String id) {
        APIStore.delBodyDataList(
                partType,
                id,
                new Listener<Result<Object>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Result<Object> data) {
                        // Only a non-null result marks a deletion; a failure shows the exception
                        // message and leaves the flag unchanged.
                        if (data == null) {
                            return;
                        }
                        BodyDataInputActivity.this.isDeleteItem = true;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Neither this failure path nor the delete handler puts the removed row
                        // back, so the list can differ from the server after a failure.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                },
                this.getLifecycle()
        );
    }

    /**
     * Requests every record in one call; the part type is kept only to choose which list to show
     * after the map is built.
     */
    private void getBodyDataList(PartType partType) {
        APIStore.getBodyDataList(
                new Listener<Result<BodyArray>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Result<BodyArray> data) {
                        // A missing result, payload or res list returns early and leaves MAP null,
                        // so the next refreshListView starts another fetch.
                        if (data == null) {
                            return;
                        }
                        if (data.data == null) {
                            return;
                        }
                        if (data.data.res == null) {
                            return;
                        }
                        // Builds the per-part-type map from the response and then shows the list
                        // for the part type that was requested.
                        MAP = DataConverter.toBodyDataList(data.data.res);
                        refreshListView(partType);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                },
                this.getLifecycle()
        );
    }

    /**
     * Copies the removed record's id and time into the BodyData time field that matches the part
     * type; a part type without a case leaves both fields unset.
     */
    private void onBodyDateChange(PartType partType, BodyItem body) {
        BodyData data = new BodyData();
        switch (partType) {
            case SNOOD:
                data.id = body.id;
                data.snoodTime = body.time;
                break;
            case BICEPL:
                data.id = body.id;
                data.bicepTimeL = body.time;
                break;
            case BICEPR:
                data.id = body.id;
                data.bicepTimeR = body.time;
                break;
            case FOREARML:
                data.id = body.id;
                data.forearmTimeL = body.time;
                break;
            case FOREARMR:
                data.id = body.id;
                data.forearmTimeR = body.time;
                break;
            case HIP:
                data.id = body.id;
                data.hipTime = body.time;
                break;
            case CALFL:
                data.id = body.id;
                data.calfTimeL = body.time;
                break;
            case CALFR:
                data.id = body.id;
                data.calfTimeR = body.time;
                break;
            case SHOULDER:
                data.id = body.id;
                data.shoulderTime = body.time;
                break;
            case CHEST:
                data.id = body.id;
                data.chestTime = body.time;
                break;
            case WAIST:
                data.id = body.id;
                data.waistTime = body.time;
                break;
            case TROUSERSL:
                data.id = body.id;
                data.trousersTimeL = body.time;
                break;
            case TROUSERSR:
                data.id = body.id;
                data.trousersTimeR = body.time;
                break;
            case WEIGHT:
                data.id = body.id;
                data.weightTime = body.time;
                break;
            case FATRATE:
                data.id = body.id;
                data.fatRateTime = body.time;
                break;
        }
    }
}
