/*
 * Wires an action-type view model and an action-content view model to one listener. The
 * constructor gets each from the owner's ViewModelProvider and observes its stream for the given
 * lifecycle, passing every emitted list to the matching listener method. The getters return those
 * same instances, so callers can drive the view models while results keep arriving through the
 * listener.
 */
package com.synenix.sys.model.action.controller;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.synenix.sys.api.bean.ActionContentOld;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.model.action.store.ActionContentGroupViewModel;
import com.synenix.sys.model.action.store.ActionTypeViewModel;

import java.util.List;

public class ActionDataController {
    private final ActionTypeViewModel actionTypeViewModel;
    private final ActionContentGroupViewModel actionContentGroupViewModel;

    /**
     * Receives each new list from the two observed streams, on the main thread, where LiveData
     * delivers updates.
     */
    public interface ViewModelListener {
        void observeActionTypeChanged(List<ActionType> data);
        void observeActionContentGroupChanged(List<ActionContentOld> data);
    }

    /**
     * ViewModelProvider returns the existing instance for the same owner and class, so controllers
     * built on one owner share both view models and their data.
     */
    public ActionDataController(ViewModelStoreOwner owner,
            LifecycleOwner lifecycleOwner,
            ViewModelListener listener) {
        actionTypeViewModel = new ViewModelProvider(owner).get(ActionTypeViewModel.class);
        actionTypeViewModel.observe()
                .observe(lifecycleOwner, new Observer<List<ActionType>>() {
                    @Override
                    public void onChanged(List<ActionType> data) {
                        // A null listener is allowed: the observers stay registered but ignore
                        // each update.
                        if(listener == null)
                            return;
                        listener.observeActionTypeChanged(data);
                    }
                });
        actionContentGroupViewModel = new ViewModelProvider(owner).get(ActionContentGroupViewModel.class);
        actionContentGroupViewModel.observe()
                .observe(lifecycleOwner, new Observer<List<ActionContentOld>>() {
                    @Override
                    public void onChanged(List<ActionContentOld> data) {
                        if(listener == null)
                            return;
                        listener.observeActionContentGroupChanged(data);
                    }
                });
    }

    public ActionTypeViewModel getActionTypeViewModel() {
        return actionTypeViewModel;
    }

    public ActionContentGroupViewModel getActionContentGroupViewModel() {
        return actionContentGroupViewModel;
    }

}
