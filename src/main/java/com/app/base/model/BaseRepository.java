/*
 * Base for a source that fills one LiveData: the constructor hands its holder and parameters to
 * handleLiveData, and getLiveData returns that same holder.
 */
package com.app.base.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseRepository<P, T> {

    private final MutableLiveData<T> mutableLiveData = new MutableLiveData<>();

    public BaseRepository(@NonNull P parameters) {
        // This runs inside the superclass constructor, before subclass field initializers, so
        // handleLiveData must not read subclass fields.
        handleLiveData(mutableLiveData, parameters);
    }

    protected abstract void handleLiveData(@NonNull MutableLiveData<T> liveData, P parameters);

    public MutableLiveData<T> getLiveData() {
        return mutableLiveData;
    }

}
