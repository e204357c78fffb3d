/*
 * Two callbacks: one starts location and one handles a location failure.
 */
package com.rental.map.view;

/**
 * 进入地图先根据城市打点，然后根据定位选择最近的一个网点展示出字
 */
public interface IStartLocantion {

    void startLocation();

    void locateFailure();
}
