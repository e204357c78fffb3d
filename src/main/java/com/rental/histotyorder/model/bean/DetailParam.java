package com.rental.histotyorder.model.bean;

public class DetailParam {
}
