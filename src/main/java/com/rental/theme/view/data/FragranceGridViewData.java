package com.rental.theme.view.data;


public class FragranceGridViewData {
}
