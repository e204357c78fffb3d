/*
 * Adds searchText and isResult to GrabDataEvent; both are null until set, and the setters return
 * this for chaining.
 */
package com.rental.theme.event;

public class TripPlanSearchGrabEvent extends GrabDataEvent{

    private String searchText;

    /**
     * A String, not a boolean, so any text is accepted.
     */
    private String isResult;


    public String getSearchText() {
        return searchText;
    }

    public TripPlanSearchGrabEvent setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public String getIsResult() {
        return isResult;
    }

    public TripPlanSearchGrabEvent setIsResult(String isResult) {
        this.isResult = isResult;
        return this;
    }

}
