package com.jaldevo.zqtcompany.contact.detail;

import com.jaldevo.zqt.common.db.contacter.data.MembersData;

/**
 * Detail of one organisation member (GET v3/gov/contact/user/detail/{id}): the member with its
 * department and position.
 */
public class DetailData extends MembersData {
    private String deptname;
    private String position;

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
