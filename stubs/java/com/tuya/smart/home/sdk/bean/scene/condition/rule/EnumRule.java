// Stand-in for the Tuya SDK's EnumRule: a rule "data point equals an enum value".
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.ArrayList;
import java.util.Arrays;

public class EnumRule extends Rule {
    public static EnumRule newInstance(String key, String value) {
        EnumRule r = new EnumRule();
        r.expr = new ArrayList<>(Arrays.asList(key, "==", value));
        return r;
    }
}
