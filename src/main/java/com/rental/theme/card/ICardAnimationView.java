package com.rental.theme.card;

/**
 * Animated show and hide for cards, each with an after-completion callback.
 */
public interface ICardAnimationView {
    /**
     * 显示卡片
     */
    void show(CardCallBack callBack);

    /**
     * 隐藏卡片
     */
    void hide(CardCallBack callBack);
}
