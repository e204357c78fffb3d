package com.rental.theme.component.aliyunoss;


public class OssParamViewData {
}
