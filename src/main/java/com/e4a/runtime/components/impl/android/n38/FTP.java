/*
 * Wraps one commons-net FTPClient for a fixed host, port and account. openConnect must succeed
 * before the other calls. It sets UTF-8 control encoding, connects, checks the greeting and logs
 * in, then switches to binary, passive transfers. The directory, rename, delete, upload and
 * download calls each change into the given remote directory first and return false if that fails.
 * That change persists for later calls in the session. closeConnect logs out and disconnects,
 * ignoring errors.
 */
package com.e4a.runtime.components.impl.android.n38;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * One FTP session over commons-net's FTPClient, in passive mode with binary files; every
 * failure gives false or "".
 */
public class FTP {

    private final String hostName;
    private final int serverPort;
    private final String userName;
    private final String password;
    private FTPClient ftpClient = new FTPClient();

    public FTP( String hostName, int serverPort, String userName, String password ) {
        this.hostName = hostName;
        this.serverPort = serverPort;
        this.userName = userName;
        this.password = password;
    }

    //连接并登录
    public boolean openConnect() {
        try {
            // Set before connect so that UTF-8 applies to the control channel, including file
            // names, from the first command.
            ftpClient.setControlEncoding( "UTF-8" );
            ftpClient.connect( hostName, serverPort );
            // A greeting reply outside 2xx skips login because of &&. Either that or a failed
            // login falls through to closeConnect, so a refused session is not left connected.
            if( FTPReply.isPositiveCompletion( ftpClient.getReplyCode() )
                    && ftpClient.login( userName, password ) ){
                // Binary type keeps file bytes unaltered in transfer. Local passive mode makes the
                // client open each data connection to the server.
                ftpClient.setFileType( FTPClient.BINARY_FILE_TYPE );
                ftpClient.enterLocalPassiveMode();
                return true;
            }
        } catch( IOException e ) {
        }
        // Also reached after an IOException, which tears down a half-open connection before false
        // is returned.
        closeConnect();
        return false;
    }

    public boolean isConnected() {
        return ftpClient.isConnected();
    }

    public void closeConnect() {
        // logout is tried only while connected, but disconnect always runs. Each call has its own
        // try, so a failed logout still disconnects.
        try {
            if( ftpClient.isConnected() ){
                ftpClient.logout();
            }
        } catch( IOException e ) {
        }
        try {
            ftpClient.disconnect();
        } catch( IOException e ) {
        }
    }

    public String printWorkingDirectory() {
        try {
            String dir = ftpClient.printWorkingDirectory();
            // A null from the client becomes an empty string, the same result as a failure.
            return dir == null ? "" : dir;
        } catch( IOException e ) {
            return "";
        }
    }

    //文件名，每行一个
    public String listFiles( String remotePath ) {
        // Each name ends with a newline; for example, files a and b give "a\nb\n". A failed
        // listing returns an empty string, just as an empty directory does.
        StringBuilder list = new StringBuilder();
        try {
            for( FTPFile file : ftpClient.listFiles( remotePath ) ){
                list.append( file.getName() ).append( '\n' );
            }
        } catch( IOException e ) {
        }
        return list.toString();
    }

    public boolean makeDirectory( String remotePath, String pathname ) {
        try {
            // && stops at a failed directory change, so pathname is only ever resolved against
            // remotePath. rename, removeDirectory and deleteFile follow the same pattern.
            return ftpClient.changeWorkingDirectory( remotePath ) && ftpClient.makeDirectory( pathname );
        } catch( IOException e ) {
            return false;
        }
    }

    public boolean rename( String remotePath, String from, String to ) {
        try {
            return ftpClient.changeWorkingDirectory( remotePath ) && ftpClient.rename( from, to );
        } catch( IOException e ) {
            return false;
        }
    }

    public boolean removeDirectory( String remotePath, String pathname ) {
        try {
            return ftpClient.changeWorkingDirectory( remotePath ) && ftpClient.removeDirectory( pathname );
        } catch( IOException e ) {
            return false;
        }
    }

    public boolean deleteFile( String remotePath, String pathname ) {
        try {
            return ftpClient.changeWorkingDirectory( remotePath ) && ftpClient.deleteFile( pathname );
        } catch( IOException e ) {
            return false;
        }
    }

    //上传本地文件到服务器目录，存为fileName
    public boolean uploading( String localPath, String fileName, String remotePath ) {
        // The local file is opened before the directory change, so a missing local file returns
        // false without touching the server's working directory. try-with-resources closes the
        // file on every path.
        try( InputStream in = new FileInputStream( localPath ) ) {
            return ftpClient.changeWorkingDirectory( remotePath ) && ftpClient.storeFile( fileName, in );
        } catch( IOException e ) {
            return false;
        }
    }

    //下载服务器目录下的fileName到本地目录
    public boolean download( String remotePath, String fileName, String localPath ) {
        // The local file takes the remote file's name inside localPath; for example, /sdcard/dl
        // and a.txt give /sdcard/dl/a.txt.
        File local = new File( localPath, fileName );
        try {
            if( ! ftpClient.changeWorkingDirectory( remotePath ) ){
                return false;
            }
            boolean done;
            // Opening the stream creates or truncates the local file. The stream is closed before
            // the result is checked, so the file can then be deleted.
            try( OutputStream out = new FileOutputStream( local ) ) {
                done = ftpClient.retrieveFile( fileName, out );
            }
            if( ! done ){
                // A retrieval that returns false leaves no partial local file; an IOException goes
                // straight to the catch.
                local.delete();
            }
            return done;
        } catch( IOException e ) {
            return false;
        }
    }
}
