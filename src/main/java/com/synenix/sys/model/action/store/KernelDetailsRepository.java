/*
 * Answers every details query with four KernelDetails entries holding the same fixed text,
 * delivered through a new LiveData each time.
 */
package com.synenix.sys.model.action.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.synenix.sys.api.bean.KernelDetails;

import java.util.ArrayList;
import java.util.List;

public class KernelDetailsRepository {

    /**
     * Each call makes its own LiveData, so separate queries never share results. The value is
     * posted, so it is not yet set when this method returns.
     */
    public LiveData<List<KernelDetails>> queryDetails(KernelDetailsViewModel.Params params) {
        MutableLiveData<List<KernelDetails>> liveData = new MutableLiveData<>();
        requestDetails(liveData, params);
        return liveData;
    }

    /**
     * params is not read here; every query gets the same four entries.
     */
    private void requestDetails(MutableLiveData<List<KernelDetails>> liveData,
            KernelDetailsViewModel.Params params) {
        List<KernelDetails> data = new ArrayList<>();
        KernelDetails n1 = new KernelDetails();
        n1.content = "握住杆时，肩胛骨后收，保证肩胛骨稳定、不耸肩，沉肩， 腰部不要求起桥，但至少能放进一个拳头。";
        KernelDetails n2 = new KernelDetails();
        n2.content = "握住杆时，肩胛骨后收，保证肩胛骨稳定、不耸肩，沉肩， 腰部不要求起桥，但至少能放进一个拳头。";
        KernelDetails n3 = new KernelDetails();
        n3.content = "握住杆时，肩胛骨后收，保证肩胛骨稳定、不耸肩，沉肩， 腰部不要求起桥，但至少能放进一个拳头。";
        KernelDetails n4 = new KernelDetails();
        n4.content = "握住杆时，肩胛骨后收，保证肩胛骨稳定、不耸肩，沉肩， 腰部不要求起桥，但至少能放进一个拳头。";
        data.add(n1);
        data.add(n2);
        data.add(n3);
        data.add(n4);
        liveData.postValue(data);
    }

}
