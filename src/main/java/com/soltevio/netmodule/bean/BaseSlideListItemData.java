/*
 * Base class holding the item type that decides how a list entry is laid out.
 */
package com.soltevio.netmodule.bean;

import java.io.Serializable;

/**
 * 滑动列表（卡片、搜索结果等）条目数据的基类，itemType 决定条目的显示样式
 */
public class BaseSlideListItemData implements Serializable {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    /**
     * Returns this for chaining; itemType is 0 until set.
     */
    public BaseSlideListItemData setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }
}
