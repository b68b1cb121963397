/*
 * Declares a component that runs Lua code in one Lua state: 初始化 creates it before any other call
 * and 销毁 closes it. To call a function, select a global, push its arguments, call it, store a
 * result into a global with 保存返回值, then read that global back by type.
 */
package com.e4a.runtime.components.impl.android.n64;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface luau811au672c extends Component{
	@SimpleFunction public void  初始化(
			) ;
	@SimpleFunction public void  销毁(
			) ;
	@SimpleFunction public boolean  加载代码(
			String codeContent
			) ;
	@SimpleFunction public void  置当前函数(
			String methodName
			) ;
	@SimpleFunction public void  压入整数参数(
			int intPar
			) ;
	@SimpleFunction public void  压入文本参数(
			String stringPar
			) ;
	@SimpleFunction public void  压入小数参数(
			double doublePar
			) ;
	@SimpleFunction public void  压入逻辑参数(
			boolean booleanPar
			) ;
	@SimpleFunction public void  压入字节参数(
			byte[] bytesPar
			) ;
	@SimpleFunction public void  压入对象参数(
			Object objectPar
			) ;
	/**
	 * Call only after 置当前函数 and exactly countPar pushes; countRet results stay on the Lua stack.
	 * False if the function raised an error; then no results stay.
	 */
	@SimpleFunction public boolean  调用当前函数(
			int countPar, int countRet
			) ;
	/**
	 * Pops the top stack value into the named global; after a call with several results, the last
	 * result is on top.
	 */
	@SimpleFunction public void  保存返回值(
			String varName
			) ;
	@SimpleFunction public int  读整数变量(
			String varName
			) ;
	@SimpleFunction public String  读文本变量(
			String varName
			) ;
	@SimpleFunction public double  读小数变量(
			String varName
			) ;
	@SimpleFunction public boolean  读逻辑变量(
			String varName
			) ;
}
