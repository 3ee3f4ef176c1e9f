/*
 * Routed screen that shows the make-money rules; all its behavior comes from VBBaseActivity and
 * its bound layout.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityMakeMoneyRuleBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

@Route(path = "/treasure/MakeMoneyRuleActivity")
public class MakeMoneyRuleActivity extends VBBaseActivity<ActivityMakeMoneyRuleBinding> {
}
