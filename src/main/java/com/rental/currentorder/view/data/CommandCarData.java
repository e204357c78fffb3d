package com.rental.currentorder.view.data;

public class CommandCarData {
}
