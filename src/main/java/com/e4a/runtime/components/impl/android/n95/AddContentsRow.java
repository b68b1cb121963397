/*
 * Builds one TableRow from a string array, one cell per entry, each cell preceded by a vertical
 * divider and the row closed by a trailing one, so n entries give 2n+1 children. An entry ending
 * in a known image extension becomes an ImageView loaded from a file path or from assets while
 * showImage holds. Every other entry becomes a centred TextView. The setters only change fields
 * that addTableRow reads, so they must be called before it, and rows already built keep their old
 * look.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

// 内容行: 第c列在子视图c*2+1, 偶数位置是竖向分割线; 文本单元格标记"1|"+文本, 图片单元格标记"2|"+路径
public class AddContentsRow {
	private Context mContext;
	private String[] content;
	private boolean showImage = true;// 是否显示图片
	private int backColor = Color.WHITE;// 行背景颜色
	private int divisonColor = Color.RED;// 分割线颜色
	/**
	 * No setter assigns this, so every divider here is 3 pixels wide.
	 */
	private int divisonWidth = 3;// 分割线宽度
	private int textColor = Color.BLACK;// 字体颜色
	private int textMaxEms = 10;// 文字最大字数
	private int textSize = 9;// 字体大小
	/**
	 * Used both as the row's height and as the height of each cell.
	 */
	private int rowHeight = TableLayout.LayoutParams.WRAP_CONTENT;// 行高度

	public AddContentsRow(Context context, String[] content) {
		mContext = context;
		this.content = content;
	}

	public void showTableCellImage(boolean value) {
		showImage = value;
	}

	public void setBackColor(int color) {
		backColor = color;
	}

	public void setDivisonColor(int color) {
		divisonColor = color;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setTextMaxEms(int maxEms) {
		textMaxEms = maxEms;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	public void setTabRowHeight(int height) {
		rowHeight = height;
	}

	// 行的标记是行号
	public TableRow addTableRow(int rowIndex) {
		TableRow tabRow = new TableRow(mContext);
		tabRow.setBackgroundColor(backColor);
		tabRow.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, rowHeight));
		tabRow.setTag("" + rowIndex);
		// An empty array gives a row holding a single divider.
		for (String cell : content) {
			tabRow.addView(newDivision());
			View v;
			// Case is folded, so "Pic.PNG" counts as an image; with showImage false it is shown as
			// its text.
			if (showImage && isImage(cell)) {
				ImageView image = new ImageView(mContext);
				// If loading fails the ImageView gets null and shows nothing, yet its tag still
				// holds the path.
				image.setImageDrawable(getDrawable(cell));
				image.setTag("2|" + cell);
				v = image;
			} else {
				TextView text = new TextView(mContext);
				text.setText(cell);
				text.setTag("1|" + cell);
				text.setGravity(Gravity.CENTER);
				text.setMaxEms(textMaxEms);
				text.setTextColor(textColor);
				text.setTextSize(textSize);
				v = text;
			}
			v.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, rowHeight));
			tabRow.addView(v);
		}
		tabRow.addView(newDivision());
		return tabRow;
	}

	// 以图片扩展名结尾的内容显示为图片
	private boolean isImage(String cell) {
		String name = cell.toLowerCase();
		return name.endsWith(".png") || name.endsWith(".jpg")
				|| name.endsWith(".jpeg") || name.endsWith(".gif")
				|| name.endsWith(".bmp");
	}

	// 以"/"开头视为文件路径, 否则从assets中读取
	private Drawable getDrawable(String filename) {
		if (filename.startsWith("/")) {
			// A missing file gives null rather than an exception.
			return new File(filename).exists() ? Drawable.createFromPath(filename) : null;
		}
		try {
			// Names not starting with "/" are paths inside assets, for example "img/a.png"; an
			// absent asset ends in the catch and gives null.
			InputStream input = mContext.getResources().getAssets().open(filename);
			Drawable drawable = Drawable.createFromStream(input, filename);
			input.close();
			return drawable;
		} catch (IOException e) {
			return null;
		}
	}

	private View newDivision() {
		View line = new View(mContext);
		line.setBackgroundColor(divisonColor);
		line.setLayoutParams(new TableRow.LayoutParams(divisonWidth,
				TableRow.LayoutParams.MATCH_PARENT));
		return line;
	}
}
