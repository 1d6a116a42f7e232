/*
 * Supplies action content for a chosen ActionType by creating a new ActionContentGroupRepository
 * for that type on each getLiveData call and returning its stream.
 */
package com.synenix.sys.model.action.store;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.bean.ActionContentOld;
import com.synenix.sys.api.bean.ActionType;

import java.util.List;

public class ActionContentGroupViewModel extends BaseViewModel<ActionType, List<ActionContentOld>> {
    @Override
    protected LiveData<List<ActionContentOld>> getLiveData(ActionType actionType) {
        return new ActionContentGroupRepository(actionType).getLiveData();
    }
}
