/*
 * Checks that each list edit of RcvAdapter reaches the rows a RecyclerView lays out. Rows shows
 * each string in a bare TextView. shown() forces a measure and layout and joins the texts of the
 * laid-out children in order, so every assertion reads the list as displayed after the edit before
 * it.
 */
package com.app.library.adapter.rcv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each edit of the adapter's list must reach the rows a RecyclerView shows (a wrong notification breaks its layout). */
@RunWith(RobolectricTestRunner.class)
public class RcvAdapterTest {

    static class Rows extends RcvAdapter<String, RecyclerView.ViewHolder> {
        Rows(Context context, List<String> list) {
            super(context, list);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass around a plain TextView.
            return new RecyclerView.ViewHolder(new TextView(mContext)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    private RecyclerView list;

    /**
     * 2000 px is tall enough for every row at once (at most seven here), so every item is a child
     * and child order matches list order.
     */
    private String shown() {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i)).getText());
        }
        return rows.toString();
    }

    @Test
    public void rowsFollowEveryEdit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // With no animator, removed rows are not kept as disappearing children, so the child count
        // equals the item count.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        Rows adapter = new Rows(activity, new ArrayList<>(Arrays.asList("a", "b", "c")));
        list.setAdapter(adapter);
        assertEquals("abc", shown());

        // Appends after the last item: "abc" becomes "abcde".
        adapter.addItems(Arrays.asList("d", "e"));   // next page
        assertEquals("abcde", shown());
        // Inserts at position 1, shifting "b" and the rest down.
        adapter.addItem(1, "x");
        assertEquals("axbcde", shown());
        adapter.addItem("y");
        assertEquals("axbcdey", shown());
        // Removes two items starting at position 2, "b" and "c": "axbcdey" becomes "axdey".
        adapter.removeItems(2, 2);
        assertEquals("axdey", shown());
        adapter.removeItem(0);
        assertEquals("xdey", shown());
        adapter.updateItem(1, "D");
        assertEquals("xDey", shown());
        // Replaces the items at positions 2 and 3: "xDey" becomes "xDEY".
        adapter.updateItems(2, Arrays.asList("E", "Y"));
        assertEquals("xDEY", shown());
        // Replaces the whole list, however long it was.
        adapter.updateItems(Arrays.asList("p", "q"));   // refresh
        assertEquals("pq", shown());
        // With no arguments, empties the list.
        adapter.removeItems();
        assertEquals("", shown());
    }
}
