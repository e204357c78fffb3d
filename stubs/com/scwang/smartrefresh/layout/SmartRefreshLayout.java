/* Stand-in for SmartRefreshLayout (not the real library): a plain vertical LinearLayout that holds
 * its content and never pulls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SmartRefreshLayout extends LinearLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
