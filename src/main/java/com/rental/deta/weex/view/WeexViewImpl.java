/*
 * Places a phone call from the held Activity after asking for CALL_PHONE at runtime. The number is
 * the given one when it is non-empty, else the stored serviceTell preference, else a fixed
 * placeholder. The no-argument overload always takes the stored-number path.
 */
package com.rental.deta.weex.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

public class WeexViewImpl {
    private Activity activity;

    public WeexViewImpl(Activity activity) {
        this.activity = activity;
    }

    public void toCallPhone(final String phoneNo) {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // A denied permission ends silently with no call and no message, and so
                        // does an error, because onError is empty.
                        if (granted) {
                            String tell;
                            if (!TextUtils.isEmpty(phoneNo)) {
                                tell = phoneNo;
                            } else {
                                // Both reads use the same key, so the net result is the stored
                                // value when it is non-empty and the placeholder otherwise.
                                // Example: stored "" gives the placeholder; a stored non-empty
                                // value skips both branches and stays in tell.
                                tell = SharePreferencesUtil.get(activity, "serviceTell", "").toString();
                                String tell1 = SharePreferencesUtil.get(activity, "serviceTell", "").toString();
                                if ("".equals(tell) && "".equals(tell1)) {
                                    tell = "000-00000000";
                                } else if ("".equals(tell)) {
                                    if ("".equals(tell) && !"".equals(tell1)) {
                                        tell = tell1;
                                    } else {
                                        tell = "";
                                    }
                                }
                            }
                            // ACTION_CALL dials at once rather than opening the dialer, which is
                            // why the grant is checked first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell));
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * An empty string forces the stored-number path.
     */
    public void toCallPhone() {
        toCallPhone("");
    }
}
