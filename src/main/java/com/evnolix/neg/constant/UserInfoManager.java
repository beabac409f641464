/*
 * Keeps the current user's UserInfoBean in one lazily created shared instance and answers login
 * and role questions from it. A user counts as logged in only when the user id is non-null and
 * non-empty. login(Context) also opens LoginActivity when that test fails. The certification,
 * enterprise and supplier checks compare string fields against "yes" or "1".
 */
package com.evnolix.neg.constant;

import android.content.Context;
import android.content.Intent;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.bean.UserInfoBean;

public class UserInfoManager {
    /**
     * Created on the first getIns() call. getIns is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private static UserInfoManager userInfoManager;
    private UserInfoBean user = new UserInfoBean();

    private UserInfoManager() {
    }

    public synchronized static UserInfoManager getIns() {
        if (userInfoManager == null) {
            userInfoManager = new UserInfoManager();
        }
        return userInfoManager;
    }

    public boolean checkLoginStatus() {
        boolean isExist = false;

        if (user != null) {
            // A null or empty id means logged out. isLogin runs the identical test, so the two
            // methods always agree.
            if (user.getUserId() == null || user.getUserId().equals("")) {
                isExist = false;
            } else {
                isExist = true;
            }
        } else {
            isExist = false;
        }

        return isExist;
    }

    public boolean isLogin() {
        boolean isExist = false;

        if (user != null) {
            if (user.getUserId() == null || user.getUserId().equals("")) {
                isExist = false;
            } else {
                isExist = true;
            }
        } else {
            isExist = false;
        }

        return isExist;
    }

    public boolean login(Context activity) {
        boolean isExist = true;
        if (user != null) {
            if (user.getUserId() == null || user.getUserId().equals("")) {
                // Opens the login screen and returns false. No FLAG_ACTIVITY_NEW_TASK is added, so
                // the context passed in should be an Activity.
                Intent it = new Intent(activity, LoginActivity.class);
                activity.startActivity(it);
                isExist = false;
            } else {
                isExist = true;
            }
        } else {
            Intent it = new Intent(activity, LoginActivity.class);
            activity.startActivity(it);
            isExist = false;
        }


        return isExist;
    }

    public boolean isCertification(BaseActivity activity) {
        boolean isExist = false;

        if (user != null) {
            // Only the exact string "yes" counts. getIdChecked() must not return null, because
            // equals is called on it directly; the same holds for the fields read in isEnterprise
            // and isSupplier.
            if (user.getIdChecked().equals("yes")) {
                isExist = true;
            } else {
                isExist = false;
            }
        }

        return isExist;
    }

    public boolean isSetPayPass(BaseActivity activity) {
        return user.isPaypassword();
    }

    public boolean isEnterprise() {
        boolean isExist = false;

        if (user != null) {
            if (user.getCompanyChecked().equals("1")) {
                isExist = true;
            } else {
                isExist = false;
            }
        }

        return isExist;
    }

    public boolean isSupplier(Context activity) {
        boolean isExist = false;

        if (user != null) {
            if (user.getIsSupplier().equals("1")) {
                isExist = true;
            } else {
                isExist = false;
            }
        }

        return isExist;
    }

    public UserInfoBean getUserInfo() {
        return user;
    }

    /**
     * Passing null makes checkLoginStatus and isLogin return false and makes login(Context) open
     * the login screen.
     */
    public void setUserInfo(UserInfoBean user) {
        this.user = user;
    }

}
