/*
 * Event class with no fields; its type is its only content.
 */
package com.rental.theme.event;

public class ContactCustomerServiceEvent {
}
