package com.ellerex.pinyin01.entity;

import app.util.SharedPrefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept as JSON in SharedPrefs.
 */
public class ListCacheConfig {

    /**
     * Puts a visited spot first in the browse history, dropping an earlier visit of the same url.
     */
    public static void addFavorite3(BrowseScenicSpotVOEntity entity) {
        Gson gson = new Gson();
        // The "[]" default gives an empty list when nothing is stored yet, so the loop needs no
        // null check.
        String json = (String) SharedPrefs.getPref("BROWSE_SCENIC_SPOT_LIST", "[]");
        List<BrowseScenicSpotVOEntity> list = gson.fromJson(json, new TypeToken<List<BrowseScenicSpotVOEntity>>() {
        }.getType());
        List<BrowseScenicSpotVOEntity> history = new ArrayList<>();
        // The new visit goes first, so the list runs newest to oldest.
        history.add(entity);
        for (BrowseScenicSpotVOEntity item : list) {
            // Entries without a url are always kept. An entity without a url removes nothing.
            if (item.url == null || !item.url.equals(entity.url)) {
                history.add(item);
            }
        }
        SharedPrefs.putPref("BROWSE_SCENIC_SPOT_LIST", gson.toJson(history));
    }
}
