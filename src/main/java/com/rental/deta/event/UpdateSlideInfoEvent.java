/*
 * A field-free marker type; only its class distinguishes it, so no data rides along.
 */
package com.rental.deta.event;

public class UpdateSlideInfoEvent{

    public UpdateSlideInfoEvent() {

    }

}
