/*
 * Shows an app-update prompt as an overlay inflated into a caller-supplied FrameLayout. The forced
 * form offers only the update button, and the notice form can also be dismissed. Both show methods
 * first call init, which stores the application context, the container and the inflated view with
 * its buttons in static fields that the click handlers read later. The title and description come
 * from AppContext.updateList when it is set. The update button opens AppContext.updateUrl in an
 * external viewer through an ACTION_VIEW intent.
 */
package com.rental.deta.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.deta.R;
import com.rental.theme.event.JCallBack;
import com.rental.theme.setting.AppContext;

public final class AppUpdateLayer {
    /**
     * Drawable alpha runs from 0 to 255, so 153 leaves the backdrop about 60 percent opaque.
     */
    private static final int ALPHA = 153;//透明度

    /**
     * These static fields are shared by every call, and each show call overwrites them, so the
     * handlers see the most recently shown overlay.
     */
    private static Context mContext;
    private static FrameLayout contain;
    private static View view;
    private static View laterBtn;
    private static View immedBtn;
    private static View line;

    private AppUpdateLayer() {
        //No instance
        throw new UnsupportedOperationException("do not instance this");
    }

    /**
     * Inflates a fresh overlay and adds it to the layout on every call, so it must run before any
     * button field is used.
     */
    private static void init(Context context, FrameLayout layout) {
        mContext = context;
        contain = layout;

        view = LayoutInflater.from(context).inflate(R.layout.hkr_update, null);

        View bg = view.findViewById(R.id.bg);
        bg.getBackground().setAlpha(ALPHA);
        // The empty listener still consumes the tap, so the dimmed backdrop swallows touches meant
        // for the views beneath it.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，避免穿透到下层
            }
        });

        laterBtn = view.findViewById(R.id.later);
        immedBtn = view.findViewById(R.id.immediately);

        line = view.findViewById(R.id.line);
        layout.addView(view);
    }

    public static void showForceUpdateLayer(final Context context, final FrameLayout layout) {
        init(context.getApplicationContext(), layout);

        // Hiding the later button and its divider leaves no control inside the forced overlay that
        // dismisses it.
        line.setVisibility(View.GONE);
        laterBtn.setVisibility(View.GONE);
        immedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUri();
            }
        });

        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvContent = view.findViewById(R.id.desc);
        // When there is no update data, the layout's own default text stays shown.
        if (AppContext.updateList != null) {
            tvTitle.setText(AppContext.updateList.getPayload().getTitle());
            tvContent.setText(AppContext.updateList.getPayload().getDescription());
        }

    }

    public static void showNoticeUpdateLayer(final Context context, final FrameLayout layout, final JCallBack callBack) {
        init(context.getApplicationContext(), layout);
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is removed before the callback runs, so the caller continues with the
                // overlay already gone.
                contain.removeView(view);
                callBack.execute();
            }
        });
        immedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUri();
            }
        });


        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvContent = view.findViewById(R.id.desc);
        if (AppContext.updateList != null) {
            tvTitle.setText(AppContext.updateList.getPayload().getTitle());
            tvContent.setText(AppContext.updateList.getPayload().getDescription());
        }

    }

    private static void openUri() {
        Uri uri = Uri.parse(AppContext.updateUrl.trim());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // mContext is the application context, not an activity, and starting an activity from it
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
