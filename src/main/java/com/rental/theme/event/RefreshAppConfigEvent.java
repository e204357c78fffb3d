/*
 * Event class with no fields; only its type is sent.
 */
package com.rental.theme.event;

public class RefreshAppConfigEvent {
    //刷新app端的所有的设置
}
