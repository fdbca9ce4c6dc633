/*
 * Holds the fields read from a business card so they can travel inside an Intent. The Parcel
 * constructor and writeToParcel must keep the same order: name, cellphone, position, company,
 * email, address. Reading in any other order would shift values into the wrong fields, for example
 * putting the phone number into name.
 */
package com.jaldevo.zqtcompany.contact.outercontact.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名片识别结果。作为 "info" extra 交给 AddOuterActivity 预填表单，所以是 Parcelable。
 */
public class CardData implements Parcelable {

    private String name;
    private String cellphone;
    private String position;
    private String company;
    private String email;
    private String address;

    /**
     * Lets callers build a card field by field through the setters.
     */
    public CardData() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; null values written as
     * null come back as null.
     */
    protected CardData(Parcel in) {
        name = in.readString();
        cellphone = in.readString();
        position = in.readString();
        company = in.readString();
        email = in.readString();
        address = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and newArray sizes arrays when
     * cards are read as a list.
     */
    public static final Creator<CardData> CREATOR = new Creator<CardData>() {
        @Override
        public CardData createFromParcel(Parcel in) {
            return new CardData(in);
        }

        @Override
        public CardData[] newArray(int size) {
            return new CardData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cellphone);
        dest.writeString(position);
        dest.writeString(company);
        dest.writeString(email);
        dest.writeString(address);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
