// Stand-in backend: orders and their payment, shipping, installation, reviews, after-sale work orders, stores, experience gold.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import static apiserver.ApiServer.fail;
import static apiserver.Store.obj;

/**
 * An order is placed unpaid; it is paid at once only while test code sets {@code Store.paidForTests} (the payment
 * stand-ins answer unpaid otherwise). Then the merchant ships it (or, for goods needing installation, installs
 * it once the user has sent the install details) and the user confirms; trial orders go on trial, others wait
 * for a review. Repair and return applications become work orders that the platform audits and the merchant
 * handles; the user sends the goods back, confirms and rates.
 */
class OrderApi {

    static final String TRIAL_CONFLICT = "您已在试用产品了，暂不允许同时试用产品，请先结束当前试用产品订单！";
    /** Order stage: orderStatus, status (list tab), orderMsg. */
    static final Map<String, String[]> ORDER = table("unpaid,0,-1,待付款", "paid,0,0,待发货", "shipped,1,0,待收货", "toInstall,2,0,待提交安装信息",
            "installing,3,0,商家安装中", "installed,3,0,待确认安装", "trying,4,1,试用中", "received,5,2,待评价");
    /** Work-order stage: workStatus, log title, log detail. */
    static final Map<String, String[]> WORK = table("audit,1,提交申请,售后申请已提交，等待平台审核", "approved,1,审核通过,平台已审核通过，请将商品寄回商家",
            "sent,3,商品已寄出,您已将商品寄回商家", "got,4,商家已收货,商家已收到商品，正在处理", "repaired,6,维修完成,商家已维修完成并寄回，请确认",
            "refunded,7,退货完成,商家已同意退货并退款", "done,8,工单完成,售后工单已完成", "cancelled,10,已取消,售后申请已取消",
            "installing,2,商家已接单,商家已接单，将上门安装", "installed,8,安装完成,商家已完成安装，请确认", "visit,2,商家已接单,商家已接单，将上门服务");
    /** The other side's steps: "d" for door-to-door service (goods that need installing) + work type + stage, then the stage it moves to. */
    static final Map<String, String> WORK_FLOW = new HashMap<>();

    static {
        for (String f : "1audit>approved 2audit>approved 1sent>got 2sent>got 1got>repaired 2got>refunded 2refunded>done 0installing>installed d1audit>approved d2audit>approved d1approved>visit d2approved>visit d1visit>got d2visit>got d1got>done d2got>refunded d2refunded>done".split(" ")) {
            WORK_FLOW.put(f.split(">")[0], f.split(">")[1]);
        }
    }

    static Map<String, String[]> table(String... rows) {
        Map<String, String[]> m = new HashMap<>();
        for (String row : rows) m.put(row.split(",")[0], row.split(","));
        return m;
    }

