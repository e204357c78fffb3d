/*
 * Pairs a branch-list response with a ParkNumData response in one object, storing the two
 * references passed in, which may be null.
 */
package com.soltevio.netmodule.bean.branch;

public class RentalBranchWithParkNum {

    public RentalBranchData rentalBranchData;

    public ParkNumData parkNumData;

    public RentalBranchWithParkNum(RentalBranchData rentalBranchData, ParkNumData parkNumData) {
        this.rentalBranchData = rentalBranchData;
        this.parkNumData = parkNumData;
    }

}
