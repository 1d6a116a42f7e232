/*
 * Fits AuthRepository into the BaseViewModel pattern: each lifecycle passed to getLiveData starts
 * a new repository fetch of the member profile, while queryLocalUserInfo reads the stored copy
 * with no request.
 */
package com.synenix.sys.model.mine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.app.base.model.BaseViewModel;
import com.synenix.sys.api.manager.AuthManager;

public class AuthViewModel extends BaseViewModel<Lifecycle, AuthManager.UserInfo> {

    @Override
    protected LiveData<AuthManager.UserInfo> getLiveData(Lifecycle lifecycle) {
        return new AuthRepository(lifecycle).getLiveData();
    }

    public AuthManager.UserInfo queryLocalUserInfo() {
        return AuthManager.query();
    }
}
