/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.rental.theme.event;

public class AddCoverEvent {
}
