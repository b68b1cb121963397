/*
 * Builds a scrollable grid. A vertical ScrollView wraps a HorizontalScrollView, which holds one
 * TableLayout. setTableHeaders must run first: it creates the divider builder that addNewRow
 * reuses and lays down three leading children (divider, header, divider). Each content row plus
 * its divider then adds two more children, so content row r sits at child index r*2+3. Every
 * lookup, recolor, edit and removal relies on that arithmetic and on totalRows. Style fields are
 * read only when a row is built, so later changes leave existing rows unchanged.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class E4AtableView extends ScrollView {
	private Context mContext;
	private TableLayout tableLayout;
	/**
	 * Created in setTableHeaders and reused for every divider, so it is null until headers are
	 * set.
	 */
	private AddDivisionRow divisionRow;

	// 设置表格列宽度可拉伸，以铺满整个表格
	private int StretchableColumn = -1;

	// 标题
	private int headColor = Color.WHITE;// 表头背景颜色
	private int headHeight = LayoutParams.WRAP_CONTENT;// 表头高度
	private int headtextColor = Color.BLACK;// 表头字体颜色
	private int headMaxEms = 10;// 表头列中文字最大字数，用于控制列宽度
	private int headTextSize = 9;// 设置表头文本大小

	// 分割线
	private int divisonColor = Color.RED;// 分割线颜色
	private int divisonWidth = 3;// 分割线高度

	// 内容
	private int cellMaxEms = 10;// 设置单元格，显示文字最大字数，用于控制列宽度
	private int cellTextColor = Color.BLACK;// 设置单元格文本颜色
	private int cellTextSize = 9;// 设置单元格文本大小
	private int cellHeight = LayoutParams.WRAP_CONTENT;// 设置单元格高度，-2为高度自适应
	private boolean showImage = true;// 内容列是否显示图片

	// 表格行数、列数
	private int totalRows = 0;
	private int totalColumns = 0;

	private OnTableRowClickListener onTableRowClickListener;

	// 表格行单击事件
	public void setOnTableRowClickListener(
			OnTableRowClickListener onTableRowClickListener) {
		this.onTableRowClickListener = onTableRowClickListener;
	}

	public E4AtableView(Context context) {
		super(context);
		mContext = context;
		initWidge();
	}

	public E4AtableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initWidge();
	}

	/**
	 * Appends divider, header and divider as children 0, 1 and 2, which is why content rows start
	 * at child 3. With 4 headers and no stretch setting, child column (4-1)*2+1 = 7 is stretched.
	 */
	public void setTableHeaders(String[] header) {
		// 设置列宽度可拉伸
		if (StretchableColumn == -1) {
			// 给默认值(最后一列)
			tableLayout.setColumnStretchable((header.length - 1) * 2 + 1, true);
		} else {
			// 拉伸列宽度
			tableLayout.setColumnStretchable(StretchableColumn * 2 + 1, true);
		}
		// 表头上方的分割线
		divisionRow = new AddDivisionRow(getContext());
		tableLayout.addView(divisionRow.addTableRow(divisonColor, divisonWidth));
		// 添加表头
		AddHeadRow row = new AddHeadRow(getContext(), header);
		row.setDivisonColor(divisonColor);
		row.setDivisonWidth(divisonWidth);
		row.setBackgroundColor(headColor);
		row.setTabRowHeight(headHeight);
		row.setTextMaxEms(headMaxEms);
		row.setTextClor(headtextColor);
		row.setTextSize(headTextSize);
		TableRow tabRow = row.addTableRow(Color.WHITE);
		tableLayout.addView(tabRow);
		// 表头下方的分割线
		tableLayout.addView(divisionRow.addTableRow(divisonColor, divisonWidth));
		totalColumns = header.length;
	}

	// 以代码形式设置属性 **********************************************************************
	// 代码形式设置属性－表头背景颜色
	public void setTableheadColor(int Tablecolor) {
		headColor = Tablecolor;
	}

	// 代码形式设置属性－表头高度
	public void setTableHeadHeigt(int tbHeight) {
		headHeight = tbHeight;
	}

	// 代码形式设置属性－表头字体颜色
	public void setTableHeadTextcolor(int txColor) {
		headtextColor = txColor;
	}

	// 代码形式设置属性－表头列中文字最大字数
	public void setTableHeadMaxEms(int maxEms) {
		headMaxEms = maxEms;
	}

	// 代码形式设置属性－表头文字大小
	public void setTableHeadTextSize(int txSize) {
		headTextSize = txSize;
	}

	// 代码形式设置属性－表格分割线颜色
	public void setTableDivisonColor(int lColor) {
		divisonColor = lColor;
	}

	// 代码形式设置属性－分割线高度
	public void setTableDivisonWidth(int lWidth) {
		divisonWidth = lWidth;
	}

	// 代码形式设置属性－设置列宽度可拉伸，以铺满整个表格（默认：最后一列，参数从0开始）
	public void setStretchableColumn(int value) {
		StretchableColumn = value;
	}

	// 代码形式设置属性－内容列是否显示图片
	public void showTableCellImage(boolean value) {
		showImage = value;
	}

	// 添加新行 **************************************************************************
	public void addNewRow(String[] content, int color) {
		// The current cell style fields are copied into the builder here, so style setters called
		// afterwards don't affect this row.
		AddContentsRow contentRow = new AddContentsRow(getContext(), content);
		contentRow.showTableCellImage(showImage);
		contentRow.setBackColor(color);
		contentRow.setDivisonColor(divisonColor);
		contentRow.setTextColor(cellTextColor);
		contentRow.setTextMaxEms(cellMaxEms);
		contentRow.setTextSize(cellTextSize);
		contentRow.setTabRowHeight(cellHeight);
		// The count is passed before the increment below, so the first content row is built with
		// 0, the second with 1.
		TableRow tabRow = contentRow.addTableRow(totalRows);
		// 给行添加点击事件
		tabRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The index is parsed from the row's tag at click time, so the renumbering done in
				// removeRow is seen by listeners already attached.
				if (onTableRowClickListener != null) {
					onTableRowClickListener.onTableRowClick(Integer
							.parseInt(v.getTag() + ""));
				}
			}
		});
		tableLayout.addView(tabRow);
		// 给行下面添加一排分割线
		tableLayout.addView(divisionRow.addTableRow(divisonColor, divisonWidth));
		totalRows++;
	}

	// 设置指定行的背景颜色 **************************************************************
	public void setTableRowColor(int row, int color) {
		if (row > totalRows - 1)
			return;
		// Skip the three header children, then two children per row: row 0 is child 3 and row 2 is
		// child 7.
		int tabRowID = (row + 1) * 2 + 1;
		TableRow tabRow = (TableRow) tableLayout.getChildAt(tabRowID);
		tabRow.setBackgroundColor(color);
	}

	// 获取表格行、列数
	public int getTotalRows() {
		return totalRows;
	}

	public int getTotalColumns() {
		return totalColumns;
	}

	// 删除指定行 参数是从0开始
	public void removeRow(int row) {
		if (row > totalRows - 1)
			return;
		int rowId = (row + 1) * 2 + 1;
		// Two removals at the same index: the first drops the content row, the second drops its
		// divider, which has shifted into that slot. Removing row 1 removes what were children 5
		// and 6.
		tableLayout.removeViewAt(rowId);
		tableLayout.removeViewAt(rowId);
		totalRows--;
		// 修改TableRow标识
		for (int i = 0; i < totalRows; i++) {
			int tabRowID = (i + 1) * 2 + 1;
			TableRow tabRow = (TableRow) tableLayout.getChildAt(tabRowID);
			tabRow.setTag("" + i);
		}

	}

	// 删除所有行
	public void clearTable() {
		// Also removes the header and its dividers, so setTableHeaders is needed again before
		// adding rows for the index arithmetic to line up.
		tableLayout.removeAllViews();
		totalRows = 0;
	}

	// 获取单元格内容
	// 当单元格是图片时，获取到的是图片位置。
	public String getCellContent(int row, int column) {
		if (row > totalRows - 1)
			return "";
		if (column > totalColumns - 1)
			return "";
		int tabRowID = (row + 1) * 2 + 1;
		// Cells are read from odd child indices within a row, so column 2 is child 5.
		int cellID = column * 2 + 1;
		TableRow tabRow = (TableRow) tableLayout.getChildAt(tabRowID);
		View v = tabRow.getChildAt(cellID);
		String cellFlag = (String) v.getTag();
		// The tag is a two-character kind prefix, "1|" for text or "2|" for an image path,
		// followed by the content. Taking the rightmost length-2 characters of "1|abc" yields
		// "abc".
		return 取文本右边(cellFlag, cellFlag.length() - 2);
	}

	/**
	 * Returns the first n characters. Empty text or n <= 0 gives "", and n beyond the length gives
	 * the whole text.
	 */
	public String 取文本左边(String 欲取其左边的文本, int 欲取出字符的数目) {
		String 返回值;
		if ("".equals(欲取其左边的文本) || 欲取出字符的数目 <= 0) {
			返回值 = "";
		} else if (欲取出字符的数目 > 欲取其左边的文本.length()) {
			返回值 = 欲取其左边的文本;
		} else {
			返回值 = 欲取其左边的文本.substring(0, 欲取出字符的数目);
		}
		return 返回值;
	}

	/**
	 * Returns the last n characters; with n = 3 on "1|abc" it starts at 5 - 3 = 2. It has the same
	 * empty and overflow rules as 取文本左边.
	 */
	public String 取文本右边(String 欲取其右边的文本, int 欲取出字符的数目) {
		String 返回值;
		if ("".equals(欲取其右边的文本) || 欲取出字符的数目 <= 0) {
			返回值 = "";
		} else if (欲取出字符的数目 > 欲取其右边的文本.length()) {
			返回值 = 欲取其右边的文本;
		} else {
			int 临时 = 欲取其右边的文本.length() - 欲取出字符的数目;
			返回值 = 欲取其右边的文本.substring(临时, 欲取其右边的文本.length());
		}
		return 返回值;
	}

	// 设置单元格内容
	public void setCellContent(int row, int column, String content) {
		if (row > totalRows - 1)
			return;
		if (column > totalColumns - 1)
			return;
		int tabRowID = (row + 1) * 2 + 1;
		int cellID = column * 2 + 1;
		TableRow tabRow = (TableRow) tableLayout.getChildAt(tabRowID);
		View v = tabRow.getChildAt(cellID);
		String cellFlag = (String) v.getTag();
		// The tag prefix decides the cell kind: "1|" is handled as a TextView, anything else as an
		// ImageView. The tag is rewritten with the same prefix so getCellContent returns the new
		// content.
		String str = 取文本左边(cellFlag, 2);
		if (str.equals("1|")) {
			TextView tm = (TextView) v;
			tm.setText(content);
			tm.setTag("1|" + content);
		} else {
			ImageView im = (ImageView) v;
			Drawable icon = getDrawable(content);
			im.setImageDrawable(icon);
			im.setTag("2|" + content);
		}
	}

	// 获取图片（相对路径或绝对路径）
	public Drawable getDrawable(String filename) {
		Drawable icon = null;
		if (filename.length() > 0) {
			if (filename.startsWith("/")) {
				File file = new File(filename);
				if (file.exists()) {
					icon = Drawable.createFromPath(filename);
				}
			} else {
				try {
					InputStream input = mContext.getResources().getAssets()
							.open(filename);
					icon = Drawable.createFromStream(input, filename);
					input.close();
				} catch (IOException e) {
				}
			}
		}
		return icon;
	}

	// 单元格字体最大字数，用于控制列宽度
	public void setTableCellMaxEms(int maxEms) {
		cellMaxEms = maxEms;
	}

	// 单元格字体大小
	public void setTableCellTextSize(int txSize) {
		cellTextSize = txSize;
	}

	// 单元格字体颜色
	public void setTableCellTextColor(int txColor) {
		cellTextColor = txColor;
	}

	// 单元格高度
	public void setTableCellHeight(int height) {
		cellHeight = height;
	}

	// 初始化控件********************************************
	private void initWidge() {
		// Fills its parent. The inner horizontal scroller lets wide tables scroll sideways while
		// this view scrolls vertically.
		this.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		// 支持左右滑动的ScrollView
		HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		scrollView.setLayoutParams(params1);
		// Makes the table at least as wide as the viewport, so a stretchable column can take up
		// leftover width.
		scrollView.setFillViewport(true);

		// 表格
		tableLayout = new TableLayout(getContext());
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		tableLayout.setLayoutParams(params2);

		scrollView.addView(tableLayout);
		addView(scrollView);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * tfRow is the 0-based content-row index read from the clicked row's tag.
	 */
	public interface OnTableRowClickListener {
		// 表格行单击事件
		public void onTableRowClick(int tfRow);
	}
}
