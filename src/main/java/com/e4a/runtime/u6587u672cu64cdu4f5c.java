package com.e4a.runtime;

import java.util.ArrayList;
import java.util.List;

/** 文本操作: text searching and cutting. */
public final class u6587u672cu64cdu4f5c {
    private u6587u672cu64cdu4f5c() {
    }

    /** The index of the first match at or after 起始位置, -1 if absent. */
    public static int 寻找文本(String 文本, String 欲寻找文本, int 起始位置) {
        // Null text gives -1. A negative start counts as 0, and a start past the end gives -1.
        return 文本 == null ? -1 : 文本.indexOf(欲寻找文本, 起始位置);
    }

    public static String 取文本右边(String 文本, int 长度) {
        // A length longer than the text returns the whole text.
        return 文本.substring(Math.max(0, 文本.length() - 长度));
    }

    public static String 子文本替换(String 文本, String 欲被替换, String 替换为) {
        return 文本.replace(欲被替换, 替换为);
    }

    /** The pieces between the separators; no pieces for empty text. */
    public static String[] 分割文本(String 文本, String 分隔符) {
        List<String> 结果 = new ArrayList<>();
        if (文本 == null || 文本.isEmpty()) {
            return new String[0];
        }
        int 开始 = 0;
        int 位置;
        // An empty separator yields the whole text as one piece. "a,,b," split by "," gives "a",
        // "", "b", "".
        while (!分隔符.isEmpty() && (位置 = 文本.indexOf(分隔符, 开始)) != -1) {
            结果.add(文本.substring(开始, 位置));
            开始 = 位置 + 分隔符.length();
        }
        结果.add(文本.substring(开始));
        return 结果.toArray(new String[0]);
    }

    /**
     * Every text that stands between 左边 and the next 右边; the search for the next 左边 starts at
     * that 右边, so a marker shared by both sides yields each field between two markers.
     */
    public static String[] 取指定文本(String 文本, String 左边, String 右边) {
        List<String> 结果 = new ArrayList<>();
        int 位置 = 0;
        int 左;
        // "|a|b|" with "|" on both sides gives "a" and "b". A final 左边 with no 右边 after it ends
        // the search.
        while ((左 = 文本.indexOf(左边, 位置)) != -1) {
            int 开始 = 左 + 左边.length();
            int 右 = 文本.indexOf(右边, 开始);
            if (右 == -1) {
                break;
            }
            结果.add(文本.substring(开始, 右));
            位置 = 右;
        }
        return 结果.toArray(new String[0]);
    }
}
