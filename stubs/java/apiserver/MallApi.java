// Stand-in backend: goods, categories, specs, evaluations, ratings, questions and answers, coupons, addresses.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apiserver.ApiServer.fail;
import static apiserver.Store.obj;

/** Goods come from the data file; questions, answers (to a question or to an answer), ratings and addresses grow with the calls. */
class MallApi {

    static final String[] LABELS = {"全部", "有图/视频", "好评", "中评", "差评"};
    static final List<String> ADDRESS = Arrays.asList("linkman", "telphone", "address", "province", "city", "area", "provinceCode", "cityCode", "areaCode", "remark");

    static void register(ApiServer a) {
        Store s = a.store;
        a.pub("mallProductCategory/mobile/list", r -> Store.sorted(s.rows("categories"), Comparator.comparingInt(c -> c.getIntValue("sort"))));
        a.pub("alipay/commodity/mobile/list", r -> {
            String cat = r.s("productCategoryId"), kind = r.s("category"), shop = r.s("isShop") == null ? "0" : r.s("isShop");
            return Store.page(Store.sorted(s.where("goods", g -> g.getIntValue("status") == 1 && shop.equals(g.getString("isShop") == null ? "0" : g.getString("isShop"))
                    && (cat == null || cat.equals(g.getString("categoryId")) || cat.equals(parent(s, g)))
                    && (kind == null || g.getBooleanValue(kind.equals("0") ? "hot" : "recommend"))), Comparator.comparingInt(g -> g.getIntValue("sort"))), r);
        });
        a.pub("alipay/commodity/mobile/detail", r -> goods(s, r.l("id")));
        a.pub("commoditySku/mobile/getSku", r -> {
            JSONObject g = goods(s, r.l("commodityId"));
            JSONArray skus = g.getJSONArray("skus") == null ? new JSONArray() : g.getJSONArray("skus");
            for (Object o : skus) {
                JSONObject group = ((JSONObject) o).fluentPut("commodityId", g.get("id")).fluentPut("parentId", 0);
                for (Object c : group.getJSONArray("child")) ((JSONObject) c).fluentPut("commodityId", g.get("id")).fluentPut("parentId", group.get("id"));
            }
            return skus;
        });
        a.pub("alipay/commodity/mobile/getCommodityActivity", r -> {
            JSONObject g = goods(s, r.l("commodityId"));
            return s.shareText("goodsShareText", g.getString("id") + "_" + (r.user == null ? "" : r.user.getString("inviteCode")),
                    "name", g.getString("name"), "price", g.getString("originalPrice"));
        });
        a.on("coupon/mobile/getCode", r -> {
            JSONObject c = s.first("coupons", o -> o.getString("code").equalsIgnoreCase(r.need("code").trim()) && o.getIntValue("status") == 0
                    && (o.getLongValue("validProduceId") == 0 || o.getLongValue("validProduceId") == r.l("produceId")) && Store.now().compareTo(o.getString("validDate")) <= 0);
            if (c == null) throw fail("优惠码无效或已使用");
            return c;
        });
        a.pub("commodity/ext/mobile/getPanelDetails", r -> {
            long id = goods(s, r.l("commodityId")).getLongValue("id");
            List<JSONObject> qs = questions(s, q -> q.getLongValue("commodityId") == id);
            return obj("feedbackCount", qs.size(), "feedback", top(qs), "appraise", top(ratings(s, id, 0)),
                    "evaluation", top(s.where("evaluations", e -> e.getLongValue("commodityId") == id)));
        });
        a.pub("commodityEvaluation/mobile/findPageBean", r -> Store.page(s.where("evaluations", e -> e.getLongValue("commodityId") == r.l("commodityId")), r));
        a.pub("commodityAppraise/mobile/findPageBean", r -> Store.page(ratings(s, r.l("commodityId"), r.l("labelTypeId")), r));
        a.pub("commodityAppraise/mobile/getCommodityDetails", r -> {
            long id = goods(s, r.l("commodityId")).getLongValue("id");
            List<JSONObject> all = ratings(s, id, 0);
            JSONArray labels = new JSONArray();
            for (int i = 0; i < LABELS.length; i++) {
                int n = ratings(s, id, i).size();
                if (i == 0 || n > 0) labels.add(obj("labelId", i, "labelName", LABELS[i], "labelCount", String.valueOf(n)));
            }
            double avg = all.stream().mapToDouble(x -> x.getDoubleValue("star")).average().orElse(0);
            return obj("id", id, "star", Math.round(avg * 10) / 10.0, "commodityLabelList", labels,
                    "satisfaction", all.isEmpty() ? 0 : Math.round(100f * ratings(s, id, 2).size() / all.size()));
        });

        a.pub("commodityFeedback/mobile/findPageBean", r -> Store.page(questions(s, q -> q.getLongValue("commodityId") == r.l("commodityId")
                && (r.s("title") == null || q.getString("title").contains(r.s("title")))), r));
        a.pub("commodityFeedback/mobile/findMobileBeanDetails", r -> {
            JSONObject q = s.get("questions", r.l("parentId"), null, "问题");
            JSONObject g = s.byId("goods", q.getLongValue("commodityId"));
            return obj("commodityId", g.get("id"), "commodityName", g.get("name"), "commodityFirstImageUrl", g.get("firstImageUrl"),
                    "parentIssue", q.get(q.getLongValue("parentId") == 0 ? "title" : "content"), "page", Store.page(answers(s, q), r));
        });
        a.on("commodityFeedback/mobile/askOrAnswer", r -> {
            JSONObject o = obj("customerId", r.user.getLongValue("id"), "commodityId", goods(s, r.l("commodityId")).getLongValue("id"), "parentId", r.l("parentId"));
            if (r.l("parentId") == 0) return s.insert("questions", o.fluentPut("title", r.need("title")));
            s.get("questions", r.l("parentId"), null, "问题");
            return s.insert("questions", o.fluentPut("content", r.need("content")));
        });
        a.on("commodityFeedback/mobile/getMyQuestionList", r -> Store.page(questions(s, q -> q.getLongValue("customerId") == r.user.getLongValue("id")), r));
        a.on("commodityFeedback/mobile/getMyReplyList", r -> Store.page(Store.sorted(s.where("questions", q -> q.getLongValue("parentId") != 0
                && q.getLongValue("customerId") == r.user.getLongValue("id")), Store.newest()).stream()
                .map(x -> question(s, root(s, x), Arrays.asList(question(s, x, null)))).collect(Collectors.toList()), r));

        a.on("customer/customerAddress/mobile/userList", r -> Store.sorted(s.mine("addresses", r.user),
                Comparator.comparingInt((JSONObject o) -> o.getIntValue("isDefault")).thenComparing(Store.newest())));
        a.on("customer/customerAddress/mobile/add", r -> address(s, r, obj("customerId", r.user.getLongValue("id")), true));
        a.on("customer/customerAddress/mobile/update", r -> address(s, r, s.get("addresses", r.l("id"), r.user, "地址"), false));
        a.on("customer/customerAddress/mobile/setDefault", r -> byDefault(s, r.user, s.get("addresses", r.l("id"), r.user, "地址")));
        a.on("customer/customerAddress/mobile/delete", r -> {
            s.rows("addresses").remove(s.get("addresses", r.l("id"), r.user, "地址"));
            return byDefault(s, r.user, null);
        });
    }

