/*
 * Implements a MySQL database component that never opens a database socket itself. Each operation
 * builds a command string and sends it to a PHP endpoint over HTTP through 发送数据, then reads the
 * endpoint's text reply. Connection settings and the connected flag sit in static fields, so every
 * instance shares them. 连接数据库 must succeed before the other operations do any network work; until
 * then they report an empty, false or -1 result. Each operation runs its request on a new thread,
 * strips a reply tag named like the command, and posts the result as a Message whose what code the
 * handler maps to one completion event.
 */
package com.e4a.runtime.components.impl.android.database;

import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7f16u7801u8f6cu6362u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.variants.ArrayVariant;
import com.e4a.runtime.variants.StringVariant;

import java.io.UnsupportedEncodingException;

/**
 * Public operations return nothing. Every result, including an immediate failure, reaches the
 * caller only as a completion event raised from the handler.
 */
public class MySQLu6570u636eu5e93Impl extends ComponentImpl implements MySQLu6570u636eu5e93 {

	public MySQLu6570u636eu5e93Impl(ComponentContainer container) {
		super(container);

	}



	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
	 * component, and every completion event is raised on that thread. Codes 0 to 12 each match one
	 * operation. Results travel in the Bundle under the key "result", except query results (codes
	 * 9 and 12), which travel in msg.obj as a collection.
	 */
	private Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {   
                case 0:   
                	连接数据库完毕(msg.getData().getBoolean("result"));
                	break;
                case 1:
                	取服务器信息完毕(msg.getData().getString("result"));
                	break;
                case 2:
                	取客户IP完毕(msg.getData().getString("result"));
                	break;
                case 3:
                	取数据库表完毕(msg.getData().getStringArray("result"));
                	break;
                case 4:
                	执行语句完毕(msg.getData().getString("result"));
                	break;
                case 5:
                	取记录数完毕(msg.getData().getInt("result"));
                	break;
                case 6:
                	添加记录完毕(msg.getData().getBoolean("result"));
                	break;
                case 7:
                	修改记录完毕(msg.getData().getBoolean("result"));
                	break;
                case 8:
                	删除记录完毕(msg.getData().getBoolean("result"));
                	break;
                case 9:
                	// msg.obj carries the row collection built on the worker thread; only the two
                	// query operations post codes 9 and 12 with such an object.
                	查询记录完毕((u96c6u5408) msg.obj);
                	break;
                case 10:
                	取添加记录索引完毕(msg.getData().getInt("result"));
                	break;
                case 11:
                	查询最大值完毕(msg.getData().getInt("result"));
                	break;
                case 12:
                	查询记录2完毕((u96c6u5408) msg.obj);
                	break;
                }   
            }   
    }; 

	//抛出事件
	public void 连接数据库完毕(boolean 连接结果) {
		EventDispatcher.dispatchEvent(this, "连接数据库完毕", 连接结果);
	}

	//抛出事件
	public void 取服务器信息完毕(String 服务器信息) {
		EventDispatcher.dispatchEvent(this, "取服务器信息完毕", 服务器信息);
	}

	//抛出事件
	public void 取客户IP完毕(String 客户IP) {
		EventDispatcher.dispatchEvent(this, "取客户IP完毕", 客户IP);
	}

	//抛出事件
	public void 取数据库表完毕(String[] 数据库表) {
		// The cast keeps the String array as a single event argument rather than letting it stand
		// for the argument list.
		EventDispatcher.dispatchEvent(this, "取数据库表完毕", (Object) 数据库表);
	}

	//抛出事件
	public void 执行语句完毕(String 执行结果) {
		EventDispatcher.dispatchEvent(this, "执行语句完毕", 执行结果);
	}

	//抛出事件
	public void 取记录数完毕(int 记录数) {
		EventDispatcher.dispatchEvent(this, "取记录数完毕", 记录数);
	}

	//抛出事件
	public void 添加记录完毕(boolean 添加结果) {
		EventDispatcher.dispatchEvent(this, "添加记录完毕", 添加结果);
	}

	//抛出事件
	public void 修改记录完毕(boolean 修改结果) {
		EventDispatcher.dispatchEvent(this, "修改记录完毕", 修改结果);
	}

	//抛出事件
	public void 删除记录完毕(boolean 删除结果) {
		EventDispatcher.dispatchEvent(this, "删除记录完毕", 删除结果);
	}

	//抛出事件
	public void 查询记录完毕(u96c6u5408 result) {
		EventDispatcher.dispatchEvent(this, "查询记录完毕", result);
	}

	//抛出事件
	public void 取添加记录索引完毕(int 索引) {
		EventDispatcher.dispatchEvent(this, "取添加记录索引完毕", 索引);
	}

	//抛出事件
	public void 查询最大值完毕(int 最大值) {
		EventDispatcher.dispatchEvent(this, "查询最大值完毕", 最大值);
	}

	//抛出事件
	public void 查询记录2完毕(u96c6u5408 result) {
		EventDispatcher.dispatchEvent(this, "查询记录2完毕", result);
	}



	@Override
	public void 连接数据库(final String PHP地址,final String 服务器地址,final String 用户名,final String 密码,final String 数据库名) 
	{
		// The literal "e4a" selects a built-in default endpoint instead of a caller-supplied PHP
		// URL.
		if (PHP地址.equals("e4a"))
		{
			mysql_openapi = "http://bbs.example/openapi_unsafe.php";
		}
		else
		{
			mysql_openapi = PHP地址;
		}
		// The settings are stored before the worker starts because 发送数据 reads them from the static
		// fields, not from parameters.
		mysql_host = 服务器地址;
		mysql_username = 用户名;
		mysql_password = 密码;
		mysql_database = 数据库名;
		new Thread(new Runnable() {
			public void run() {
				// Success means the reply contains the tag ConnectSucceeded anywhere. A null or
				// empty reply, as after a network failure, leaves connected false.
				String hh = 发送数据("Connect");
				if (hh==null||hh.equals("")==true)
				{
					connected = false;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "ConnectSucceeded", 0);
					if (position!=-1)
					{
						connected = true;
					}
					else
					{
						connected = false;
					}
				}
				// A code 0 message is posted on both outcomes, so 连接数据库完毕 reports failure as well
				// as success.
				Message msg = new Message();
				msg.what = 0;
				msg.getData().putBoolean("result", connected);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 取服务器信息(int 欲取类型) 
	{
		final int type = 欲取类型;
		// Only types 1 to 5 are sent. Any other value, or no connection, answers at once with an
		// empty string, still delivered through the handler rather than returned.
		if (欲取类型<1 || 欲取类型>5 || connected == false)
		{
			Message msg = new Message();
			msg.what = 1;
			msg.getData().putString("result", "");
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				String hh = 发送数据("Getinfo|*|"+type+"");
				if (hh==null||hh.equals("")==true)
				{
					hh="";
				}
				else
				{
					// The info follows the 7-character tag Getinfo. For the reply "OKGetinfo5.7",
					// position is 2 and the substring starts at 9, giving "5.7". A tag with
					// nothing after it yields "".
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "Getinfo", 0);
					if (position!=-1 && hh.length()>(position+7))
					{
						hh = hh.substring(position+7);
					}
					else
					{
						hh="";
					}
				}
				Message msg = new Message();
				msg.what = 1;
				msg.getData().putString("result", hh);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 取客户IP() 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 2;
			msg.getData().putString("result", "");
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				String hh = 发送数据("Getip");
				if (hh==null||hh.equals("")==true)
				{
					hh="";
				}
				else
				{
					// Same tag stripping as above, with the 5-character tag Getip.
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "Getip", 0);
					if (position!=-1 && hh.length()>(position+5))
					{
						hh = hh.substring(position+5);
					}
					else
					{
						hh="";
					}
				}
				Message msg = new Message();
				msg.what = 2;
				msg.getData().putString("result", hh);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 取数据库下所有表() 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 3;
			// An empty array rather than null, matching what the worker posts when the reply is
			// missing or has no table list.
			String[] hh = {};
			msg.getData().putStringArray("result", hh);
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				String hh = 发送数据("STables");
				String[] hh2 = {};
				if (hh==null||hh.equals("")==true)
				{
					;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "STables", 0);
					if (position!=-1 && hh.length()>(position+7))
					{
						// Table names follow the 7-character tag STables as a comma list, which
						// 分割文本 splits into the result array.
						hh = hh.substring(position+7);
						hh2 = 分割文本(hh, ",");
					}
					else
					{
						;
					}
				}
				Message msg = new Message();
				msg.what = 3;
				msg.getData().putStringArray("result", hh2);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 执行语句(String 语句) 
	{
		final String sentence = 语句;
		if (connected == false)
		{
			Message msg = new Message();
			msg.what = 4;
			msg.getData().putString("result", "");
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				// The statement text goes after RQuery unchanged. The raw reply text after the
				// 6-character tag is returned without further parsing.
				String hh = 发送数据("RQuery|*|"+sentence);
				if (hh==null||hh.equals("")==true)
				{
					hh="";
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "RQuery", 0);
					if (position!=-1 && hh.length()>(position+6))
					{
						hh = hh.substring(position+6);
					}
					else
					{
						hh="";
					}
				}
				Message msg = new Message();
				msg.what = 4;
				msg.getData().putString("result", hh);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 取记录数(final String 表名, final String 满足条件) 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 5;
			msg.getData().putInt("result", -1);
			handler.sendMessage(msg);
			return;
		}
		// A null or empty condition selects the GRNumNC command, which sends only the table name;
		// otherwise GRNum also carries the condition.
		if (满足条件==null || 满足条件.equals(""))
		{
			new Thread(new Runnable() {
				public void run() {
					String hh = 发送数据("GRNumNC|*|"+表名);
					int 数值 = -1;
					if (hh==null||hh.equals("")==true)
					{
						数值=-1;
					}
					else
					{
						int position = u6587u672cu64cdu4f5c.寻找文本(hh, "GRNumNC", 0);
						if (position!=-1 && hh.length()>(position+7))
						{
							// The text after the tag must parse as a whole int. Surrounding spaces
							// or a non-numeric reply give -1, the same value as no connection.
							String 数字 = hh.substring(position+7);
							try
							{
								数值 = Integer.parseInt(数字);
							}
							catch (NumberFormatException e)
							{
								数值=-1;
							}
						}
						else
						{
							数值=-1;
						}
					}
					Message msg = new Message();
					msg.what = 5;
					msg.getData().putInt("result", 数值);
					handler.sendMessage(msg);
				}
			}).start();
		}
		else
		{
			new Thread(new Runnable() {
				public void run() {
					String hh = 发送数据("GRNum|*|"+表名+"|*|"+满足条件);
					int 数值 = -1;
					if (hh==null||hh.equals("")==true)
					{
						数值=-1;
					}
					else
					{
						int position = u6587u672cu64cdu4f5c.寻找文本(hh, "GRNum", 0);
						if (position!=-1 && hh.length()>(position+5))
						{
							// Here the 5-character tag GRNum is stripped instead.
							String 数字 = hh.substring(position+5);
							try
							{
								数值 = Integer.parseInt(数字);
							}
							catch (NumberFormatException e)
							{
								数值=-1;
							}
						}
						else
						{
							数值=-1;
						}
					}
					Message msg = new Message();
					msg.what = 5;
					msg.getData().putInt("result", 数值);
					handler.sendMessage(msg);
				}
			}).start();
		}
	}

	@Override
	public void 添加记录(final String 表名, final String 字段名, final String 字段值) 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 6;
			msg.getData().putBoolean("result", false);
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				boolean 逻辑值 = false;
				// Success is only the presence of the IsData tag in the reply; no count of
				// inserted rows is read.
				String hh = 发送数据("IsData|*|"+表名+"|*|"+字段名+"|*|"+字段值);
				if (hh==null||hh.equals("")==true)
				{
					逻辑值 = false;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "IsData", 0);
					if (position!=-1)
					{
						逻辑值 = true;
					}
					else
					{
						逻辑值 = false;
					}
				}
				Message msg = new Message();
				msg.what = 6;
				msg.getData().putBoolean("result", 逻辑值);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 修改记录(final String 表名, final String 字段更改, final String 满足条件) 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 7;
			msg.getData().putBoolean("result", false);
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				boolean 逻辑值 = false;
				String hh = 发送数据("CgData|*|"+表名+"|*|"+字段更改+"|*|"+满足条件);
				if (hh==null||hh.equals("")==true)
				{
					逻辑值 = false;
				}
				else
				{
					// Same presence test as 添加记录, with the tag CgData.
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "CgData", 0);
					if (position!=-1)
					{
						逻辑值 = true;
					}
					else
					{
						逻辑值 = false;
					}
				}
				Message msg = new Message();
				msg.what = 7;
				msg.getData().putBoolean("result", 逻辑值);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 删除记录(final String 表名, final String 满足条件) 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 8;
			msg.getData().putBoolean("result", false);
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				boolean 逻辑值 = false;
				String hh = 发送数据("CcData|*|"+表名+"|*|"+满足条件);
				if (hh==null||hh.equals("")==true)
				{
					逻辑值 = false;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "CcData", 0);
					if (position!=-1)
					{
						逻辑值 = true;
					}
					else
					{
						逻辑值 = false;
					}
				}
				Message msg = new Message();
				msg.what = 8;
				msg.getData().putBoolean("result", 逻辑值);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 查询记录(final String 表名, final String 欲取得字段名, final String 满足条件) 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 9;
			// An empty collection is sent rather than null when not connected, as it is when the
			// reply holds no rows.
			msg.obj = new u96c6u5408();
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				String hh = 发送数据("QrData|*|"+表名+"|*|"+欲取得字段名+"|*|"+满足条件);
				u96c6u5408 col;
				col = new u96c6u5408();
				if (hh==null||hh.equals("")==true)
				{
					;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "QrData", 0);
					if (position!=-1 && hh.length()>(position+6))
					{
						String hh2 = hh.substring(position+6);
						// Rows are separated by "|.*.|" and fields within a row by "|.+.|". When
						// no field marker appears at all, the collection stays empty even if text
						// came back.
						String[] words = 分割文本(hh2, "|.*.|");
						if (words.length>0 && u6587u672cu64cdu4f5c.寻找文本(hh2, "|.+.|", 0)>-1)
						{
							for ( int k = 0 ; k < words.length ; k++ )
							{
								String a = words[k];
								// Each row lacks a leading field marker, so one is prefixed to let
								// 取指定文本 find the first field between markers.
								a = "|.+.|" + a;
								String[] hh3 = u6587u672cu64cdu4f5c.取指定文本(a, "|.+.|", "|.+.|");
								if (hh3.length>0)
								{
									// Rows that yield no fields are skipped, so the collection can
									// hold fewer entries than the reply has rows.
									col.加入项目(ArrayVariant.getArrayVariant(hh3));
								}
							}
						}
					}
					else
					{
						;
					}
				}
				Message msg = new Message();
				msg.what = 9;
				msg.obj = col;
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 查询记录2(final String 表名, final String 欲取得字段名, final String 满足条件,
			final int 开始记录索引, final int 结束记录索引) 
	{
		// The range is appended to the condition as start,end. For example, condition "id>0" with
		// 0 and 9 gives "id>0|*|0,9", which reaches the server as one more |*| field.
		final String ctj = 满足条件 + "|*|" +开始记录索引 +"," + 结束记录索引;
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 12;
			msg.obj = new u96c6u5408();
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				// Parsing matches 查询记录, except that the reply tag is QLData and the result posts
				// with code 12.
				String hh = 发送数据("QLData|*|"+表名+"|*|"+欲取得字段名+"|*|"+ctj);
				u96c6u5408 col;
				col = new u96c6u5408();
				if (hh==null||hh.equals("")==true)
				{
					;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "QLData", 0);
					if (position!=-1 && hh.length()>(position+6))
					{
						String hh2 = hh.substring(position+6);
						String[] words = 分割文本(hh2, "|.*.|");
						if (words.length>0 && u6587u672cu64cdu4f5c.寻找文本(hh2, "|.+.|", 0)>-1)
						{
							for ( int k = 0 ; k < words.length ; k++ )
							{
								String a = words[k];
								a = "|.+.|" + a;
								String[] hh3 = u6587u672cu64cdu4f5c.取指定文本(a, "|.+.|", "|.+.|");
								if (hh3.length>0)
								{
									col.加入项目(ArrayVariant.getArrayVariant(hh3));
								}
							}
						}
					}
					else
					{
						;
					}
				}
				Message msg = new Message();
				msg.what = 12;
				msg.obj = col;
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 取添加记录索引() 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 10;
			msg.getData().putInt("result", -1);
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				// GetID takes no arguments. The id comes back after the 5-character tag, and
				// unparseable text gives -1.
				String hh = 发送数据("GetID");
				int 数值 = -1;
				if (hh==null||hh.equals("")==true)
				{
					数值=-1;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "GetID", 0);
					if (position!=-1 && hh.length()>(position+5))
					{
						String 数字 = hh.substring(position+5);
						try
						{
							数值 = Integer.parseInt(数字);
						}
						catch (NumberFormatException e)
						{
							数值=-1;
						}
					}
					else
					{
						数值=-1;
					}
				}
				Message msg = new Message();
				msg.what = 10;
				msg.getData().putInt("result", 数值);
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void 查询最大值(final String 表名, final String 字段名) 
	{
		if (connected==false)
		{
			Message msg = new Message();
			msg.what = 11;
			msg.getData().putInt("result", -1);
			handler.sendMessage(msg);
			return;
		}
		// An empty or null field name is rejected before any request and also answers -1.
		if (字段名 == null || 字段名.equals(""))
		{
			Message msg = new Message();
			msg.what = 11;
			msg.getData().putInt("result", -1);
			handler.sendMessage(msg);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				String hh = 发送数据("GRMax|*|"+表名+"|*|"+字段名);
				int 数值 = -1;
				if (hh==null||hh.equals("")==true)
				{
					数值=-1;
				}
				else
				{
					int position = u6587u672cu64cdu4f5c.寻找文本(hh, "GRMax", 0);
					if (position!=-1 && hh.length()>(position+5))
					{
						String 数字 = hh.substring(position+5);
						try
						{
							数值 = Integer.parseInt(数字);
						}
						catch (NumberFormatException e)
						{
							数值=-1;
						}
					}
					else
					{
						数值=-1;
					}
				}
				Message msg = new Message();
				msg.what = 11;
				msg.getData().putInt("result", 数值);
				handler.sendMessage(msg);
			}
		}).start();
	}




	/**
	 * Returns an empty array for an empty text or separator. Otherwise the separator is added at
	 * both ends, so the first and last pieces are enclosed by markers like the inner ones, and
	 * 取指定文本 collects the pieces between markers.
	 */
	private String[] 分割文本(String 待分割文本 , String 拆开标志)
	{
		if ("".equals(拆开标志) || "".equals(待分割文本)) 
		{
			return new String[] {};
		}
		else
		{
			待分割文本 = 拆开标志 + 待分割文本;
			待分割文本 += 拆开标志;
			String[] words = u6587u672cu64cdu4f5c.取指定文本(待分割文本, 拆开标志, 拆开标志);

			return words;
		}
	}


	@Override
	public void 转到数据库(String 数据库名) 
	{
		// Only the stored name changes. connected keeps its value, and the next request of any
		// operation uses the new database.
		mysql_database = 数据库名;
	}

	@Override
	public void 断开连接() 
	{
		// Clearing connected makes every operation answer at once with its failure value until
		// 连接数据库 succeeds again; mysql_code returns to utf8.
		connected = false;
		mysql_openapi = null;
		mysql_host = null;
		mysql_username = null;
		mysql_password = null;
		mysql_database = null;
		mysql_code = "utf8";
	}



	/**
	 * These are static, so all component instances share one connection target and flag; a second
	 * instance connecting replaces the first one's settings.
	 */
	private static String mysql_openapi = null;
	private static String mysql_host = null;
	private static String mysql_username = null;
	private static String mysql_password = null;
	private static String mysql_database = null;
	private static String mysql_code = "utf8";
	/**
	 * Set only by the 连接数据库 worker and by 断开连接. Every other operation checks it before starting a
	 * thread.
	 */
	private static boolean connected = false;


	//将连接参数与命令拼接、转码并Base64编码后，以captcha字段提交到PHP接口
	private static String 发送数据(String 命令)
	{
		u54c8u5e0cu8868 cs = new u54c8u5e0cu8868();	
		// The host follows MSDATA directly with no separator. With the default code and the
		// command Getip, the string ends in "|*|utf8|*|Getip".
		String cmd = "MSDATA"+ mysql_host;
		cmd = cmd + "|*|"+mysql_username+"|*|"+mysql_password+"|*|"+mysql_database+"|*|"+mysql_code+"|*|"+命令;
		cmd = u7f16u7801u8f6cu6362u7c7b.编码转换(cmd,"utf8",mysql_code);
		StringVariant be = StringVariant.getStringVariant(base64_encode(cmd));
		cs.加入项目("captcha", be);
		// The reply is returned as is, possibly null or empty, and every caller above treats both
		// as failure.
		String hh = u7f51u7edcu64cdu4f5c.发送网络数据3(mysql_openapi, cs, mysql_code, 10000);
		return hh;
	}



	/**
	 * The standard Base64 alphabet; each 6-bit value indexes it directly.
	 */
	private static final char[] CA = 
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	private static final int[]  IA = new int[256];


	/**
	 * Encodes the UTF-8 bytes without line breaks. If the charset were unsupported, the result
	 * would stay "" and the request would carry an empty captcha.
	 */
	private static final String base64_encode(String source)
	{
		String encoded = "";
		try{
			encoded = new String(encodeToChar(source.getBytes("UTF-8"), false));
		}
		catch (UnsupportedEncodingException e){}
		return encoded;
	}

	private static final char[] encodeToChar(byte[] sArr, boolean lineSep) {
		// Check special case
		int sLen = sArr != null ? sArr.length : 0;
		// Null or empty input gives an empty array.
		if (sLen == 0) {
			return new char[0];
		}

		// Worked sizes for 5 input bytes: eLen is 3, cCnt is ((5-1)/3+1)<<2 = 8 chars, and left is
		// 2. With lineSep, one CRLF pair is added per full 76 chars, but not after the last line.
		int eLen = (sLen / 3) * 3; // Length of even 24-bits.
		int cCnt = ((sLen - 1) / 3 + 1) << 2; // Returned character count
		int dLen = cCnt
		+ (lineSep ? (cCnt - 1) / 76 << 1 : 0); // Length of returned
		// array
		char[] dArr = new char[dLen];

		// Encode even 24-bits
		for (int s = 0, d = 0, cc = 0; s < eLen;) {
			// Copy next three bytes into lower 24 bits of int, paying
			// attension to sign.
			int i = (sArr[s++] & 0xff) << 16 | (sArr[s++] & 0xff) << 8
			| (sArr[s++] & 0xff);

			// Encode the int into four chars
			dArr[d++] = CA[(i >>> 18) & 0x3f];
			dArr[d++] = CA[(i >>> 12) & 0x3f];
			dArr[d++] = CA[(i >>> 6) & 0x3f];
			dArr[d++] = CA[i & 0x3f];

			// Add optional line separator
			if (lineSep && ++cc == 19 && d < dLen - 2) {
				dArr[d++] = '\r';
				dArr[d++] = '\n';
				cc = 0;
			}
		}

		// Pad and encode last bits if source isn't even 24 bits.
		int left = sLen - eLen; // 0 - 2.
		// One leftover byte is shifted to bits 10 to 17 and gives two chars plus "==". Two
		// leftover bytes fill bits 2 to 17 and give three chars plus "=". For example, the single
		// byte 0x4D gives i = 0x13400, so i>>12 is 19 ('T') and (i>>>6)&0x3f is 16 ('Q'),
		// producing "TQ==".
		if (left > 0) {
			// Prepare the int
			int i = ((sArr[eLen] & 0xff) << 10)
			| (left == 2 ? ((sArr[sLen - 1] & 0xff) << 2) : 0);

			// Set last four chars
			dArr[dLen - 4] = CA[i >> 12];
			dArr[dLen - 3] = CA[(i >>> 6) & 0x3f];
			dArr[dLen - 2] = left == 2 ? CA[i & 0x3f] : '=';
			dArr[dLen - 1] = '=';
		}
		return dArr;
	}

	
	

}
