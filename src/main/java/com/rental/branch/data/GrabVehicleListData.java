/*
 * Holds one vehicle id and its SOC value; each setter returns this so calls chain, as in new
 * GrabVehicleListData().setVehicleId(id).setSoc(soc).
 */
package com.rental.branch.data;

public class GrabVehicleListData {

    private String vehicleId;
    /**
     * SOC
     */
    private int soc;

    public String getVehicleId() {
        return vehicleId;
    }

    public GrabVehicleListData setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public int getSoc() {
        return soc;
    }

    public GrabVehicleListData setSoc(int soc) {
        this.soc = soc;
        return this;
    }
}
