/*
 * Turns posted Params into detail lists: switchMap runs a new repository query for each Params
 * value and forwards that query's LiveData to the observers of observeLiveData.
 */
package com.synenix.sys.model.action.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.synenix.sys.api.bean.KernelDetails;

import java.util.List;

public class KernelDetailsViewModel extends ViewModel {
    private final MutableLiveData<Params> mutableLiveDataOfDetailsKernel = new MutableLiveData<>();
    private final LiveData<List<KernelDetails>> liveDataOfMenuList =
            Transformations.switchMap(mutableLiveDataOfDetailsKernel, input ->
                    new KernelDetailsRepository().queryDetails(input));

    public static Params getParams() {
        return new Params();
    }

    public LiveData<List<KernelDetails>> observeLiveData() {
        return liveDataOfMenuList;
    }

    /**
     * postValue applies the params on the main thread later. If two are posted before then, only
     * the last one triggers a query.
     */
    public void postParams(Params params) {
        mutableLiveDataOfDetailsKernel.postValue(params);
    }

    public static class Params {
        public String id;
    }
}
