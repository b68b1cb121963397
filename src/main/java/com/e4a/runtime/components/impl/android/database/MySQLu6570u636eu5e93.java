/*
 * Declares a MySQL database component whose functions return nothing directly. Results come back
 * through @SimpleEvent methods, each named after its function with 完毕 appended, except that
 * 取数据库下所有表 reports via 取数据库表完毕. 断开连接 and 转到数据库 have no matching event, so callers get no
 * completion signal from them.
 */
package com.e4a.runtime.components.impl.android.database;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * MySQL数据库
 * 附加权限： android.permission.INTERNET
 */

@SimpleComponent @SimpleObject @UsesPermissions(permissionNames="android.permission.INTERNET")
public interface MySQLu6570u636eu5e93 extends Component{
	/**
	 * 添加记录, 删除记录 and 修改记录 each report only a boolean success flag, through 添加记录完毕, 删除记录完毕 and
	 * 修改记录完毕.
	 */
	@SimpleFunction public void 添加记录(final String sql__id,final String fields,final String values);
	@SimpleFunction public void 取添加记录索引();
	@SimpleFunction public void 取客户IP();
	@SimpleFunction public void 取记录数(final String sql__id,final String where);
	@SimpleFunction public void 取数据库下所有表();
	@SimpleFunction public void 删除记录(final String sql__id,final String where);
	@SimpleFunction public void 断开连接();
	@SimpleFunction public void 查询记录(final String sql__id,final String fields,final String where);
	/**
	 * Shares the first three parameters of 查询记录 and adds the int pair start and pagesize. It
	 * reports through 查询记录2完毕, separate from 查询记录完毕, so handlers can tell which query returned.
	 */
	@SimpleFunction public void 查询记录2(final String sql__id,final String fields,final String where,final int start,final int pagesize);
	@SimpleFunction public void 查询最大值(final String sql__id,final String fields);
	@SimpleFunction public void 执行语句(final String sql__id);
	@SimpleFunction public void 修改记录(final String sql__id,final String sets,final String where);
	@SimpleFunction public void 转到数据库(final String sql__id);
	/**
	 * All five connection arguments, port included, are strings, and the outcome arrives as a
	 * boolean in 连接数据库完毕.
	 */
	@SimpleFunction public void 连接数据库(final String host,final String database,final String user,final String password,final String port);
	@SimpleFunction public void 取服务器信息(final int root);
	@SimpleEvent public void 添加记录完毕(final boolean sql__success);
	@SimpleEvent public void 取添加记录索引完毕(final int sql__id);
	@SimpleEvent public void 取客户IP完毕(final String ip);
	@SimpleEvent public void 取记录数完毕(final int sql__id);
	@SimpleEvent public void 取数据库表完毕(final String[] tables);
	@SimpleEvent public void 删除记录完毕(final boolean sql__success);
	@SimpleEvent public void 查询记录完毕(final u96c6u5408 records);
	@SimpleEvent public void 查询记录2完毕(final u96c6u5408 records);
	@SimpleEvent public void 查询最大值完毕(final int max);
	@SimpleEvent public void 执行语句完毕(final String sql__id);
	@SimpleEvent public void 修改记录完毕(final boolean sql__success);
	@SimpleEvent public void 连接数据库完毕(final boolean success);
	@SimpleEvent public void 取服务器信息完毕(final String ver);
}
