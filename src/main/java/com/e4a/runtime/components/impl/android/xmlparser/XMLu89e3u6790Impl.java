package com.e4a.runtime.components.impl.android.xmlparser;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLu89e3u6790Impl extends ComponentImpl implements XMLu89e3u6790 {
	private XmlPullParser parser;
	private int eventType;
	/** Set when 取节点内容 steps onto a tag rather than text, so the loop dispatches that tag next. */
	private boolean advanced;
	public XMLu89e3u6790Impl(final ComponentContainer container) {
		super(container);
	}
	public String 取节点名称() {
		if (parser!=null) {
			String name=parser.getName();
			if (name!=null) {
				return name;
			} else {
				return ""; 
			}
		} else {
			return ""; 
		}
	}
	public int 取属性个数() {
		if (parser!=null) {
			return parser.getAttributeCount();
		} else {
			return 0; 
		}
	}
	public String 取属性名称(final int 属性索引) {
		if (parser!=null) {
			String name=parser.getAttributeName(属性索引);
			if (name!=null) {
				return name;
			} else {
				return ""; 
			}
		} else {
			return ""; 
		}
	}
	public String 取属性内容(final int 属性索引) {
		if (parser!=null) {
			String value=parser.getAttributeValue(属性索引);
			if (value!=null) {
				return value;
			} else {
				return ""; 
			}
		} else {
			return ""; 
		}
	}
	/**
	 * Advances the parser one step to read the text after the current start tag, so it is meant to
	 * be called from the 解析过程 handler for event 2; a tag it steps onto instead is still
	 * dispatched.
	 */
	public String 取节点内容() {
		String value;
		if (parser!=null) {
			try {
				eventType=parser.next();
				advanced=eventType!=XmlPullParser.TEXT;
				value=parser.getText();
				if (value==null) {
					return "";
				} else {
					return value;
				}
			} catch (XmlPullParserException e) {
				return "";
			} catch (IOException e) {
				return "";
			}
		} else {
			return ""; 
		}
	}
	public void 开始解析(final byte[] xml内容, final String 字符编码) {
		XmlPullParserFactory factory;
		InputStream xml内容流;
		try {
			factory=XmlPullParserFactory.newInstance();
			parser=factory.newPullParser();
			xml内容流=new ByteArrayInputStream(xml内容);
			parser.setInput(xml内容流, 字符编码);
			eventType=parser.getEventType();
			advanced=false;
			// Events are dispatched synchronously, so handler calls to 取节点内容 move the parser
			// forward inside this loop; a tag it moved onto is dispatched next, else the next()
			// below continues from that position.
			while (eventType!=XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						解析过程(1);
					break;
					case XmlPullParser.START_TAG:
						解析过程(2);
					break;
					case XmlPullParser.END_TAG:
						解析过程(3);
					break;
				}
				if (advanced) {
					advanced=false;
				} else {
					eventType=parser.next();
				}
			}
			解析过程(4);
			// Cleared only on success, so the getters return empty values after a completed parse;
			// on error the parser is kept.
			parser=null;
		} catch (XmlPullParserException e) {
			解析过程(4);
		} catch (IOException e) {
			解析过程(4);
		}
	}
	public void 解析过程(final int eventType) {
		EventDispatcher.dispatchEvent(this, "解析过程", eventType);
	}
}
