/*
 * Receives the temporary-validation switch and passes its boolean to the ID fragment, which
 * decides how to proceed. A missing body or payload, or a failed request, ends in the fragment's
 * net-error display.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.bean.personal.TemporarySwitchData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.StandardAutoAuthenticationIdFragment;

public class TemporarySwitchListener implements OnGetDataListener<TemporarySwitchData> {
    private StandardAutoAuthenticationIdFragment mFragment;


    public TemporarySwitchListener(StandardAutoAuthenticationIdFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void success(TemporarySwitchData data) {
        // An empty message is passed here, whereas fail forwards the server's message.
        if (data == null || data.getPayload() == null) {
            mFragment.showNetError("");
            return;
        }
        mFragment.dealWithTemporarySwitch(data.getPayload().isTempValidationSwitch());
    }

    @Override
    public void fail(TemporarySwitchData data, String msg) {
        mFragment.showNetError(msg);
    }

    @Override
    public void complete() {
        //do nothing
    }


}