    static void register(ApiServer a) {
        Store s = a.store;
        BiConsumer<JSONObject, String> orderStep = (o, st) -> orderEnter(s, o, st);
        BiConsumer<JSONObject, String> workStep = (w, st) -> workEnter(s, w, st);
        // The data file's history keeps its dates, but what still runs counts from the start: the stage of its orders and work
        // orders, the use of its goods (trial days, experience), and a waiting shipment's auto-confirmation.
        long start = System.currentTimeMillis();
        for (JSONObject x : s.rows("works")) x.putIfAbsent("since", start);
        for (JSONObject e : s.rows("express")) e.putIfAbsent("autoConfirmTime", Store.time(start + 10 * 86400000L));
        for (JSONObject o : s.rows("orders")) {
            o.putIfAbsent("since", start);
            if (String.valueOf(o.get("stage")).matches("trying|received")) o.putIfAbsent("usedSince", start);
        }
        s.tickers.add(() -> {
            for (JSONObject o : s.rows("orders")) Store.advance(o, x -> "paid".equals(x.getString("stage")) ? "shipped" : null, orderStep);
            for (JSONObject w : s.rows("works")) Store.advance(w, x -> WORK_FLOW.get((x.getBooleanValue("door") ? "d" : "") + x.getString("workType") + x.getString("stage")), workStep);
        });

        a.on("alipay/freeze/order/mobile/createFreezeFund", r -> {
            JSONObject o = place(s, r, r.i("paymentWay"));
            // This order string carries out_trade_no and total_amount as top-level fields and has
            // no sign or sign_type, whereas an Alipay app-payment order string puts the trade
            // fields inside biz_content and must be signed, so the Alipay SDK cannot pay with it.
            return obj("orderId", o.get("id"), "responseStr", "app_id=apiserver&method=alipay.trade.app.pay&out_trade_no=" + o.get("orderNumber") + "&total_amount=" + o.get("orderAmount"));
        });
        a.on("wechat/rest/wechat/pay/mobile/unifiedOrder", r -> {
            JSONObject o = place(s, r, 3);
            String nonce = Long.toHexString(s.nextId() * 7777L);
            // The appId and partnerId here are fixed, and sign is only the nonce in upper case
            // rather than a signature over these fields made with the merchant key, as WeChat Pay
            // requires for app payment, so the WeChat SDK cannot complete a payment with this
            // orderInfo.
            return obj("orderId", o.get("id"), "orderInfo", obj("appId", "wxapiserver", "partnerId", "1000000", "prepayId", "wx" + o.get("orderNumber"),
                    "packageValue", "Sign=WXPay", "package", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce.toUpperCase()));
        });
        a.on("alipay/freeze/order/mobile/createPay", r -> {
            JSONObject o = s.first("orders", x -> x.getString("orderNumber").equals(r.need("orderNumber")) && x.getLongValue("customerId") == r.user.getLongValue("id"));
            if (o == null) throw fail("订单不存在");
            if (is(o, "trying")) {
                o.put("boughtOut", true);
                Store.move(o, "received", orderStep);
            } else if (!is(o, "unpaid")) {
                throw fail("该订单无需支付");
            } else {
                pay(s, o, orderStep);
            }
            return null;
        });
        a.on("alipay/freeze/order/mobile/endOfTrial", r -> {
            for (JSONObject o : s.mine("orders", r.user)) {
                if (trial(o)) o.put("boughtOut", true);
                if (is(o, "trying")) Store.move(o, "received", orderStep);
            }
            return null;
        });
        a.on("alipay/freeze/order/mobile/findPageBean", r -> Store.page(Store.sorted(s.mine("orders", r.user), Store.newest()).stream().map(o -> view(s, o))
                .filter(v -> r.s("orderStatus") == null || v.getString("status").equals(r.s("orderStatus"))).collect(Collectors.toList()), r));
        a.on("alipay/freeze/order/mobile/getOrderDetails", r -> view(s, order(s, r)));
        a.on("logisticsInfo/mobile/get", r -> {
            JSONObject e = s.first("express", x -> x.getLongValue("orderId") == order(s, r).getLongValue("id"));
            if (e == null) throw fail("商家尚未发货，暂无物流信息");
            return e;
        });
        a.on("logisticsInfo/mobile/userConfirmsReceipt", r -> {
            JSONObject o = order(s, r);
            if (!is(o, "shipped")) throw fail("订单当前不能确认收货");
            s.first("express", x -> x.getLongValue("orderId") == o.getLongValue("id")).put("userConfirmReceiptTime", Store.now());
            use(o, orderStep);
            return merchant(s, o, "");
        });
        a.on("commodityAppraise/mobile/save", r -> {
            JSONObject o = order(s, r), v = view(s, o);
            if (!v.getBooleanValue("evaluation") || o.getLongValue("productId") != r.l("commodityId")) throw fail("该订单当前不能评价");
            int star = r.i("star");
            if (star < 1 || star > 5) throw fail("请选择评分");
            o.put("commented", true);
            return s.insert("ratings", obj("customerId", r.user.get("id"), "userId", r.user.get("id"), "commodityId", o.get("productId"), "orderId", o.get("id"),
                    "star", star, "content", r.s("content") == null ? "" : r.s("content"), "images", r.s("images") == null ? "" : r.s("images"), "videos", "", "parentId", 0,
                    "nickName", r.user.get("name"), "avatar", r.user.get("avatar")));
        });

        a.on("workOrderProcess/mobile/doorLockCreate", r -> {
            JSONObject o = order(s, r);
            if (!is(o, "toInstall")) throw fail("该订单当前不能提交安装信息");
            for (String k : Arrays.asList("guidePieceWidth", "guidePieceHeight", "doorThickness", "guidePieceType")) o.put(k, r.need(k));
            o.fluentPut("claimUrl", r.s("urls")).fluentPut("claimDesc", r.s("remark"));
            JSONObject w = numbered(s.insert("works", obj("customerId", r.user.get("id"), "orderId", o.get("id"), "workType", 0, "claimUrl", r.s("urls"),
                    "claimDesc", r.s("remark"))));
            Store.move(w, "installing", workStep);
            Store.move(o, "installing", orderStep);
            return null;
        });
        a.on("workOrder/mobile/userInstallConfirm", r -> {
            JSONObject o = order(s, r), w = s.first("works", x -> x.getLongValue("orderId") == o.getLongValue("id") && x.getIntValue("workType") == 0);
            if (!is(o, "installed") || w == null) throw fail("商家尚未完成安装");
            return confirm(s, w, orderStep);
        });
        a.on("workOrder/mobile/getUserWorkOrderList", r -> Store.page(Store.sorted(s.mine("works", r.user), Store.newest()).stream().map(w -> work(s, w)).collect(Collectors.toList()), r));
        a.on("workOrder/mobile/getWorkOrderDetails", r -> work(s, work(s, r, "workId")));
        a.on("workLog/mobile/list", r -> s.where("workLogs", x -> x.getLongValue("workId") == work(s, r, "id").getLongValue("id")));
        a.on("workOrder/mobile/uerCreateWorkOrder", r -> {
            JSONObject o = order(s, r);
            if (!is(o, "trying") && !is(o, "received")) throw fail("订单当前不能申请售后");
            if (r.i("workType") != 1 && r.i("workType") != 2) throw fail("售后类型有误");
            if (s.first("works", w -> w.getLongValue("orderId") == o.getLongValue("id") && w.getIntValue("workType") > 0 && !w.getString("stage").matches("done|cancelled")) != null) {
                throw fail("该订单已有进行中的售后申请");
            }
            JSONObject w = numbered(s.insert("works", claim(r, obj("customerId", r.user.get("id"), "orderId", o.get("id"), "workType", r.i("workType"), "door", o.getIntValue("productTrait") == 1))));
            Store.move(w, "audit", workStep);
            return null;
        });
        a.on("workOrderProcess/mobile/updateWorkOrderProcess", r -> {
            Store.move(claim(r, work(s, r, "workId", "audit")), "audit", workStep);
            return null;
        });
        a.on("workOrder/mobile/userCancelsTicket", r -> {
            Store.move(work(s, r, "workId", "audit|approved"), "cancelled", workStep);
            return null;
        });
        a.on("workOrder/mobile/productSendBack", r -> {
            JSONObject w = work(s, r, "workId", "approved|sent");
            w.fluentPut("customerLogisticsNu", r.need("nu")).fluentPut("customerLogisticsComCode", r.s("comCode")).fluentPut("customerLogisticsComName", r.need("comName"));
            if (is(w, "approved")) Store.move(w, "sent", workStep);
            return null;
        });
        a.on("workOrder/mobile/userAfterSale", r -> confirm(s, work(s, r, "workId", "repaired"), orderStep));
        a.on("workOrder/mobile/userConfirm", r -> {
            JSONObject w = work(s, r, "workId", "repaired|done|installed");
            if (w.getString("userConfirmationTime") != null) throw fail("工单已确认");
            return confirm(s, w, orderStep);
        });
        a.on("merchant/appraise/mobile/add", r -> {
            JSONObject w = work(s, r, "workId", "done|installed");
            if (w.getString("userConfirmationTime") == null && !is(w, "done") || Store.has(w, "merchantAppraiseId")) throw fail("该工单当前不能评价");
            int[] stars = {r.i("dressCodeStar"), r.i("serviceSatisfactionStar"), r.i("serviceProfessionalismStar")};
            if (Arrays.stream(stars).anyMatch(x -> x < 1 || x > 5)) throw fail("请为每一项评分");
            long merchant = s.byId("orders", w.getLongValue("orderId")).getLongValue("merchantId");
            JSONObject ap = s.insert("appraisals", obj("customerId", r.user.get("id"), "workId", w.get("id"), "orderId", w.get("orderId"), "merchantId", merchant,
                    "star", Arrays.stream(stars).average().orElse(5), "review", r.s("review"), "images", r.s("images")));
            w.put("merchantAppraiseId", ap.getString("id"));
            JSONObject m = s.byId("stores", merchant);
            if (m != null) m.put("starLevel", Math.round(s.where("appraisals", x -> x.getLongValue("merchantId") == merchant).stream()
                    .mapToDouble(x -> x.getDoubleValue("star")).average().orElse(5) * 10) / 10.0);
            return null;
        });
        a.on("expressCode/mobile/list", r -> s.rows("expressCompanies"));

        a.pub("merchant/info/mobile/getMerchantInfoList", r -> {
            String type = r.s("shopType") == null ? "1" : r.s("shopType"), name = r.s("searchName"), area = r.s("areaCode");
            return Store.page(Store.sorted(s.where("stores", m -> type.equals(m.getString("shopType")) && (name != null ? (m.getString("name") + m.getString("address")).contains(name)
                    : area == null || area.equals(m.getString("areaCode")) || area.equals(m.getString("cityCode")) || area.equals(m.getString("provinceCode")))),
                    Comparator.comparingDouble((JSONObject m) -> -m.getDoubleValue("starLevel"))), r);
        });
        a.on("merchant/info/mobile/getMerchantServiceOrderList", r -> s.mine("orders", r.user).stream().filter(o -> o.getLongValue("merchantId") > 0)
                .collect(Collectors.groupingBy(o -> o.getLongValue("merchantId"))).entrySet().stream()
                .map(e -> Store.copy(s.byId("stores", e.getKey())).fluentPut("serviceOrderVoList", e.getValue().stream().map(o -> view(s, o)).collect(Collectors.toList())))
                .collect(Collectors.toList()));
        a.on("orderExperienceGold/mobile/list", r -> experiences(s, r.user).stream().filter(e -> e.getIntValue("activation") == r.i("type")).collect(Collectors.toList()));
        a.on("orderExperienceGold/mobile/getMyProductExperienceGoldDetail", r -> {
            JSONObject e = experiences(s, r.user).stream().filter(x -> x.getLongValue("commodityId") == r.l("productId")).findFirst().orElse(null);
            if (e == null) throw fail("暂无该商品的体验金");
            return obj("experienceGold", e.getString("ownFee"), "presentReward", e.getString("assistFee"), "publicReward", e.getString("publicFee"));
        });
    }

