/*
 * Declares a streaming XML writer whose calls must follow document order: 开始合成, then 开始文档, then
 * nested 开始节点, 设置属性, 设置内容 and 结束节点, then 结束文档, after which 导出数据 returns the text.
 */
package com.e4a.runtime.components.impl.android.xmlwriter;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent @SimpleObject
public interface XMLu5408u6210 extends Component {
	@SimpleFunction public void 开始合成();
	@SimpleFunction public void 开始文档(final String 编码);
	@SimpleFunction public void 开始节点(final String 节点名称);
	/**
	 * Attributes must be set right after 开始节点, before any content or child node.
	 */
	@SimpleFunction public void 设置属性(final String 属性名称, final String 属性内容);
	@SimpleFunction public void 设置内容(final String 节点内容);
	@SimpleFunction public void 结束节点(final String 节点名称);
	@SimpleFunction public void 结束文档();
	@SimpleFunction public String 导出数据();
}
