package com.rental.theme.event;

/**
 * 重新抢单的 event
 */
public class GrabDataEvent {
}
