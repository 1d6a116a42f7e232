/*
 * Turns posted parameters into observable data: postParams sets the parameter LiveData, switchMap
 * calls getLiveData for each new value, and observe relays whatever that returned source emits.
 */
package com.app.base.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<P, T> extends ViewModel implements IViewModel<P, T> {

    // 参数的管理
    private final MutableLiveData<P> mutableLiveData = new MutableLiveData<>();

    /**
     * switchMap only runs while observe() has an active observer, and it detaches the previous
     * source when a new parameter arrives.
     */
    private final LiveData<T> liveData = Transformations.switchMap(mutableLiveData, this::getLiveData);

    @Override
    public LiveData<T> observe() {
        return liveData;
    }

    @Override
    public void postParams(P parameters) {
        // postValue hands the value to the main thread, so several posts before it runs collapse
        // into the last one.
        mutableLiveData.postValue(parameters);
    }

    // 获取数据的管理
    protected abstract LiveData<T> getLiveData(P parameters);
}
