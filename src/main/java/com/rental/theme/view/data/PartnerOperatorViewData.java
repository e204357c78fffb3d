/*
 * A filter option with an id, a name and whether it is selected.
 */
package com.rental.theme.view.data;

/**
 * 充电桩运营商筛选项
 */
public class PartnerOperatorViewData {
    public String id;
    public String name;
    public boolean checked;
}
