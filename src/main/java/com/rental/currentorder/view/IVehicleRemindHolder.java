/*
 * Contract for the vehicle reminder: a countdown timer plus marker and reminder status refresh.
 */
package com.rental.currentorder.view;

/**
 * 有车提醒的倒计时和网点标记
 */
public interface IVehicleRemindHolder {

    /**
     * 从 currentRemind 秒开始倒计时
     */
    void startTimer(long currentRemind);

    void stopTimer();

    void updateMarkerAndRemindStatus(int isVehicleRemind, String remindBranchEid, long currentTime);
}
