/*
 * Exposes a single new folder by passing the requested name to a fresh NewFolderRepository and
 * returning its LiveData.
 */
package com.synenix.sys.model.home.template;

import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.app.library.adapter.rcv.bean.RcvData;
import com.synenix.sys.api.bean.ActionFileSet;
import com.synenix.sys.api.bean.ActionFolder;

public class NewFolderViewModel extends BaseViewModel<String, RcvData<ActionFolder, ActionFileSet>> {

    @Override
    protected LiveData<RcvData<ActionFolder, ActionFileSet>> getLiveData(String name) {
        return new NewFolderRepository(name).getLiveData();
    }

}
