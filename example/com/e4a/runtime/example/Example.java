/*
 * Drives four components on a real mainActivity under Robolectric and prints what they report.
 * Each component is built with the activity as its container and gets a printing event handler
 * from listen. The label then loads HTML and is clicked, the slider is moved to a position, and
 * the password box is typed into. The XML writer's output string is fed back to the parser as
 * bytes, and the parser's handler prints what it reports.
 */
package com.e4a.runtime.example;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.impl.android.n25.u6c34u5e73u6ed1u5757u6761Impl;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.e4a.runtime.components.impl.android.n8.密码编辑框Impl;
import com.e4a.runtime.components.impl.android.xmlparser.XMLu89e3u6790Impl;
import com.e4a.runtime.components.impl.android.xmlwriter.XMLu5408u6210Impl;
import com.e4a.runtime.events.EventDispatcher;

/** The README's example: a label, a slider and a password box on mainActivity, and an XML round trip. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static void listen(String who, Component component) {
        // Prints the component's label with each event it dispatches; Arrays.deepToString also
        // spells out arrays nested in the arguments.
        EventDispatcher.registerEventHandler(component,
                (event, args) -> System.out.println(who + " event " + event + Arrays.deepToString(args)));
    }

    @Test
    public void run() {
        // setup() runs the activity through creation and resume, so the static context and the
        // content layout exist before any component is built.
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();

        u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
        listen("label", label);
        label.加载超文本("<b>Hello</b> components");
        label.getView().performClick();
        System.out.println("label text: " + ((TextView) label.getView()).getText());

        u6c34u5e73u6ed1u5757u6761Impl slider = new u6c34u5e73u6ed1u5757u6761Impl(activity);
        slider.getView();
        listen("slider", slider);
        slider.位置(42);
        System.out.println("slider position: " + slider.位置() + " of " + slider.最大位置());

        密码编辑框Impl password = new 密码编辑框Impl(activity);
        listen("password", password);
        EditText box = (EditText) password.getView();
        // Types the word one key-down event at a time; no key-up events are sent.
        for (int key : new int[] {KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_C, KeyEvent.KEYCODE_R,
                KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_T}) {
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // Runs whatever the key events left queued on the main looper, so the box's text is read
        // only after that work is done.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("password text: " + box.getText());

        XMLu5408u6210Impl writer = new XMLu5408u6210Impl(activity);
        writer.开始合成();
        writer.开始文档("UTF-8");
        writer.开始节点("note");
        writer.设置属性("lang", "zh");
        writer.设置内容("你好");
        writer.结束节点("note");
        writer.结束文档();
        String xml = writer.导出数据();
        System.out.println("xml: " + xml);

        XMLu89e3u6790Impl parser = new XMLu89e3u6790Impl(activity);
        EventDispatcher.registerEventHandler(parser, (event, args) -> {
            // The cast assumes each parser event passes an Integer as its first argument; when it
            // is 2 the handler reads the parser's current node through its getters instead of
            // printing the raw arguments.
            if ((Integer) args[0] == 2) {
                System.out.println("parser node " + parser.取节点名称() + " " + parser.取属性名称(0) + "="
                        + parser.取属性内容(0) + " content " + parser.取节点内容());
            } else {
                System.out.println("parser event " + event + Arrays.deepToString(args));
            }
        });
        // Encoded as UTF-8 to match the encoding the writer declared in 开始文档.
        parser.开始解析(xml.getBytes(StandardCharsets.UTF_8), "UTF-8");
    }
}
