/*
 * One public flag, toLoginPageEnable, explicitly false unless the sender sets it to true.
 */
package com.rental.theme.event;

public class TokenOverTimeEvent {
    public boolean toLoginPageEnable = false;
}
