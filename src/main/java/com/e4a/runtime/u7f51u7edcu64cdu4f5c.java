package com.e4a.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.variants.Variant;

/** 网络操作: HTTP requests and JSON fields; failures give "" (null for a file). */
public final class u7f51u7edcu64cdu4f5c {
    private u7f51u7edcu64cdu4f5c() {
    }

    /** GETs the page and returns it decoded in 编码. */
    public static String 取网页源码(String 网址, String 编码, int 超时) {
        try {
            // 超时 is in milliseconds and applies to both connect and read; 0 means no limit. An
            // unknown 编码 is an IOException here, so it also gives "".
            return new String(请求(网址, null, 超时), 编码);
        } catch (IOException e) {
            return "";
        }
    }

    /** GETs a file's bytes, null on failure. */
    public static byte[] 取网络文件(String 网址, int 超时) {
        try {
            return 请求(网址, null, 超时);
        } catch (IOException e) {
            return null;
        }
    }

    /** POSTs the text, in 编码, as the form body and returns the reply. */
    public static String 发送网络数据(String 网址, String 数据, String 编码, int 超时) {
        try {
            // 数据 is sent as given, without URL-encoding, so the caller supplies "a=1&b=2" form
            // text.
            return new String(请求(网址, 数据.getBytes(编码), 超时), 编码);
        } catch (IOException e) {
            return "";
        }
    }

    /** POSTs the table as a form, its keys and values URL-encoded in 编码, and returns the reply. */
    public static String 发送网络数据3(String 网址, u54c8u5e0cu8868 内容, String 编码, int 超时) {
        try {
            StringBuilder 表单 = new StringBuilder();
            // Fields follow the table's iteration order. A key "a b" with value "x&y" becomes
            // "a+b=x%26y".
            for (Map.Entry<String, Variant> 项 : 内容.取全部项目().entrySet()) {
                if (表单.length() > 0) {
                    表单.append('&');
                }
                表单.append(URLEncoder.encode(项.getKey(), 编码)).append('=')
                        .append(URLEncoder.encode(项.getValue().getString(), 编码));
            }
            return new String(请求(网址, 表单.toString().getBytes(编码), 超时), 编码);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The field 键 of the JSON object as text; with 父对象 not empty, of the object under that
     * name. 类型 1 is the only kind callers read: a plain value as text.
     */
    public static String JSON解析(String JSON文本, String 父对象, String 键, int 类型) {
        try {
            JSONObject 对象 = new JSONObject(JSON文本);
            // An empty 父对象 reads 键 from the top object; only one level of nesting is read. A
            // missing key or an invalid document gives "".
            if (!父对象.isEmpty()) {
                对象 = 对象.getJSONObject(父对象);
            }
            return 对象.getString(键);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * A non-null 表单 turns the request into a POST through setDoOutput. An error status makes
     * getInputStream throw, so callers get "" or null.
     */
    private static byte[] 请求(String 网址, byte[] 表单, int 超时) throws IOException {
        HttpURLConnection 连接 = (HttpURLConnection) new URL(网址).openConnection();
        try {
            连接.setConnectTimeout(超时);
            连接.setReadTimeout(超时);
            if (表单 != null) {
                连接.setDoOutput(true);
                连接.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream 输出 = 连接.getOutputStream()) {
                    输出.write(表单);
                }
            }
            try (InputStream 输入 = 连接.getInputStream()) {
                ByteArrayOutputStream 结果 = new ByteArrayOutputStream();
                // The whole body is held in memory.
                byte[] 缓冲 = new byte[8192];
                int n;
                while ((n = 输入.read(缓冲)) != -1) {
                    结果.write(缓冲, 0, n);
                }
                return 结果.toByteArray();
            }
        } finally {
            // Runs on success and failure alike.
            连接.disconnect();
        }
    }
}
