/*
 * Adapts the table view to the component runtime. createView builds the view and routes its
 * row-click callback to the click event. Every other method casts getView() to E4AtableView and
 * forwards to one matching call. Because the view reads style values only when rows are built,
 * style properties and 拉伸列 must be set before 添加表头 and 添加一行 to take effect.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u9ad8u7ea7u8868u683cImpl extends ViewComponent implements
		u9ad8u7ea7u8868u683c {

	public u9ad8u7ea7u8868u683cImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		E4AtableView table = new E4AtableView(mainActivity.getContext());
		table.setFocusable(true);
		// A row click on the view becomes a call to 表格行被单击, which turns it into a script event.
		table.setOnTableRowClickListener(new E4AtableView.OnTableRowClickListener() {

			@Override
			public void onTableRowClick(int tfRow) {
				表格行被单击(tfRow);
			}
		});
		return table;
	}

	@Override
	public void 表格行被单击(int tfRow) {
		// Passes the 0-based row index as the event's only argument.
		EventDispatcher.dispatchEvent(this, "表格行被单击", tfRow);
	}

	@Override
	public void 表头背景颜色(int 颜色) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableheadColor(颜色);
	}

	@Override
	public void 表头字体颜色(int 颜色) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableHeadTextcolor(颜色);
	}

	@Override
	public void 表头字体大小(int 大小) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableHeadTextSize(大小);
	}

	@Override
	public void 最大字长(int 字长) {
		// One property sets the maximum width in ems for both header text and cell text.
		E4AtableView table = (E4AtableView) getView();
		table.setTableHeadMaxEms(字长);
		table.setTableCellMaxEms(字长);
	}

	@Override
	public void 分割线颜色(int 颜色) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableDivisonColor(颜色);
	}

	@Override
	public void 分割线宽度(int 宽度) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableDivisonWidth(宽度);
	}

	@Override
	public void 拉伸列(int 列) {
		// Applied only when 添加表头 runs, so headers that already exist are not restretched.
		E4AtableView table = (E4AtableView) getView();
		table.setStretchableColumn(列);
	}

	@Override
	public void 显示图片(boolean 显示) {
		E4AtableView table = (E4AtableView) getView();
		table.showTableCellImage(显示);
	}

	@Override
	public void 单元格字体颜色(int 颜色) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableCellTextColor(颜色);
	}

	@Override
	public void 单元格字体大小(int 大小) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableCellTextSize(大小);
	}

	@Override
	public void 添加表头(String[] 表头) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableHeaders(表头);
	}

	@Override
	public void 添加一行(String[] 行文本数组, int 背景色) {
		E4AtableView table = (E4AtableView) getView();
		table.addNewRow(行文本数组, 背景色);
	}

	@Override
	public void 删除一行(int 索引) {
		E4AtableView table = (E4AtableView) getView();
		// The index is 0-based; values above the last row are ignored by the view.
		table.removeRow(索引);
	}

	@Override
	public void 清空表格() {
		E4AtableView table = (E4AtableView) getView();
		// This also removes the header, so 添加表头 is needed before rows are added again.
		table.clearTable();
	}

	@Override
	public int 取行数() {
		E4AtableView table = (E4AtableView) getView();
		return table.getTotalRows();
	}

	@Override
	public int 取列数() {
		E4AtableView table = (E4AtableView) getView();
		return table.getTotalColumns();
	}

	@Override
	public String 取单元格内容(int 行, int 列) {
		E4AtableView table = (E4AtableView) getView();
		return table.getCellContent(行, 列);
	}

	@Override
	public void 置单元格内容(int 行, int 列, String 内容) {
		E4AtableView table = (E4AtableView) getView();
		table.setCellContent(行, 列, 内容);
	}

	@Override
	public void 置表格行背景色(int 行, int 背景色) {
		E4AtableView table = (E4AtableView) getView();
		table.setTableRowColor(行, 背景色);
	}

}
