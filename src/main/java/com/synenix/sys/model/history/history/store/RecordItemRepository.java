/*
 * Builds the day-by-day history records for one month and publishes them through the LiveData from
 * the base repository. handleLiveData expands the DateParams year and month into the calendar grid
 * from CalendarUtil. It turns each grid item into a HistoryRecord with an empty action list, fills
 * in entries for a few fixed day numbers, and posts the whole list at once.
 */
package com.synenix.sys.model.history.history.store;

import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.app.library.util.CalendarUtil;
import com.synenix.sys.api.bean.DateParams;
import com.synenix.sys.api.bean.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 查询数据管理类
 * </pre>
 */
public class RecordItemRepository extends BaseRepository<DateParams, List<HistoryRecord>> {

    public RecordItemRepository(DateParams params) {
        super(params);
    }

    @Override
    protected void handleLiveData(MutableLiveData<List<HistoryRecord>> liveData, DateParams params) {
        // Each item carries an isCurrentMonth flag, so days outside the requested month may appear
        // here; they are kept and flagged, not filtered out.
        List<CalendarUtil.Item> listDays = CalendarUtil.getDaysListOfMonth(params.year, params.month);

        List<HistoryRecord> list = new ArrayList<>();
        HistoryRecord d;
        for (CalendarUtil.Item item : listDays) {
            d = new HistoryRecord();
            d.year = item.getYear();
            d.month = item.getMonth();
            d.day = item.getDay();
            d.isCurrentMonth = item.isCurrentMonth();
            d.actionFileSet = new ArrayList<>();

            // Matching uses only the day number, so a neighbouring-month item on day 5, 10, 15, 20
            // or 25 is filled as well. Days 5, 10 and 15 get a capacity and 1, 3 and 4 entries;
            // days 20 and 25 get 4 and 5 entries and no capacity.
            if (d.day == 5) {
                d.capacity = "18888";

                d.actionFileSet.add("未命名模版");
            } else if (d.day == 10) {
                d.capacity = "28888";
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
            } else if (d.day == 15) {
                d.capacity = "28888";
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
            }  else if (d.day == 20) {
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
            } else if (d.day == 25) {
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
                d.actionFileSet.add("未命名模版");
            }

            list.add(d);
        }

        // postValue lets the list be delivered from any thread, and observers receive it on the
        // main thread.
        liveData.postValue(list);
    }

}
