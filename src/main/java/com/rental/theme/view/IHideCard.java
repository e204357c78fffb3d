/*
 * Lets a page be told to hide its order card.
 */
package com.rental.theme.view;

/**
 * 隐藏订单卡片
 */
public interface IHideCard {
    void hide();
}
