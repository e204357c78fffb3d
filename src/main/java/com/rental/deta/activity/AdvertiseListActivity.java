/*
 * Screen that sets the advertise title, shows AdvertiseFragment in the container and closes on the
 * left button.
 */
package com.rental.deta.activity;

import android.view.View;

import com.rental.deta.R;
import com.rental.deta.fragment.AdvertiseFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class AdvertiseListActivity extends JStructsBase {
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.advertise));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the back action as a behavior event before finishing, so the report goes
                // out while the activity is still open.
                uploadNativeBehavior("1007004002",8,"","");
                finish();
            }
        });
        FragmentUtil.setFragment(this, new AdvertiseFragment(), R.id.container);
    }
}
