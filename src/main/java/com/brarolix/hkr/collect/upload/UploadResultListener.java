package com.brarolix.hkr.collect.upload;

/**
 * Result of uploading one batch of events.
 */
public interface UploadResultListener {
    /**
     * Called on the thread that ran the upload.
     */
    void success();

    /**
     * Also called when the server answers but does not accept, or when sending throws.
     */
    void failed();
}
