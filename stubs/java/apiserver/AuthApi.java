// Stand-in backend: accounts, WeChat sign-in, profile, messages, warranty cards, dictionary, version, uploads.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.fail;
import static apiserver.Store.obj;

/** Users are keyed by phone; a login issues a token and ends the user's earlier sessions. */
class AuthApi {

    static void register(ApiServer a) {
        Store s = a.store;
        a.pub("customer/mobile/sendcodereg", r -> {
            if (s.userByPhone(r.need("mobilePhone")) != null) throw fail("该手机号已注册");
            s.sendCode(r.need("mobilePhone"), "reg");
            return null;
        });
        a.pub("customer/mobile/sendcoderegUpdPw", r -> {
            user(s, r.need("mobilePhone"));
            s.sendCode(r.need("mobilePhone"), "pw");
            return null;
        });
        a.pub("customer/mobile/sendInfoBindMobile", r -> {
            s.sendCode(r.need("mobilePhone"), "bind");
            return null;
        });
        a.pub("customer/mobile/register", r -> {
            String phone = r.need("mobilePhone");
            if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
            s.checkCode(phone, "reg", r.s("verificationCode"));
            s.newUser(phone, password(r));
            return null;
        });
        a.pub("customer/mobile/forgetPassword", r -> {
            JSONObject u = user(s, r.need("mobilePhone"));
            s.checkCode(r.need("mobilePhone"), "pw", r.s("verificationCode"));
            u.put("password", password(r));
            return null;
        });
        a.on("customer/mobile/changePassword", r -> {
            if (!r.user.getString("mobilePhone").equals(r.need("mobilePhone"))) throw fail("只能修改当前账号的密码");
            s.checkCode(r.need("mobilePhone"), "pw", r.s("verificationCode"));
            r.user.put("password", password(r));
            return null;
        });
        a.pub("customer/login", r -> {
            JSONObject u = user(s, r.need("userName"));
            if (!r.need("password").equals(u.getString("password"))) throw fail("密码错误");
            u.put("appClientId", r.s("appClientId"));
            return s.login(u);
        });
        a.pub("customer/mobile/loginOut", r -> {
            if (r.user != null) s.tokens.values().remove(r.user.getLongValue("id"));
            return null;
        });
        a.on("customer/mobile/detail", r -> view(r.user));
        a.on("tuya/getAccount", r -> {
            if (!r.user.containsKey("tuyaPassword")) r.user.put("tuyaPassword", Long.toHexString(s.nextId() * 7919));
            return obj("uid", "ay" + r.user.getLongValue("id"), "account", r.user.getString("mobilePhone"), "password", r.user.getString("tuyaPassword"));
        });
        a.on("customer/mobile/updateCustomer", r -> {
            for (String k : Arrays.asList("avatar", "name", "gender", "birthday")) if (r.s(k) != null) r.user.put(k, r.s(k));
            r.user.put("nickname", r.user.getString("name"));
            return null;
        });

        // WeChat: the OAuth code stands for one WeChat user; its openId may be bound to one phone.
        a.pub("wechat/mobile/authorize/getAccessToken4Oauth2", r -> {
            String openId = "o" + Integer.toHexString(r.need("code").hashCode()), token = Long.toHexString(s.nextId() * 31L + System.nanoTime());
            s.wechat.put(token, openId);
            return obj("bind", s.first("users", u -> openId.equals(u.getString("openId"))) != null, "openId", openId, "accessToken", token,
                    "scope", "snsapi_userinfo", "expiresIn", "7200");
        });
        a.pub("wechat/mobile/authorize/weChatLogin", r -> {
            String openId = openId(s, r);
            JSONObject u = s.first("users", o -> openId.equals(o.getString("openId")));
            if (u == null) throw fail("该微信尚未绑定手机号");
            return weChatLogin(s, u);
        });
        a.pub("wechat/mobile/authorize/bindWeChatLogin", r -> {
            String openId = openId(s, r), phone = r.need("mobilePhone");
            s.checkCode(phone, "bind", r.s("verificationCode"));
            JSONObject u = s.userByPhone(phone);
            if (u == null) u = s.newUser(phone, null);
            if (u.getString("openId") != null && !openId.equals(u.getString("openId"))) throw fail("该手机号已绑定其他微信");
            u.put("openId", openId);
            return weChatLogin(s, u);
        });

        a.on("m/merchant/info/mobile/register", r -> apply(s, r, "merchant", "name", "businessPhone", "address", "provinceCode", "cityCode", "areaCode", "shopType"));
        a.pub("supplierRegistration/mobile/registered", r -> apply(s, r, "supplier", "companyName", "phoneNumber", "products"));
        a.on("customerFeedback/mobile/save", r -> apply(s, r, "feedback", "content", "phone", "type"));
        a.pub("customer/customerSetting/mobile/findAppUrl", r -> setting(s, "appUrls", r.need("dataType")));
        a.pub("system/rest/system/dict/getDictByTypeCode", r -> setting(s, "dict", r.need("typeCode")));
        a.pub("system/sysAppVersion/mobile/findOne", r -> s.settings.getJSONObject("version"));
        a.on("system/system/sysFile/uploadFileToQiniu", r -> {
            byte[] b = r.files.get("file");
            if (b == null || b.length == 0) throw fail("请选择文件");
            String name = s.nextId() + "-" + r.s("file.name").replaceAll("[^\\w.-]", "_");
            s.files.put(name, b);
            return s.insert("uploads", obj("customerId", r.user.getLongValue("id"), "fileName", r.s("file.name"), "filePath", "{base}/files/" + name,
                    "fileExt", name.replaceAll(".*\\.", ""), "fileSize", b.length, "status", 1));
        });

        a.on("messages/mobile/getNotReadCount", r -> (int) s.mine("messages", r.user).stream().filter(m -> m.getIntValue("isRead") == 1).count());
        a.on("messages/mobile/list", r -> Store.page(Store.sorted(s.mine("messages", r.user),
                Comparator.comparingInt((JSONObject m) -> -m.getIntValue("state")).thenComparing(Store.newest())), r));
        a.on("messages/mobile/clearMessage", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.s("ids")).split(","));
            for (JSONObject m : s.mine("messages", r.user)) if (r.i("type") == 0 || ids.contains(m.getString("id"))) m.put("isRead", 0);
            return null;
        });
        a.on("messages/mobile/delAllMessages", r -> {
            s.rows("messages").removeAll(s.mine("messages", r.user));
            return null;
        });

        a.on("product/productDeviceInsuranceCard/mobile/getUserInsuranceCardList", r -> Store.page(Store.sorted(s.mine("cards", r.user), Store.newest()), r));
        a.on("alipay/commodity/mobile/scanStockCommodityInfo", r -> {
            JSONObject d = device(s, r.need("snNumber")), g = s.byId("goods", d.getLongValue("productId"));
            return obj("snNumber", d.getString("snNumber"), "productId", g.getLongValue("id"), "productName", g.getString("name"), "productSku", d.getString("productSku"),
                    "productCover", g.getString("firstImageUrl"), "freezeAmount", g.getDoubleValue("originalPrice"), "status", card(s, d) == null ? 0 : 1);
        });
        a.on("product/productDeviceInsuranceCard/mobile/scanCodeBinding", r -> {
            JSONObject d = device(s, r.need("deviceCode")), g = s.byId("goods", d.getLongValue("productId"));
            if (card(s, d) != null) throw fail("该设备的保修卡已激活");
            JSONObject o = s.mine("orders", r.user).stream().filter(x -> x.getLongValue("productId") == g.getLongValue("id")).findFirst().orElse(new JSONObject());
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, g.getIntValue("warrantyMonths") > 0 ? g.getIntValue("warrantyMonths") : 12);
            return s.insert("cards", obj("customerId", r.user.getLongValue("id"), "deviceCode", d.getString("snNumber"), "activeTime", Store.now(),
                    "warrantyExpires", Store.time(c.getTimeInMillis()).substring(0, 10), "productName", g.getString("name"), "firstImageUrl", g.getString("firstImageUrl"),
                    "productTrait", g.getIntValue("productTrait"), "productCount", 1, "freezeAmount", g.getDoubleValue("originalPrice"), "skuList", d.getString("productSku"),
                    "orderId", o.getLongValue("id"), "orderNumber", o.getString("orderNumber"), "linkman", r.user.getString("name"),
                    "linkmanMobilePhone", r.user.getString("mobilePhone"), "insuranceCard", "BX" + s.nextId()));
        });
    }

    static JSONObject user(Store s, String phone) {
        JSONObject u = s.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    static JSONObject view(JSONObject u) {
        JSONObject v = Store.copy(u);
        v.keySet().removeAll(Arrays.asList("password", "tuyaPassword", "openId", "appClientId"));
        return v.fluentPut("telphone", u.getString("mobilePhone"));
    }

    private static String password(ApiServer.Req r) {
        if (r.need("password").length() < 6) throw fail("密码至少6位");
        return r.need("password");
    }

    private static String openId(Store s, ApiServer.Req r) {
        String openId = s.wechat.get(r.need("accessToken"));
        if (openId == null || !openId.equals(r.s("openId"))) throw fail("微信授权已失效，请重新授权");
        return openId;
    }

    private static JSONObject weChatLogin(Store s, JSONObject u) {
        return obj("customerId", u.getString("id"), "mobilePhone", u.getString("mobilePhone"), "jwtToken", s.login(u), "nickname", u.getString("name"),
                "avatar", u.getString("avatar"), "openId", u.getString("openId"));
    }

    private static Object apply(Store s, ApiServer.Req r, String kind, String... keys) {
        JSONObject o = obj("kind", kind, "customerId", r.user == null ? 0 : r.user.getLongValue("id"));
        for (String k : keys) o.put(k, k.equals(keys[0]) ? r.need(k) : r.s(k));
        if (!kind.equals("feedback") && s.first("applications", x -> kind.equals(x.getString("kind")) && o.get(keys[1]) != null && o.get(keys[1]).equals(x.get(keys[1]))) != null) {
            throw fail("该联系电话已提交过申请，请等待审核");
        }
        return s.insert("applications", o);
    }

    private static Object setting(Store s, String group, String key) {
        Object v = s.settings.getJSONObject(group).get(key);
        if (v == null) throw fail("未找到配置：" + key);
        return v;
    }

    private static JSONObject device(Store s, String sn) {
        JSONObject d = s.first("devices", x -> x.getString("snNumber").equals(sn.trim()));
        if (d == null) throw fail("未找到该设备，请确认序列号");
        return d;
    }

    private static JSONObject card(Store s, JSONObject device) {
        return s.first("cards", c -> c.getString("deviceCode").equals(device.getString("snNumber")));
    }
}
