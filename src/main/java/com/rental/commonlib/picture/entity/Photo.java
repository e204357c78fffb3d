package com.rental.commonlib.picture.entity;


public class Photo {
}
