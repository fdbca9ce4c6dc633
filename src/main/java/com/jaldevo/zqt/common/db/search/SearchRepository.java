/*
 * Contract for per-type search history: add a key, list keys, clear all.
 */
package com.jaldevo.zqt.common.db.search;

import java.util.List;

public interface SearchRepository {
    void insertHisIntoDB(String type, String key);

    List<String> getHisSearch(String type);

    int deleteAll(String type);
}
