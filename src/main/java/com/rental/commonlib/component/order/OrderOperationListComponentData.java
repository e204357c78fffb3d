package com.rental.commonlib.component.order;


public class OrderOperationListComponentData {
}
