/*
 * A plain mutable bean of nine text fields, read and written only through its getters and setters.
 * It implements neither Parcelable nor Serializable, so it cannot go into an Intent extra as it
 * stands.
 */
package com.jaldevo.zqt.common.db.contacter.data;

/**
 * An organisation member as the contact endpoints send it.
 */
public class MembersData {

    private String userId;
    /**
     * username and realname are separate fields, each set on its own; neither falls back to the
     * other when it is null.
     */
    private String username;
    private String realname;
    private String phone;
    private String companyName;
    private String avatar;
    private String email;
    private String imId;
    /**
     * Spelled baseId here, whereas GovContactData uses baseid, so the two classes do not match
     * field for field.
     */
    private String baseId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }
}
