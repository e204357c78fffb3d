/*
 * Holds one take-car-success flag, which stays false until setTakeCarSuccess is called.
 */
package com.rental.currentorder.event;

//取车成功事件
public class TakeCarSuccessEvent {
    private boolean takeCarSuccess;

    public boolean isTakeCarSuccess() {
        return takeCarSuccess;
    }

    public void setTakeCarSuccess(boolean takeCarSuccess) {
        this.takeCarSuccess = takeCarSuccess;
    }
}
