/*
 * Places up to three cards into one FrameLayout: a title bar, a top card and a bottom card. Each
 * setter replaces the view previously set in its own slot. Later additions draw above earlier
 * ones, so the order of setter calls decides the stacking.
 */
package com.rental.deta.component;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.rental.theme.card.BaseCard;

public class CardControlLayer {
    private BaseCard titleCard;
    private BaseCard bottomCard;
    private BaseCard topCard;
    private FrameLayout controlLayer;

    public CardControlLayer(FrameLayout layer){
        this.controlLayer = layer;
    }

    public void setTitleBar(BaseCard titleCard) {
        // The old card's view is removed first so each slot holds one view. On the first call the
        // field is null and nothing is removed.
        if(this.titleCard != null)
            controlLayer.removeView(this.titleCard.getContentView());

        this.titleCard = titleCard;

        View contentView = titleCard.getContentView();
        // The title bar takes the full width at its natural height, at FrameLayout's default
        // top-left position.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);

        controlLayer.addView(contentView);
    }

    public void setTopCard(BaseCard topCard) {
        if(this.topCard != null)
            controlLayer.removeView(this.topCard.getContentView());

        this.topCard = topCard;
        View contentView = topCard.getContentView();
        // The top card fills the whole layer, and the zero margins leave no inset.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(0,0,0 , 0);
        contentView.setLayoutParams(params);

        controlLayer.addView(contentView);
    }

    public void setBottomCard(BaseCard bottomCard) {
        if(this.bottomCard != null)
            controlLayer.removeView(this.bottomCard.getContentView());

        this.bottomCard = bottomCard;
        View contentView = bottomCard.getContentView();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(params);

        controlLayer.addView(contentView);
    }
}
