package com.rental.currentorder.event;

/**
 * @类描述: 更换香型通知父页面OpenFragranceActivity要销毁掉
 */
public class ChangeFragranceEvent {
}
