package com.ellerex.pinyin01.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.common.vo.UserFeatureVO;
import com.ellerex.pinyin01.net.constants.FeatureEnum;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The login kept between starts: user name and password, and the server's login data (token,
 * configs, the user's features), saved as JSON in SharedPreferences.
 */
public class CacheUtils {
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_USER_PASSWORD = "userPassword";
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;
    /**
     * volatile, so a value stored on a network thread is seen by other threads.
     */
    private static volatile LoginVO loginData;
    private static volatile UserPassword userPassword;

    /**
     * A stored account; both values are null when nobody is logged in.
     */
    public static class UserPassword {
        private String userName;
        private String password;

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * Must run before any setter or exitLogin, because they use preferences without a null check.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
        // Gson returns null for a null string, so a fresh install leaves these null until a getter
        // creates an empty object.
        loginData = GSON.fromJson(preferences.getString(KEY_LOGIN_DATA, null), LoginVO.class);
        userPassword = GSON.fromJson(preferences.getString(KEY_USER_PASSWORD, null), UserPassword.class);
    }

    public static LoginVO getLoginData() {
        if (loginData == null) {
            // This empty object is kept in memory only and is not saved.
            loginData = new LoginVO();
        }
        return loginData;
    }

    public static void setLoginData(LoginVO data) {
        loginData = data;
        // Memory is updated first, so reads see the new value at once while apply writes to disk
        // in the background.
        preferences.edit().putString(KEY_LOGIN_DATA, GSON.toJson(data)).apply();
    }

    public static UserPassword getUserPassword() {
        if (userPassword == null) {
            userPassword = new UserPassword();
        }
        return userPassword;
    }

    /**
     * Package-private, so only classes in this package can store the account.
     */
    static void setUserPassword(String userName, String password) {
        UserPassword user = new UserPassword();
        user.userName = userName;
        user.password = password;
        userPassword = user;
        preferences.edit().putString(KEY_USER_PASSWORD, GSON.toJson(user)).apply();
    }

    /**
     * True when the user's features hold this one and it has not expired (expireTime 0: never).
     */
    public static boolean canUse(FeatureEnum feature) {
        long now = System.currentTimeMillis();
        for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
            if (userFeature.getFeature() == feature
                    && (userFeature.getExpireTime() == 0 || userFeature.getExpireTime() > now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The server's pay switch (config needPay); paying is required unless the server says no.
     */
    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean("needPay", true);
    }

    /**
     * Forgets the account, its token and features; the configs stay.
     */
    public static void exitLogin() {
        // Replaced rather than set to null, so getUserPassword returns an empty account.
        userPassword = new UserPassword();
        preferences.edit().remove(KEY_USER_PASSWORD).apply();
        LoginVO data = getLoginData();
        // Token and features are cleared on the same object, then saved, so the logout survives a
        // restart.
        data.setToken(null);
        data.setUserFeatures(new ArrayList<>());
        setLoginData(data);
    }
}
