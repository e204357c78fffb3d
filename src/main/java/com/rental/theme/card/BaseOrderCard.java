/*
 * Default card for order screens with no-op card behaviour. It holds the location, hide,
 * order-layer and title-status listeners that subclasses use. setContentView calls getContent and
 * getContentView returns getView, so subclasses provide content by overriding those two. show and
 * hide do nothing here and never invoke their callback.
 */
package com.rental.theme.card;

import android.content.Context;
import android.view.View;

import com.rental.theme.model.BranchInfo;
import com.rental.theme.view.IHideCard;
import com.rental.theme.view.ILocation;
import com.rental.theme.view.IOrderLayerView;
import com.rental.theme.view.IUpdateTitleStatus;

public class BaseOrderCard extends BaseCard implements ICardAnimationView {

    protected ILocation location;
    protected IHideCard hideCard;
    protected IOrderLayerView layerView;
    protected IUpdateTitleStatus updateTitleStatus;

    public BaseOrderCard(Context context) {
        super(context);
    }

    public void getContent(){

    };

    public View getView(){
        return null;
    };

    @Override
    protected void setContentView() {
        // Runs during the BaseCard constructor, before this class's or a subclass's fields are
        // assigned.
        getContent();
    }

    @Override
    public View getContentView() {
        // Returns null unless getView is overridden.
        return getView();
    }

    @Override
    public void show(CardCallBack callBack) {

    }

    @Override
    public void hide(CardCallBack callBack) {

    }

    public void setHideCard(IHideCard hideCard) {
        this.hideCard = hideCard;
    }

    public void setLocation(ILocation location) {
        this.location = location;
    }

    public void setLayerView(IOrderLayerView layerView) {
        this.layerView = layerView;
    }

    public IHideCard getHideCard() {
        return hideCard;
    }

    public IUpdateTitleStatus getUpdateTitleStatus() {
        return updateTitleStatus;
    }

    public void setUpdateTitleStatus(IUpdateTitleStatus updateTitleStatus) {
        this.updateTitleStatus = updateTitleStatus;
    }

    public BranchInfo getBranchInfo(){
        return null;
    }

    public void cancelOrder(){

    }

    public void showUseCarHelp(){

    }

    public void showDialog() {

    }

    public void setOrderClick(boolean flage) {

    }

    public void refreshCard(){

    }
}
