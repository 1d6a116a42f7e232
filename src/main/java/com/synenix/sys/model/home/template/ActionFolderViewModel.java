/*
 * Supplies the folder list by wrapping the given argument in a new ActionFolderRepository on each
 * getLiveData call and returning that repository's LiveData.
 */
package com.synenix.sys.model.home.template;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.app.library.adapter.rcv.bean.RcvData;
import com.synenix.sys.api.bean.ActionFileSet;
import com.synenix.sys.api.bean.ActionFolder;

import java.util.List;

public class ActionFolderViewModel extends BaseViewModel<Object, List<RcvData<ActionFolder, ActionFileSet>>> {

    @Override
    protected LiveData<List<RcvData<ActionFolder, ActionFileSet>>> getLiveData(Object obj) {
        // Each call creates a separate repository, so two calls yield two independent LiveData
        // instances.
        return new ActionFolderRepository(obj).getLiveData();
    }

}
