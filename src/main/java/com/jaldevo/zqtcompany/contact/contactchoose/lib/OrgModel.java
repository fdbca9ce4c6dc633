package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import com.jaldevo.zqtcompany.contact.data.DepartmentsData;

import java.util.List;

/**
 * One organisation level for the contact chooser: its sub-departments and its members.
 */
public class OrgModel {
    private List<DepartmentsData> dept;
    private List<MemberData> user;

    public List<DepartmentsData> getDept() {
        return dept;
    }

    public void setDept(List<DepartmentsData> dept) {
        this.dept = dept;
    }

    public List<MemberData> getUser() {
        return user;
    }

    public void setUser(List<MemberData> user) {
        this.user = user;
    }
}
