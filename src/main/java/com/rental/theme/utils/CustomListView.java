/*
 * Lays out every row at full height instead of scrolling inside its own bounds, by replacing the
 * height measure spec in onMeasure. The constructors and setAdapter only delegate to ListView.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 由ScrollView嵌套，就不能自由定义高度了，这时TextView等会显示不全，按钮等位置摆放会缺失
 * 此时需重写ListView的onMeasure()方法
 * 重绘了ListVIew的标准高度,使其可扩展
 * 
 */
public class CustomListView extends ListView {

	public CustomListView(Context context) {
		super(context);

	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Integer.MAX_VALUE >> 2 fits within the 30 size bits of a MeasureSpec, whose top two bits
		// hold the mode; AT_MOST lets the list grow to the total height of its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
