package com.jaldevo.lib.base.service.web;

/**
 * Paging fields of the message lists: total items, the page number and the page count.
 */
public class TPageData {

    private int totalNum;
    private int pageNo;
    private int totalPage;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
