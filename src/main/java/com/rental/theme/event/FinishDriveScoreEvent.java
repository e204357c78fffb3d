/*
 * Event class with no fields; only its type is sent.
 */
package com.rental.theme.event;

public class FinishDriveScoreEvent {
}
