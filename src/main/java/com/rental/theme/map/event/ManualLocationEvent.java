package com.rental.theme.map.event;

/**
 * 手动定位
 */
public class ManualLocationEvent {
}