    static boolean is(JSONObject o, String stage) {
        return stage.equals(o.getString("stage"));
    }

    static boolean trial(JSONObject o) {
        return o.getIntValue("paymentWay") == 2 && !o.getBooleanValue("boughtOut") && !o.getString("stage").matches("unpaid|received");
    }

    private static JSONObject place(Store s, ApiServer.Req r, int way) {
        JSONObject g = MallApi.goods(s, r.l("productId"));
        int n = r.i("productCount");
        if (n < 1 || n > g.getIntValue("stock")) throw fail(n < 1 ? "购买数量有误" : "库存不足");
        if (way == 2 && g.getIntValue("productTrait") > 1) throw fail("该商品不支持免费试用");
        if (way == 2 && s.mine("orders", r.user).stream().anyMatch(OrderApi::trial)) throw fail(TRIAL_CONFLICT);
        if (r.l("addressId") > 0) s.get("addresses", r.l("addressId"), r.user, "收货地址");
        double unit = g.getDoubleValue("originalPrice");
        for (String id : String.valueOf(r.s("skuIds")).split(",")) {
            if (id.isEmpty() || id.equals("null")) continue;
            JSONObject c = (g.containsKey("skus") ? g.getJSONArray("skus") : new JSONArray()).stream().flatMap(x -> ((JSONObject) x).getJSONArray("child").stream()).map(x -> (JSONObject) x)
                    .filter(x -> x.getString("id").equals(id)).findFirst().orElseThrow(() -> fail("所选规格不存在"));
            unit += c.getDoubleValue("price");
        }
        double total = unit * n;
        if (r.s("couponCode") != null) {
            JSONObject c = s.first("coupons", x -> x.getString("code").equalsIgnoreCase(r.s("couponCode").trim()) && x.getIntValue("status") == 0
                    && (x.getLongValue("validProduceId") == 0 || x.getLongValue("validProduceId") == g.getLongValue("id")));
            if (c == null) throw fail("优惠码无效或已使用");
            total = c.getIntValue("type") == 1 ? total - c.getDoubleValue("price") : c.getDoubleValue("price");
            c.fluentPut("status", 1).fluentPut("useId", r.user.get("id")).fluentPut("useDate", Store.now());
        }
        long store = r.l("storeId") > 0 ? s.get("stores", r.l("storeId"), null, "门店").getLongValue("id") : 0;
        if (store == 0 && g.getIntValue("productTrait") == 1) {
            store = s.where("stores", m -> "0".equals(m.getString("shopType"))).stream().mapToLong(m -> m.getLongValue("id")).findFirst().orElse(0);
        }
        total = Math.max(0, Math.round(total * 100) / 100.0);
        g.put("stock", g.getIntValue("stock") - n);
        JSONObject o = s.insert("orders", obj("customerId", r.user.get("id"), "productId", g.get("id"), "productName", g.get("name"), "productTrait", g.get("productTrait"),
                "firstImageUrl", g.get("firstImageUrl"), "skuList", r.s("skuList"), "skuIds", r.s("skuIds"), "productCount", n, "orderAmount", total, "freezeAmount", total,
                "paymentWay", way, "addressName", r.need("name"), "customerName", r.need("name"), "mobilePhone", r.need("mobilePhone"), "address", r.need("address"),
                "trailTime", r.s("trailTime"), "merchantId", store, "couponCode", r.s("couponCode")));
        o.fluentPut("orderId", o.get("id")).fluentPut("orderNumber", "FX" + o.getString("createTime").replaceAll("\\D", "").substring(0, 8) + o.get("id"));
        Store.move(o, "unpaid", (x, st) -> { });
        if (Store.paidForTests) pay(s, o, (x, st) -> orderEnter(s, x, st));
        return o;
    }

