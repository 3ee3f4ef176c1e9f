/*
 * Turns copied clipboard text into an in-app action for a logged-in user. It fetches keyword and
 * separator rules from the server, pulls out the Base64 span between separators and decodes it.
 * The decoded text is split on underscores into a treasure task, red packet or goods request that
 * carries an invitation code. Before it navigates or shows a dialog, each handler asks
 * haveParentId whether the user already has a parent, and binds the invitation code as parent when
 * not. The static helpers share state only through Sp, and the clipboard is cleared only when go
 * accepts the payload.
 */
package com.fenterex.home.iot.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.SharedContentRuleBean;
import com.fenterex.home.iot.bean.SharedTaskInfoBean;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.ui.dialog.OpenRedPackegeDialog;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.util.EncoderUtil;

public class SharedContentParsePresenter {

    /**
     * Serves as the Context for clipboard and dialog calls and supplies the lifecycle for the rule
     * request.
     */
    public final CommonBaseActivity view;

    public SharedContentParsePresenter(CommonBaseActivity view) {
        this.view = view;
    }

    /**
     * Set in parseSharedContent and read later by the asynchronous rule callback, so a second call
     * before the response arrives replaces the text that gets decoded.
     */
    public String copiedText;

    /**
     * Entry point; it does nothing when there is no access token or the clipboard is empty, so the
     * rule request runs only when there is text to parse.
     */
    public void parseSharedContent() {
        if (TextUtils.isEmpty(Sp.getAccessToken())) {// 未登录
            return;
        }
        copiedText = ClipboardUtil.getCopiedText(view);
        if (TextUtils.isEmpty(copiedText)) {
            return;
        }
        getRule();
    }

