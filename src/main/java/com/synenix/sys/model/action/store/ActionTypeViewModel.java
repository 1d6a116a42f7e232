/*
 * Exposes the action type list by creating a new ActionTypeRepository from the given object on
 * each getLiveData call and returning its stream.
 */
package com.synenix.sys.model.action.store;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.bean.ActionType;

import java.util.List;

public class ActionTypeViewModel extends BaseViewModel<Object, List<ActionType>> {

    @Override
    protected LiveData<List<ActionType>> getLiveData(Object object) {
        return new ActionTypeRepository(object).getLiveData();
    }

}
