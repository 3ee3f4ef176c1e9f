// Stand-in for the Tuya SDK's Rule: the common part of condition rules: the expr element it stands for.
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

public class Rule {
    public Object expr;
}
