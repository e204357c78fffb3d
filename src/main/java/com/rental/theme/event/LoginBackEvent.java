package com.rental.theme.event;

/**
 * login back event
 */

public class LoginBackEvent {
}
