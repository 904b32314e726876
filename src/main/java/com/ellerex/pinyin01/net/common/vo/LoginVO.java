/*
 * Holds what a login returns and reads configs with fallbacks. getConfig returns the stored string
 * or def, and getConfigBoolean parses that string, so callers never get null for a missing key.
 */
package com.ellerex.pinyin01.net.common.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a login gives: the token, the app's configs (string values) and the user's features.
 */
public class LoginVO {
    private String token;
    /**
     * Starts empty, so both config getters return their defaults until configs are set.
     */
    private Map<String, String> configs = new HashMap<>();
    private List<UserFeatureVO> userFeatures = new ArrayList<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getConfig(String key, String def) {
        String value = configs.get(key);
        return value == null ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = configs.get(key);
        // Any value other than "true" (case ignored) reads as false: "yes" gives false, while a
        // missing key gives def.
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
