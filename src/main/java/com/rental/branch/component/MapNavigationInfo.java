/*
 * Carries one navigation request for Navigation and Navigation1: the current position, a place
 * name with its latitude and longitude as strings, and, for route planning, a destination PoiData.
 * The navigation code parses the string coordinates, so they must be numeric when it converts
 * them.
 */
package com.rental.branch.component;

import com.rental.theme.view.data.PoiData;
import com.rental.theme.view.data.PositionMsgData;

public class MapNavigationInfo {
	
	private PositionMsgData position;
	private String poiname;
	private String lat;
	private String lon;
	private PoiData destination;
	
	
	
	public PositionMsgData getPosition() {
		return position;
	}
	public void setPosition(PositionMsgData position) {
		this.position = position;
	}
	public String getPoiname() {
		return poiname;
	}
	public void setPoiname(String poiname) {
		this.poiname = poiname;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public PoiData getDestination() {
		return destination;
	}
	/**
	 * Leaves destination null. Only the five-argument constructor sets it and there is no setter,
	 * which matters because the route-planning methods read it.
	 */
	public MapNavigationInfo(PositionMsgData position, String poiname, String lat, String lon) {
		super();
		this.position = position;
		this.poiname = poiname;
		this.lat = lat;
		this.lon = lon;
	}
	public MapNavigationInfo(PositionMsgData position, String poiname, String lat, String lon,
			PoiData destination) {
		super();
		this.position = position;
		this.poiname = poiname;
		this.lat = lat;
		this.lon = lon;
		this.destination = destination;
	}
	/**
	 * Leaves out destination.
	 */
	@Override
	public String toString() {
		return "MapNavigationInfo [position=" + position + ", poiname=" + poiname + ", lat=" + lat + ", lon=" + lon
				+ "]";
	}
	

}
