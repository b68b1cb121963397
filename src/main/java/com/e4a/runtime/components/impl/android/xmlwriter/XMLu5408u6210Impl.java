/*
 * Implements the writer on an XmlSerializer that writes into a StringWriter, both created by 开始合成.
 * Each step method forwards to the serializer and discards IOException, so a failed step leaves no
 * trace.
 */
package com.e4a.runtime.components.impl.android.xmlwriter;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class XMLu5408u6210Impl extends ComponentImpl implements XMLu5408u6210 {
	private XmlSerializer serializer;
	private StringWriter writer;
	public XMLu5408u6210Impl(final ComponentContainer container) {
		super(container);
	}
	/**
	 * Calling this again replaces both fields and starts a fresh document. Before the first call,
	 * serializer and writer are null.
	 */
	public void 开始合成() {
		XmlPullParserFactory factory;
		try {
			factory=XmlPullParserFactory.newInstance();
			serializer=factory.newSerializer();
			writer=new StringWriter();
			serializer.setOutput(writer);
		} catch (XmlPullParserException e) {
		} catch (IOException e) {
		}
	}
	public void 开始文档(final String 文档编码) {
		try {
			// Passing true adds standalone='yes' to the XML declaration.
			serializer.startDocument(文档编码, true);
		} catch (IOException e) {
		}
	}
	public void 开始节点(final String 节点名称) {
		try {
			serializer.startTag(null, 节点名称);
		} catch (IOException e) {
		}
	}
	public void 设置属性(final String 属性名称, final String 属性内容) {
		try {
			serializer.attribute(null, 属性名称, 属性内容);
		} catch (IOException e) {
		}
	}
	public void 设置内容(final String 节点内容) {
		try {
			serializer.text(节点内容);
		} catch (IOException e) {
		}
	}
	public void 结束节点(final String 节点名称) {
		try {
			serializer.endTag(null, 节点名称);
		} catch (IOException e) {
		}
	}
	public void 结束文档() {
		try {
			serializer.endDocument();
		} catch (IOException e) {
		}
	}
	public String 导出数据() {
		// 结束文档 closes open tags and flushes the serializer, so call it first to get the complete
		// text.
		return writer.toString();
	}
}
