/*
 * Declares an alarm component that sets or cancels a repeating alarm by type, and offers preset
 * periods in milliseconds to pass as 周期.
 */
package com.e4a.runtime.components.impl.android.alarm;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent @SimpleObject
public interface u7cfbu7edfu95f9u949f extends Component {
	@SimpleFunction public void 设置闹钟(final int 类型, final long 周期, final String 参数);
	@SimpleFunction public void 销毁闹钟(final int 类型);

	/**
	 * Interface fields are static final. Each product is computed in int and widened to long. The
	 * largest, 一天, is 86,400,000, well within int range.
	 */
	@SimpleDataElement public long 十五分钟= 15*60*1000;
	@SimpleDataElement public long 半个小时= 30*60*1000;
	@SimpleDataElement public long 一个小时= 60*60*1000;
	@SimpleDataElement public long 半天= 12* 60*60*1000;
	@SimpleDataElement public long 一天= 24*60*60*1000;
}
