// Stand-in for the Tuya SDK's BoolRule: a rule "data point equals true/false".
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.ArrayList;
import java.util.Arrays;

public class BoolRule extends Rule {
    public static BoolRule newInstance(String key, boolean value) {
        BoolRule r = new BoolRule();
        r.expr = new ArrayList<>(Arrays.asList(key, "==", value));
        return r;
    }
}
