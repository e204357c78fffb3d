/*
 * Bottom-sheet picker that returns a photo to a JavaScript bridge caller as a base64 data URI. The
 * caller's CompletionHandler arrives as a sticky EventBus event once onCreate registers the
 * activity. Take-photo and select-photo check their permission, then start the camera route or the
 * system content picker; onActivityResult compresses the chosen image with Luban and completes the
 * handler with "data:image/png;base64," plus the encoded file. Cancelling, or denying a
 * permission, completes it with an empty string. Every branch that completes the handler also
 * finishes the activity.
 */
package com.rental.theme.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chenenyu.router.Router;
import com.rental.theme.R;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.utils.FileConvertToStreamUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import wendu.dsbridge.CompletionHandler;

public class JsCallCameraActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = "JsCallCameraActivity";

    /**
     * The two permission codes and the two activity result codes must stay distinct, because
     * onRequestPermissionsResult and onActivityResult branch on them alone.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 998;
    private static final int REQUEST_ABLUM_PERMISSION = 999;
    private static final int CAMERA_FUNCTION_REQUEST = 1000;
    private static final int ABLUM_FUNCTION_REQUEST = 1001;
    private FrameLayout btTakePhoto;
    private FrameLayout btSelectPhoto;

    private FrameLayout cancelBtn;

    /**
     * Filled by handleCloseAnim from the theme's window animation style; 0 means the theme defines
     * none.
     */
    protected int activityCloseEnterAnimation = 0;
    protected int activityCloseExitAnimation = 0;


    /**
     * Set only by the sticky EventBus delivery below; it stays null if no handler was posted, and
     * then every result is dropped.
     */
    private CompletionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any sticky CompletionHandler already posted; the isRegistered
        // check avoids a duplicate-registration error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.bottom_select_picture_layout);
        initView();
        // Applied after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        handleCloseAnim();
    }

    private void initView() {
        cancelBtn = (FrameLayout) findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);

        btTakePhoto = (FrameLayout) findViewById(R.id.bt_take_photo);
        btSelectPhoto = (FrameLayout) findViewById(R.id.bt_select_photo);

        btTakePhoto.setOnClickListener(this);
        btSelectPhoto.setOnClickListener(this);
    }

    /**
     * Reads the theme's windowAnimationStyle, then reads that style's enter and exit animations
     * into the two fields. getResourceId returns 0 when an attribute is missing, and each
     * TypedArray is recycled before the next one is obtained.
     */
    private void handleCloseAnim() {
        TypedArray a = getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});

        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(
                windowAnimationStyleResId,
                new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});

        activityCloseEnterAnimation = a.getResourceId(0, 0);
        activityCloseExitAnimation = a.getResourceId(1, 0);
        a.recycle();
    }

    @Override
    public void onClick(View view) {
        // Each button asks for its permission first; the grant or denial continues in
        // onRequestPermissionsResult with the matching request code.
        if (view == btTakePhoto) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                callCamera();
            }
        } else if (view == btSelectPhoto) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ABLUM_PERMISSION);
            } else {
                callAblum();
            }
        } else if (view == cancelBtn) {
            // An empty string tells the JavaScript caller that no photo was chosen.
            if (handler != null) {
                handler.complete("");
            }
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Sticky, so a handler posted before this activity registered is still delivered;
     * ThreadMode.MAIN sets the field on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setCompletionHandler(CompletionHandler handler) {
        this.handler = handler;
    }

    /**
     * Opens the "jsCameraActivity" route for a result, which onActivityResult expects to return
     * the picture path in a "filePath" extra.
     */
    private void callCamera() {
        Bundle bundle = new Bundle();
        bundle.putString("fileName", "fileName");
        Router.build("jsCameraActivity")
                .requestCode(CAMERA_FUNCTION_REQUEST)
                .with(bundle)
                .go(this);
    }

    /**
     * Lets the user pick any image through the system picker; the chosen Uri comes back in the
     * result Intent's data.
     */
    private void callAblum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, ABLUM_FUNCTION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty grant array from an interrupted request, completes the handler
        // with an empty string and closes the activity.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callCamera();
            } else {
                if (handler != null) {
                    handler.complete("");
                    finish();
                } else {
                    finish();
                }
            }
        } else if (requestCode == REQUEST_ABLUM_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callAblum();
            } else {
                if (handler != null) {
                    handler.complete("");
                    finish();
                } else {
                    finish();
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the activity open with the handler not completed; with no
        // handler, even a successful result is dropped and the activity stays open.
        if (Activity.RESULT_OK == resultCode) {
            if (handler == null) {
                return;
            }
            // The camera route returns a file path, whereas the album returns a Uri, which must
            // first be resolved to a path by handleImageOnKitKat.
            if (requestCode == CAMERA_FUNCTION_REQUEST) {
                Bundle bundle = data.getExtras();
                final String filePath = bundle.getString("filePath");
                compressionPicture(filePath, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        try {
                            String pathBase = FileConvertToStreamUtil.getBase64(path);
                            handler.complete("data:image/png;base64," + pathBase);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            String pathBase = FileConvertToStreamUtil.getBase64(filePath);
                            handler.complete("data:image/png;base64," + pathBase);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        finish();
                    }
                });
            } else if (requestCode == ABLUM_FUNCTION_REQUEST && data != null) {
                // photoPath is null when the Uri cannot be resolved; the filter in
                // compressionPicture then skips compressing it.
                String photoPath = handleImageOnKitKat(data);
                compressionPicture(photoPath, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        try {
                            String pathBase = FileConvertToStreamUtil.getBase64(path);
                            handler.complete("data:image/png;base64," + pathBase);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            String photoPath = handleImageOnKitKat(data);
                            String pathBase = FileConvertToStreamUtil.getBase64(photoPath);
                            handler.complete("data:image/png;base64," + pathBase);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        finish();
                    }
                });
            }
        }
    }


    /**
     * Compresses one image into the app's external Pictures folder and reports the result to the
     * given listener. Files under 1024 KB are not compressed, alpha is kept, and empty paths or
     * GIFs are filtered out. The rename hook keeps a fixed name for FROM_ID or FROM_DRIVE sources.
     */
    protected void compressionPicture(final String oldPath, OnCompressListener onCompressListener) {
        Luban.with(this)
                .load(oldPath)
                .setTargetDir(getCompressionPath())
                .ignoreBy(1024)
                .setFocusAlpha(true)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Rejects empty paths and any path ending in .gif, compared
                        // case-insensitively.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(onCompressListener)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String s) {
                        try {

                            // A last path segment, or a whole path prefix, equal to a
                            // PhotoFromWhere name keeps that name for the output. For example, if
                            // oldPath ends in "/" followed by the FROM_ID name, the output is
                            // named FROM_ID too.
                            String[] split = oldPath.split("/");
                            String target = split[split.length - 1];
                            if (PhotoFromWhere.FROM_ID.getName().equals(target) || oldPath.startsWith(PhotoFromWhere.FROM_ID.getName())) {
                                return PhotoFromWhere.FROM_ID.getName();
                            }
                            if (PhotoFromWhere.FROM_DRIVE.getName().equals(target) || oldPath.startsWith(PhotoFromWhere.FROM_DRIVE.getName())) {
                                return PhotoFromWhere.FROM_DRIVE.getName();
                            }
                        } catch (Exception e) {
                        }
                        // Reached for every other path, and also when oldPath is null, because
                        // split then throws and the exception is caught.
                        return null;
                    }
                }).launch();
    }

    private String getCompressionPath() {
        // The app-specific external Pictures directory with a trailing slash, used as Luban's
        // output folder.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";
    }

    /**
     * Resolves a picker Uri to a file path. Document Uris from the media provider are looked up by
     * their numeric id, and those from the downloads provider are looked up by id or directly.
     * Other content Uris are queried as they are, and file Uris give their path. Any other Uri
     * returns null.
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, so "image:42" gives id "42" and
                // the selection "_id=42" against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Only an all-digit id can be parsed by Long.valueOf; any other id is queried
                // through the original Uri.
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } else {
                    imagePath = getImagePath(uri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {

            // A file Uri already holds the filesystem path.
            imagePath = uri.getPath();
        }
        return imagePath;
    }


    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor,
     * no rows or no such column. The cursor is always closed before returning.
     */
    private String getImagePath(Uri externalContentUri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }
}
