package com.rental.theme.event;

/**
 * Marker event with no fields; receiving it is the whole signal.
 */
public class RefreshUserOperateGuideEvent {
    //refresh user Operate guide event.
}
