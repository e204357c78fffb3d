package com.rental.personal.view.event;

/**
 * 人脸识别成功
 */
public class ScanFaceSuccessEvent {
}
