package com.rental.theme.event;

/**
 * 打开网点详情等页面时，返回后不刷新地图标记
 */
public class NotRefreshMarkerEvent {
}
