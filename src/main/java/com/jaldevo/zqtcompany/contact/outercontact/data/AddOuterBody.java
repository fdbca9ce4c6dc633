/*
 * Collects the values of a new outer contact to be sent as one request body. Renaming or adding a
 * field changes the JSON the server receives, since the keys follow the field names. Fields left
 * null are left out of the output under Gson's default settings rather than sent as null.
 */
package com.jaldevo.zqtcompany.contact.outercontact.data;

/**
 * 添加外部联系人的请求体。Gson 按字段名序列化：
 * {userid,name,phone,address,company,email,note,deptname,position}
 */
public class AddOuterBody {

    /**
     * Filled separately from the form fields below; the caller decides what goes here.
     */
    private String userid;
    private String name;
    private String phone;
    private String address;
    private String company;
    private String email;
    private String note;
    private String deptname;
    private String position;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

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
