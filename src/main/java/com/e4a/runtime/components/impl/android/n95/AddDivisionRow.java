/*
 * Makes full-width horizontal lines of a given color and pixel height, laid out as direct children
 * of a TableLayout; each call returns a new View.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;

// 表格的横向分割线
public class AddDivisionRow {
	private Context mContext;

	public AddDivisionRow(Context context) {
		mContext = context;
	}

	// 每次返回一条新的分割线, 同一对象可反复使用
	public View addTableRow(int color, int height) {
		View line = new View(mContext);
		line.setBackgroundColor(color);
		line.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, height));
		return line;
	}
}
