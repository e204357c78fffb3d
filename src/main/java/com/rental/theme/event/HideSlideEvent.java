package com.rental.theme.event;

/**
 * 隐藏 直接进入扫码
 */
public class HideSlideEvent {
}
