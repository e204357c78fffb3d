/*
 * Integer constants that pick which kind of search view a screen shows and what it may query.
 */
package com.rental.theme.enu;

public class SearchItemViewType {

    public static final int VIEW_TYPE_RENTAL = 0;//还支持查询子充电桩的类型
    public static final int VIEW_TYPE_CHARGE = 1;//只支持查询充电桩
    public static final int VIEW_TYPE_POI = 2;//只支持POI的搜索

    /**
     * 如获得poi，然后根据poi选择要不要列出附近的店铺
     */
    public static final int VIEW_TYPE_POI_SEARCH_HISTORY = 3;

}
