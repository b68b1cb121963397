/*
 * Checks the writer's exact output. The declaration uses single quotes and standalone='yes', and
 * attributes use double quotes. The & in text is escaped, and no whitespace is added between
 * nested elements.
 */
package com.e4a.runtime.components.impl.android.xmlwriter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class XmlWriterTest {
    @Test
    public void writesNestedElementsWithAttributes() {
        XMLu5408u6210Impl writer = new XMLu5408u6210Impl(TestSupport.start());
        writer.开始合成();
        writer.开始文档("UTF-8");
        writer.开始节点("book");
        writer.设置属性("id", "7");
        writer.开始节点("title");
        writer.设置内容("A & B");
        writer.结束节点("title");
        writer.结束节点("book");
        writer.结束文档();
        assertEquals("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>"
                + "<book id=\"7\"><title>A &amp; B</title></book>", writer.导出数据());
    }
}
