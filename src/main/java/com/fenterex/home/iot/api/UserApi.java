/*
 * Static request builders for account and app-setting calls. Most methods put their arguments into
 * a new map of fields and pass it to the inherited post or get, together with an endpoint path,
 * token headers and the caller's callback. Results therefore arrive through the callback instead
 * of as return values, and the methods share no state. Registration, password reset and WeChat
 * binding each pair a send-code request with a request that carries a verificationCode field. Some
 * paths are passed as they are, while others are first passed through getFullUrl, and the three
 * dictionary lookups go through getDictByTypeCode with fixed type codes.
 */
package com.fenterex.home.iot.api;

import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.CustomerServiceContactBean;
import com.fenterex.home.iot.bean.IsBindWeChatBean;
import com.fenterex.home.iot.bean.TuyaAccountBean;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.bean.UserDetailBean;
import com.fenterex.home.iot.bean.WeChatLoginBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户相关
 */

public class UserApi extends BaseApi {

    /**
     * 注册验证码
     *
     * @param mobilePhone 手机号
     * @param callback    BaseResponseCallback
     */
    public static void sendRegisterVerificationCode(String mobilePhone, BaseResponseCallback<BaseResult> callback) {
        // The map is sized for its single entry. Only mobilePhone is sent, and the endpoint path
        // is the only thing that sets this request apart from the other send-code requests.
        Map<String, Object> params = new HashMap<>(1);
        params.put("mobilePhone", mobilePhone);
        post("customer/mobile/sendcodereg", getTokenHeaders(), params, callback);
    }

    /**
     * 绑定微信验证码
     *
     * @param mobilePhone 手机号
     * @param callback    BaseResponseCallback
     */
    public static void sendBindWeChatVerificationCode(String mobilePhone, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("mobilePhone", mobilePhone);
        // The same single field as the registration code request, sent to the bind-mobile
        // endpoint, which is the code that bindWeChat later submits as verificationCode.
        post("customer/mobile/sendInfoBindMobile", getTokenHeaders(), params, callback);
    }

    /**
     * 注册
     *
     * @param mobilePhone      手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @param callback         BaseResponseCallback
     */
    public static void register(String mobilePhone, String password, String verificationCode,
                                BaseResponseCallback<BaseResult> callback) {
        // The capacity of 4 matches the four fields, and appPlatform is always the literal
        // "android", whatever the caller passes.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("appPlatform", "android");
        params.put("mobilePhone", mobilePhone);
        params.put("password", password);
        params.put("verificationCode", verificationCode);
        post("customer/mobile/register", getTokenHeaders(), params, callback);
    }

    /**
     * 商户入驻注册
     *
     * @param name         商户店铺名称
     * @param businessPhone 商户店铺联系方式
     * @param address      商户店铺地址
     * @param provinceCode 省编码
     * @param cityCode     市编码
     * @param areaCode     区编码
     * @param shopType     店铺类型
     * @param callback     BaseResponseCallback
     */
    public static void merchantRegister(String name, String businessPhone, String address, String provinceCode,
                                        String cityCode, String areaCode, int shopType,
                                        BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("businessPhone", businessPhone);
        params.put("address", address);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("areaCode", areaCode);
        // shopType is turned into a String so that all values in this map are strings; for
        // example, 2 is sent as "2".
        params.put("shopType", String.valueOf(shopType));
        // Unlike the bare relative paths used by most methods here, this path starts with a slash
        // and goes through getFullUrl before it reaches post.
        String url = getFullUrl("/m/merchant/info/mobile/register");
        post(url, getTokenHeaders(), params, callback);
    }

    /**
     * 忘记密码验证码
     *
     * @param mobilePhone 手机号
     * @param callback    BaseResponseCallback
     */
    public static void sendForgetPasswordVerificationCode(String mobilePhone, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("mobilePhone", mobilePhone);
        // Only the endpoint path differs from the other send-code requests; the code it produces
        // is the verificationCode that resetForgetPassword expects.
        post("customer/mobile/sendcoderegUpdPw", getTokenHeaders(), params, callback);
    }

    /**
     * 忘记密码重置密码
     *
     * @param mobilePhone      手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @param callback         BaseResponseCallback
     */
    public static void resetForgetPassword(String mobilePhone, String password, String verificationCode,
                                           BaseResponseCallback<BaseResult> callback) {
        // These are the same three fields as register, but with no appPlatform entry, so the
        // capacity is 3.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("mobilePhone", mobilePhone);
        params.put("password", password);
        params.put("verificationCode", verificationCode);
        post("customer/mobile/forgetPassword", getTokenHeaders(), params, callback);
    }

