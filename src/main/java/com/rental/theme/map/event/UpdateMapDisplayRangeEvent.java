/*
 * Tells the map how to adjust its visible range, using a height, a flag for a shop-marker click
 * and a flag for moving the map. Setters return this for chaining.
 */
package com.rental.theme.map.event;

public class UpdateMapDisplayRangeEvent {

    /**
     * 不更新地图高度
     */
    public static final int NEVER_UPDATE_HEIGHT = -1;

    /**
     * Defaults to 0, which differs from the NEVER_UPDATE_HEIGHT value of -1, so a caller that
     * wants to skip the height must set that value explicitly.
     */
    private int height;
    /**
     * Defaults to false when the setter is not called.
     */
    private boolean isClickShopMarker;
    /**
     * 是否移动地图
     */
    private boolean isMoveMap = true;

    public int getHeight() {
        return height;
    }

    public boolean isClickShopMarker() {
        return isClickShopMarker;
    }

    public boolean isMoveMap() {
        return isMoveMap;
    }

    public UpdateMapDisplayRangeEvent setHeight(int height) {
        this.height = height;
        return this;
    }

    public UpdateMapDisplayRangeEvent setClickShopMarker(boolean clickShopMarker) {
        isClickShopMarker = clickShopMarker;
        return this;
    }

    public UpdateMapDisplayRangeEvent setMoveMap(boolean moveMap) {
        isMoveMap = moveMap;
        return this;
    }
}
