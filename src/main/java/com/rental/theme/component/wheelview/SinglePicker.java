/*
 * Single-choice picker shown as an AlertDialog list. The items are copied when it is built and
 * labelled with String.valueOf. selectedIndex starts at 0, only takes valid indices, and follows
 * the user's taps while the dialog is open. The positive button reports the current index and item
 * to the pick listener. Cancelling the dialog reports the same pair to the cancel listener.
 */
package com.rental.theme.component.wheelview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择器：列出各项的 toString()，点确定回调 OnItemPickListener，取消回调 OnCancelListener
 */
public class SinglePicker<T> {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public interface OnCancelListener<T> {
        void onCancel(int index, T item);
    }

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private String submitText;
    private String title;
    private OnItemPickListener<T> onItemPickListener;
    private OnCancelListener<T> onCancelListener;

    public SinglePicker(Context context, List<T> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void initPicker(String submitText, String title) {
        this.submitText = submitText;
        this.title = title;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void setOnCancelListener(OnCancelListener<T> listener) {
        this.onCancelListener = listener;
    }

    public void setSelectedIndex(int index) {
        // Out-of-range values leave the selection unchanged. This includes -1, which
        // setSelectedItem passes for an item that is not in the list.
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setSelectedItem(T item) {
        // indexOf compares with equals, so the first equal item is chosen.
        setSelectedIndex(items.indexOf(item));
    }

    public void show() {
        // With no items the dialog is not shown, so no listener is given an index into an empty
        // list.
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap only records the row; the pick is reported when the positive
                        // button is pressed.
                        selectedIndex = which;
                    }
                })
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemPickListener != null) {
                            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onCancelListener != null) {
                            // Reports the last tapped row, or the starting selection if nothing
                            // was tapped.
                            onCancelListener.onCancel(selectedIndex, items.get(selectedIndex));
                        }
                    }
                })
                .show();
    }
}
