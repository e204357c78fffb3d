package com.rental.theme.view.mall;


public interface ILoadingView {
}
