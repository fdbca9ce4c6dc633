/*
 * Plain bean filled by Gson, which matches the keys id, companyName and man to these fields by
 * name, so the names must not change; each value is a String and may be null.
 */
package com.jaldevo.zqtcompany.contact.cosquare.data;

/**
 * 按法人/股东搜索的一条结果 (v2/search/staffMainList 的 itemList 元素)。
 * id 形如 "企业id_序号"，详情页只用 "_" 之前的部分。
 */
public class LegalCompanyData {

    private String id;
    private String companyName;
    private String man;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }
}
