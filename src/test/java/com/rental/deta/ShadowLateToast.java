package com.rental.deta;

import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Toast for every test (robolectric.properties): a notice that an earlier test's late answer posts
 * while Robolectric sets up the next test, before that test has an application, is dropped there
 * instead of failing the next test; within a test it is shown and recorded as ShadowToast does.
 */
@Implements(Toast.class)
public class ShadowLateToast extends ShadowToast {

    @Implementation
    @Override
    protected void show() {
        // A null application means Robolectric is between tests. The toast is then dropped, and
        // ShadowToast records nothing for it.
        if (RuntimeEnvironment.getApplication() != null) {
            super.show();
        }
    }
}
