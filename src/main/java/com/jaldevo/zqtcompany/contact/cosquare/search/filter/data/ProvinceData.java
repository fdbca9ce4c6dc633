/*
 * Holds one province of the region filter as Gson parses it. It keeps the province's name and
 * adcode and owns the list of its cities, each a CityData.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search.filter.data;

import java.util.List;

/**
 * 地区筛选的一个省份，由 res/raw/city.json 用 Gson 解析而来：
 * [{"name":"浙江省","adcode":"330000","cities":[{"name":"杭州市","adcode":"330100"}, …]}, …]
 */
public class ProvinceData {

    private String name;
    private String adcode;
    /**
     * Stays null when a JSON entry has no cities key, because Gson leaves absent fields unset, so
     * callers check for null before iterating.
     */
    private List<CityData> cities;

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

    public List<CityData> getCities() {
        return cities;
    }

    public void setCities(List<CityData> cities) {
        this.cities = cities;
    }
}
