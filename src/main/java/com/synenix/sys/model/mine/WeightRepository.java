/*
 * Fetches body data from the server for WeightViewModel, converts it to a BodyData with
 * DataConverter and posts it. Failures are only printed, so observers keep whatever value they
 * last received.
 */
package com.synenix.sys.model.mine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyBean;
import com.synenix.sys.api.bean.BodyData;
import com.synenix.sys.api.converter.DataConverter;

public class WeightRepository extends BaseRepository<Lifecycle, BodyData> {

    public WeightRepository(Lifecycle params) {
        super(params);
    }

    @Override
    protected void handleLiveData(MutableLiveData<BodyData> liveData, Lifecycle param) {
        APIStore.getBodyData(new Listener<Result<BodyBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<BodyBean> result) {
                // Only a null result is skipped; a result with null data still goes to the
                // converter, and its output is posted.
                if (result == null) {
                    return;
                }
                BodyData data = DataConverter.toBodyData(result.data);
                liveData.postValue(data);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }

            // Unlike AuthRepository, nothing is posted here, so a failed request leaves the
            // LiveData unchanged.
            @Override
            public void onFinish() {

            }
        }, param);
    }
}
