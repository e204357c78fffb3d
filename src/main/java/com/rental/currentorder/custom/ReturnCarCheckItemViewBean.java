package com.rental.currentorder.custom;

public class ReturnCarCheckItemViewBean {
}
