/*
 * Declares an XML pull-parsing component. 开始解析 takes raw bytes and a charset name and reports
 * progress through 解析过程 events. During those events, the 取 functions read the current node and its
 * attributes by index.
 */
package com.e4a.runtime.components.impl.android.xmlparser;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent @SimpleObject
public interface XMLu89e3u6790 extends Component {
	@SimpleFunction public void 开始解析(final byte[] xml内容, final String 字符编码);
	@SimpleFunction public String 取节点名称();
	@SimpleFunction public String 取节点内容();
	@SimpleFunction public int 取属性个数();
	@SimpleFunction public String 取属性名称(final int 属性索引);
	@SimpleFunction public String 取属性内容(final int 属性索引);
	@SimpleEvent public void 解析过程(final int eventType);
}
