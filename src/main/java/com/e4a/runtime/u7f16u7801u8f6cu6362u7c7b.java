package com.e4a.runtime;

import java.io.UnsupportedEncodingException;

/** 编码转换类: text between character sets. */
public final class u7f16u7801u8f6cu6362u7c7b {
    private u7f16u7801u8f6cu6362u7c7b() {
    }

    /** The text's bytes in the source charset read in the target charset; the text itself if either is unknown. */
    public static String 编码转换(String 文本, String 原编码, String 目标编码) {
        try {
            // Characters that either charset cannot map are replaced instead of raising an error.
            return new String(文本.getBytes(原编码), 目标编码);
        } catch (UnsupportedEncodingException e) {
            return 文本;
        }
    }
}
