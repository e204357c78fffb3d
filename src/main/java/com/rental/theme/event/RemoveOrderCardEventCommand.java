package com.rental.theme.event;

/**
 * Marker command with no fields; its type is the whole message.
 */
public class RemoveOrderCardEventCommand {
    //remove order card event command
}
