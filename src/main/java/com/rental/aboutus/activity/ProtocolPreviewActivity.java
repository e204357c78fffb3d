/*
 * Downloads the PDF named by the document extra into the cache directory and shows it in a PDFView
 * with a scroll handle. init reads the extra under dataKey(), which subclasses override, and
 * finishes at once when the extra or its url is missing. Otherwise it sets the title and the
 * optional download button, then starts loadPdf. Download failures and PDF render errors both end
 * in showLoadFailed.
 */
package com.rental.aboutus.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.aboutus.R;
import com.rental.aboutus.util.PDFScrollHandle;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.download.DownLoadManager;
import com.rental.theme.utils.download.ProgressCallBack;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * 协议预览：下载 "protocolData" 所指的 PDF 并逐页显示；"downloadEnable"（默认 true）为 true 时右上角可在浏览器中下载原文件
 */
public class ProtocolPreviewActivity extends JStructsBase {
    protected PDFView pdfView;
    protected TextView loadState;
    protected ProtocolAndLicenseData data;

    @Override
    protected void init() {
        data = (ProtocolAndLicenseData) getIntent().getSerializableExtra(dataKey());
        View.inflate(this, R.layout.more_activity_protocol_preview, container);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        loadState = (TextView) findViewById(R.id.loadState);
        // The layout is inflated first, so pdfView and loadState exist even when the activity
        // finishes here; subclasses check isFinishing after calling this.
        if (data == null || TextUtils.isEmpty(data.getUrl())) {
            finish();
            return;
        }
        title.setText(data.getName());
        if (getIntent().getBooleanExtra("downloadEnable", true)) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtnText.setVisibility(View.VISIBLE);
            rightBtnText.setText(getResources().getString(R.string.more_download));
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the title bar.
            rightBtn.setVisibility(View.INVISIBLE);
        }
        loadPdf(data.getUrl());
    }

    /** The extra that holds the document. */
    protected String dataKey() {
        return "protocolData";
    }

    private void loadPdf(String url) {
        final String dir = getCacheDir().getAbsolutePath();
        // The same url always maps to the same cache file name; for example, a url whose hashCode
        // is -1 gives protocol_ffffffff.pdf.
        final String name = "protocol_" + Integer.toHexString(url.hashCode()) + ".pdf";
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(dir, name) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Callbacks can arrive after the user has left, so views are not touched once the
                // activity is finishing.
                if (isFinishing()) {
                    return;
                }
                loadState.setVisibility(View.GONE);
                // Opens the file at the same dir and name the callback was built with.
                pdfView.fromFile(new File(dir, name))
                        .scrollHandle(new PDFScrollHandle(ProtocolPreviewActivity.this))
                        .onError(new PDFView.OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                showLoadFailed();
                            }
                        })
                        .load();
            }

            @Override
            public void onError(Throwable e) {
                showLoadFailed();
            }

            @Override
            public void progress(long progress, long total) {
            }
        });
    }

    private void showLoadFailed() {
        if (isFinishing()) {
            return;
        }
        loadState.setVisibility(View.VISIBLE);
        loadState.setText(getResources().getString(R.string.more_load_failed));
        new JMessageNotice(this, getResources().getString(R.string.net_error)).show();
    }
}
