/*
 * Bottom sheet that lets the user take a photo, pick one from the gallery or cancel, and reports
 * the choice on the default EventBus before it closes. onCreate reads photoType and mark from the
 * launching Intent, and postEvent copies both into every event. Taking a photo and cancelling post
 * and finish at once. Picking starts the system picker and only posts and finishes when
 * onActivityResult receives its result, where getPath turns the returned Uri into a file path.
 */
package com.rental.personal.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.rental.personal.R;
import com.rental.theme.activity.BaseActivity;
import com.rental.theme.event.AutoAuthenticationSelectPhotoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证拍照方式选择（底部弹出）：拍照、从相册选择或取消。The choice goes back as an
 * AutoAuthenticationSelectPhotoEvent carrying the "photoType" and "mark" extras it was opened
 * with, so only the screen that opened it acts on it.
 */
public class AutoAuthenticationBottomSelectPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 选择本地图片的请求码.
     */
    private static final int PICK_PICTURE_REQUEST_CODE = 2;

    /**
     * onClick compares the clicked view against these fields by identity.
     */
    private Button btnTakePhoto;
    private Button btnPickPhoto;
    private Button btnCancel;

    /**
     * Defaults to 0 when the extra is absent, and mark is null when its extra is absent.
     */
    private int photoType;
    private String mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_dialog);
        photoType = getIntent().getIntExtra("photoType", 0);
        mark = getIntent().getStringExtra("mark");
        btnTakePhoto = (Button) findViewById(R.id.btn_take_photo);
        btnPickPhoto = (Button) findViewById(R.id.btn_pick_photo);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnTakePhoto.setOnClickListener(this);
        btnPickPhoto.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * A touch outside the buttons cancels, like the cancel button.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP posts once per tap instead of on both down and up. The activity
        // only receives touches that no button consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            postEvent(AutoAuthenticationSelectPhotoEvent.PICK_PHONTO_TYPE_CANCEL_SELECT, null);
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == btnTakePhoto) {
            postEvent(AutoAuthenticationSelectPhotoEvent.PICK_PHONTO_TYPE_TAKE, null);
            finish();
        } else if (v == btnPickPhoto) {
            // If no app handles ACTION_PICK, the exception is caught, the sheet stays open and no
            // event is posted.
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PICTURE_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (v == btnCancel) {
            postEvent(AutoAuthenticationSelectPhotoEvent.PICK_PHONTO_TYPE_CANCEL_SELECT, null);
            finish();
        }
    }

    /**
     * A picked picture goes back with its file path; when nothing was picked the path is empty,
     * which the receiving screens ignore.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored and leave the sheet open.
        if (requestCode == PICK_PICTURE_REQUEST_CODE) {
            String path = null;
            // A cancelled pick or a result without a Uri still posts the select-picture event,
            // with a null path.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                path = getPath(data.getData());
            }
            postEvent(AutoAuthenticationSelectPhotoEvent.PICK_PHONTO_TYPE_SECLECT_PICTURE, path);
            finish();
        }
    }

    /**
     * All three choices go through here, so every event carries this screen's photoType and mark.
     */
    private void postEvent(int selectPhotoWay, String imagePath) {
        AutoAuthenticationSelectPhotoEvent event = new AutoAuthenticationSelectPhotoEvent();
        event.setPhotoType(photoType);
        event.setMark(mark);
        event.setSelectPhotoWay(selectPhotoWay);
        event.setImagePathForSelectPicture(imagePath);
        EventBus.getDefault().post(event);
    }

    /**
     * File paths of "file" Uris directly, of "content" Uris through the media store's data column.
     */
    private String getPath(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the data column is needed, and it holds the file path.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, projection, null, null, null);
            // An empty result makes moveToFirst false, and the method falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // Any query failure is logged and also yields null.
            e.printStackTrace();
        } finally {
            // The cursor is closed here even when the return inside the try runs first.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
