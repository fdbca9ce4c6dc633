/*
 * A plain bean of eleven text fields for an outer contact. It is Serializable, so the whole object
 * can be put into an Intent extra and read back with getSerializableExtra. Only getters and
 * setters touch it, and nothing is computed or checked.
 */
package com.jaldevo.zqt.common.db.contacter.data;

import java.io.Serializable;

/**
 * An outer (external) contact; handed to the detail screen as the extra "outer".
 */
public class OuterMemberData implements Serializable {

    /**
     * All fields are Strings, which are Serializable themselves, so default serialization covers
     * the whole object. A field of a type that is not serializable would make writing the object
     * throw NotSerializableException.
     */
    private String id;
    private String userid;
    private String name;
    private String position;
    private String note;
    private String address;
    private String company;
    private String phone;
    private String email;
    private String avatar;
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding or
     * renaming a field changes that value, and an instance written before the change then fails to
     * read.
     */
    private String deptname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

}