    static JSONObject goods(Store s, long id) {
        JSONObject g = s.byId("goods", id);
        if (g == null || g.getIntValue("status") != 1) throw fail("商品不存在或已下架");
        return g;
    }

    private static String parent(Store s, JSONObject g) {
        JSONObject c = s.byId("categories", g.getLongValue("categoryId"));
        return c == null ? null : c.getString("parentId");
    }

    private static <T> List<T> top(List<T> list) {
        return list.subList(0, Math.min(2, list.size()));
    }

    /** The goods' ratings under label (0 all, 1 with pictures or videos, 2 good, 3 fair, 4 poor), newest first. */
    static List<JSONObject> ratings(Store s, long goodsId, long label) {
        return Store.sorted(s.where("ratings", x -> x.getLongValue("commodityId") == goodsId && (label == 0
                || label == 1 && (Store.has(x, "images") || Store.has(x, "videos"))
                || label == 2 && x.getDoubleValue("star") >= 4 || label == 3 && x.getDoubleValue("star") == 3 || label == 4 && x.getDoubleValue("star") < 3)), Store.newest());
    }

    private static List<JSONObject> questions(Store s, Predicate<JSONObject> p) {
        return Store.sorted(s.where("questions", q -> q.getLongValue("parentId") == 0 && p.test(q)), Store.newest()).stream()
                .map(q -> question(s, q, answers(s, q))).collect(Collectors.toList());
    }

    private static List<JSONObject> answers(Store s, JSONObject q) {
        return Store.sorted(s.where("questions", x -> x.getLongValue("parentId") == q.getLongValue("id")), Store.newest()).stream()
                .map(x -> question(s, x, answers(s, x))).collect(Collectors.toList());
    }

    /** The question that q answers, however many answers lie between them (q itself when it is a question). */
    private static JSONObject root(Store s, JSONObject q) {
        return q.getLongValue("parentId") == 0 ? q : root(s, s.byId("questions", q.getLongValue("parentId")));
    }

    /** A question or answer as the app reads it, with its author, goods picture and (for questions) answers. */
    private static JSONObject question(Store s, JSONObject q, List<JSONObject> children) {
        JSONObject v = Store.copy(q), u = s.byId("users", q.getLongValue("customerId")), g = s.byId("goods", q.getLongValue("commodityId"));
        if (u != null) v.fluentPut("userId", u.get("id")).fluentPut("userAvatar", u.get("avatar")).fluentPut("userMobile", u.getString("mobilePhone").replaceAll("(\\d{3})\\d{4}", "$1****"));
        if (g != null) v.put("commodityFirstImageUrl", g.get("firstImageUrl"));
        if (children != null) v.fluentPut("childCount", children.size()).fluentPut("commodityFeedbackChild", children);
        return v;
    }

    private static Object address(Store s, ApiServer.Req r, JSONObject o, boolean add) {
        for (String k : ADDRESS) r.p.put(k, ADDRESS.indexOf(k) < 3 ? r.need(k) : r.s(k));
        for (String k : ADDRESS) o.put(k, r.s(k));
        if (add) s.insert("addresses", o);
        o.put("isDefault", 1);
        return byDefault(s, r.user, "0".equals(r.s("isDefault")) ? o : null);
    }

    /** Makes def the user's default address, or (def null) keeps one default while there are addresses. */
    private static Object byDefault(Store s, JSONObject user, JSONObject def) {
        List<JSONObject> mine = Store.sorted(s.mine("addresses", user), Store.newest());
        if (def == null) def = mine.stream().filter(o -> o.getIntValue("isDefault") == 0).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
        for (JSONObject o : mine) o.put("isDefault", o == def ? 0 : 1);
        return null;
    }
}
