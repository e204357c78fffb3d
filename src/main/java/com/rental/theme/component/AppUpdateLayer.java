/*
 * Shows an app update prompt as a view layered into a caller's FrameLayout, using static state
 * shared by both show methods. Each show call first runs init, which inflates a new layer, dims
 * its background and adds it to the container. The forced variant hides the later button and
 * divider, so the layer can only send the user to the download address. The notice variant lets
 * "later" remove the layer. Both open the update address in a viewer activity, falling back to a
 * fixed address when the version supplies none.
 */
package com.rental.theme.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.rental.theme.R;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 静态工具类，不允许实例化，统一提供应用更新层显示方法
 */
public final class AppUpdateLayer {
    /**
     * Alpha runs from 0 to 255, so 153 makes the background 60% opaque.
     */
    private static final int BACK_GROUND_ALPA = 153;
    /**
     * Overwritten by every init call; the click handlers read whatever values were stored last.
     */
    private static Context mContext;
    private static FrameLayout contain;
    private static View view;
    private static View laterBtn, immedBtn;
    private static View line;

    private AppUpdateLayer() {
        //avoid instance
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Inflates a fresh layer on each call, so calling a show method twice stacks two layers in the
     * container.
     */
    private static void init(Context context, FrameLayout container) {
        mContext = context;
        contain = container;
        view = LayoutInflater.from(context).inflate(R.layout.notic_app_update, null);
        View bg = view.findViewById(R.id.bg);
        bg.getBackground().setAlpha(BACK_GROUND_ALPA);
        // An empty listener makes the dimmed background consume taps, so views under the layer get
        // none.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        laterBtn = view.findViewById(R.id.later);
        immedBtn = view.findViewById(R.id.immediately);
        line = view.findViewById(R.id.line);
        container.addView(view);
    }

    public static void showForceUpdateLayer(Context context, FrameLayout container, AppVersion version) {
        // The application context is kept, so the activity start below needs
        // FLAG_ACTIVITY_NEW_TASK.
        init(context.getApplicationContext(), container);
        // Without the later button and divider, the forced layer offers no way to dismiss itself.
        line.setVisibility(View.GONE);
        laterBtn.setVisibility(View.GONE);
        final String url = version.getPayload().getUrl();
        immedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(JudgeNullUtil.isObjectNotNull(url) ? url : "http://fir.im/e5rb");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        title.setText(version.getPayload().getTitle());
        desc.setText(version.getPayload().getDescription());
    }

    public static void showNoticeUpdateLayer(Context context, FrameLayout container, AppVersion version) {
        init(context.getApplicationContext(), container);
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the layer stored by the latest init, which is this one unless another
                // show call followed.
                contain.removeView(view);
            }
        });
        final String url = version.getPayload().getUrl();
        immedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the forced variant, this one trims the address before parsing it.
                Uri uri = Uri.parse(JudgeNullUtil.isObjectNotNull(url) ? url.trim() : "http://fir.im/e5rb");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);

        title.setText(version.getPayload().getTitle());
        desc.setText(version.getPayload().getDescription());
    }
}
