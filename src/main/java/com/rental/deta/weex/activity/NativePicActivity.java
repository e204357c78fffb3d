/*
 * Clears the stored "ImageUrl" value, then asks a camera app to write into a fresh cache file
 * shared through PhotoFileProvider. On return the activity finishes and passes the camera's result
 * code back.
 */
package com.rental.deta.weex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.rental.commonlib.picture.utils.PhotoFileProvider;
import com.soltevio.framework.utils.SharePreferencesUtil;

import java.io.File;

/**
 * 拍照：takes one picture with the camera and leaves its address under "ImageUrl" for the page
 * that asked (VideoRecoderStatusModule reads it when the page resumes). Nothing is stored when the
 * picture is not taken.
 */
public class NativePicActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first means a reader never finds the address of an earlier picture when this
        // capture fails.
        SharePreferencesUtil.put(this, "ImageUrl", "");
        // The timestamp gives each capture its own file. External cache is used when available,
        // internal cache otherwise.
        picture = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "native_pic_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoFileProvider.getUriForFile(this, getPackageName() + ".photo.provider", picture));
        // The write grant lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app the screen closes at once without setting a result, so the caller
        // sees RESULT_CANCELED.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // exists() covers a camera that reports OK without writing the file.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && picture.exists()) {
            SharePreferencesUtil.put(this, "ImageUrl", Uri.fromFile(picture).toString());
        }
        setResult(resultCode);
        finish();
    }
}
