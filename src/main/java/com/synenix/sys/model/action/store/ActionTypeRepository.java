/*
 * Posts a fixed list of four action types, ids "1" to "4" in that order, and ignores the object it
 * was given.
 */
package com.synenix.sys.model.action.store;

import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.synenix.sys.api.bean.ActionType;

import java.util.ArrayList;
import java.util.List;

public class ActionTypeRepository extends BaseRepository<Object, List<ActionType>> {

    public ActionTypeRepository(Object object) {
        super(object);
    }

    @Override
    protected void handleLiveData(MutableLiveData<List<ActionType>> mutableLiveData, Object object) {
        List<ActionType> actionTypeList = new ArrayList<>();
        ActionType breast =new ActionType();
        breast.id = "1";
        breast.typeName = String.format("%s", "胸");
        actionTypeList.add(breast);
        ActionType back = new ActionType();
        back.id = "2";
        back.typeName = String.format("%s", "背");
        actionTypeList.add(back);

        // "组合" and "测试" are the exact strings ActionContentGroupRepository branches on, so types
        // "3" and "4" get the grouped and test content. Renaming either one here moves that type
        // to the default content.
        ActionType recordType = new ActionType();
        recordType.id = "3";
        recordType.typeName = String.format("%s", "组合");
        actionTypeList.add(recordType);

        ActionType test = new ActionType();
        test.id = "4";
        test.typeName = String.format("%s", "测试");
        actionTypeList.add(test);

        mutableLiveData.postValue(actionTypeList);
    }
}
