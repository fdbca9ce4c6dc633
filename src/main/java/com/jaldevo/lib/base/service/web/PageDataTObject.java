package com.jaldevo.lib.base.service.web;

/**
 * Paging fields of a list answer: total records, the current page and the page count.
 */
public class PageDataTObject {

    private int recordCount;
    private int curPage;
    private int pageCount;

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
