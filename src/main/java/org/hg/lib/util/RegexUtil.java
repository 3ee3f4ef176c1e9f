/*
 * Scans a string with a regular expression and collects each match, in order, as a record of the
 * matched text and its start and end offsets. A null input yields an empty list without compiling
 * the pattern.
 */
package org.hg.lib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    /**
     * 使用正则表达式找到所有匹配的内容
     * @param regex
     * @param input 输入文字
     * @return 匹配的内容列表，可能是空列表
     */
    public static List<Matched> findAll(String regex, String input) {
        List<Matched> results = new ArrayList<>();
        if (input != null) {
            // An invalid regex throws PatternSyntaxException here, because the pattern is compiled
            // fresh on every call.
            Matcher matcher = Pattern.compile(regex).matcher(input);
            while (matcher.find()) {
                // end is exclusive: matching "ab" in "xab" gives start 1 and end 3.
                results.add(new Matched(matcher.group(), matcher.start(), matcher.end()));
            }
        }
        return results;
    }

    public static class Matched {
        public Matched(String group, int start, int end) {
            this.group = group;
            this.start = start;
            this.end = end;
        }
        public final String group;
        public final int start;
        public final int end;
    }
}
