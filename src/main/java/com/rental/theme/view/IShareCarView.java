package com.rental.theme.view;


public interface IShareCarView {
}
