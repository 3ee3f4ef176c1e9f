/*
 * Pulls an encoded payload out of shared text. The text must contain a listed keyword and a listed
 * separator that cuts it into exactly three pieces. The middle piece is then Base64-decoded and
 * returned.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

import org.hg.lib.util.EncoderUtil;

public class SharedContentRuleBean {
    /**
     * splitList : ["！","!","^","$","#"]
     * keywordList : ["天猫","淘口令"]
     */

    public List<String> splitList;
    public List<String> keywordList;

    /**
     * Keywords and separators are tried in list order, and the first separator that yields exactly
     * three pieces wins. Null or empty content, a null list, or no match all give null. For text
     * that holds a keyword and has the form x$abc$y, the separator "$" yields x, abc and y, and
     * abc is decoded.
     */
    public String getMatched(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (keywordList == null || splitList == null) {
            return null;
        }

        for (String keyword : keywordList) {
            if (content.contains(keyword)) {
                for (String split : splitList) {
                    if (content.contains(split)) {
                        // String.split takes a regex, so the separator is quoted to be
                        // matched literally, including metacharacters like "$" and "^".
                        String newSplit = Pattern.quote(split);
                        String[] temp = content.split(newSplit);
                        // Trailing empty pieces are dropped by split, so "x$abc$" gives only two
                        // pieces and that separator is skipped.
                        if (temp.length == 3) {
                            String matched = temp[1];
                            return EncoderUtil.decodeBase64(matched);
                        }
                    }
                }
            }
        }
        return null;
    }
}