    private static void pay(Store s, JSONObject o, BiConsumer<JSONObject, String> step) {
        if (!Store.paidForTests) throw fail("支付未完成，请在支付宝中完成付款");
        JSONObject g = s.byId("goods", o.getLongValue("productId"));
        g.put("buyNumber", g.getIntValue("buyNumber") + o.getIntValue("productCount"));
        o.put("payTime", Store.now());
        Store.move(o, o.getIntValue("productTrait") == 1 ? "toInstall" : "paid", step);
    }

    /** The goods are received or installed: on trial, or bought. */
    private static void use(JSONObject o, BiConsumer<JSONObject, String> step) {
        o.put("usedSince", System.currentTimeMillis());
        Store.move(o, o.getIntValue("paymentWay") == 2 && !o.getBooleanValue("boughtOut") ? "trying" : "received", step);
    }

    private static void orderEnter(Store s, JSONObject o, String stage) {
        if (!stage.equals("shipped")) return;
        JSONObject c = s.rows("expressCompanies").get(0), u = s.byId("users", o.getLongValue("customerId"));
        long t = o.getLongValue("since") + Store.step();
        JSONArray trace = new JSONArray(Arrays.asList(obj("time", Store.time(t), "ftime", Store.time(t), "context", "快件已送达，签收人：" + o.getString("addressName")),
                obj("time", Store.time(t - 1000), "ftime", Store.time(t - 1000), "context", "【" + c.getString("name") + "】商家已发货，快件已揽收")));
        s.insert("express", obj("orderId", o.get("id"), "comCode", c.get("code"), "comName", c.get("name"), "nu", "SF" + s.nextId() * 10007L, "state", 3, "isCheck", 1,
                "data", JSON.toJSONString(trace), "autoConfirmTime", Store.time(t + 10 * 86400000L)));
        s.notify(u, "订单已发货", "您的订单" + o.getString("orderNumber") + "（" + o.getString("productName") + "）已发货，请注意查收。", 0);
    }

