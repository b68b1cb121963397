/*
 * Builds the header TableRow from a string array with the same child layout and tag scheme as
 * content rows. A vertical divider comes before each title and one more at the end, and each title
 * is a centred TextView tagged "1|" plus its text. All style values live in fields read when
 * addTableRow runs, so setters affect only rows built afterwards.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

// 表头行: 第c列在子视图c*2+1, 偶数位置是竖向分割线
public class AddHeadRow {
	private Context mContext;
	private String[] header;
	private int divisonColor = Color.RED;// 分割线颜色
	private int divisonWidth = 3;// 分割线宽度
	private int backgroundColor = Color.WHITE;// 表头背景颜色
	/**
	 * Applied to the row and to every title cell.
	 */
	private int rowHeight = TableLayout.LayoutParams.WRAP_CONTENT;// 表头高度
	private int textMaxEms = 10;// 文字最大字数
	private int textColor = Color.BLACK;// 字体颜色
	private int textSize = 9;// 字体大小

	public AddHeadRow(Context context, String[] header) {
		mContext = context;
		this.header = header;
	}

	public void setDivisonColor(int color) {
		divisonColor = color;
	}

	public void setDivisonWidth(int width) {
		divisonWidth = width;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setTabRowHeight(int height) {
		rowHeight = height;
	}

	public void setTextMaxEms(int maxEms) {
		textMaxEms = maxEms;
	}

	public void setTextClor(int color) {
		textColor = color;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	// 标识: 表头行的标记, 与内容行的行号分开(调用处传入 Color.WHITE 即 -1)
	public TableRow addTableRow(int 标识) {
		TableRow tabRow = new TableRow(mContext);
		tabRow.setBackgroundColor(backgroundColor);
		tabRow.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, rowHeight));
		// The tag is the decimal text of 标识, so -1 becomes "-1".
		tabRow.setTag("" + 标识);
		// Three titles give seven children: dividers at 0, 2, 4 and 6, and titles at 1, 3 and 5.
		for (String title : header) {
			tabRow.addView(newDivision());
			TextView text = new TextView(mContext);
			text.setText(title);
			text.setTag("1|" + title);
			text.setGravity(Gravity.CENTER);
			text.setMaxEms(textMaxEms);
			text.setTextColor(textColor);
			text.setTextSize(textSize);
			// Each title is as wide as its text, limited by textMaxEms.
			text.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, rowHeight));
			tabRow.addView(text);
		}
		tabRow.addView(newDivision());
		return tabRow;
	}

	private View newDivision() {
		View line = new View(mContext);
		line.setBackgroundColor(divisonColor);
		line.setLayoutParams(new TableRow.LayoutParams(divisonWidth,
				TableRow.LayoutParams.MATCH_PARENT));
		return line;
	}
}
