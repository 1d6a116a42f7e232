/*
 * Keeps the member profile in step with AuthManager's stored record. Each modify method loads the
 * stored record, changes one field, saves it and then posts it. observeUserInfo exposes a mapped
 * LiveData that ignores the posted value and reads the store again, so observers see what was
 * saved.
 */
package com.synenix.sys.model.mine;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.synenix.sys.api.manager.AuthManager;

public class MineViewModel extends ViewModel {
    private final MutableLiveData<AuthManager.UserInfo> mutableUserInfo = new MutableLiveData<>();
    private final LiveData<AuthManager.UserInfo> userInfo;

    public MineViewModel() {
        super();
        // The mapping runs only while observeUserInfo has an active observer, and it returns the
        // stored record, never its input.
        userInfo = Transformations.map(mutableUserInfo, new Function<AuthManager.UserInfo, AuthManager.UserInfo>() {
            @Override
            public AuthManager.UserInfo apply(AuthManager.UserInfo input) {
                return queryLocalUserInfo();
            }
        });
    }

    public AuthManager.UserInfo queryLocalUserInfo() {
        AuthManager.UserInfo userInfo = AuthManager.query();
        // A missing record becomes an empty UserInfo, so the modify methods can set fields without
        // a null check.
        return userInfo == null ? new AuthManager.UserInfo() : userInfo;
    }

    public void saveAuthInfoToLocal(AuthManager.UserInfo user) {
        AuthManager.save(user);
    }

    public LiveData<AuthManager.UserInfo> observeUserInfo() {
        return userInfo;
    }

    public void loadLocalAuthInfo() {
        AuthManager.UserInfo userInfo = queryLocalUserInfo();
        mutableUserInfo.postValue(userInfo);
    }

    public void modifyUserHeader(String fileUrl) {
        AuthManager.UserInfo userInfo = queryLocalUserInfo();
        userInfo.memberImageUrl = fileUrl;
        saveAuthInfoToLocal(userInfo);
        mutableUserInfo.postValue(userInfo);
    }

    public void modifyUserNickName(String nickName) {
        AuthManager.UserInfo userInfo = queryLocalUserInfo();
        userInfo.nickName = nickName;
        saveAuthInfoToLocal(userInfo);
        mutableUserInfo.postValue(userInfo);
    }
}
