// Stand-in for LuaJava's LuaState: a value stack over luaj-jse globals, with the members n64 calls.
package org.keplerproject.luajava;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState {
	public static final int LUA_GLOBALSINDEX = -10002;

	private Globals globals = new Globals();
	private final List<LuaValue> stack = new ArrayList<LuaValue>();

	LuaState() {
		LoadState.install(globals);
		LuaC.install(globals);
	}

	public void openLibs() {
		// Drops globals set earlier, unlike LuaJava, which adds the libraries to the same state.
		globals = JsePlatform.standardGlobals();
	}

	public void close() {
		stack.clear();
	}

	/** Runs the code; on an error leaves its message on the stack and returns 1. */
	public int LdoString(String code) {
		try {
			globals.load(code).call();
			return 0;
		} catch (LuaError e) {
			stack.add(LuaValue.valueOf(e.getMessage()));
			return 1;
		}
	}

	public void getField(int idx, String k) {
		stack.add(table(idx).get(k));
	}

	public void setField(int idx, String k) {
		LuaValue t = table(idx);
		t.set(k, stack.remove(stack.size() - 1));
	}

	public void getGlobal(String name) {
		stack.add(globals.get(name));
	}

	public void pushNumber(double n) {
		stack.add(LuaValue.valueOf(n));
	}

	public void pushString(String s) {
		stack.add(LuaValue.valueOf(s));
	}

	public void pushString(byte[] bytes) {
		stack.add(LuaValue.valueOf(bytes));
	}

	public void pushBoolean(boolean b) {
		stack.add(LuaValue.valueOf(b));
	}

	public void pushJavaObject(Object obj) {
		stack.add(CoerceJavaToLua.coerce(obj));
	}

	/** Calls the function below the top nArgs values with them, and pushes nResults results (all for -1). */
	public void call(int nArgs, int nResults) {
		int base = stack.size() - nArgs - 1;
		List<LuaValue> top = stack.subList(base, stack.size());
		LuaValue f = top.get(0);
		LuaValue[] args = top.subList(1, top.size()).toArray(new LuaValue[0]);
		top.clear();
		Varargs r = f.invoke(args);
		int n = nResults < 0 ? r.narg() : nResults;
		for (int i = 1; i <= n; i++) {
			stack.add(r.arg(i));
		}
	}

	/** Like call, but an error leaves its message in place of the function and arguments and returns 2 (LUA_ERRRUN). */
	public int pcall(int nArgs, int nResults, int errFunc) {
		// This stub ignores errFunc; LuaJava calls the handler at that index on error.
		try {
			call(nArgs, nResults);
			return 0;
		} catch (LuaError e) {
			stack.add(LuaValue.valueOf(e.getMessage()));
			return 2;
		}
	}

	public void pop(int n) {
		stack.subList(stack.size() - n, stack.size()).clear();
	}

	public int toInteger(int idx) {
		return value(idx).tonumber().toint();
	}

	public double toNumber(int idx) {
		return value(idx).tonumber().todouble();
	}

	public String toString(int idx) {
		LuaValue v = value(idx);
		return v.isstring() ? v.tojstring() : null;
	}

	public boolean toBoolean(int idx) {
		return value(idx).toboolean();
	}

	private LuaValue table(int idx) {
		return idx == LUA_GLOBALSINDEX ? globals : value(idx);
	}

	private LuaValue value(int idx) {
		int i = idx < 0 ? stack.size() + idx : idx - 1;
		return i >= 0 && i < stack.size() ? stack.get(i) : LuaValue.NIL;
	}
}
