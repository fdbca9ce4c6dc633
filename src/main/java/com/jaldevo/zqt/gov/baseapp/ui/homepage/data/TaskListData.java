package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

import java.util.List;

/**
 * One page of to-do or done tasks, as the task service answers it (no RspModel envelope).
 */
public class TaskListData {
    private int totalCount;
    private int totalPage;
    private List<TaskData> datas;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<TaskData> getDatas() {
        return datas;
    }

    public void setDatas(List<TaskData> datas) {
        this.datas = datas;
    }
}
