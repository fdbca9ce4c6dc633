/*
 * Keeps one process-wide search-history facade that passes every call to a SearchRepository. The
 * repository is chosen once through Build; getSearch wires in a DefaultSearchRepository backed by
 * the shared BriteDatabase. Each method checks for a missing repository, so a CurrentSearch built
 * without one does nothing on save or remove and reports an empty history.
 */
package com.jaldevo.zqt.common.db.search;

import com.jaldevo.zqt.common.db.DBConstants;

import java.util.ArrayList;
import java.util.List;

public class CurrentSearch {
    private static CurrentSearch currentSearch;
    private Build build;

    private CurrentSearch(Build build) {
        this.build = build;
    }

    /**
     * The instance is created lazily on the first call and reused afterwards, so later changes to
     * DBConstants' database do not reach it.
     */
    public static CurrentSearch getSearch() {
        if (currentSearch == null) {
            currentSearch = new CurrentSearch.Build()
                    .searchRepository(new DefaultSearchRepository(DBConstants.getBriteDatabase()))
                    .build();
        }
        return currentSearch;
    }

    public void saveKeyToDB(String type, String key) {
        if (build.searchRepository != null)
            build.searchRepository.insertHisIntoDB(type, key);
    }

    /**
     * Returns a fresh empty list instead of null when no repository is set, so callers can iterate
     * the result directly.
     */
    public List<String> getHisSearch(String type) {
        if (build.searchRepository != null)
            return build.searchRepository.getHisSearch(type);
        else
            return new ArrayList<String>();
    }

    public void removeSearch(String type) {
        if (build.searchRepository != null)
            build.searchRepository.deleteAll(type);
    }

    /**
     * Builder; searchRepository stores the search repository that every CurrentSearch method
     * delegates to.
     */
    public static class Build {
        private SearchRepository searchRepository;

        public Build searchRepository(SearchRepository searchRepository) {
            this.searchRepository = searchRepository;
            return this;
        }

        public CurrentSearch build() {
            return new CurrentSearch(this);
        }
    }
}
