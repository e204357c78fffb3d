package com.rental.commonlib.data.branch;


public class BranchOverallViewData {
}
