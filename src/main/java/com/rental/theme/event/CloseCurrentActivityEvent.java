package com.rental.theme.event;

/**
 * 用于关闭当前类型的所有页面（比如点击取消订单时候）
 */

public class CloseCurrentActivityEvent {
}
