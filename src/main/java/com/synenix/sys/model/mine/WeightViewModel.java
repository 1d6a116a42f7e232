/*
 * Serves body data: each lifecycle passed to getLiveData starts a new WeightRepository fetch and
 * returns that repository's LiveData.
 */
package com.synenix.sys.model.mine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.bean.BodyData;

public class WeightViewModel extends BaseViewModel<Lifecycle, BodyData> {

    @Override
    protected LiveData<BodyData> getLiveData(Lifecycle lifecycle) {
        return new WeightRepository(lifecycle).getLiveData();
    }
}
