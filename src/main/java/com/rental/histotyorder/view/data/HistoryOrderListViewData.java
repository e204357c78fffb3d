package com.rental.histotyorder.view.data;

public class HistoryOrderListViewData {
}
