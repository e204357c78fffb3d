package com.rental.theme.card;

/**
 * Notified with the id of a card item after its removal.
 */
public interface CardItemRemoveCallBack {
    void doAfter(int itemId);
}
