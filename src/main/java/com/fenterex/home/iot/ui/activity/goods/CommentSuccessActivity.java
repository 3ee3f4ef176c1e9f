/*
 * Registers a routed screen that adds nothing to its base activity beyond its view binding type.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityCommentSuccessBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

@Route(path = "/mall/CommentSuccessActivity")
public class CommentSuccessActivity extends VBBaseActivity<ActivityCommentSuccessBinding> {
}
