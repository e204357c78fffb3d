/*
 * Has no layout of its own. On first creation it opens a chooser over gallery content and,
 * optionally, a camera capture that writes to a cache file through a FileProvider URI. The
 * returned items are turned into local file paths and sent back under
 * PhotoPicker.KEY_SELECTED_PHOTOS. cameraFile is saved in instance state, so a camera shot can
 * still be found if the activity is recreated while the chooser is open.
 */
package com.rental.commonlib.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.rental.commonlib.picture.utils.PhotoFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PhotoPicker 的界面：打开系统相册（可同时选择拍照），把选中的照片复制到缓存目录，
 * 以文件路径列表返回
 */
public class PhotoPickerActivity extends Activity {
    private static final int PICK = 1;
    private static final String STATE_CAMERA_FILE = "camera_file";
    private File cameraFile;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback of 9 matches PhotoPicker's default.
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            // On recreation the chooser is already running, so only cameraFile is restored and
            // nothing is launched again.
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is allowed only when more than one photo may be returned.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
            // The external cache is used if it exists, otherwise the internal cache; the time in
            // the name keeps each shot's file separate.
            cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            // The authority must match the provider declared for this package, or getUriForFile
            // cannot build the URI.
            Uri output = PhotoFileProvider.getUriForFile(this, getPackageName() + ".photo.provider", cameraFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // The write grant lets the camera app write to the output URI.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // EXTRA_INITIAL_INTENTS adds the camera as an entry next to the gallery apps in the
            // chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including the user backing out, ends the page as cancelled with no
        // data.
        if (requestCode != PICK || resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        // The checks run in order: multi-select clip data, then a single URI, then the camera
        // file. A capture that wrote to EXTRA_OUTPUT is recognised by a non-empty camera file when
        // neither data branch matched.
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            // The loop stops once maxCount paths are collected, and a failed copy does not count.
            // For example, with a maximum of 3 and 5 items, if the second item fails, the fourth
            // fills the third place.
            for (int i = 0; i < clip.getItemCount() && photos.size() < maxCount; i++) {
                addPhoto(photos, clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addPhoto(photos, data.getData());
        } else if (cameraFile != null && cameraFile.length() > 0) {
            // A missing or empty file has a length of 0, so an unused camera file is not returned.
            photos.add(cameraFile.getAbsolutePath());
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
        // An empty list still sends the result intent, but with RESULT_CANCELED.
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    //复制到缓存目录，返回文件路径
    private void addPhoto(ArrayList<String> photos, Uri uri) {
        // file URIs are used as they are, without copying.
        if ("file".equals(uri.getScheme())) {
            photos.add(uri.getPath());
            return;
        }
        // The current list size in the name keeps copies made in the same millisecond apart; for
        // example, PICK_<millis>_0.jpg and PICK_<millis>_1.jpg.
        File file = new File(getCacheDir(), "PICK_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // When the resolver gives no stream, this photo's path is not added.
            if (in == null) {
                return;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            photos.add(file.getAbsolutePath());
        } catch (IOException e) {
            // An IO failure skips only this photo; the caller's loop carries on with the rest.
            e.printStackTrace();
        }
    }
}
