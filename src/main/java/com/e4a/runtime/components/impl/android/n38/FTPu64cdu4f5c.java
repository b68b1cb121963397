/*
 * Declares the FTP component the runtime exposes: login, working directory and listing, directory
 * and file editing, blocking upload and download, disconnect and a status query. 开始上传 and 开始下载
 * pair with the 上传完毕 and 下载完毕 events, which carry a boolean result.
 */
package com.e4a.runtime.components.impl.android.n38;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * The permissions are one string joined with commas: INTERNET for the server connection and
 * WRITE_EXTERNAL_STORAGE for writing files locally.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET," +
        "android.permission.WRITE_EXTERNAL_STORAGE")
public interface FTPu64cdu4f5c extends Component {

    //登录服务器
    @SimpleFunction
    boolean 登录服务器(String FTP地址, int 端口, String 用户名, String 密码);

    //取工作目录
    @SimpleFunction
    String 取工作目录();

    //取文件列表
    @SimpleFunction
    String 取文件列表(String 目录);

    //创建目录
    @SimpleFunction
    boolean 创建目录(String 工作目录, String 目标目录);

    //重命名
    @SimpleFunction
    boolean 重命名(String 工作目录, String 原名称, String 新名称);

    //删除目录
    @SimpleFunction
    boolean 删除目录(String 工作目录, String 目标目录);

    //删除文件
    @SimpleFunction
    boolean 删除文件(String 工作目录, String 要删除的文件名);

    //上传文件
    @SimpleFunction
    boolean 上传文件(String 本地源文件路径, String 文件名, String 上传目录);

    //下载文件
    @SimpleFunction
    boolean 下载文件(String 服务器文件路径, String 要保存的文件名, String 保存到的路径);

    //断开连接
    @SimpleFunction
    void 断开连接();

    //取连接状态
    @SimpleFunction
    boolean 取连接状态();

    //开始上传
    @SimpleFunction
    boolean 开始上传(String 本地源文件路径, String 文件名, String 上传目录);

    //开始下载
    @SimpleFunction
    boolean 开始下载(String 服务器文件路径, String 要保存的文件名, String 保存到的路径);


//#######################组件事件######################
    //上传完毕
    @SimpleEvent
    void 上传完毕(boolean 结果);

    //下载完毕
    @SimpleEvent
    void 下载完毕(boolean 结果);

}