    private static void workEnter(Store s, JSONObject w, String stage) {
        String[] d = WORK.get(stage);
        String detail = d[3] + (stage.equals("sent") ? "，快递：" + w.getString("customerLogisticsComName") + " " + w.getString("customerLogisticsNu") : "");
        s.insert("workLogs", obj("workId", w.get("id"), "title", d[2], "detail", detail, "annexImages", stage.equals("audit") ? w.getString("claimUrl") : ""));
        if (!stage.equals("audit") && !stage.equals("cancelled")) s.notify(s.byId("users", w.getLongValue("customerId")), "售后进度：" + d[2], detail, 0);
        if (stage.equals("installed")) Store.move(s.byId("orders", w.getLongValue("orderId")).fluentPut("installDeviceUrl", "{base}/files/installed-" + w.get("orderId") + ".png"), "installed", (x, st) -> { });
    }

    /** The user confirms a finished work order (an install one also completes its order). */
    private static JSONObject confirm(Store s, JSONObject w, BiConsumer<JSONObject, String> orderStep) {
        w.put("userConfirmationTime", Store.now());
        JSONObject o = s.byId("orders", w.getLongValue("orderId"));
        if (is(w, "repaired")) Store.move(w, "done", (x, st) -> workEnter(s, x, st));
        if (w.getIntValue("workType") == 0) use(o, orderStep);
        return merchant(s, o, w.getString("id"));
    }