    /**
     * 修改密码
     *
     * @param mobilePhone      手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @param callback         BaseResponseCallback
     */
    public static void modifyPassword(String mobilePhone, String password, String verificationCode, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", mobilePhone);
        params.put("verificationCode", verificationCode);
        params.put("password", password);
        // This sends the same fields as resetForgetPassword to a different endpoint, and its path
        // is written with a leading slash, unlike most paths passed straight to post.
        post("/customer/mobile/changePassword", getTokenHeaders(), params, callback);
    }

    /**
     * 登录
     *
     * @param userName    用户名
     * @param password    密码
     * @param appClientId 推送用途
     * @param callback    BaseResponseCallback
     */
    public static void login(String userName, String password, String appClientId, BaseResponseCallback<BaseResult<String>> callback) {
        // HashMap accepts a null appClientId, so a missing push id is stored as a null entry
        // instead of being rejected here.
        Map<String, Object> params = new HashMap<>(4);
        params.put("userName", userName);
        params.put("password", password);
        params.put("appClientId", appClientId);
        params.put("appPlatform", "android");
        // The callback type says the data of a successful result is a plain String.
        post("customer/login", getTokenHeaders(), params, callback);
    }

    /**
     * 微信绑定账号
     *
     * @param openId           微信id
     * @param accessToken      微信accessToken
     * @param mobilePhone      手机号
     * @param verificationCode 验证码
     * @param appClientId      推送用途
     * @param callback         BaseResponseCallback
     */
    public static void bindWeChat(String openId, String accessToken, String mobilePhone, String verificationCode,
                                  String appClientId, BaseResponseCallback<BaseResult<WeChatLoginBean>> callback) {
        // Six fields: the WeChat openId and accessToken, the phone number and its code, the
        // platform literal and the push id.
        HashMap<String, Object> params = new HashMap<>(6);
        params.put("openId", openId);
        params.put("accessToken", accessToken);
        params.put("mobilePhone", mobilePhone);
        params.put("verificationCode", verificationCode);
        params.put("appPlatform", "android");
        params.put("appClientId", appClientId);
        // The WeChat endpoints all go through getFullUrl, unlike the customer endpoints.
        String url = getFullUrl("/wechat/mobile/authorize/bindWeChatLogin");
        post(url, getTokenHeaders(), params, callback);
    }

    /**
     * 退出登录
     *
     * @param callback BaseResponseCallback
     */
    public static void logout(BaseResponseCallback<BaseResult> callback) {
        // Passes null as the parameters, so the request carries only the token headers and no
        // fields.
        post("customer/mobile/loginOut", getTokenHeaders(), null, callback);
    }

    /**
     * 获取涂鸦账号信息
     *
     * @param token    token
     * @param callback BaseResponseCallback
     */
    public static void getTuyaAccount(String token, BaseResponseCallback<BaseResult<TuyaAccountBean>> callback) {
        get("tuya/getAccount", getTokenHeaders(token), null, callback);
    }

    /**
     * 获取用户信息
     *
     * @param token    token
     * @param callback BaseResponseCallback
     */
    public static void getUserDetailInfo(String token, BaseResponseCallback<BaseResult<UserDetailBean>> callback) {
        // Uses the getTokenHeaders overload that takes an explicit token, as getTuyaAccount does,
        // rather than the no-argument form used elsewhere.
        post("customer/mobile/detail", getTokenHeaders(token), null, callback);
    }

    /**
     * The DATA_TYPE_ constants are the values accepted for getUrl's dataType field.
     */
    public static final String DATA_TYPE_HELP_CENTER = "app_help_center";

    public static final String DATA_TYPE_MALL = "app_sale_market";

    public static final String DATA_TYPE_INSTALL_GUIDE = "app_install_guide";

    /**
     * The javadoc on getUrl links only the help-center and mall constants, but this value and
     * DATA_TYPE_INSTALL_GUIDE are passed the same way.
     */
    public static final String DATA_TYPE_CUSTOMER_SERVICE = "app_customer_service";

    /**
     * 查询各种页面的Url
     *
     * @param dataType {@link #DATA_TYPE_HELP_CENTER}/{@link #DATA_TYPE_MALL}
     */
    public static void getUrl(String dataType, BaseResponseCallback<BaseResult<String>> callback) {
        // The dataType string is sent as given, without any check against the constants above.
        Map<String, Object> params = new HashMap<>(1);
        params.put("dataType", dataType);
        post("customer/customerSetting/mobile/findAppUrl", getTokenHeaders(), params, callback);
    }

    /**
     * @param code     微信 code
     * @param callback BaseResponseCallback
     */
    public static void isBindWeChat(String code, BaseResponseCallback<BaseResult<IsBindWeChatBean>> callback) {
        // code is the WeChat authorization code, sent as the single field to the
        // getAccessToken4Oauth2 endpoint.
        Map<String, Object> params = new HashMap<>(1);
        params.put("code", code);
        String url = getFullUrl("/wechat/mobile/authorize/getAccessToken4Oauth2");
        post(url, getTokenHeaders(), params, callback);
    }

