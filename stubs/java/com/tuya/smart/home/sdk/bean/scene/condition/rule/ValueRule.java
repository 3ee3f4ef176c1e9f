// Stand-in for the Tuya SDK's ValueRule: a rule comparing a value data point.
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.ArrayList;
import java.util.Arrays;

public class ValueRule extends Rule {
    public static ValueRule newInstance(String key, String operator, int value) {
        ValueRule r = new ValueRule();
        r.expr = new ArrayList<>(Arrays.asList(key, operator, value));
        return r;
    }
}
