/*
 * Publishes a DietModel through LiveData: a supplied model is posted unchanged, and with none a
 * default model is built from a new DietRatio.
 */
package com.synenix.sys.model.home.diet.store;

import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.synenix.sys.api.bean.DietModel;
import com.synenix.sys.api.bean.DietRatio;

public class DietModelRepository extends BaseRepository<DietModel, DietModel> {

    public DietModelRepository(DietModel param) {
        super(param);
    }

    @Override
    protected void handleLiveData(MutableLiveData<DietModel> liveData, DietModel param) {
        if (param != null) {
            liveData.postValue(param);
        } else {
            // With no model passed in, each macro amount is body weight times that macro's factor,
            // for fat, carbohydrate and protein.
            DietRatio dietRatio = new DietRatio();
            float fatRatio = dietRatio.bodyWeight * dietRatio.fat;
            float carbohydrateRatio = dietRatio.bodyWeight * dietRatio.carbohydrate;
            float proteinRatio = dietRatio.bodyWeight * dietRatio.protein;
            liveData.postValue(new DietModel(fatRatio, carbohydrateRatio, proteinRatio));
        }
    }
}
