package com.e4a.runtime.components.impl.android.n64;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * Wraps one LuaState; 初始化 must run before any other method, or mLuaState is null.
 */
public class luau811au672cImpl extends ComponentImpl implements luau811au672c {

	private LuaState mLuaState;
	
	public luau811au672cImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 初始化() {
		// A second call replaces the state without closing the previous one.
		mLuaState = LuaStateFactory.newLuaState();
		mLuaState.openLibs();
	}

	@Override
	public void 销毁() {
		// After close the state must not be used again until 初始化 runs.
		mLuaState.close();
	}

	@Override
	public boolean 加载代码(String codeContent) {
		// LdoString returns 0 on success; any nonzero code (syntax or runtime error) yields false,
		// and the error message it leaves is popped.
		int error = mLuaState.LdoString(codeContent);
		if (0 == error) {
			return true;
		}
		mLuaState.pop(1);
		return false;
	}

	@Override
	public void 置当前函数(String methodName) {
		// Pushes the global of that name, which 调用当前函数 expects below its arguments.
		mLuaState.getField(LuaState.LUA_GLOBALSINDEX, methodName);
	}
	
	@Override
	public void 压入整数参数(int intPar) {
		// Lua numbers here are doubles, so the int is pushed as a number, not an integer type.
		mLuaState.pushNumber(intPar);
	}
	
	@Override
	public void 压入文本参数(String stringPar) {
		mLuaState.pushString(stringPar);
	}
	
	@Override
	public void 压入小数参数(double doublePar) {
		mLuaState.pushNumber(doublePar);
	}
	
	@Override
	public void 压入逻辑参数(boolean booleanPar) {
		mLuaState.pushBoolean(booleanPar);
	}
	
	@Override
	public void 压入字节参数(byte[] bytesPar) {
		// Pushed as a Lua string, keeping arbitrary bytes such as zero bytes.
		mLuaState.pushString(bytesPar);
	}
	
	@Override
	public void 压入对象参数(Object objectPar) {
		mLuaState.pushJavaObject(objectPar);
	}

	@Override
	public boolean 调用当前函数(int countPar, int countRet) {
		// Arguments and function are popped; an error raised by the Lua function gives false,
		// and its message is popped, so no results are left.
		int error = mLuaState.pcall(countPar, countRet, 0);
		if (0 == error) {
			return true;
		}
		mLuaState.pop(1);
		return false;
	}
	
	@Override
	public void 保存返回值(String varName) {
		mLuaState.setField(LuaState.LUA_GLOBALSINDEX, varName);
	}

	@Override
	public int 读整数变量(String varName) {
		// Each read pushes the global and pops it again, so the stack is left as it was.
		mLuaState.getGlobal(varName);
		// A missing or non-numeric global reads as 0; 2.7 becomes 2.
		int value = mLuaState.toInteger(-1);
		mLuaState.pop(1);
		return value;
	}

	@Override
	public String 读文本变量(String varName) {
		mLuaState.getGlobal(varName);
		// Non-string, non-number values such as nil give null.
		String value = mLuaState.toString(-1);
		mLuaState.pop(1);
		return value;
	}

	@Override
	public double 读小数变量(String varName) {
		mLuaState.getGlobal(varName);
		double value = mLuaState.toNumber(-1);
		mLuaState.pop(1);
		return value;
	}

	@Override
	public boolean 读逻辑变量(String varName) {
		mLuaState.getGlobal(varName);
		// Lua truthiness: only nil and false give false, so 0 reads as true.
		boolean value = mLuaState.toBoolean(-1);
		mLuaState.pop(1);
		return value;
	}
	
}
