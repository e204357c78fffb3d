package com.rental.theme.event;

/**
 * 隐藏网点车辆的列表
 */

public class HideBranchVehicleCardEvent {
}