    private static JSONObject merchant(Store s, JSONObject o, String workId) {
        JSONObject m = s.byId("stores", o.getLongValue("merchantId"));
        return obj("workId", workId, "merchantName", m == null ? "" : m.get("name"), "merchantLogo", m == null ? "" : m.get("logo"));
    }

    private static JSONObject order(Store s, ApiServer.Req r) {
        return s.get("orders", r.l("orderId"), r.user, "订单");
    }

    private static JSONObject work(Store s, ApiServer.Req r, String key, String... stages) {
        JSONObject w = s.get("works", r.l(key), r.user, "工单");
        if (stages.length > 0 && !w.getString("stage").matches(stages[0])) throw fail("工单当前状态不能进行此操作");
        return w;
    }

    private static JSONObject claim(ApiServer.Req r, JSONObject w) {
        w.fluentPut("claimDesc", r.need("claimDesc")).fluentPut("claimUrl", r.s("claimUrl"));
        for (String k : Arrays.asList("receiver", "telephone", "shippingAddress")) if (r.s(k) != null) w.put(k, r.s(k));
        return w;
    }

    /** Gives a new work order its number (workOn), as an order gets its orderNumber. */
    private static JSONObject numbered(JSONObject w) {
        return w.fluentPut("workOn", "GD" + w.getString("createTime").replaceAll("\\D", "").substring(0, 8) + w.get("id"));
    }

    /** Adds the merchant's fields to v. */
    private static void merchantFields(Store s, long merchantId, JSONObject v) {
        JSONObject m = s.byId("stores", merchantId);
        if (m == null) return;
        for (String k : Arrays.asList("logo", "starLevel", "businessPhone", "businessHoursTime", "businessHoursDate", "businessQualification", "legalPerson",
                "businessScope", "introduction", "attachment")) v.put(k, m.get(k));
        v.fluentPut("companyName", m.get("companyName")).fluentPut("name", m.get("name")).fluentPut("merchantName", m.get("name"))
                .fluentPut("businessAddress", m.get("address")).fluentPut("merchantAddress", m.get("address"));
    }

    /** An order as OrderBean and OrderDetailBean read it. */
    static JSONObject view(Store s, JSONObject o) {
        JSONObject v = Store.copy(o), g = s.byId("goods", o.getLongValue("productId"));
        String st = o.getString("stage");
        String[] d = ORDER.get(st);
        boolean used = st.matches("trying|received"), open = used && !o.getBooleanValue("commented");
        v.fluentPut("orderStatus", Integer.parseInt(d[1])).fluentPut("status", used && !open && is(o, "received") ? 3 : Integer.parseInt(d[2]))
                .fluentPut("orderMsg", used && !open && is(o, "received") ? "已完成" : d[3]).fluentPut("buyOutNow", st.matches("unpaid|trying"))
                .fluentPut("buyAgain", is(o, "received")).fluentPut("confirmReceipt", is(o, "shipped")).fluentPut("finishInstallation", is(o, "installed"))
                .fluentPut("evaluation", open).fluentPut("appraise", open ? 1 : 2).fluentPut("introduction", g.get("summary"))
                .fluentPut("specialUrl", g.get("specialUrl")).fluentPut("specialDesc", g.get("specialDesc"))
                .fluentPut("merchantStatus", o.getIntValue("productTrait") != 1 ? 0 : st.matches("unpaid|toInstall") ? 0 : st.equals("installing") ? 1 : 2);
        if (is(o, "trying")) v.put("lastDate", Math.max(0, (g.getIntValue("trialDays") > 0 ? g.getIntValue("trialDays") : 30)
                - (int) ((System.currentTimeMillis() - o.getLongValue("usedSince")) / 86400000L)));
        JSONObject e = s.first("express", x -> x.getLongValue("orderId") == o.getLongValue("id"));
        v.fluentPut("logistics", e != null).fluentPut("logisticsInfoVo", e).fluentPut("userConfirmReceiptTime", e == null ? null : e.get("userConfirmReceiptTime"));
        merchantFields(s, o.getLongValue("merchantId"), v);
        for (JSONObject w : s.where("works", x -> x.getLongValue("orderId") == o.getLongValue("id"))) {
            String ws = w.getString("stage");
            if (w.getIntValue("workType") == 0) {
                v.fluentPut("workId", w.get("id")).fluentPut("merchantAppraiseId", w.get("merchantAppraiseId"));
            } else if (!ws.equals("cancelled")) {
                boolean back = w.getIntValue("workType") == 2, done = ws.equals("done") || back && ws.equals("refunded");
                if (!done || back) v.fluentPut("orderStatus", back ? (done ? 8 : 7) : 9).fluentPut("orderMsg", back ? (done ? "已退货" : "退货中") : "维修中");
            }
        }
        return v;
    }

