package com.rental.popularize.bean;

/**
 * A vehicle of the branch in the vehicle service's vehicle list: its plate number, its id and
 * whether it is the one picked.
 */
public class VehicleVnoBean {
    private String vno;
    private String vehicleId;
    /**
     * Set on each bean separately. To keep a single pick, clear the others whenever one is set.
     */
    private boolean checked;

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
