/*
 * Implements the FTP component by delegating to one FTP instance held in a field, which 登录服务器
 * creates and replaces. Each other call first checks that this instance exists and returns an
 * empty string or false, or does nothing, when it does not; the transfer calls also try one
 * reconnect if the connection is down. The 开始 variants run the transfer on a new thread and post
 * its boolean result to a Handler, which raises 上传完毕 for what 0 or 下载完毕 for what 1.
 */
package com.e4a.runtime.components.impl.android.n38;

import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class FTPu64cdu4f5cImpl extends ComponentImpl implements FTPu64cdu4f5c {

    public FTPu64cdu4f5cImpl( ComponentContainer container ) {
        super( container );
    }

    /**
     * Null until the first 登录服务器 and kept after 断开连接, so later transfer calls can reopen a
     * connection through openConnect on the same object.
     */
    private FTP ftp = null;


    @Override
    public boolean 登录服务器( String ftpUrl, int ftpPort, String userName, String userPassword ) {
        // Each login closes the previous session before replacing it.
        if( ftp != null ){
            ftp.closeConnect();
        }
        ftp = new FTP( ftpUrl, ftpPort, userName, userPassword );
        // The new object stays in the field even when openConnect returns false, so later calls
        // pass their null checks and the transfer calls can retry the connection.
        return ftp.openConnect();
    }


    @Override
    public String 取工作目录( ) {
        if( ftp == null ){
            return "";
        }
        return ftp.printWorkingDirectory();
    }

    @Override
    public String 取文件列表( String remotePath ) {
        if( ftp == null ){
            return "";
        }
        return ftp.listFiles( remotePath );
    }

    @Override
    public boolean 创建目录( String remotePath, String pathname ) {
        if( ftp == null ){
            return false;
        }
        return ftp.makeDirectory( remotePath, pathname );
    }

    @Override
    public boolean 重命名( String remotePath, String from, String to ) {
        if(ftp == null){
            return false;
        }
        return ftp.rename( remotePath, from, to );
    }

    @Override
    public boolean 删除目录( String remotePath, String pathname ) {
        if(ftp == null){
            return false;
        }
        return ftp.removeDirectory( remotePath, pathname );
    }

    @Override
    public boolean 删除文件( String remotePath, String pathname ) {
        if(ftp == null){
            return false;
        }
        return ftp.deleteFile( remotePath, pathname );
    }


    @Override
    public boolean 上传文件( String localPath, String fileName, String remotePath ) {
        if( ftp == null )
            return false;
        //如果未连接就连接一次
        if( ftp.isConnected() == false ){
            if( ftp.openConnect() == false){
                return false;
            }
        }

        return ftp.uploading( localPath, fileName, remotePath );
    }


    @Override
    public boolean 下载文件( String remotePath, String fileName, String localPath ) {
        if( ftp == null )
            return false;

        // Same reconnect-once rule as 上传文件: a failed reopen ends the call with false before any
        // transfer starts.
        if( ftp.isConnected() == false ){
            if( ftp.openConnect() == false ){
                return false;
            }
        }
        return ftp.download( remotePath, fileName, localPath);
    }


    @Override
    public void 断开连接( ) {
        if(ftp != null){
            ftp.closeConnect();
        }
    }


    /**
     * Reports connected only when isConnected is true and the server also answers a
     * working-directory query with a non-empty path, so an empty reply also counts as not
     * connected.
     */
    @Override
    public boolean 取连接状态() {
        if( ftp == null )
            return false;
        if( ! ftp.isConnected() )
            return false;
        if( ftp.printWorkingDirectory().equals( "" ) )
            return false;
        return true;
    }


    /**
     * The true returned here only means the connection is up and the worker thread has started;
     * the transfer's own result arrives later through 上传完毕.
     */
    @Override
    public boolean 开始上传(String localPath, String fileName, String remotePath) {
        if( ftp == null )
            return false;

        if( ! ftp.isConnected() ){
            if( ftp.openConnect() == false ){
                return false;
            }
        }

        // Final copies give the anonymous Runnable values it may capture.
        final String localPathCopy = localPath;
        final String fileNameCopy = fileName;
        final String remotePathCopy = remotePath;
        new Thread(new Runnable() {    //新线程

            @Override
            public void run() {
                // Reads the ftp field when the thread runs, not when 开始上传 was called, so a login
                // in between sends this upload through the new session.
                boolean result = ftp.uploading(localPathCopy,fileNameCopy,remotePathCopy);

                Message msg = new Message();
                // what 0 selects the upload branch in handler; the result travels in the message's
                // data bundle under the key "result".
                msg.what = 0;
                msg.getData().putBoolean( "result", result );
                handler.sendMessage(msg);
            }

        }).start();

        return true;
    }


    @Override
    public boolean 开始下载(String remotePath, String fileName, String localPath) {
        if( ftp == null )
            return false;

        if( ! ftp.isConnected() ){
            if( ftp.openConnect() == false )            {
                return false;
            }
        }

        final String remotePathCopy = remotePath;
        final String fileNameCopy = fileName;
        final String localPathCopy = localPath;
        new Thread(new Runnable() {    //新线程

            @Override
            public void run() {
                boolean result = ftp.download( remotePathCopy, fileNameCopy, localPathCopy );

                Message msg = new Message();
                // what 1 selects the download branch in handler, with the result under the same
                // "result" key.
                msg.what = 1;
                msg.getData().putBoolean( "result", result );
                handler.sendMessage(msg);
            }

        }).start();

        return true;
    }


    /**
     * Created without a Looper argument, so it binds to the thread that constructs this component
     * and handleMessage runs there, which is how worker-thread results reach the events. Any other
     * what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            switch( msg.what ){
                case 0:
                    boolean result1 = msg.getData().getBoolean( "result" );
                    上传完毕( result1 );
                    break;

                case 1:
                    boolean result2 = msg.getData().getBoolean("result");
                    下载完毕(result2);
                    break;
            }
        }
    };


    /**
     * Passes the event name as a string together with the result to EventDispatcher; handler calls
     * this for upload results.
     */
    public void 上传完毕( boolean 结果 ){
        EventDispatcher.dispatchEvent(this, "上传完毕", 结果 );
    }

    /**
     * Counterpart of 上传完毕 for results of 开始下载.
     */
    public void 下载完毕( boolean 结果 ){
        EventDispatcher.dispatchEvent(this, "下载完毕", 结果 );
    }

}
