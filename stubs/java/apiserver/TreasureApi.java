// Stand-in backend: reward tasks, income, withdrawals, invitations and share tokens.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apiserver.ApiServer.fail;
import static apiserver.Store.obj;

/**
 * A task a user accepts is "running" until its time is up, then "review" once submitted; the reviewer
 * passes it (all proof pictures uploaded) after {@code apiserver.stepSeconds}, crediting the award and the
 * inviter's share. Balances are sums of the "credits" records; a withdrawal is a debit record.
 */
class TreasureApi {

    static final List<String> STATUS = Arrays.asList("", "running", "review", "success", "failed");
    static final List<String> FIELDS = Arrays.asList("mobile", "userName", "realName", "others", "card", "order",
            "uploadMobile", "uploadName", "uploadRealName", "uploadOther", "uploadCard", "uploadOrder");

    static void register(ApiServer a) {
        Store s = a.store;
        BiConsumer<JSONObject, String> review = (x, st) -> reviewed(s, x, st);
        s.tickers.add(() -> {
            for (JSONObject x : s.rows("myTasks")) {
                if (OrderApi.is(x, "running") && System.currentTimeMillis() > x.getLongValue("deadline")) Store.move(x, "failed", review);
                Store.advance(x, y -> !OrderApi.is(y, "review") ? null : proofs(s, y) ? "success" : "failed", review);
            }
        });

        a.pub("credit/platform/scroll/mobile/list", r -> obj("records", s.where("notices", n -> n.getIntValue("status") == 1)));
        a.pub("credit/platform/banner/list", r -> obj("records", s.where("banners", n -> n.getIntValue("status") == 1)));
        a.pub("credit/platform/task/mobile/type/list", r -> s.rows("taskTypes"));
        a.pub("credit/platform/xianyu/mobile/capture/findPageBean", r -> tasks(s, r.user, "2"));
        a.pub("credit/platform/task/mobile/finance/findPageBean", r -> obj("records", tasks(s, r.user, "4")));
        a.pub("credit/platform/task/mobile/activityId/rule", r -> s.settings.get("shareRule"));
        a.on("credit/platform/task/mobile/baseInfo", r -> {
            JSONObject t = task(s, r.need("taskId"), r.need("taskTypeId"));
            return obj("name", t.get("name"), "iconUrl", t.get("logo"), "showRevenue", t.get("award"), "vipShowRevenue", t.get("vipAward"), "vipAccount", r.user.get("vipAccount"));
        });

        a.on("credit/platform/xianyu/mobile/capture/detail", r -> {
            JSONObject t = task(s, r.need("taskId"), "2"), x = mine(s, r.user, t);
            String token = "apiserver:" + Long.toHexString(s.nextId() * 131L) + ":" + Base64.getUrlEncoder().encodeToString(
                    obj("scope", "apiserver", "deadline", System.currentTimeMillis() / 1000 + 86400).toJSONString().getBytes());
            s.qiniuTokens.add(token);
            int status = x == null || OrderApi.is(x, "failed") ? 0 : OrderApi.is(x, "running") ? 1 : 2;
            JSONObject info = Store.copy(t).fluentPut("status", status).fluentPut("lessNum", left(s, t)).fluentPut("activityId", share(s, r.user, t));
            return obj("token", token, "status", status, "expireAt", status == 1 ? x.getLongValue("deadline") - System.currentTimeMillis() : 0, "taskInfo", info,
                    "stepInfo", t.get("stepInfo"), "auditPics", t.get("auditPics"), "lessSec", status == 1 ? (x.getLongValue("deadline") - System.currentTimeMillis()) / 1000 : 0);
        });
        a.on("credit/platform/xianyu/mobile/capture/apply", r -> {
            JSONObject t = task(s, r.need("taskId"), "2"), x = mine(s, r.user, t);
            JSONObject other = s.first("myTasks", y -> y.getLongValue("customerId") == r.user.getLongValue("id") && OrderApi.is(y, "running")
                    && "2".equals(y.getString("taskTypeId")) && y.getLongValue("taskId") != t.getLongValue("id"));
            if (other != null) return obj("cur_task_id", t.getString("id"), "run_task_id", other.getString("taskId"), "expireAt", 0);
            if (x != null && !OrderApi.is(x, "failed") && !OrderApi.is(x, "running")) throw fail("您已提交过该任务");
            if (x == null || OrderApi.is(x, "failed")) {
                if (left(s, t) <= 0) throw fail("任务名额已满");
                x = s.insert("myTasks", obj("customerId", r.user.get("id"), "taskId", t.get("id"), "taskTypeId", "2",
                        "deadline", System.currentTimeMillis() + Math.max(1, t.getIntValue("minutes")) * 60000L));
                Store.move(x, "running", review);
            }
            return obj("cur_task_id", t.getString("id"), "run_task_id", "", "applyTime", x.get("createTime"), "expireAt", x.getLongValue("deadline") - System.currentTimeMillis());
        });
        a.on("credit/platform/xianyu/mobile/capture/release", r -> {
            JSONObject x = s.first("myTasks", y -> y.getLongValue("customerId") == r.user.getLongValue("id") && OrderApi.is(y, "running") && y.getString("taskId").equals(r.need("taskId")));
            if (x == null) throw fail("没有进行中的该任务");
            s.rows("myTasks").remove(x);
            return null;
        });
        a.on("credit/platform/xianyu/mobile/capture/verify", r -> {
            JSONObject x = mine(s, r.user, task(s, r.need("id"), "2"));
            if (x == null || !OrderApi.is(x, "running")) throw fail(x != null && OrderApi.is(x, "failed") ? "任务已超时，请重新领取" : "请先领取任务");
            submit(r, x.fluentPut("pics", r.need("pics")), review);
            return null;
        });
        a.on("credit/platform/task/mobile/finance/detail", r -> {
            JSONObject t = task(s, r.need("taskId"), "4");
            return Store.copy(t).fluentPut("taskId", t.get("id")).fluentPut("taskName", t.get("name")).fluentPut("activityId", share(s, r.user, t));
        });
        a.on("credit/platform/task/mobile/finance/verify", r -> {
            JSONObject t = task(s, r.need("taskId"), "4"), x = mine(s, r.user, t);
            if (x != null && !OrderApi.is(x, "failed")) throw fail("您已提交过该任务");
            x = s.insert("myTasks", obj("customerId", r.user.get("id"), "taskId", t.get("id"), "taskTypeId", "4"));
            submit(r, x, review);
            return obj("id", x.get("id"), "type", "url", "url", t.get("bankUrl"));
        });
        a.on("credit/platform/task/mobile/capture/list", r -> obj("records", Store.sorted(s.mine("myTasks", r.user), Store.newest()).stream()
                .filter(x -> x.getString("taskTypeId").equals(r.s("taskTypeId")) && (r.s("status") == null || STATUS.indexOf(x.getString("stage")) == r.i("status")))
                .map(x -> Store.copy(s.byId("tasks", x.getLongValue("taskId"))).fluentPut("id", x.get("id")).fluentPut("taskId", x.getString("taskId"))
                        .fluentPut("xyTaskId", x.getString("taskId")).fluentPut("status", STATUS.indexOf(x.getString("stage")))
                        .fluentPut("uploadMobile", x.getOrDefault("mobile", x.get("uploadMobile"))).fluentPut("uploadOrder", x.getOrDefault("order", x.get("uploadOrder"))))
                .collect(Collectors.toList())));

        a.on("bonus/creditAccount/fineOneForMap", r -> account(s, r.user));
        a.on("bonus/creditAccount/myProfit", r -> {
            double[] own = sums(credits(s, r.user, c -> c.getLongValue("fromAccountId") == 0)), team = sums(credits(s, r.user, c -> c.getLongValue("fromAccountId") != 0));
            return obj("id", r.user.getString("accountId"), "customerId", r.user.getString("id"), "avatar", r.user.get("avatar"), "name", r.user.get("name"),
                    "nickname", r.user.get("nickname"), "currentAmount", own[0], "currentMonthAmount", own[1], "yesterdayAmount", own[2],
                    "partnerCurrentAmount", team[0], "partnerCurrentMonthAmount", team[1], "partnerYesterdayAmount", team[2]);
        });
        a.on("bonus/creditAccount/myPartnerProfit", r -> s.where("users", u -> u.getLongValue("parentAccountId") == r.user.getLongValue("accountId")).stream().map(u -> {
            double[] own = sums(credits(s, u, c -> c.getLongValue("fromAccountId") == 0)),
                    mine = sums(credits(s, r.user, c -> c.getLongValue("fromAccountId") == u.getLongValue("accountId")));
            return obj("id", u.get("accountId"), "customerId", u.get("id"), "name", u.get("name"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                    "currentAmount", own[0], "currentMonthAmount", own[1], "yesterdayAmount", own[2],
                    "partnerCurrentAmount", mine[0], "partnerCurrentMonthAmount", mine[1], "partnerYesterdayAmount", mine[2]);
        }).collect(Collectors.toList()));
        a.on("bonus/creditTransaction/mobile/getCreditAccountRevenueRanking", r -> s.rows("users").stream()
                .map(u -> obj("avatar", u.get("avatar"), "userName", u.getString("nickname"), "amountIncome", sums(credits(s, u, c -> true))[0]))
                .filter(x -> x.getDoubleValue("amountIncome") > 0).sorted(Comparator.comparingDouble(x -> -x.getDoubleValue("amountIncome"))).limit(50).collect(Collectors.toList()));
        a.on("bonus/creditTransaction/myProfitList", r -> Store.page(Store.sorted(s.where("credits", c -> c.getLongValue("accountId") == r.user.getLongValue("accountId")
                && c.getLongValue("fromAccountId") == 0 && c.getIntValue("amountType") == 1), Store.newest()), r));
        a.on("bonus/creditTransaction/myPartnerProfitList", r -> Store.page(Store.sorted(credits(s, r.user, c -> c.getLongValue("fromAccountId") != 0), Store.newest())
                .stream().map(c -> {
                    JSONObject u = s.account(c.getLongValue("fromAccountId"));
                    return Store.copy(c).fluentPut("avatar", u.get("avatar")).fluentPut("nickName", u.get("nickname")).fluentPut("zwFromCreditAccountId", c.get("fromAccountId"));
                }).collect(Collectors.toList()), r));
        a.on("bonus/depositTransaction/withdraw", r -> {
            int type = r.i("amountType"), amount = r.i("amount");
            if (r.l("zwCreditAccountId") != r.user.getLongValue("accountId")) throw fail("账户信息有误");
            if (amount < 1 || r.d("amount") != amount) throw fail("提现金额须为不少于1元的整数");
            if (amount > balance(s, r.user, type)) throw fail("可提现余额不足");
            String way = "alipay".equals(r.s("payment")) ? "支付宝" : "微信";
            s.insert("withdrawals", obj("customerId", r.user.get("id"), "zwCreditAccountId", r.user.get("accountId"), "amount", amount, "amountType", type, "type", type,
                    "payment", r.s("payment"), "payName", r.need("payName"), "payAccount", r.need("payAccount"), "merchantName", way, "transactionDate", Store.now(),
                    "auditorResult", Store.paidForTests ? "1" : "0"));
            credit(s, r.user, amount, "sub", "提现到" + way, type, 0);
            return null;
        });
        a.on("bonus/depositTransaction/mobile/withdraw/records", r -> {
            List<JSONObject> list = Store.sorted(s.where("withdrawals", w -> w.getLongValue("zwCreditAccountId") == r.user.getLongValue("accountId")
                    && w.getIntValue("amountType") == r.i("amountType") && w.getString("transactionDate").startsWith(String.valueOf(r.s("startTime")))), Store.newest());
            return obj("totalAmount", list.stream().mapToDouble(w -> w.getDoubleValue("amount")).sum(), "page", Store.page(list, r));
        });

        a.on("bonus/inviteCode/findInviteCode", r -> s.text("downloadUrl") + "?inviteCode=" + r.user.getString("inviteCode"));
        a.on("bonus/inviteCode/rewardSqueak", r -> s.shareText("inviteText", "hongbao_" + r.user.getString("inviteCode"), "code", r.user.getString("inviteCode")));
        a.on("bonus/inviteCode/invite", r -> account(s, bind(s, r)));
        a.on("bonus/inviteCode/inviteReward", r -> {
            JSONObject u = bind(s, r);
            credit(s, u, s.settings.getDoubleValue("inviteReward"), "add", "邀请红包", 1, 0);
            return obj("amount", s.text("inviteReward"), "result", account(s, u));
        });
    }

    private static JSONObject task(Store s, String id, String type) {
        JSONObject t = s.first("tasks", x -> x.getString("id").equals(id) && x.getString("taskTypeId").equals(type));
        if (t == null) throw fail("任务不存在或已下线");
        return t;
    }

    /** The user's latest record of task t, or null. */
    private static JSONObject mine(Store s, JSONObject user, JSONObject t) {
        return user == null ? null : Store.sorted(s.where("myTasks", x -> x.getLongValue("customerId") == user.getLongValue("id")
                && x.getLongValue("taskId") == t.getLongValue("id")), Store.newest()).stream().findFirst().orElse(null);
    }

    private static List<JSONObject> tasks(Store s, JSONObject user, String type) {
        return s.where("tasks", t -> t.getString("taskTypeId").equals(type)).stream().map(t -> {
            JSONObject x = mine(s, user, t);
            return Store.copy(t).fluentPut("taskId", t.getString("id")).fluentPut("xyTaskId", t.getString("id")).fluentPut("lessNum", left(s, t))
                    .fluentPut("status", x == null ? 0 : STATUS.indexOf(x.getString("stage")));
        }).collect(Collectors.toList());
    }

    /** Places left: the task's lessNum less the records that hold or used one. */
    private static int left(Store s, JSONObject t) {
        return t.getIntValue("lessNum") - s.where("myTasks", x -> x.getLongValue("taskId") == t.getLongValue("id") && !OrderApi.is(x, "failed")).size();
    }

    private static String share(Store s, JSONObject user, JSONObject t) {
        return s.shareText("taskShareText", t.getString("taskTypeId") + "_" + t.getString("id") + "_" + user.getString("inviteCode"), "name", t.get("name"), "award", t.get("award"));
    }

    private static void submit(ApiServer.Req r, JSONObject x, BiConsumer<JSONObject, String> review) {
        for (String k : FIELDS) if (r.s(k) != null) x.put(k, r.s(k));
        x.put("submitTime", Store.now());
        Store.move(x, "review", review);
    }

    /** Whether every proof picture the task asks for was uploaded (financial tasks need none). */
    private static boolean proofs(Store s, JSONObject x) {
        JSONObject t = s.byId("tasks", x.getLongValue("taskId"));
        if (!"2".equals(x.getString("taskTypeId"))) return true;
        List<String> pics = Arrays.stream(String.valueOf(x.get("pics")).split(",")).filter(s.files::containsKey).collect(Collectors.toList());
        return !pics.isEmpty() && pics.size() >= (t.getJSONArray("auditPics") == null ? 1 : t.getJSONArray("auditPics").size());
    }

    private static void reviewed(Store s, JSONObject x, String stage) {
        JSONObject t = s.byId("tasks", x.getLongValue("taskId")), u = s.byId("users", x.getLongValue("customerId"));
        if (stage.equals("failed")) s.notify(u, "任务未通过", "任务“" + t.getString("name") + "”" + (OrderApi.is(x, "running") ? "已超时" : "审核未通过"), 0);
        if (!stage.equals("success")) return;
        double award = t.getDoubleValue(u.getBooleanValue("vipAccount") ? "vipAward" : "award");
        credit(s, u, award, "add", "完成任务：" + t.getString("name"), 1, 0);
        JSONObject parent = s.account(u.getLongValue("parentAccountId"));
        if (parent != null) credit(s, parent, Math.round(award * s.settings.getDoubleValue("partnerRate") * 100) / 100.0, "add", "好友完成任务奖励", 1, u.getLongValue("accountId"));
        s.notify(u, "任务审核通过", "任务“" + t.getString("name") + "”审核通过，奖励" + award + "元已到账", 0);
    }

    private static void credit(Store s, JSONObject u, double amount, String type, String what, int amountType, long from) {
        s.insert("credits", obj("accountId", u.get("accountId"), "zwCreditAccountId", u.get("accountId"), "amount", amount, "revenueType", type,
                "operationName", what, "amountType", amountType, "fromAccountId", from, "transactionDate", Store.now()));
    }

    /** The user's normal (amountType 1) income records that match p. */
    private static List<JSONObject> credits(Store s, JSONObject u, Predicate<JSONObject> p) {
        return s.where("credits", c -> c.getLongValue("accountId") == u.getLongValue("accountId") && c.getIntValue("amountType") == 1
                && "add".equals(c.getString("revenueType")) && p.test(c));
    }

    /** Total, this month's and yesterday's sum of records. */
    private static double[] sums(List<JSONObject> records) {
        String month = Store.now().substring(0, 7), yesterday = Store.time(System.currentTimeMillis() - 86400000L).substring(0, 10);
        double[] r = new double[3];
        for (JSONObject c : records) {
            double v = c.getDoubleValue("amount");
            r[0] += v;
            r[1] += c.getString("transactionDate").startsWith(month) ? v : 0;
            r[2] += c.getString("transactionDate").startsWith(yesterday) ? v : 0;
        }
        return r;
    }

    /** Balance of amountType (1 normal: income less withdrawals; 0 experience gold: earned less withdrawals). */
    static double balance(Store s, JSONObject u, int type) {
        double v = type == 0 ? OrderApi.experiences(s, u).stream().mapToDouble(e -> e.getDoubleValue("totalFee")).sum() : 0;
        for (JSONObject c : s.where("credits", c -> c.getLongValue("accountId") == u.getLongValue("accountId") && c.getIntValue("amountType") == type)) {
            v += "add".equals(c.getString("revenueType")) ? c.getDoubleValue("amount") : -c.getDoubleValue("amount");
        }
        return Math.round(v * 100) / 100.0;
    }

    private static JSONObject account(Store s, JSONObject u) {
        return obj("id", u.get("accountId"), "customerId", u.get("id"), "appInvitationCode", u.get("inviteCode"), "parentId", u.get("parentAccountId"),
                "withdrawableAmount", balance(s, u, 1), "experienceAmount", balance(s, u, 0), "depositBalance", 0, "createTime", u.get("createTime"),
                "vipAccount", u.getBooleanValue("vipAccount"), "vipLevel", u.getBooleanValue("vipAccount") ? 1 : 0);
    }

    /** Makes the owner of appInvitationCode the user's inviter. */
    private static JSONObject bind(Store s, ApiServer.Req r) {
        JSONObject inviter = s.first("users", u -> u.getString("inviteCode").equalsIgnoreCase(r.need("appInvitationCode").trim()));
        if (inviter == null) throw fail("邀请码无效");
        if (inviter == r.user || inviter.getLongValue("parentAccountId") == r.user.getLongValue("accountId")) throw fail("不能绑定该邀请人");
        if (r.user.getLongValue("parentAccountId") != 0) throw fail("您已绑定过邀请人");
        r.user.put("parentAccountId", inviter.getLongValue("accountId"));
        return r.user;
    }
}
