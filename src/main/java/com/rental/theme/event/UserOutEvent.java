package com.rental.theme.event;

/**
 * The out flag is public and defaults to false.
 */
public class UserOutEvent {
    //user out event.
    public boolean out;
}
