package com.rental.theme.event;


public class CloseAutoAuthenticationEvent {
}
