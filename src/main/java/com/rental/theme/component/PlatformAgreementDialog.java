/*
 * A blocking agreement dialog that lists protocol and license links between a title and
 * confirm/cancel buttons, built on JPopWindow. Callers set texts, the agreement list, a
 * JConfirmEvent and a Context before showing, because getContainer reads them all when it builds
 * the view. Each agreement becomes a tappable TextView that opens a preview screen through Router.
 * resetDialog disables cancel, outside touch and the back key. The buttons only call the event
 * without dismissing, so the event or the caller must close the dialog.
 */
package com.rental.theme.component;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.NetUtils;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.utils.ScreenUtil;

import java.util.List;

public class PlatformAgreementDialog extends JPopWindow implements View.OnClickListener {

    /**
     * Context supplied through setContext. It is used to create agreement rows, read colors, check
     * the network and route, so it must be set before the view is built.
     */
    private Context context;

    private View view;

    private String title;
    private Spanned titleSpanned;
    private String subTitle;
    private String confirm;
    private String cancel;
    private List<ProtocolAndLicenseData> agreements;

    private View confirmBtn;
    private View cancelBtn;

    private JConfirmEvent event;


    @Override
    public View getContainer() {
        //dialog view
        view = inflater.inflate(R.layout.dialog_platform_agreement, null);
        TextView titleTxt = view.findViewById(R.id.textView1);
        LinearLayout agreementLayout = view.findViewById(R.id.layout_agreement_content);
        TextView subTitleTxt = view.findViewById(R.id.subTitle);
        TextView confirmTxt = view.findViewById(R.id.confirmBtnText);
        TextView cancelTxt = view.findViewById(R.id.cancelBtnText);

        //dialog title
        titleTxt.setText(title);
        // The listener stays registered and runs before each draw. A one-line title is centered
        // and a wrapped title is left-aligned. Returning true lets the draw go ahead.
        titleTxt.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (titleTxt.getLineCount() <= 1) {
                    titleTxt.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    titleTxt.setGravity(Gravity.LEFT);
                }
                return true;
            }
        });

        //dialog subTitle
        if (subTitle != null && !"".equals(subTitle)) {
            subTitleTxt.setVisibility(View.VISIBLE);
            subTitleTxt.setText(subTitle);
        } else {
            subTitleTxt.setVisibility(View.GONE);
        }

        // A styled title accepted by JudgeNullUtil.isObjectNotNull replaces the plain one.
        if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
            titleTxt.setText(titleSpanned);
        }

        //dialog agreement
        if (agreements != null && agreements.size() > 0) {
            for (ProtocolAndLicenseData agreement : agreements) {
                TextView agreementTxt = new TextView(context);
                agreementTxt.setText(agreement.getName());
                agreementTxt.setTextSize(16);
                agreementTxt.setTextColor(context.getResources().getColor(R.color.hkr_color_56));
                agreementTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a connection, a short notice is shown and nothing opens.
                        if (!NetUtils.isConnected(context)) {
                            new JMessageNotice(context, "网络偷懒，一会收拾它").show();
                            return;
                        }
                        // An agreement without a URL does nothing when tapped.
                        if (TextUtils.isEmpty(agreement.getUrl())) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        // Type 0 opens protocolPreview with download disabled, and any other type
                        // opens licensePreview. Each receives the agreement itself in the bundle.
                        if (agreement.getType() == 0) {
                            bundle.putSerializable("protocolData", agreement);
                            bundle.putBoolean("downloadEnable", false);

                            Router.build("protocolPreview").with(bundle).go(context);

                        } else {
                            bundle.putSerializable("licenseData", agreement);

                            Router.build("licensePreview").with(bundle).go(context);
                        }
                    }
                });

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows are spaced 10 dp apart, converted to pixels by ScreenUtil.dip2px.
                lp.topMargin = ScreenUtil.dip2px(context, 10);
                agreementLayout.addView(agreementTxt, lp);
            }
        }

        //dialog confirm
        confirmTxt.setText(confirm);

        //dialog cancel
        cancelTxt.setText(cancel);

        //dialog event
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 80% of the screen width, so 1080 px gives 864 px. The view is centered with
        // wrapped height.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        return dialogParams;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The call is ignored when the dialog is visible or the manager already holds a fragment
        // under this tag, so repeated calls with the same tag add no second copy.
        if (isVisible() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    protected void resetDialog() {
        super.resetDialog();
        //宿主不能取消
        getDialog().setCancelable(false);
        //点击外面不能取消
        getDialog().setCanceledOnTouchOutside(false);
        //返回键不能取消
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open. Other keys fall through to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(Spanned spanned) {
        this.titleSpanned = spanned;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * The list is stored by reference, and rows are built from it when the view is created.
     */
    public void setAgreements(List<ProtocolAndLicenseData> agreements) {
        this.agreements = agreements;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog, and a missing event makes the button do nothing.
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
        }
        if (cancelBtn == v) {
            if (event != null) {
                event.executeCancel();
            }
        }
    }
}
