/*
 * A GridView that measures to the full height of all its rows and handles touch normally.
 */
package com.rental.theme.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class InScrollGridView extends GridView{

	
	public InScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public InScrollGridView(Context context) {
		super(context);
	}

	public InScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override    
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    
         
        // AT_MOST with Integer.MAX_VALUE>>2, the largest value the spec's size bits can hold, lets
        // the grid report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,    
                MeasureSpec.AT_MOST);    
        super.onMeasure(widthMeasureSpec, expandSpec);    
    }    

}
