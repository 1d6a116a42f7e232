/*
 * Gives the UI a month's history records: each request creates a fresh RecordItemRepository for
 * the given DateParams and returns that repository's LiveData.
 */
package com.synenix.sys.model.history.history.store;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.bean.DateParams;
import com.synenix.sys.api.bean.HistoryRecord;

import java.util.List;

/**
 * <pre>
 *     desc   : 查询数据视图类
 * </pre>
 */
public class RecordItemViewModel extends BaseViewModel<DateParams, List<HistoryRecord>> {

    @Override
    protected LiveData<List<HistoryRecord>> getLiveData(DateParams params) {
        return new RecordItemRepository(params).getLiveData();
    }

}
