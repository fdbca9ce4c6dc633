/*
 * Holds one city of a province as Gson reads it from the city list: a display name with its adcode
 * string beside it.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search.filter.data;

/**
 * 省份下的一个城市 (res/raw/city.json)。
 */
public class CityData {

    private String name;
    private String adcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
