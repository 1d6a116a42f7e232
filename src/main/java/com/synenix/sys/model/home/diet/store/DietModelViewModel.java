/*
 * Keeps a DietModel for the screen and sends new ones through the base view model; getLiveData
 * wraps each posted model in a new DietModelRepository, so a null model yields the computed
 * default.
 */
package com.synenix.sys.model.home.diet.store;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.bean.DietModel;

public class DietModelViewModel extends BaseViewModel<DietModel, DietModel> {
    /**
     * Stored apart from the LiveData stream; changeDietModel does not update it, only setDietModel
     * does.
     */
    private DietModel dietModel;

    public void changeDietModel(DietModel dietModel) {
        postParams(dietModel);
    }

    public void setDietModel(DietModel dietModel) {
        this.dietModel = dietModel;
    }

    public DietModel getDietModel() {
        return dietModel;
    }

    @Override
    protected LiveData<DietModel> getLiveData(DietModel dietModel) {
        return new DietModelRepository(dietModel).getLiveData();
    }
}
