/*
 * Base for dialog fragments that wrap subclass content in a shared pop_layer frame. onCreateView
 * removes the title and the window background, then inflates the frame. It adds the view from
 * getContainer into the frame's room using getLayoutParams, and finally calls the resetDialog
 * hook.
 */
package com.rental.theme.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.rental.theme.R;

public abstract class JPopWindow extends DialogFragment {

    private View dialog;
    /**
     * 房间视图
     */
    private FrameLayout room;
    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // Stored before getContainer runs, so subclasses can inflate their content with it.
        this.inflater = inflater;
        dialog = inflater.inflate(R.layout.pop_layer, container, false);
        room = (FrameLayout) dialog.findViewById(R.id.room);
        room.addView(getContainer(), getLayoutParams());
        // Runs after the content is attached, so overrides can adjust the dialog once its view
        // exists.
        resetDialog();
        return dialog;
    }

    /**
     * 重设Dialog
     */
    protected void resetDialog() {
    }

    public abstract View getContainer();

    public abstract FrameLayout.LayoutParams getLayoutParams();
}
