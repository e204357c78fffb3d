/*
 * Working replacement for android-pdf-viewer (not the real library): a view that shows every page
 * of a PDF file one below the other, with an optional scroll handle. Android's PdfRenderer has no
 * native library on the JVM host, so Apache PDFBox (org.apache.pdfbox:pdfbox) opens the file and
 * draws each page into a java.awt image, whose pixels become the page's Bitmap. Only what the app
 * calls: fromFile(...).scrollHandle(...).onError(...).load(), getPageCount() and recycle().
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {

    /** Told when a file cannot be opened or rendered. */
    public interface OnErrorListener {
        void onError(Throwable t);
    }

    private final ScrollView scrollView;
    private final LinearLayout pages;
    private ScrollHandle scrollHandle;
    private int pageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only setScroll and hideDelayed reach the handle here; setPageNum is never called, though
        // the library tells the handle the current page.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollHandle == null) {
                return;
            }
            int range = pages.getHeight() - scrollView.getHeight();
            scrollHandle.setScroll(range <= 0 ? 0f : scrollView.getScrollY() / (float) range);
            scrollHandle.hideDelayed();
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Drops the rendered pages and the scroll handle. */
    public void recycle() {
        pages.removeAllViews();
        pageCount = 0;
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            scrollHandle = null;
        }
    }

    private void show(File file, ScrollHandle handle, OnErrorListener onError) {
        recycle();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage page = renderer.renderImage(i, width / Math.max(1f, document.getPage(i).getMediaBox().getWidth()));
                int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(Bitmap.createBitmap(pixels, page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
                pages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            pageCount = document.getNumberOfPages();
        } catch (IOException | RuntimeException | LinkageError e) {
            // With no listener set, the error is dropped silently, whereas the library logs it.
            if (onError != null) {
                onError.onError(e);
            }
            return;
        }
        if (handle != null) {
            scrollHandle = handle;
            handle.setupLayout(this);
        }
    }

    public class Configurator {
        private final File file;
        private ScrollHandle scrollHandle;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            // Renders all pages at once on the calling thread before returning, whereas the
            // library decodes in the background and draws pages as they come into view.
            show(file, scrollHandle, onErrorListener);
        }
    }
}
