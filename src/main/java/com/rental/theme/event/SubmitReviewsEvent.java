package com.rental.theme.event;

/**
 * Marker event with no fields; its type is the whole message.
 */
public class SubmitReviewsEvent {
    // submit reviews event.
}
