/*
 * Takes a context for BaseModel and declares no requests of its own.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.rental.theme.model.BaseModel;

public class FragranceModel extends BaseModel{
    public FragranceModel(Context context) {
        super(context);
    }
}