    /** A work order as WorkOrderBean and WorkOrderDetailBean read it. */
    static JSONObject work(Store s, JSONObject w) {
        JSONObject v = Store.copy(w), o = s.byId("orders", w.getLongValue("orderId")), ov = view(s, o);
        for (String k : Arrays.asList("orderNumber", "skuList", "freezeAmount", "productCount", "firstImageUrl", "productName", "productTrait", "address", "lastDate",
                "specialUrl", "specialDesc")) v.put(k, ov.get(k));
        merchantFields(s, o.getLongValue("merchantId"), v);
        v.fluentPut("workId", w.get("id")).fluentPut("workStatus", Integer.parseInt(WORK.get(w.getString("stage"))[1])).fluentPut("name", o.get("productName"));
        if (!is(w, "audit")) v.put("platformAuditStatus", 1);
        return v;
    }

    /** The user's experience-gold goods (trait 2) with what they earned, from the paid orders and the friends who bought the same goods. */
    static List<JSONObject> experiences(Store s, JSONObject user) {
        return s.mine("orders", user).stream().filter(o -> o.getIntValue("productTrait") == 2 && !is(o, "unpaid"))
                .collect(Collectors.groupingBy(o -> o.getLongValue("productId"))).entrySet().stream().map(e -> {
                    JSONObject g = s.byId("goods", e.getKey());
                    double rate = g.getDoubleValue("experienceDaily");
                    List<JSONObject> used = e.getValue().stream().filter(o -> o.getString("stage").matches("trying|received")).collect(Collectors.toList());
                    int count = e.getValue().stream().mapToInt(o -> o.getIntValue("productCount")).sum();
                    List<JSONObject> assists = s.where("users", u -> u.getLongValue("parentAccountId") == user.getLongValue("accountId")).stream()
                            .map(u -> obj("id", u.get("id"), "avatar", u.get("avatar"), "mobilePhone", u.getString("mobilePhone").replaceAll("(\\d{3})\\d{4}", "$1****"),
                                    "referralAmount", rate * s.mine("orders", u).stream().filter(o -> o.getLongValue("productId") == e.getKey() && !is(o, "unpaid"))
                                            .mapToInt(o -> o.getIntValue("productCount")).sum()))
                            .filter(x -> x.getDoubleValue("referralAmount") > 0).collect(Collectors.toList());
                    double own = rate * count, assist = assists.stream().mapToDouble(x -> x.getDoubleValue("referralAmount")).sum(), pub = g.getDoubleValue("experiencePublic");
                    long days = used.isEmpty() ? 0 : (System.currentTimeMillis() - used.stream().mapToLong(o -> o.getLongValue("usedSince")).min().getAsLong()) / 86400000L;
                    double daily = used.isEmpty() ? 0 : own + assist + pub;
                    return obj("commodityId", e.getKey(), "productName", g.get("name"), "firstImageUrl", g.get("firstImageUrl"), "productCount", count,
                            "customerId", user.get("id"), "activation", used.isEmpty() ? 1 : 0, "assistsCount", assists.size(), "assistsUsers", assists,
                            "yesterdayFee", days > 0 ? daily : 0, "totalFee", daily * days, "ownFee", own, "assistFee", assist, "publicFee", pub);
                }).collect(Collectors.toList());
    }
}
