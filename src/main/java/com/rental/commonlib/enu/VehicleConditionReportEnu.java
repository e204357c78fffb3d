package com.rental.commonlib.enu;


public enum VehicleConditionReportEnu {
}