    /**
     * 用微信id登录
     *
     * @param openId      微信id
     * @param accessToken 微信token
     * @param appClientId 推送用途
     * @param callback    BaseResponseCallback
     */
    public static void loginByWeChatOpenId(String openId, String accessToken, String appClientId,
                                           BaseResponseCallback<BaseResult<WeChatLoginBean>> callback) {
        // The same openId, accessToken, appPlatform and appClientId fields as bindWeChat, without
        // the phone number and verification code.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("openId", openId);
        params.put("accessToken", accessToken);
        params.put("appPlatform", "android");
        params.put("appClientId", appClientId);
        String url = getFullUrl("/wechat/mobile/authorize/weChatLogin");
        post(url, getTokenHeaders(), params, callback);
    }

    /**
     * 上传文件
     *
     * @param file     文件
     * @param callback BaseResponseCallback
     */
    public static void uploadQiNiuFile(File file, BaseResponseCallback<BaseResult<UploadedPhotoBean>> callback) {
        // The File object itself is stored as a map value, which is why the parameter maps are
        // typed String to Object.
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        String url = getFullUrl("/system/system/sysFile/uploadFileToQiniu");
        // Uses getFileTokenHeader instead of getTokenHeaders, the only method here that does.
        post(url, getFileTokenHeader(), params, callback);
    }

    /**
     * 更新用户详细信息
     *
     * @param avatar   头像
     * @param name     姓名
     * @param gender   性别
     * @param birthday 生日
     * @param callback BaseResponseCallback
     */
    public static void updateUserInfo(String avatar, String name, String gender, String birthday,
                                      BaseResponseCallback<BaseResult> callback) {
        // All four fields are always put in the map, even when a value is null, so the caller must
        // pass the current values for any field it does not mean to change.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("avatar", avatar);
        params.put("name", name);
        params.put("gender", gender);
        params.put("birthday", birthday);
        post("customer/mobile/updateCustomer", getTokenHeaders(), params, callback);
    }

    /**
     * 意见反馈
     *
     * @param phone    联系电话
     * @param content  问题描述
     * @param callback BaseResponseCallback
     */
    public static void feedback(String phone, String content, BaseResponseCallback<BaseResult> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("content", content);
        // type is always the literal "0"; no caller can choose another feedback type through this
        // method.
        params.put("type", "0");
        post("customerFeedback/mobile/save", getTokenHeaders(), params, callback);
    }

    /**
     * 获取联系方式
     *
     * @param callback BaseResponseCallback
     */
    public static void getCustomerServiceContactWays(BaseResponseCallback<BaseResult<CustomerServiceContactBean>> callback) {
        // Reuses the generic dictionary lookup; the specific result type is not checked, because
        // getDictByTypeCode takes a raw callback.
        getDictByTypeCode("CUSTOMER_SERVICE_INFORMATION", callback);
    }

    /**
     * 获取首页轮播图
     *
     * @param callback BaseResponseCallback
     */
    public static void getHomeBanner(BaseResponseCallback<BaseResult<Map<String, String>>> callback) {
        // Same lookup as the other wrappers, with the DEVICE_BANNER type code and a
        // String-to-String map result.
        getDictByTypeCode("DEVICE_BANNER", callback);
    }

    /**
     * 获取商城轮播图
     *
     * @param callback BaseResponseCallback
     */
    public static void getMallBanner(BaseResponseCallback<BaseResult<Map<String, String>>> callback) {
        // Same lookup with the MALL_BANNER type code.
        getDictByTypeCode("MALL_BANNER", callback);
    }

    /**
     * The raw BaseResponseCallback lets each wrapper pass a callback typed for its own result,
     * through an unchecked conversion.
     */
    public static void getDictByTypeCode(String typeCode, BaseResponseCallback callback) {
        // This map is typed String to String, unlike the String-to-Object maps built for post,
        // since this request goes through get.
        Map<String, String> params = new HashMap<>();
        params.put("typeCode", typeCode);
        get(getFullUrl("/system/rest/system/dict/getDictByTypeCode"), getTokenHeaders(), params, callback);
    }

    /**
     * 供应商品入驻
     *
     * @param companyName 公司名称
     * @param phoneNumber 联系电话
     * @param products    供应商品
     * @param callback    BaseResponseCallback
     */
    public static void supplierRegister(String companyName, String phoneNumber, String products, BaseResponseCallback<BaseResult> callback) {
        // Three string fields, sized by default.
        Map<String, Object> params = new HashMap<>();
        params.put("companyName", companyName);
        params.put("phoneNumber", phoneNumber);
        params.put("products", products);
        // Like modifyPassword, this path has a leading slash but is passed to post without
        // getFullUrl.
        post("/supplierRegistration/mobile/registered", getTokenHeaders(), params, callback);
    }
}