    private void getRule() {
        // Only this request is given a lifecycle; the static handlers below pass null to
        // BaseResponseCallback.
        TreasureApi.getSharedContentRule(new BaseResponseCallback<BaseResult<SharedContentRuleBean>>(view.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<SharedContentRuleBean> result) {
                String content = decodeContent(result.data, copiedText);
                if (!TextUtils.isEmpty(content)) {
                    // The clipboard is cleared only when go starts a handler, so text that is
                    // rejected (own invitation code, wrong part count) stays and is parsed again
                    // on the next call.
                    if (go(view, content)) {
                        ClipboardUtil.clear(view);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                T.showLong(msg);
            }
        });
    }


    /**
     * Builds a short label instead of decoding: the first keyword from keywordList found in the
     * text, then the separator span in parentheses. For example, keyword "K", separator "#" and
     * text "K x#abc#y" give "K(#abc#)". Returns null when any input is missing or nothing matches.
     */
    public static String simplifySharingContent(SharedContentRuleBean rule, String copiedText) {
        if (TextUtils.isEmpty(copiedText) || rule == null || rule.keywordList == null || rule.splitList == null) {
            return null;
        }
        String keywords = null;
        for (String key : rule.keywordList) {
            if (copiedText.contains(key)) {
                keywords = key;
                break;
            }
        }
        if (keywords == null) {
            return null;
        }
        // Separators are tried in list order, and the first one that occurs twice with at least
        // one character between them wins.
        for (String separator : rule.splitList) {
            // The separator is quoted, so "$" and "^" match literally. ".+" is greedy, so the match
            // runs from the first separator to the last one in the text, not to the next one.
            Pattern pattern = Pattern.compile(Pattern.quote(separator) + ".+" + Pattern.quote(separator));
            Matcher matcher = pattern.matcher(copiedText);
            if (matcher.find()) {
                String content = matcher.group();
                return keywords + "(" + content + ")";
            }
        }
        return null;
    }


    /**
     * 获取分享的内容
     */
    public static String decodeContent(SharedContentRuleBean rule, String copiedText) {
        // Uses the same checks and match as simplifySharingContent, but a keyword only has to be
        // present and is not part of the result.
        if (TextUtils.isEmpty(copiedText) || rule == null || rule.keywordList == null || rule.splitList == null) {
            return null;
        }

        boolean contain = false;
        for (String key : rule.keywordList) {
            if (copiedText.contains(key)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            return null;
        }

        for (String separator : rule.splitList) {
            Pattern pattern = Pattern.compile(Pattern.quote(separator) + ".+" + Pattern.quote(separator));
            Matcher matcher = pattern.matcher(copiedText);
            if (matcher.find()) {
                String group = matcher.group();
                // Drops only the last character of the match, e.g. "#payload#" becomes "#payload"
                // before it is passed to decodeBase64.
                group = group.substring(0, group.length() - 1);
                // The decoded string is returned unchanged, and the caller treats null or empty as
                // nothing to handle.
                group = EncoderUtil.decodeBase64(group);
                return group;
            }
        }
        return null;
    }

    /**
     * Dispatches on the number of "_" parts: three parts are task type id, task id and invitation
     * code, e.g. "7_12_ABC" calls handleTreasureTask("7","12","ABC"); two parts are "hongbao" or a
     * goods id, then the code. Any other count returns false. True only means a handler was
     * started, because the handlers finish asynchronously.
     */
    public static boolean go(Context context, String content) {
        String[] args = content.split("_");
        if (args.length == 3) {// 宝箱任务
            String taskTypeId = args[0];
            String taskId = args[1];
            String invitationCode = args[2];
            // 自己的邀请码就不要绑定推荐人了
            if (!Sp.getCurrentUserInvitationCode().equals(invitationCode)) {
                handleTreasureTask(taskTypeId, taskId, invitationCode);
                return true;
            }
        } else if (args.length == 2) {// 红包或商品
            if ("hongbao".equals(args[0])) {// 红包
                String invitationCode = args[1];
                // 自己的邀请码就不要绑定推荐人了
                if (!Sp.getCurrentUserInvitationCode().equals(invitationCode)) {
                    handleHongBao(context, invitationCode);
                    return true;
                }
            } else {// 商品
                String goodsId = args[0];
                String invitationCode = args[1];
                // 自己的邀请码就不要绑定推荐人了
                if (!Sp.getCurrentUserInvitationCode().equals(invitationCode)) {
                    handleGoods(goodsId, invitationCode);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives the outcome of haveParentId: whether the user has a parent, or a failure message.
     */
    public interface ParentIdCallback {
        void callback(boolean hasParent);

        void onFailed(String msg);
    }

    /**
     * Checks for a parent first. With no parent, it binds invitationCode as the parent under the
     * stored username and saves the returned parentId. In both cases it then opens the task.
     */
    public static void handleTreasureTask(String taskTypeId, String taskId, String invitationCode) {
        haveParentId(new ParentIdCallback() {
            @Override
            public void callback(boolean hasParent) {
                // Checked again because haveParentId may have just refreshed the stored invitation
                // code from the server.
                if (Sp.getCurrentUserInvitationCode().equals(invitationCode)) {
                    return;
                }
                if (hasParent) {
                    handleTreasureTask(taskTypeId, taskId);
                } else {
                    TreasureApi.bindTreasureParentId(invitationCode, Sp.getUsername(), new BaseResponseCallback<BaseResult<TreasureUserInfo>>(null) {
                        @Override
                        public void onResultSuccess(BaseResult<TreasureUserInfo> result) {
                            TreasureUserInfo data = result.data;
                            if (data != null) {
                                Sp.putCurrentUserParentId(data.parentId);
                            }
                            // Runs even when the bind response has no data; the cached parent id
                            // then keeps its old value.
                            handleTreasureTask(taskTypeId, taskId);
                        }

                        @Override
                        public void onFailure(String msg) {
                            T.showLong(msg);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String msg) {
                T.showLong(msg);
            }
        });
    }

    /**
     * Fetches the task details and routes to the task screen, passing result.data as it is, even
     * if null.
     */
    public static void handleTreasureTask(String taskTypeId, String taskId) {
        TreasureApi.getSharedTaskInfo(taskTypeId, taskId, new BaseResponseCallback<BaseResult<SharedTaskInfoBean>>(null) {
            @Override
            public void onResultSuccess(BaseResult<SharedTaskInfoBean> result) {
                ARouterUtil.navigationToSharedTaskInfoActivity(taskTypeId, taskId, result.data );
            }

            @Override
            public void onFailure(String msg) {
                T.showLong(msg);
            }
        });
    }

    /**
     * The red packet dialog opens only when the user has no parent; with a parent nothing happens
     * and nothing is shown.
     */
    public static void handleHongBao(Context context, String invitationCode) {
        haveParentId(new ParentIdCallback() {
            @Override
            public void callback(boolean hasParent) {
                if (Sp.getCurrentUserInvitationCode().equals(invitationCode)) {
                    return;
                }
                if (!hasParent) {
                    new OpenRedPackegeDialog(context, invitationCode).show();
                }
            }

            @Override
            public void onFailed(String msg) {
                T.showLong(msg);
            }
        });
    }

    /**
     * Follows the same bind-then-continue flow as handleTreasureTask, ending on the goods detail
     * screen.
     */
    public static void handleGoods(String goodsId, String invitationCode) {
        haveParentId(new ParentIdCallback() {
            @Override
            public void callback(boolean hasParent) {
                if (Sp.getCurrentUserInvitationCode().equals(invitationCode)) {
                    return;
                }
                if (hasParent) {
                    handleGoods(goodsId);
                } else {
                    TreasureApi.bindTreasureParentId(invitationCode, Sp.getUsername(), new BaseResponseCallback<BaseResult<TreasureUserInfo>>(null) {
                        @Override
                        public void onResultSuccess(BaseResult<TreasureUserInfo> result) {
                            TreasureUserInfo data = result.data;
                            if (data != null) {
                                Sp.putCurrentUserParentId(data.parentId);
                            }
                            handleGoods(goodsId);
                        }

                        @Override
                        public void onFailure(String msg) {
                            T.showLong(msg);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String msg) {
                T.showLong(msg);
            }
        });
    }

    /**
     * Creates a MallPresenter with a null view only to call gotoGoodsDetailActivity.
     */
    public static void handleGoods(String goodsId) {
        new MallPresenter(null).gotoGoodsDetailActivity(goodsId);
    }

    /**
     * A cached parent id of 0 counts as unknown: the server is asked, its parentId and invitation
     * code are stored, and the callback runs later. Any other cached value answers true at once,
     * inside this call, without a request.
     */
    public static void haveParentId(ParentIdCallback callback) {
        if (Sp.getCurrentUserParentId() == 0) {
            TreasureApi.getTreasureUserInfo(Sp.getUsername(), new BaseResponseCallback<BaseResult<TreasureUserInfo>>(null) {
                @Override
                public void onResultSuccess(BaseResult<TreasureUserInfo> result) {
                    if (result.data == null) {
                        callback.onFailed("获取用户信息失败");
                        return;
                    }
                    Sp.putCurrentUserParentId(result.data.parentId);
                    Sp.putCurrentUserInvitationCode(result.data.appInvitationCode);
                    // A server parentId of 0 reports false and is stored as 0, so the next call
                    // queries the server again.
                    callback.callback(result.data.parentId > 0);
                }

                @Override
                public void onFailure(String msg) {
                    callback.onFailed(msg);
                }
            });
        } else {
            callback.callback(true);
        }
    }

}
