/*
 * Holds one frequent-contact entry as a type string plus three payload objects. The class never
 * checks the type against which payload is set, and each getter returns null until its setter has
 * run.
 */
package com.jaldevo.zqt.common.db.contacter.data;

public class FreqContactData {
    private String type;

    private MembersData membersData;

    private OuterMemberData outerMemberData;

    private GovContactData govContactData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MembersData getMembersData() {
        return membersData;
    }

    public void setMembersData(MembersData membersData) {
        this.membersData = membersData;
    }

    public OuterMemberData getOuterMemberData() {
        return outerMemberData;
    }

    public void setOuterMemberData(OuterMemberData outerMemberData) {
        this.outerMemberData = outerMemberData;
    }

    public GovContactData getGovContactData() {
        return govContactData;
    }

    public void setGovContactData(GovContactData govContactData) {
        this.govContactData = govContactData;
    }
}
