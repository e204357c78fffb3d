/*
 * Event class with no fields; its type is the whole signal.
 */
package com.rental.theme.event;

public class CloseAutoDriverLicenseEvent {
}
