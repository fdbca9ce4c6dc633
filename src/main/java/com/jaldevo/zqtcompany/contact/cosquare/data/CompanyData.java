/*
 * Plain bean that Gson fills by matching JSON keys to field names, so the field names, spellings
 * included, must stay exactly as they are for values to arrive. Every value is a String and may be
 * null when the key is absent.
 */
package com.jaldevo.zqtcompany.contact.cosquare.data;

/**
 * 企业名录中的一家企业 (v2/search/companyList 的 itemList 元素)。
 * 名称、地址、法人可能带 &lt;i style="color: #fd6600;font-style: normal;"&gt;…&lt;/i&gt; 高亮。
 */
public class CompanyData {

    private String id;
    /**
     * May carry the highlight markup, so display code must render or strip it before showing plain
     * text.
     */
    private String company_name_s;
    private String company_status_s;
    private String company_adress_s;
    private String legal_person_s;
    /**
     * Kept as the text received; no date parsing happens here.
     */
    private String register_date_s;
    /**
     * Kept as text; nothing here converts it to a number.
     */
    private String registered_capital_s;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name_s() {
        return company_name_s;
    }

    public void setCompany_name_s(String company_name_s) {
        this.company_name_s = company_name_s;
    }

    public String getCompany_status_s() {
        return company_status_s;
    }

    public void setCompany_status_s(String company_status_s) {
        this.company_status_s = company_status_s;
    }

    public String getCompany_adress_s() {
        return company_adress_s;
    }

    public void setCompany_adress_s(String company_adress_s) {
        this.company_adress_s = company_adress_s;
    }

    public String getLegal_person_s() {
        return legal_person_s;
    }

    public void setLegal_person_s(String legal_person_s) {
        this.legal_person_s = legal_person_s;
    }

    public String getRegister_date_s() {
        return register_date_s;
    }

    public void setRegister_date_s(String register_date_s) {
        this.register_date_s = register_date_s;
    }

    public String getRegistered_capital_s() {
        return registered_capital_s;
    }

    public void setRegistered_capital_s(String registered_capital_s) {
        this.registered_capital_s = registered_capital_s;
    }
}
