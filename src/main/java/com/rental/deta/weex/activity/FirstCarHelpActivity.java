package com.rental.deta.weex.activity;

import com.rental.currentorder.comp.DoAfterUnlock;
import com.rental.theme.ILayerView;
import com.rental.theme.activity.JStructsBase;

/**
 * 首次用车帮助：after the first unlock, shows the "what to do after unlocking" pictures of the
 * vehicle model given as the "vehicleModeId" extra.
 */
public class FirstCarHelpActivity extends JStructsBase implements ILayerView {

    @Override
    protected void init() {
        title.setText("用车指引");
        // This activity is passed twice: as the screen and as the ILayerView that receives the
        // loading and empty-data calls. The id is null when the extra is absent.
        new DoAfterUnlock(this, container, this).show(getIntent().getStringExtra("vehicleModeId"));
    }

    @Override
    public void showLoading() {
        // Loading is shown as a cover over the whole screen.
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }

    /**
     * No pictures for this model: nothing to show.
     */
    @Override
    public void emptyData() {
        finish();
    }
}
