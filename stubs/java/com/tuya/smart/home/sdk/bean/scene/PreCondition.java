// Stand-in for the Tuya SDK's PreCondition: a precondition of an automation.
package com.tuya.smart.home.sdk.bean.scene;

public class PreCondition {
    public String condType;
    public PreConditionExpr expr;

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public void setExpr(PreConditionExpr expr) {
        this.expr = expr;
    }
}
