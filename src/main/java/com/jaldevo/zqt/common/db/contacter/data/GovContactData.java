/*
 * Carries one linked-company contact's sixteen text fields and flattens them into a Parcel and
 * back, so the whole object can travel inside an Intent to another screen. writeToParcel and the
 * Parcel constructor write and read the fields in one fixed order, and CREATOR is what Android
 * uses to rebuild the object on the receiving side. Plain getters and setters fill it on one side
 * and read it on the other.
 */
package com.jaldevo.zqt.common.db.contacter.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link-man of a linked company; Parcelable, handed to the detail screen as the extra "gov".
 */
public class GovContactData implements Parcelable {

    /**
     * Every field is a String, so parcelling is just one writeString per field; a field of another
     * type would need its own matching write and read calls.
     */
    private String id;
    private String userId;
    private String userName;
    private String phone;
    private String position;
    private String comName;
    private String email;
    private String imId;
    private String baseid;
    private String categoryId;
    private String landlinePhone;
    private String qq;
    private String weixin;
    private String creditId;
    private String categoryName;
    private String companyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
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

    public String getBaseid() {
        return baseid;
    }

    public void setBaseid(String baseid) {
        this.baseid = baseid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLandlinePhone() {
        return landlinePhone;
    }

    public void setLandlinePhone(String landlinePhone) {
        this.landlinePhone = landlinePhone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * The no-argument constructor leaves every field null, and the setters fill it in before it is
     * parcelled.
     */
    public GovContactData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so swapping or dropping a line shifts every later value into the wrong field; for
     * example, dropping the phone read would put position into phone. A null written with
     * writeString reads back as null.
     */
    protected GovContactData(Parcel in) {
        id = in.readString();
        userId = in.readString();
        userName = in.readString();
        phone = in.readString();
        position = in.readString();
        comName = in.readString();
        email = in.readString();
        imId = in.readString();
        baseid = in.readString();
        categoryId = in.readString();
        landlinePhone = in.readString();
        qq = in.readString();
        weixin = in.readString();
        creditId = in.readString();
        categoryName = in.readString();
        companyId = in.readString();
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(phone);
        dest.writeString(position);
        dest.writeString(comName);
        dest.writeString(email);
        dest.writeString(imId);
        dest.writeString(baseid);
        dest.writeString(categoryId);
        dest.writeString(landlinePhone);
        dest.writeString(qq);
        dest.writeString(weixin);
        dest.writeString(creditId);
        dest.writeString(categoryName);
        dest.writeString(companyId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild the object;
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<GovContactData> CREATOR = new Creator<GovContactData>() {
        @Override
        public GovContactData createFromParcel(Parcel in) {
            return new GovContactData(in);
        }

        // Returns an array of the requested size in which every slot is null.
        @Override
        public GovContactData[] newArray(int size) {
            return new GovContactData[size];
        }
    };
}
