/*
 * Carries a single branchId string, which stays null until assigned.
 */
package com.rental.map.event;

public class SearchShopEvent {
    public String branchId;

}
