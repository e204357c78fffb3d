/*
 * Vehicle service work order states with display names and codes 1 to 5; get maps a code back to
 * its state.
 */
package com.rental.popularize.enu;

/**
 * 车务工单状态；未知的状态码按未开始处理
 */
public enum WorkOrderStatus {
    NOT_STARTED("未开始", 1), RECEIVED("已接单", 2), IN_PROGRESS("处理中", 3), FINISH("已完成", 4), CANCEL("已取消", 5);

    private String name;
    private int code;

    WorkOrderStatus(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in order; for example, get(4) gives FINISH, while get(0) or get(9) match
     * nothing and give NOT_STARTED.
     */
    public static WorkOrderStatus get(int code) {
        for (WorkOrderStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return NOT_STARTED;
    }
}
