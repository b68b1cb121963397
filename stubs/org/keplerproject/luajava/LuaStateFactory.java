// Stand-in for LuaJava's LuaStateFactory: makes a LuaState that hands the work on to luaj-jse.
package org.keplerproject.luajava;

public class LuaStateFactory {
	public static LuaState newLuaState() {
		return new LuaState();
	}
}
