package com.rental.theme.event;

/**
 * 当选择取车或者还车之后要刷新网点车辆列表相关的车型
 * * 被其他页面触发，然后由预约fragment去调用刷新接口
 */

public class RefreshBranchVehicleListBusinessEvent {
}
