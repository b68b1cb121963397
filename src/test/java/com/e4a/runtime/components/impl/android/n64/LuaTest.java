/*
 * Tests the Lua engine component: loading code, calling a named function with arguments pushed one
 * by one, saving its results into global variables, and reading globals as integer, text, decimal
 * or boolean. Calls follow a fixed order: initialise, load code, set the current function, push
 * arguments, call with argument and result counts, then save results.
 */
package com.e4a.runtime.components.impl.android.n64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LuaTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh component.
     */
    private final luau811au672cImpl lua = new luau811au672cImpl(TestSupport.start());

    @Test
    public void callsAFunctionWithEveryKindOfArgumentAndSavesItsResults() {
        lua.初始化();
        assertTrue(lua.加载代码("function f(i, s, d, b, bytes, o) o:append('d')"
                + " return i * 2, s .. '!', d + 0.5, not b, #bytes .. string.byte(bytes, 2), o:length() end"));
        StringBuilder object = new StringBuilder("abc");
        lua.置当前函数("f");
        lua.压入整数参数(21);
        lua.压入文本参数("hi");
        lua.压入小数参数(1.25);
        lua.压入逻辑参数(false);
        lua.压入字节参数(new byte[] {7, 0, 9});
        lua.压入对象参数(object);
        // Six arguments and six results; the pushes above are the arguments in order.
        lua.调用当前函数(6, 6);
        // Results are saved last one first, so the first name gets the last result, the length 4.
        for (String name : new String[] {"len", "bytes", "b", "d", "s", "i"}) {
            lua.保存返回值(name);
        }
        assertEquals(42, lua.读整数变量("i"));
        assertEquals("hi!", lua.读文本变量("s"));
        assertEquals(1.75, lua.读小数变量("d"), 0);
        assertTrue(lua.读逻辑变量("b"));
        // #bytes is 3 and the byte at position 2 is 0, so the concatenation gives "30".
        assertEquals("30", lua.读文本变量("bytes"));
        assertEquals(4, lua.读整数变量("len"));
        // The Lua code appended to the same StringBuilder, so Java objects are passed by
        // reference.
        assertEquals("abcd", object.toString());
        lua.销毁();
    }

    @Test
    public void errorsGiveFalseAndKeepTheState() {
        lua.初始化();
        assertTrue(lua.加载代码("x = 1"));
        // A syntax error and a runtime error both return false, and x keeps its value 1 until the
        // next line adds to it.
        assertFalse(lua.加载代码("x = = 2"));
        assertFalse(lua.加载代码("error('stop')"));
        assertTrue(lua.加载代码("x = x + 1"));
        assertEquals(2, lua.读整数变量("x"));
    }

    @Test
    public void aFailedCallGivesFalseAndReadsLeaveTheResultsInPlace() {
        lua.初始化();
        assertTrue(lua.加载代码("function f(n) if n == 0 then error('zero') end return n, n * 2 end"));
        lua.置当前函数("f");
        lua.压入整数参数(0);
        assertFalse(lua.调用当前函数(1, 2));
        lua.置当前函数("f");
        lua.压入整数参数(3);
        assertTrue(lua.调用当前函数(1, 2));
        // After a successful call the last result, 3 * 2 = 6, is saved first and the first result,
        // 3, second.
        lua.保存返回值("b");
        assertEquals(6, lua.读整数变量("b"));
        lua.保存返回值("a");
        assertEquals(3, lua.读整数变量("a"));
    }

    @Test
    public void readsFollowLuaConversions() {
        lua.初始化();
        assertTrue(lua.加载代码("n = 2.7 zero = 0 t = {} s = '12'"));
        // 2.7 reads as 2 through the integer read while the text read keeps "2.7".
        assertEquals(2, lua.读整数变量("n"));
        assertEquals("2.7", lua.读文本变量("n"));
        assertEquals(12, lua.读整数变量("s"));
        // In Lua 0 counts as true; only nil and false are false.
        assertTrue(lua.读逻辑变量("zero"));
        // A table has no text form, so the text read gives null and the decimal read 0; a missing
        // global gives 0, false and null.
        assertNull(lua.读文本变量("t"));
        assertEquals(0, lua.读整数变量("missing"));
        assertEquals(0, lua.读小数变量("t"), 0);
        assertFalse(lua.读逻辑变量("missing"));
        assertNull(lua.读文本变量("missing"));
    }
}
