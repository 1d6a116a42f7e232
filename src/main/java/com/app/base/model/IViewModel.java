package com.app.base.model;

import androidx.lifecycle.LiveData;

/**
 * P is the request parameter type, T the type observers receive.
 */
public interface IViewModel<P, T> {

    // M -> VM -> V (Model)
    LiveData<T> observe();

    // VM 参数传递
    void postParams(P parameters);

}
