/*
 * Exposes Aerobics data by creating a new ActionAerobicsRepository from the given context on each
 * getLiveData call and returning that repository's stream.
 */
package com.synenix.sys.model.action.store;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.bean.Aerobics;

import java.util.List;

public class ActionAerobicsViewModel extends BaseViewModel<Context, List<Aerobics>> {
    @Override
    protected LiveData<List<Aerobics>> getLiveData(Context context) {
        return new ActionAerobicsRepository(context).getLiveData();
    }
}
