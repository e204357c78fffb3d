/*
 * A TextView that can draw its text with a font file from the app's assets, named by the
 * typeFaceName XML attribute. Each constructor stores the context and then calls init. init loads
 * the font only when a name has been read; if loading fails, the error is printed and the view
 * keeps its default typeface.
 */
package com.rental.theme.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rental.theme.R;

@SuppressLint("AppCompatCustomView")
public class FontIcon extends TextView {
    private Context context;
    private String typeFaceName;

    public FontIcon(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FontIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor reads typeFaceName; the other two leave it null, so their init
        // call changes nothing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.typeFace);
        this.typeFaceName = ta.getString(R.styleable.typeFace_typeFaceName);
        init();
    }

    public FontIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        if (this.typeFaceName != null) {
            try {
                Typeface face=Typeface.createFromAsset(this.context.getAssets(), typeFaceName);
                this.setTypeface(face);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
