/*
 * Runs a barcode scan loop between the main thread and a private decode thread. The constructor
 * sets the reader's formats from decodeMode, starts the decode thread and the camera preview, and
 * asks for the first frame. Each frame is decoded on the decode thread, and the outcome is posted
 * back to this main-thread handler, which either hands the result to the activity and stops or
 * requests another frame. running is the flag both threads share to stop decoding, and
 * quitSynchronously tears the loop down.
 */
package com.rental.scan.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.rental.scan.R;
import com.rental.scan.activity.QrBaseActivity;
import com.rental.scan.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码流程：开预览后逐帧交给解码线程，解出内容即交给页面的 handleDecode，解不出再取下一帧。
 * decodeMode 的位：0x100 一维码，0x200 二维码（768 为两者）。
 */
public final class CaptureActivityHandler extends Handler {
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final QrBaseActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared on success or quit; while it is false, the decode thread drops DECODE messages.
     */
    private boolean running = true;

    public CaptureActivityHandler(QrBaseActivity activity, CameraManager cameraManager, int decodeMode) {
        // Bound to the main looper, so results reach the activity on the UI thread whichever
        // thread builds the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        // Example: decodeMode 0x300 sets both bits and gives CODE_128, EAN_13 and QR_CODE; a mode
        // with neither bit leaves the format list empty.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.EAN_13);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE && running) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            // running is cleared before the hand-off, so no further frame is decoded until a
            // restart_preview message sets it again.
            running = false;
            activity.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == DECODE_FAILED) {
            // A new frame is requested only after the previous decode ended without a result.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * Decodes the frame inside the page's scan frame (the crop rect, when known).
     */
    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        Rect rect = activity.getCropRect();
        try {
            // A crop rect that does not fit inside width by height makes the source constructor
            // throw IllegalArgumentException, which is caught below and treated like a frame
            // without a code.
            PlanarYUVLuminanceSource source = rect == null
                    ? new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
                    : new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
            try {
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // A miss is retried once on a copy turned a quarter turn. The reader is reset
                // first so the failed attempt leaves no state behind; the reader is reset again
                // after every attempt.
                reader.reset();
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(rotate(source))));
            }
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (rawResult != null) {
            Message message = obtainMessage(DECODE_SUCCEEDED, rawResult);
            message.setData(new Bundle());
            message.sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    /**
     * Turns the matrix a quarter turn clockwise: pixel (x, y) of a w by h image moves to row x,
     * column h - 1 - y of an h by w image. Example with w = 3 and h = 2: pixel x = 0, y = 0 goes
     * to index 0 * 2 + 2 - 1 - 0 = 1, which is row 0, column 1.
     */
    private static PlanarYUVLuminanceSource rotate(PlanarYUVLuminanceSource source) {
        int w = source.getWidth();
        int h = source.getHeight();
        byte[] matrix = source.getMatrix();
        byte[] rotated = new byte[matrix.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rotated[x * h + h - 1 - y] = matrix[y * w + x];
            }
        }
        return new PlanarYUVLuminanceSource(rotated, h, w, 0, 0, h, w, false);
    }

    private void restartPreviewAndDecode() {
        running = true;
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    /**
     * Clears running so queued decode messages are skipped, stops the preview, quits the decode
     * looper and waits at most 500 ms for its thread. An interrupt during the wait is set again on
     * this thread. Success and failure messages already queued here are removed afterwards.
     */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
