/*
 * One public flag that the sender sets directly; it stays false unless set.
 */
package com.rental.theme.event;

public class ServiceTellEvent {
    public boolean showServiceTell;//显示服务电话
}
