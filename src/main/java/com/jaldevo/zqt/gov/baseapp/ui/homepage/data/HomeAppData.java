/*
 * Holds one home-page app entry of eleven fields with getters and setters, and lets it travel
 * between Android components inside a Parcel. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, because Parcel reads are positional and carry no field names.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeAppData implements Parcelable{

    private String address;
    private String avatar;
    private String city;
    private String content;
    private String id;
    /**
     * Kept as a String, not a boolean, and written and read as a string like the other text
     * fields.
     */
    private String isAcctive;
    /**
     * The getter is isRecommend() and the setter is setRecommend; in the parcel this flag takes a
     * single byte.
     */
    private boolean isRecommend;
    private int number;
    private String pcAddress;
    private String title;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAcctive() {
        return isAcctive;
    }

    public void setIsAcctive(String isAcctive) {
        this.isAcctive = isAcctive;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPcAddress() {
        return pcAddress;
    }

    public void setPcAddress(String pcAddress) {
        this.pcAddress = pcAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.avatar);
        dest.writeString(this.city);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.isAcctive);
        // Stores true as byte 1 and false as byte 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.number);
        dest.writeString(this.pcAddress);
        dest.writeString(this.title);
        dest.writeString(this.type);
    }

    public HomeAppData() {
    }

    /**
     * Reads in exactly the write order; reading out of order would shift every later value, for
     * example taking the flag byte where the number int sits.
     */
    protected HomeAppData(Parcel in) {
        this.address = in.readString();
        this.avatar = in.readString();
        this.city = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.isAcctive = in.readString();
        this.isRecommend = in.readByte() != 0;
        this.number = in.readInt();
        this.pcAddress = in.readString();
        this.title = in.readString();
        this.type = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<HomeAppData> CREATOR = new Creator<HomeAppData>() {
        public HomeAppData createFromParcel(Parcel source) {
            return new HomeAppData(source);
        }

        public HomeAppData[] newArray(int size) {
            return new HomeAppData[size];
        }
    };
}
