/*
 * Holds one organisation-structure result as two lists: the departments in `dept` and the members
 * in `user`. The accessors only read and replace these lists, and both stay null until their
 * setters are called.
 */
package com.jaldevo.zqtcompany.contact.orgstructure.data;

import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqtcompany.contact.data.DepartmentsData;

import java.util.List;

public class OrgListData {
    //部门数据
    private List<DepartmentsData> dept;
    // 成员数据
    private List<MembersData> user;

    public List<DepartmentsData> getDept() {
        return dept;
    }

    public void setDept(List<DepartmentsData> dept) {
        this.dept = dept;
    }

    public List<MembersData> getUser() {
        return user;
    }

    public void setUser(List<MembersData> user) {
        this.user = user;
    }
}
