package com.jaldevo.zqtcompany.contact.company.data;

/**
 * A company the user is linked to; baseid selects its link-men.
 */
public class CompanyTree {
    private String name;
    private String baseid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseid() {
        return baseid;
    }

    public void setBaseid(String baseid) {
        this.baseid = baseid;
    }
}
