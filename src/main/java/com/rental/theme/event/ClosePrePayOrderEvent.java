package com.rental.theme.event;

/**
 * 关闭账单详情
 */
public class ClosePrePayOrderEvent {
}
