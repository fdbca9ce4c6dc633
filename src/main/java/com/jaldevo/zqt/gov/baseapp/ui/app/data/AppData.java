/*
 * Holds one app entry's descriptive fields and carries them across Android Parcel boundaries.
 * writeToParcel and the Parcel constructor must keep the same field order, since a Parcel is read
 * back by position. CREATOR is what the framework uses to rebuild single instances and arrays.
 * compareTo orders entries by their numeric orders string, so lists of AppData can be sorted by
 * natural ordering.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.lib.base.service.web.PageDataTObject;

public class AppData extends PageDataTObject implements Parcelable, Comparable<AppData> {

    /**
     * Parcelable requires this public static CREATOR; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<AppData> CREATOR = new Creator<AppData>() {
        @Override
        public AppData createFromParcel(Parcel in) {
            return new AppData(in);
        }

        @Override
        public AppData[] newArray(int size) {
            return new AppData[size];
        }
    };
    private String address;
    private String avatar;
    private String avatarBig;
    private String city;
    private String content;
    private String id;
    private boolean isRecommend;
    private String isActive;
    private String number;
    /**
     * Kept as a string although compareTo parses it as an integer.
     */
    private String orders;
    private String pcAddress;
    private String title;
    private String titleEn;
    private String type;

    /**
     * Defaults to false for entries built with the no-argument constructor; it is written into the
     * parcel, so the flag survives transfer.
     */
    private boolean isAdded = false;

    public AppData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must go at the same
     * position in both methods, or every later field is read shifted.
     */
    protected AppData(Parcel in) {
        address = in.readString();
        avatar = in.readString();
        avatarBig = in.readString();
        city = in.readString();
        content = in.readString();
        id = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        isRecommend = in.readByte() != 0;
        isActive = in.readString();
        number = in.readString();
        orders = in.readString();
        pcAddress = in.readString();
        title = in.readString();
        titleEn = in.readString();
        type = in.readString();
        isAdded = in.readByte() != 0;
    }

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

    public String getAvatarBig() {
        return avatarBig;
    }

    public void setAvatarBig(String avatarBig) {
        this.avatarBig = avatarBig;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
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

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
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

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    /**
     * A null or empty orders sorts first; two such entries compare equal. A non-numeric value
     * throws NumberFormatException.
     */
    @Override
    public int compareTo(@NonNull AppData o) {
        if (StringUtils.isEmpty(getOrders())){
            return StringUtils.isEmpty(o.getOrders()) ? 0 : -1;
        }
        if (StringUtils.isEmpty(o.getOrders())){
            return 1;
        }
        // Values are compared as integers, so "9" sorts before "10", whereas as plain strings "10"
        // would come first.
        if (Integer.valueOf(this.getOrders()) < Integer.valueOf(o.getOrders())){
            return -1;
        }else if (Integer.valueOf(this.getOrders()) > Integer.valueOf(o.getOrders())){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here is the wire format the Parcel constructor depends on.
        dest.writeString(address);
        dest.writeString(avatar);
        dest.writeString(avatarBig);
        dest.writeString(city);
        dest.writeString(content);
        dest.writeString(id);
        // Both booleans travel as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isRecommend ? 1 : 0));
        dest.writeString(isActive);
        dest.writeString(number);
        dest.writeString(orders);
        dest.writeString(pcAddress);
        dest.writeString(title);
        dest.writeString(titleEn);
        dest.writeString(type);
        dest.writeByte((byte) (isAdded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
