/*
 * Tests the XML parser component. Each parse callback gets its event type in args[0]. The handler
 * reads the current node's name, attributes and content while the callback runs. Per the
 * assertions, type 1 starts the document, 2 opens a node, 3 closes one and 4 ends. One test reads
 * back the writer's output, one reads the content of an empty or parent node, and one gives
 * malformed input.
 */
package com.e4a.runtime.components.impl.android.xmlparser;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.xmlwriter.XMLu5408u6210Impl;
import com.e4a.runtime.events.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {
    private static List<String> parse(XMLu89e3u6790Impl parser, String xml) {
        List<String> seen = new ArrayList<>();
        // The events are collected during 开始解析 itself, so the list is complete when parse returns.
        EventDispatcher.registerEventHandler(parser, (name, args) -> {
            int type = (Integer) args[0];
            String node = parser.取节点名称();
            if (type == 2) {
                for (int i = 0; i < parser.取属性个数(); i++) {
                    // Attributes are read only for opening nodes. The content is read only for
                    // title nodes, to see whether reading it consumes later events.
                    node += " " + parser.取属性名称(i) + "=" + parser.取属性内容(i);
                }
                if (node.startsWith("title")) {
                    node += " '" + parser.取节点内容() + "'";
                }
            }
            seen.add(type + (node.isEmpty() ? "" : " " + node));
        });
        // Encodes as UTF-8 and names that charset, so the Chinese attribute and text round-trip.
        parser.开始解析(xml.getBytes(StandardCharsets.UTF_8), "UTF-8");
        return seen;
    }

    @Test
    public void readsBackWhatTheWriterWrote() {
        mainActivity activity = TestSupport.start();
        XMLu5408u6210Impl writer = new XMLu5408u6210Impl(activity);
        writer.开始合成();
        writer.开始文档("UTF-8");
        writer.开始节点("book");
        writer.设置属性("id", "7");
        writer.设置属性("lang", "中文");
        writer.开始节点("title");
        writer.设置内容("书名");
        writer.结束节点("title");
        writer.结束节点("book");
        writer.结束文档();
        XMLu89e3u6790Impl parser = new XMLu89e3u6790Impl(activity);
        assertEquals(List.of("1", "2 book id=7 lang=中文", "2 title '书名'", "3 title", "3 book", "4"),
                parse(parser, writer.导出数据()));
        // After the end event, the node name reads as empty.
        assertEquals("", parser.取节点名称());
    }

    @Test
    public void readingTheContentOfAnEmptyOrParentNodeSkipsNoEvent() {
        XMLu89e3u6790Impl parser = new XMLu89e3u6790Impl(TestSupport.start());
        // Content reads as '' both for an empty title and for one holding a child. In the second
        // case, b's open and close events still follow.
        assertEquals(List.of("1", "2 a", "2 title ''", "3 title", "2 title ''", "2 b", "3 b", "3 title", "3 a", "4"),
                parse(parser, "<a><title/><title><b/></title></a>"));
    }

    @Test
    public void malformedInputEndsWithEventFour() {
        XMLu89e3u6790Impl parser = new XMLu89e3u6790Impl(TestSupport.start());
        // The unclosed b stops the events at the mismatch, and the run ends with type 4 while the
        // node name is a.
        assertEquals(List.of("1", "2 a", "2 b", "4 a"), parse(parser, "<a><b></a>"));
    }
}
