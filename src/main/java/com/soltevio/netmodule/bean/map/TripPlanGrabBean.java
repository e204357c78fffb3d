/*
 * Extends DataGrabUserBean with one nested ExtendedParameters object of string fields for trip
 * addresses, rental names, distances and times.
 */
package com.soltevio.netmodule.bean.map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TripPlanGrabBean extends DataGrabUserBean {

    /**
     * Part of equals and hashCode, but ExtendedParameters keeps Object identity equality, so only
     * the same instance or null matches.
     */
    private ExtendedParameters extendedParameters;


    @Getter
    @Setter
    public static class ExtendedParameters {

        private String startAddress;
        private String endAddress;
        private String pickupRentalName;
        private String returnRentalName;
        private String startDistance;
        private String startTime;
        private String endDistance;
        private String endTime;
        private String timebetweenRental;
        private String pickupRentalVehicleNum;
        private String distanceBetweenRental;

    }
}
