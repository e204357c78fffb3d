package com.rental.theme.event;

/**
 * 关闭自动认证页面
 */
public class CloseAutoAuthenticationEvent {
}
