/*
 * Fetches action content through ActionListStore and flattens every action item it holds into
 * Aerobics entries, which are posted to the given LiveData. On failure the error is only logged.
 */
package com.synenix.sys.model.action.store;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.app.library.Logger;
import com.app.library.http.callback.Listener;
import com.synenix.sys.api.bean.ActionContent;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.Aerobics;
import com.synenix.sys.api.manager.ActionListStore;

import java.util.ArrayList;
import java.util.List;

public class ActionAerobicsRepository extends BaseRepository<Context, List<Aerobics>> {

    public ActionAerobicsRepository(Context context) {
        super(context);
    }

    @Override
    protected void handleLiveData(MutableLiveData<List<Aerobics>> mutableLiveData, Context context) {
        // The context must be a FragmentActivity, or this cast throws ClassCastException before
        // any request is made; the activity's lifecycle is passed along with the request.
        FragmentActivity activity = (FragmentActivity) context;
        ActionListStore.getActionContentList("777", "888", null, new Listener<List<ActionContent>>() {
            @Override
            public void onSuccess(List<ActionContent> data) {
                List<Aerobics> aerobicsList = new ArrayList<>();
                // Each Aerobics keeps the item's id, image and name, in the order received.
                // Contents whose actionList is null add nothing, so two contents holding 3 items
                // and a null list yield 3 entries.
                for (ActionContent actionContent : data) {
                    List<ActionItem> actionList = actionContent.actionList;
                    if(actionList != null) {
                        for (ActionItem actionItem : actionList) {
                            aerobicsList.add(new Aerobics(actionItem.id, actionItem.actionImage, actionItem.actionName));
                        }
                    }
                }
                mutableLiveData.postValue(aerobicsList);
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        }, activity.getLifecycle());
    }
}
