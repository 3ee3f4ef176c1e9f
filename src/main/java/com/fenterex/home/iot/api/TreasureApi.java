/*
 * Wraps the task, earnings, invitation and withdrawal endpoints: each method packs its arguments
 * into a string-keyed map, mostly as strings, and passes the path, the token headers, the map and
 * the caller's callback to the inherited get or post. getAcceptedSnapshotTaskList and
 * getAcceptedFinancialTaskList both delegate to getAcceptedTaskList with a fixed task type id. The
 * only shared state is ruleBean, which getSharedContentRule fills from the network and reuses for
 * up to a day, judged by a timestamp kept through Sp. getDownloadLinkFromSharingContent alone
 * computes a value locally instead of sending a request.
 */
package com.fenterex.home.iot.api;

import android.text.TextUtils;

import com.fenterex.home.iot.bean.AdBean1;
import com.fenterex.home.iot.bean.AdBean2;
import com.fenterex.home.iot.bean.ApplyTaskResultBean;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.BindParentResultBean;
import com.fenterex.home.iot.bean.FriendsProfitBean;
import com.fenterex.home.iot.bean.PartnerTaskIncomeBean;
import com.fenterex.home.iot.bean.ProfitBean;
import com.fenterex.home.iot.bean.ProfitRankBean;
import com.fenterex.home.iot.bean.SharedContentRuleBean;
import com.fenterex.home.iot.bean.SharedTaskInfoBean;
import com.fenterex.home.iot.bean.SubOptionsBean;
import com.fenterex.home.iot.bean.SubmitFinancialBean;
import com.fenterex.home.iot.bean.TreasureFinancialTaskDetailBean;
import com.fenterex.home.iot.bean.TreasureSnapshotTaskDetailBean;
import com.fenterex.home.iot.bean.TreasureTaskBean;
import com.fenterex.home.iot.bean.TreasureTaskIncomeBean;
import com.fenterex.home.iot.bean.TreasureTaskTypeBean;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.bean.WithdrawListBean;
import com.fenterex.home.iot.util.Sp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TreasureApi extends BaseApi {

    /**
     * Holds the share rule from the last successful fetch in memory only, so after a restart it is
     * null and the next getSharedContentRule call fetches again even if the stored timestamp is
     * recent.
     */
    public static SharedContentRuleBean ruleBean;

    public static void getAd1(BaseResponseCallback<BaseResult<BasePagerBean<AdBean1>>> callback) {
        // The zero-capacity map sends no body parameters; the capacity given to HashMap here and
        // below only sizes the table and does not limit entries, so maps created with 1 still hold
        // several keys.
        post("credit/platform/scroll/mobile/list", getTokenHeaders(), new HashMap<>(0), callback);
    }

    public static void getAd2(BaseResponseCallback<BaseResult<BasePagerBean<AdBean2>>> callback) {
        post("credit/platform/banner/list", getTokenHeaders(), new HashMap<>(0), callback);
    }

    /**
     * 通过手机号换取最新的TreasureUserInfo
     */
    public static void getTreasureUserInfo(String phone, BaseResponseCallback<BaseResult<TreasureUserInfo>> callback) {
        // The phone number is the only lookup key and is passed as given, so a null phone is
        // stored as a null value rather than rejected here.
        Map<String, Object> params = new HashMap<>(1);
        params.put("mobilePhone", phone);
        post("bonus/creditAccount/fineOneForMap", getTokenHeaders(), params, callback);
    }

    /**
     * 我的收益
     */
    public static void getMyProfitInfo(BaseResponseCallback<BaseResult<ProfitBean>> callback) {
        post("bonus/creditAccount/myProfit", getTokenHeaders(), new HashMap<>(0), callback);
    }

    /**
     * 好友收益
     */
    public static void getMyFriendsProfit(BaseResponseCallback<BaseResult<List<FriendsProfitBean>>> callback) {
        post("bonus/creditAccount/myPartnerProfit", getTokenHeaders(), new HashMap<>(0), callback);
    }

    /**
     * 任务类型列表
     */
    public static void getTreasureTaskTypeList(BaseResponseCallback<BaseResult<List<TreasureTaskTypeBean>>> callback) {
        post("credit/platform/task/mobile/type/list", getTokenHeaders(), new HashMap<>(0), callback);
    }

    /**
     * 闲鱼车图任务列表
     */
    public static void getTreasureSnapshotTaskList(BaseResponseCallback<BaseResult<List<TreasureTaskBean>>> callback) {
        post("credit/platform/xianyu/mobile/capture/findPageBean", getTokenHeaders(), new HashMap<>(), callback);
    }



    /**
     * 闲鱼车图任务详情
     */
    public static void getTreasureSnapshotTaskDetail(String taskId, BaseResponseCallback<BaseResult<TreasureSnapshotTaskDetailBean>> callback) {
        // The task id goes under taskId, as in apply and release, whereas submitSnapshotTask sends
        // the same id under the key id.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        post("credit/platform/xianyu/mobile/capture/detail", getTokenHeaders(), params, callback);
    }

    /**
     * 领取闲鱼车图任务
     */
    public static void applySnapshotTask(String taskId, BaseResponseCallback<BaseResult<ApplyTaskResultBean>> callback) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        post("credit/platform/xianyu/mobile/capture/apply", getTokenHeaders(), params, callback);
    }

    /**
     * 提交闲鱼车图任务审核
     */
    public static void submitSnapshotTask(String taskId, List<String> images, SubOptionsBean subOptionsBean, BaseResponseCallback<BaseResult> callback) {
        // Joins image references with commas and no trailing comma, e.g. a.jpg and b.jpg give
        // "a.jpg,b.jpg"; a null or empty list leaves pics empty, and that empty string is still
        // sent.
        StringBuilder pics = new StringBuilder();
        if (images != null) {
            int i = 0;
            for (String image : images) {
                if (i != 0) {
                    pics.append(",");
                }
                pics.append(image);
                i++;
            }
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("id", taskId);
        params.put("pics", pics.toString());
        //可选参数
        if (!TextUtils.isEmpty(subOptionsBean.uploadMobile)) {
            params.put("mobile", subOptionsBean.uploadMobile);
        }
        if (!TextUtils.isEmpty(subOptionsBean.uploadName)) {
            params.put("userName", subOptionsBean.uploadName);
        }
        if (!TextUtils.isEmpty(subOptionsBean.uploadRealName)) {
            params.put("realName", subOptionsBean.uploadRealName);
        }
        if (!TextUtils.isEmpty(subOptionsBean.uploadOther)) {
            params.put("others", subOptionsBean.uploadOther);
        }
        if (!TextUtils.isEmpty(subOptionsBean.uploadCard)) {
            params.put("card", subOptionsBean.uploadCard);
        }
        if (!TextUtils.isEmpty(subOptionsBean.uploadOrder)) {
            params.put("order", subOptionsBean.uploadOrder);
        }
        post("credit/platform/xianyu/mobile/capture/verify", getTokenHeaders(), params, callback);
    }

    /**
     * 取消闲鱼车图任务
     */
    public static void cancelSnapshotTask(String taskId, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        post("credit/platform/xianyu/mobile/capture/release", getTokenHeaders(), params, callback);
    }

    /**
     * 已接受的车图任务列表
     */
    public static void getAcceptedSnapshotTaskList(int status, BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskBean>>> callback) {
        // Fixes the task type to the snapshot id and forwards status unchanged, so -1 lists every
        // status.
        getAcceptedTaskList(TreasureTaskTypeBean.ID_XIANYU_SNAPSHOT, status, callback);
    }

    /**
     * 金融任务列表
     */
    public static void getTreasureFinacialTaskList(BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskBean>>> callback) {
        post("credit/platform/task/mobile/finance/findPageBean", getTokenHeaders(), new HashMap<>(), callback);
    }

    /**
     * 金融任务详情
     */
    public static void getTreasureFinancialTaskDetail(String taskId, BaseResponseCallback<BaseResult<TreasureFinancialTaskDetailBean>> callback) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        post("credit/platform/task/mobile/finance/detail", getTokenHeaders(), params, callback);
    }

    /**
     * 提交金融任务审核
     */
    public static void submitFinancialTask(String taskId, SubOptionsBean optionsBean, BaseResponseCallback<BaseResult<SubmitFinancialBean>> callback) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        //可选参数
        if (!TextUtils.isEmpty(optionsBean.uploadMobile)) {
            params.put("uploadMobile", optionsBean.uploadMobile);
        }
        if (!TextUtils.isEmpty(optionsBean.uploadName)) {
            params.put("uploadName", optionsBean.uploadName);
        }
        if (!TextUtils.isEmpty(optionsBean.uploadCard)) {
            params.put("uploadCard", optionsBean.uploadCard);
        }
        if (!TextUtils.isEmpty(optionsBean.uploadOther)) {
            params.put("uploadOther", optionsBean.uploadOther);
        }
        if (!TextUtils.isEmpty(optionsBean.uploadRealName)) {
            params.put("uploadRealName", optionsBean.uploadRealName);
        }
        if (!TextUtils.isEmpty(optionsBean.uploadOrder)) {
            params.put("uploadOrder", optionsBean.uploadOrder);
        }
        post("/credit/platform/task/mobile/finance/verify", getTokenHeaders(), params, callback);
    }

    /**
     * 已接金融任务列表
     */
    public static void getAcceptedFinancialTaskList(int status, BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskBean>>> callback) {
        // Fixes the task type to the financial id and forwards status unchanged, so -1 lists every
        // status.
        getAcceptedTaskList(TreasureTaskTypeBean.ID_FINANCIAL, status, callback);
    }

    /**
     * 已接受的任务列表，status为-1时不按状态筛选
     */
    public static void getAcceptedTaskList(int taskTypeId, int status, BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskBean>>> callback) {
        Map<String, Object> params = new HashMap<>(1);
        // -1 is the only value that drops the filter; any other number, including other negatives,
        // is sent as status.
        if (status != -1) {
            params.put("status", status);
        }
        // taskTypeId is converted to a string while status is put as a boxed int, so the two reach
        // the request helper as different value types.
        params.put("taskTypeId", String.valueOf(taskTypeId));
        post("credit/platform/task/mobile/capture/list", getTokenHeaders(), params, callback);
    }

    /**
     * 我的邀请二维码
     */
    public static void getMyInvitationQRCode(String phone, BaseResponseCallback<BaseResult<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", phone);
        post("bonus/inviteCode/findInviteCode", getTokenHeaders(), params, callback);
    }

    /**
     * 获取分享规则
     */
    public static void getSharedContentRule(BaseResponseCallback<BaseResult<SharedContentRuleBean>> callback) {
        //获取距离上次获取分享规则的时间
        long diff = System.currentTimeMillis() - Sp.getLastGetSharedContentRuleTime();
        // The cache is used only when a rule is held and at most 86,400,000 ms (24 × 60 × 60 ×
        // 1000, one day) have passed since the last successful fetch; e.g. after 23 hours it is
        // reused, after 25 hours it is fetched again. If the stored time is ahead of the clock,
        // diff is negative and the cache still counts as fresh.
        if (ruleBean != null && diff <= 86400000L) {
            //与缓存的时间差不超过一天，说明数据有效，使用缓存数据
            BaseResult<SharedContentRuleBean> result = new BaseResult<>();
            // Only data is filled on a cache hit, so other BaseResult fields keep their defaults,
            // and the callback runs before this method returns.
            result.data = ruleBean;
            callback.onResultSuccess(result);
            return;
        }
        get("credit/platform/task/mobile/activityId/rule", getTokenHeaders(), new HashMap<>(0), new BaseResponseCallback<BaseResult<SharedContentRuleBean>>(callback.lifecycle) {
            // The wrapper reuses the caller's lifecycle and intercepts success to refresh the
            // cache before passing the same result on.
            @Override
            public void onResultSuccess(BaseResult<SharedContentRuleBean> result) {
                // Cache and timestamp are updated before the caller sees the result; if the server
                // returns no data, ruleBean becomes null and the next call fetches again despite
                // the fresh timestamp.
                ruleBean = result.data;
                Sp.setLastGetSharedContentRuleTime(System.currentTimeMillis());
                callback.onResultSuccess(result);
            }

            @Override
            public void onFailure(String failureMessage) {
                // Failures leave ruleBean and the timestamp as they were, so the next call tries
                // the network again.
                callback.onFailure(failureMessage);
            }
        });
    }

    /**
     * 获取共享信息
     */
    public static void getSharedTaskInfo(String taskTypeId, String taskId, BaseResponseCallback<BaseResult<SharedTaskInfoBean>> callback) {
        // Both ids are passed as the strings given, unlike getAcceptedTaskList, which converts its
        // int type id.
        Map<String, String> params = new HashMap<>(2);
        params.put("taskTypeId", taskTypeId);
        params.put("taskId", taskId);
        get("credit/platform/task/mobile/baseInfo", getTokenHeaders(), params, callback);
    }

    /**
     * 绑定邀请人的ID
     */
    public static void bindTreasureParentId(String inviteCode, String mobilePhone, BaseResponseCallback<BaseResult<TreasureUserInfo>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same two keys as bindTreasureParentIdWithHongBao; the two differ only in path and in the
        // result type the callback expects.
        params.put("appInvitationCode", inviteCode);
        params.put("mobilePhone", mobilePhone);
        post("/bonus/inviteCode/invite", getTokenHeaders(), params, callback);
    }

    /**
     * 绑定邀请人的ID，成功后会获得红包
     */
    public static void bindTreasureParentIdWithHongBao(String inviteCode, String mobilePhone, BaseResponseCallback<BaseResult<BindParentResultBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appInvitationCode", inviteCode);
        params.put("mobilePhone", mobilePhone);
        post("/bonus/inviteCode/inviteReward", getTokenHeaders(), params, callback);
    }

    /**
     * 获取邀请好友分享内容
     */
    public static void getInviteFriendSharingContent(BaseResponseCallback<BaseResult<String>> callback) {
        get("/bonus/inviteCode/rewardSqueak", getTokenHeaders(), new HashMap<>(0), callback);
    }

    /**
     * 提取邀请好友分享内容中含有的下载链接
     */
    public static String getDownloadLinkFromSharingContent(String content, String defaultDownloadLink) {
        // Without MULTILINE, $ matches only at the end of the input or before a final line break,
        // and . skips line breaks, so the label must sit on the last line with at least one
        // character after it.
        Pattern p = Pattern.compile("下载链接：" + ".+$");
        Matcher m = p.matcher(content);
        if (m.find()) {
            // The label is five characters, four plus the full-width colon, so substring(5) keeps
            // only what follows, e.g. "Try it 下载链接：abc" returns "abc".
            return m.group().substring(5);
        }
        // Returned when the label is absent, not on the last line, or has nothing after it; a null
        // content throws from matcher before this point.
        return defaultDownloadLink;
    }

    /**
     * 获取排行榜结果
     */
    public static void getProfitRankList(BaseResponseCallback<BaseResult<List<ProfitRankBean>>> callback) {
        get("/bonus/creditTransaction/mobile/getCreditAccountRevenueRanking", getTokenHeaders(), new HashMap<>(0), callback);
    }

    /**
     * 获取宝藏任务收益明细
     */
    public static void getTreasureTaskIncome(int pageNo, int pageSize, BaseResponseCallback<BaseResult<BasePagerBean<TreasureTaskIncomeBean>>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Page keys here are pageNo and pageSize, whereas getWithdrawRecords and MessageApi's list
        // use current and size.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        post("/bonus/creditTransaction/myProfitList", getTokenHeaders(), params, callback);
    }

    /**
     * 获取宝藏好友收益明细
     */
    public static void getPartnerTaskIncome(int pageNo, int pageSize, BaseResponseCallback<BaseResult<BasePagerBean<PartnerTaskIncomeBean>>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        post("bonus/creditTransaction/myPartnerProfitList", getTokenHeaders(), params, callback);
    }

    public static void withdraw(int amount, boolean isALiPay, String payName, String payAccount, long zwCreditAccountId, int amountType, BaseResponseCallback<BaseResult> callback) {
        // Every value except payName and payAccount is converted to a string; those two go in as
        // given, null included.
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("amount", String.valueOf(amount));
        // Any false flag selects wechatpay, so only these two payment values are ever sent.
        params.put("payment", isALiPay ? "alipay" : "wechatpay");
        params.put("payName", payName);
        params.put("payAccount", payAccount);
        params.put("zwCreditAccountId", String.valueOf(zwCreditAccountId));
        params.put("amountType", String.valueOf(amountType));
        post("bonus/depositTransaction/withdraw", getTokenHeaders(), params, callback);
    }

    /**
     * 获取宝藏提现列表
     */
    public static void getWithdrawRecords(String startTime, int amountType, int current, int size, BaseResponseCallback<BaseResult<WithdrawListBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // startTime is sent unchanged, with no format check here.
        params.put("startTime", startTime);
        params.put("amountType", String.valueOf(amountType));
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(size));
        post("/bonus/depositTransaction/mobile/withdraw/records", getTokenHeaders(), params, callback);
    }
}
