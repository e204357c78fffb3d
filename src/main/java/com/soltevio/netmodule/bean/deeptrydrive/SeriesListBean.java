/*
 * A plain bean for one car series on the test-drive page, with a getter and setter per field and
 * no logic.
 */
package com.soltevio.netmodule.bean.deeptrydrive;

import java.util.List;

/**
 * 试驾页的车系
 */
public class SeriesListBean {

    /**
     * An int that reads 0 when never set. Nothing in this class orders a list by it.
     */
    private int sort;
    private String id;
    private String name;
    private String brandLogo;
    /**
     * Stays null unless set, so check it before iterating.
     */
    private List<String> authoritativeList; //权威评测

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public List<String> getAuthoritativeList() {
        return authoritativeList;
    }

    public void setAuthoritativeList(List<String> authoritativeList) {
        this.authoritativeList = authoritativeList;
    }
}
