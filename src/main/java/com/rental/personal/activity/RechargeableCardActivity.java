/*
 * Card-recharge page whose content is set up by RechargeableCardViewBinding, built with this
 * activity and a RechargeableCardViewHolder and then initialized. The activity keeps a presenter
 * through a setter and getter for others to supply and read. The back button records a page event
 * before finishing.
 */
package com.rental.personal.activity;

import android.view.View;

import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.binding.RechargeableCardViewBinding;
import com.rental.personal.holder.RechargeableCardViewHolder;
import com.rental.personal.presenter.RechargeableCardPresenter;
import com.rental.theme.activity.JStructsBase;

/**
 * @describe 充值卡充值页面
 */
public class RechargeableCardActivity extends JStructsBase {
    private RechargeableCardPresenter presenter;

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        title.setText("充值卡充值");
        // The builder calls run in a fixed order: the activity is bound first, then the holder,
        // then init.
        new RechargeableCardViewBinding()
                .build(this)
                .holder(new RechargeableCardViewHolder())
                .init();
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBackForRechargeableCardPageDataGrab(RechargeableCardActivity.this);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This is the only place presenter is assigned; getPresenter returns null until it is called.
     */
    public void setPresenter(RechargeableCardPresenter presenter) {
        this.presenter = presenter;
    }

    public RechargeableCardPresenter getPresenter() {
        return presenter;
    }
}
