package com.rental.currentorder.presenter.command;

/**
 * 车指令命令
 */
public interface ControlCarCommand {
    /**
     * 执行
     */
    void execute();
}
