// Stand-in for the Tuya SDK's user manager: accounts made on first login, then checked by password.
package com.tuya.smart.stub;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;

import java.io.File;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

public class UserStub {
    public void loginWithPhonePassword(String countryCode, String phone, String password, ILoginCallback callback) {
        login(countryCode + "-" + phone, password, phone, countryCode + "-" + phone, "", callback);
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        login(email, password, email, "", email, callback);
    }

    public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
        login("uid:" + uid, password, uid, "", "", callback);
    }

    /** The first login of a key opens its account; later ones must give the same password. */
    private void login(String key, String password, String username, String mobile, String email, ILoginCallback callback) {
        TuyaCloud.Account a = cloud.accounts.get(key);
        if (fail(a != null && !a.password.equals(password), callback::onError, "USER_PASSWD_WRONG", "Incorrect account or password")) return;
        // Unlike the Tuya SDK, where login fails for an account that was never registered, an
        // unknown key here gets a new local account and its password is taken as given.
        if (a == null) {
            a = new TuyaCloud.Account();
            a.password = password;
            a.user = new User();
            a.user.uid = "ay" + cloud.nextId();
            a.user.username = username;
            a.user.mobile = mobile;
            a.user.email = email;
            a.user.nickName = username;
            a.user.headPic = "";
            cloud.accounts.put(key, a);
        }
        cloud.user = a.user;
        cloud.userKey = key;
        User user = a.user;
        post(() -> callback.onSuccess(user));
    }

    public boolean isLogin() {
        return cloud.user != null;
    }

    public User getUser() {
        return cloud.user;
    }

    public void logout(ILogoutCallback callback) {
        cloud.user = null;
        cloud.userKey = null;
        post(callback::onSuccess);
    }

    /** Keeps the picture where it is and gives its file URL as the avatar. */
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        if (cloud.noUser(callback::onError) || fail(!file.isFile(), callback::onError, "FILE_NOT_EXIST", "No such file")) return;
        // The Tuya SDK uploads the image to its cloud, while this stub stores only a file: URI,
        // which points at a picture on this device.
        cloud.user.headPic = file.toURI().toString();
        post(callback::onSuccess);
    }

    public void reRickName(String nickName, IReNickNameCallback callback) {
        if (cloud.noUser(callback::onError) || fail(nickName == null || nickName.trim().isEmpty(), callback::onError, "PARAM_ILLEGAL", "Empty nickname")) return;
        cloud.user.nickName = nickName;
        post(callback::onSuccess);
    }
}
