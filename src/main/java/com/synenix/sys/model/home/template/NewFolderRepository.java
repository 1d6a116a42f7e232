/*
 * Produces one new, empty folder for a given name, paired with an empty file-set list and posted
 * through the base repository's LiveData.
 */
package com.synenix.sys.model.home.template;

import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.app.library.adapter.rcv.bean.RcvData;
import com.synenix.sys.api.bean.ActionFileSet;
import com.synenix.sys.api.bean.ActionFolder;

import java.util.ArrayList;
import java.util.List;

public class NewFolderRepository extends BaseRepository<String, RcvData<ActionFolder, ActionFileSet>> {

    public NewFolderRepository(String data) {
        super(data);
    }

    @Override
    protected void handleLiveData(MutableLiveData<RcvData<ActionFolder, ActionFileSet>> liveData, String data) {
        liveData.postValue(getListData(data));
    }

    private RcvData<ActionFolder, ActionFileSet> getListData(String name) {
        ActionFolder actionFolder = new ActionFolder();
        // Formatting the int 0 gives the fixed id "0" for every folder made here.
        actionFolder.userFolderId = String.format("%s", 0);
        // String.format with %s turns a null name into the text "null" rather than leaving the
        // field null.
        actionFolder.folderName = String.format("%s", name);
        List<ActionFileSet> actionFileSets = new ArrayList<>();
        return new RcvData<>(actionFolder, actionFileSets);
    }

}
