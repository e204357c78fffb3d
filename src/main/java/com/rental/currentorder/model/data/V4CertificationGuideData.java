package com.rental.currentorder.model.data;

public class V4CertificationGuideData {
}
