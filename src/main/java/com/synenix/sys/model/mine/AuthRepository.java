/*
 * Loads the signed-in member's profile from the server for AuthViewModel. A successful response is
 * saved through AuthManager and sets the crash-report user id. onFinish then posts the record read
 * back from AuthManager, so observers get the stored copy, not the raw response.
 */
package com.synenix.sys.model.mine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.app.base.model.BaseRepository;
import com.app.library.Logger;
import com.app.library.crash.BuglyManager;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;

public class AuthRepository extends BaseRepository<Lifecycle, AuthManager.UserInfo> {

    public AuthRepository(Lifecycle params) {
        super(params);
    }

    @Override
    protected void handleLiveData(MutableLiveData<AuthManager.UserInfo> liveData, Lifecycle param) {
        APIStore.getMemberInfo(new Listener<Result<AuthManager.UserInfo>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<AuthManager.UserInfo> result) {
                // A null result or payload skips the save, but onFinish still posts the record
                // that was stored before.
                if (result == null || result.data == null) {
                    return;
                }
                AuthManager.save(result.data);
                // The member's phone number becomes the crash reporter's user id.
                BuglyManager.getInstance().setUserId(result.data.userPhone);
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Always publish the locally stored user info, whether the request succeeded or not
                AuthManager.UserInfo userInfo = AuthManager.query();
                liveData.postValue(userInfo);
            }
        }, param);
    }
}
