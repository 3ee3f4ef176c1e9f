// Stand-in for the Tuya SDK's UserService: the signed-in account, as a service of the ServiceLocator.
package com.tuya.smart.common;

import com.tuya.smart.android.user.bean.User;

public interface UserService {
    User getUser();
}
