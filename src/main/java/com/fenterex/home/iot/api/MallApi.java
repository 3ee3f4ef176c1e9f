/*
 * Wraps the shop, order, after-sales, question and answer, experience and coupon endpoints as
 * static calls that build a parameter map and hand it to the get or post inherited from BaseApi,
 * together with getTokenHeaders() and the supplied callback. Each value is turned into a String
 * before it goes into the map, and optional values are left out, not sent as empty. Most paths are
 * passed as relative strings; the order and commodity-list paths are wrapped in getFullUrl first.
 * Results come back only through each callback, typed as a BaseResult of the bean that endpoint
 * returns. The only shared helper is picturesList2Str.
 */
package com.fenterex.home.iot.api;

import android.text.TextUtils;

import com.fenterex.home.iot.bean.AlipayPlaceOrderBean;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ConfirmWorkOrderResultBean;
import com.fenterex.home.iot.bean.CouponInfoBean;
import com.fenterex.home.iot.bean.ExperienceBean;
import com.fenterex.home.iot.bean.ExperienceDailyBean;
import com.fenterex.home.iot.bean.ExpressBean;
import com.fenterex.home.iot.bean.ExpressCompanyBean;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.GoodsCategory;
import com.fenterex.home.iot.bean.GoodsDetailSummaryBean;
import com.fenterex.home.iot.bean.GoodsRatingSummaryBean;
import com.fenterex.home.iot.bean.MerchantReceiverInfo;
import com.fenterex.home.iot.bean.MerchantServiceBean;
import com.fenterex.home.iot.bean.OfflineStoreBean;
import com.fenterex.home.iot.bean.OrderBean;
import com.fenterex.home.iot.bean.OrderDetailBean;
import com.fenterex.home.iot.bean.ProductEvaluationBean;
import com.fenterex.home.iot.bean.QuestionBean;
import com.fenterex.home.iot.bean.QuestionDetailBean;
import com.fenterex.home.iot.bean.RatingBean;
import com.fenterex.home.iot.bean.SkuBean;
import com.fenterex.home.iot.bean.WechatPlaceOrderBean;
import com.fenterex.home.iot.bean.WorkOrderBean;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.bean.WorkOrderProgressBean;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.util.DateTimeUtil;

public class MallApi extends BaseApi {

    /**
     * Sends a GET with an empty query map, so the category list has no filter or paging. The
     * returned GoodsCategory entries are what getGoodsByCategory takes.
     */
    public static void getGoodsCategories(BaseResponseCallback<BaseResult<List<GoodsCategory>>> callback) {
        get("mallProductCategory/mobile/list",
                getTokenHeaders(),
                new HashMap<String, String>(),
                callback);
    }

    public static void getGoodsByCategory(int pageNum,
                                          int pageSize,
                                          GoodsCategory category,
                                          BaseResponseCallback<BaseResult<BasePagerBean<GoodsBean>>> callback) {
        // Hits the same list endpoint as getGoods. The only difference is the filter key:
        // productCategoryId here, taken from the category object, against category there, taken
        // from a plain int.
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageNo", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // The category argument is dereferenced here, so a null category throws
        // NullPointerException before any request is made.
        params.put("productCategoryId", String.valueOf(category.id));
        params.put("isShop", "0");

        // This list endpoint pages with pageNo/pageSize, while the feedback and appraisal
        // endpoints below use current/size. Keep the key names matched to the endpoint when adding
        // paging elsewhere.
        post(getFullUrl("/alipay/commodity/mobile/list"), getTokenHeaders(), params, callback);
    }

    public static void getGoods(int pageNum,
                                int pageSize,
                                int category,
                                BaseResponseCallback<BaseResult<BasePagerBean<GoodsBean>>> callback) {
        // Same body as getGoodsByCategory except for the filter. isShop is fixed at "0" in both,
        // so neither method can ask for the other isShop value.
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageNo", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("category", String.valueOf(category));
        params.put("isShop", "0");

        post(getFullUrl("/alipay/commodity/mobile/list"), getTokenHeaders(), params, callback);
    }

    public static void getGoodsDetailsSummary(long commodityId, BaseResponseCallback<BaseResult<GoodsDetailSummaryBean>> callback) {
        // The commodity id is the only query value. The response holds the summary panel for one
        // item.
        Map<String, String> params = new HashMap<>(1);
        params.put("commodityId", String.valueOf(commodityId));

        get("commodity/ext/mobile/getPanelDetails", getTokenHeaders(), params, callback);
    }

    public static void getProductEvaluationList(long commodityId,
                                                int pageNum,
                                                int pageSize,
                                                BaseResponseCallback<BaseResult<BasePagerBean<ProductEvaluationBean>>> callback) {
        // Page number and size are sent as current and size, the paging keys this endpoint uses.
        Map<String, Object> params = new HashMap<>(3);
        params.put("commodityId", String.valueOf(commodityId));
        params.put("current", String.valueOf(pageNum));
        params.put("size", String.valueOf(pageSize));

        post("commodityEvaluation/mobile/findPageBean", getTokenHeaders(), params, callback);
    }

    public static void getGoodsQuestions(long commodityId,
                                         String searchName,
                                         int pageNo, int pageSize,
                                         BaseResponseCallback<BaseResult<BasePagerBean<QuestionBean>>> callback) {
        // The search text goes out as title only when it is non-empty. A null or "" searchName
        // leaves the key out, so the list is not filtered by title.
        Map<String, Object> params = new HashMap<>(4);
        params.put("commodityId", String.valueOf(commodityId));
        if (!TextUtils.isEmpty(searchName)) {
            params.put("title", searchName);
        }
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));

        post("/commodityFeedback/mobile/findPageBean",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getAnswers(long questionId, int pageNo, int pageSize,
                                  BaseResponseCallback<BaseResult<QuestionDetailBean>> callback) {
        Map<String, Object> params = new HashMap<>(3);
        // Answers are fetched by their parent: the question id is sent as parentId. The whole
        // result comes back as one QuestionDetailBean, not a paged list.
        params.put("parentId", String.valueOf(questionId));
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));

        post("/commodityFeedback/mobile/findMobileBeanDetails",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void askOrAnswer(long commodityId,
                                   String title,
                                   long parentId,
                                   String content,
                                   BaseResponseCallback<BaseResult> callback) {
        // Shared by ask and answer. parentId is always sent, and it decides which case applies: 0
        // for a new question, the question id for a reply. title and content are sent only when
        // non-null, so ask sends no content key and answer sends no title key.
        Map<String, Object> params = new HashMap<>(4);
        params.put("commodityId", String.valueOf(commodityId));
        if (title != null) {
            params.put("title", title);
        }
        params.put("parentId", String.valueOf(parentId));
        if (content != null) {
            params.put("content", content);
        }

        post("/commodityFeedback/mobile/askOrAnswer",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void ask(long commodityId,
                           String title,
                           BaseResponseCallback<BaseResult> callback) {
        // A question has no parent, so parentId is fixed at 0L and content is null. The request
        // then carries commodityId, title and parentId "0".
        askOrAnswer(commodityId, title, 0L, null, callback);
    }

    public static void answer(long commodityId,
                              long parentId,
                              String content,
                              BaseResponseCallback<BaseResult> callback) {
        // A reply carries no title. parentId ties it to the question being answered.
        askOrAnswer(commodityId, null, parentId, content, callback);
    }

    public static void getGoodsRatingsSummary(long commodityId, BaseResponseCallback<BaseResult<GoodsRatingSummaryBean>> callback) {
        // Same pattern as getGoodsDetailsSummary but against the appraisal service. The response
        // holds rating totals for the commodity.
        Map<String, String> params = new HashMap<>(1);
        params.put("commodityId", String.valueOf(commodityId));

        get("/commodityAppraise/mobile/getCommodityDetails", getTokenHeaders(), params, callback);
    }

    public static void getGoodsRatings(long commodityId,
                                       long labelId,
                                       int pageNo,
                                       int pageSize,
                                       BaseResponseCallback<BaseResult<BasePagerBean<RatingBean>>> callback) {
        // labelId is sent as labelTypeId every time, so any value the caller passes, 0 included,
        // is sent as a filter.
        Map<String, Object> params = new HashMap<>(4);
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));
        params.put("commodityId", String.valueOf(commodityId));
        // The value goes under labelTypeId, not labelId. This key name is what the appraisal list
        // endpoint receives.
        params.put("labelTypeId", String.valueOf(labelId));

        post("/commodityAppraise/mobile/findPageBean", getTokenHeaders(), params, callback);
    }

    public static void getShareGoodsContent(long commodityId, BaseResponseCallback<BaseResult<String>> callback) {
        // The response payload is a bare String, not a bean. The request goes through getFullUrl
        // like the other alipay commodity paths.
        Map<String, String> params = new HashMap<>(1);
        params.put("commodityId", String.valueOf(commodityId));

        get(getFullUrl("/alipay/commodity/mobile/getCommodityActivity"),
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getGoodsDetail(String goodsId, BaseResponseCallback<BaseResult<GoodsBean>> callback) {
        Map<String, Object> params = new HashMap<>(1);
        // The id is put in as the caller's String, without String.valueOf. A null goodsId
        // therefore goes into the map as a null value, not as the text "null".
        params.put("id", goodsId);

        post(getFullUrl("/alipay/commodity/mobile/detail"), getTokenHeaders(), params, callback);
    }

    public static void getGoodsSkuInfo(long commodityId, BaseResponseCallback<BaseResult<List<SkuBean>>> callback) {
        // Returns the list of SkuBean for the item. Its child entries are the SkuBean.SkuChildBean
        // objects that placeOrder and placeOrderByWechat take.
        Map<String, String> params = new HashMap<>(1);
        params.put("commodityId", String.valueOf(commodityId));

        get("/commoditySku/mobile/getSku", getTokenHeaders(), params, callback);
    }

    /**
     * 下单
     */
    public static void placeOrder(long productId,
                                  long addressId,
                                  String userName,
                                  String mobilePhone,
                                  String address,
                                  List<SkuBean.SkuChildBean> skus,
                                  int paymentWay,
                                  int productCount,
                                  long storeId,
                                  String couponCode,
                                  BaseResponseCallback<BaseResult<AlipayPlaceOrderBean>> callback) {
        // Builds the freeze-fund order request. trailTime is the device's current time at the
        // moment of the call, formatted by DateTimeUtil.formatDateTime, so calling twice gives two
        // different timestamps.
        Map<String, Object> params = new HashMap<>(9);
        params.put("name", userName);
        params.put("mobilePhone", mobilePhone);
        params.put("addressId", String.valueOf(addressId));
        params.put("address", address);
        params.put("paymentWay", String.valueOf(paymentWay));
        params.put("productId", String.valueOf(productId));
        params.put("trailTime", DateTimeUtil.formatDateTime(new Date()));
        StringBuilder skuList = new StringBuilder();
        StringBuilder skuIds = new StringBuilder();
        // Joins the chosen SKUs into two parallel strings. Names are joined with "/" and ids with
        // ",", and a separator goes in only once skuIds already holds text. For example, skus [(id
        // 3, "Red"), (id 7, "L")] give skuList "Red/L" and skuIds "3,7". An empty list sends both
        // as "", and a null list throws NullPointerException in the loop.
        for (SkuBean.SkuChildBean sku : skus) {
            if (skuIds.length() != 0) {
                skuList.append("/");
                skuIds.append(",");
            }
            skuList.append(sku.name);
            skuIds.append(sku.id);
        }
        params.put("skuList", String.valueOf(skuList));
        params.put("skuIds", String.valueOf(skuIds));
        params.put("productCount", String.valueOf(productCount));
        // A storeId of 0 or below means no store was chosen, and the key is left out.
        if (storeId > 0L) {
            params.put("storeId", String.valueOf(storeId));
        }
        // A null or empty coupon code leaves couponCode out of the request.
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }

        // The callback receives an AlipayPlaceOrderBean. placeOrderByWechat sends nearly the same
        // body to the WeChat endpoint.
        post(getFullUrl("/alipay/freeze/order/mobile/createFreezeFund"),
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 使用微信支付下单
     */
    public static void placeOrderByWechat(long productId,
                                          long addressId,
                                          String userName,
                                          String mobilePhone,
                                          String address,
                                          List<SkuBean.SkuChildBean> skus,
                                          int productCount,
                                          long storeId,
                                          String couponCode,
                                          BaseResponseCallback<BaseResult<WechatPlaceOrderBean>> callback) {
        // Sends the same fields as placeOrder, built the same way, minus paymentWay. The WeChat
        // endpoint implies the payment method. Any change to the SKU joining or the optional keys
        // must be made in both methods.
        Map<String, Object> params = new HashMap<>(7);
        params.put("addressId", String.valueOf(addressId));
        params.put("name", userName);
        params.put("mobilePhone", mobilePhone);
        params.put("address", address);
        params.put("trailTime", DateTimeUtil.formatDateTime(new Date()));
        params.put("productId", String.valueOf(productId));
        StringBuilder skuList = new StringBuilder();
        StringBuilder skuIds = new StringBuilder();
        // Same join as placeOrder. For example, skus [(id 3, "Red"), (id 7, "L")] give "Red/L" and
        // "3,7", and an empty list gives "" for both.
        for (SkuBean.SkuChildBean sku : skus) {
            if (skuIds.length() != 0) {
                skuList.append("/");
                skuIds.append(",");
            }
            skuList.append(sku.name);
            skuIds.append(sku.id);
        }
        params.put("skuList", String.valueOf(skuList));
        params.put("skuIds", String.valueOf(skuIds));
        params.put("productCount", String.valueOf(productCount));
        // As in placeOrder, storeId is sent only when positive and couponCode only when non-empty.
        if (storeId > 0L) {
            params.put("storeId", String.valueOf(storeId));
        }
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("couponCode", couponCode);
        }

        post(getFullUrl("/wechat/rest/wechat/pay/mobile/unifiedOrder"),
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 提交安装信息
     */
    public static void submitInstallInfo(long orderId,
                                         String locationInfo,
                                         List<String> lockPictures,
                                         String guidePieceWidth,
                                         String guidePieceHeight,
                                         String guidePieceThickness,
                                         String guidePieceType,
                                         BaseResponseCallback<BaseResult> callback) {
        // Joins the lock pictures with "," before filling the map, the same result as
        // picturesList2Str(lockPictures, ","). For example, ["a.jpg", "b.jpg"] gives
        // "a.jpg,b.jpg", and an empty list gives "".
        Map<String, Object> params = new HashMap<>(3);
        params.put("orderId", String.valueOf(orderId));
        StringBuilder sb = new StringBuilder();
        int idx = 0;
        for (String s : lockPictures) {
            if (idx != 0) {
                sb.append(",");
            }
            sb.append(s);
            idx++;
        }
        // Several arguments go under different keys. guidePieceThickness is sent as doorThickness,
        // the joined pictures as urls, and locationInfo as remark. The guide piece values are
        // passed as the caller's strings, unconverted.
        params.put("guidePieceWidth", guidePieceWidth);
        params.put("guidePieceHeight", guidePieceHeight);
        params.put("doorThickness", guidePieceThickness);
        params.put("guidePieceType", guidePieceType);
        params.put("urls", sb.toString());
        params.put("remark", locationInfo);

        post("/workOrderProcess/mobile/doorLockCreate", getTokenHeaders(), params, callback);
    }

    public static void getMyOrders(int orderStatus,
                                   int pageNo,
                                   int pageSize,
                                   BaseResponseCallback<BaseResult<BasePagerBean<OrderBean>>> callback) {
        Map<String, Object> params = new HashMap<>(3);
        // Only statuses 0, 1 and 2 become a filter. Any other value, such as -1, leaves
        // orderStatus out of the request, so no status filter is sent.
        if (orderStatus >= 0 && orderStatus <= 2) {
            params.put("orderStatus", String.valueOf(orderStatus));
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        // Lists orders through getFullUrl, paging with pageNo/pageSize like the commodity list.
        post(getFullUrl("/alipay/freeze/order/mobile/findPageBean"), getTokenHeaders(), params, callback);
    }

    public static void getOrderDetail(long orderId, BaseResponseCallback<BaseResult<OrderDetailBean>> callback) {
        // The order id is the only key. The path goes through getFullUrl, like the other alipay
        // freeze-order paths.
        Map<String, String> params = new HashMap<>(1);
        params.put("orderId", String.valueOf(orderId));

        get(getFullUrl("/alipay/freeze/order/mobile/getOrderDetails"), getTokenHeaders(), params, callback);
    }

    public static void getExpressInfo(long orderId, BaseResponseCallback<BaseResult<ExpressBean>> callback) {
        // Takes the order id, not a tracking number. The response is an ExpressBean.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));

        get("logisticsInfo/mobile/get", getTokenHeaders(), params, callback);
    }

    public static void getMyWorkOrders(int pageNo,
                                       int pageSize,
                                       BaseResponseCallback<BaseResult<BasePagerBean<WorkOrderBean>>> callback) {
        // The work-order list pages with current/size, and no user id is sent. The token headers
        // are the only thing that identifies the user here.
        Map<String, Object> params = new HashMap<>(2);
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));

        post("/workOrder/mobile/getUserWorkOrderList",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 客户确认安装
     */
    public static void confirmOrderInstalled(long orderId,
                                             BaseResponseCallback<BaseResult<ConfirmWorkOrderResultBean>> callback) {
        // Sent as a GET with only orderId. The callback receives a ConfirmWorkOrderResultBean, the
        // same type that confirmOrderReceipted and confirmWorkOrder return.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));

        get("/workOrder/mobile/userInstallConfirm",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 确认收货
     */
    public static void confirmOrderReceipted(long orderId,
                                             BaseResponseCallback<BaseResult<ConfirmWorkOrderResultBean>> callback) {
        // Sent through the logistics path rather than the work-order path, again keyed by orderId.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));

        get("/logisticsInfo/mobile/userConfirmsReceipt",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 再次支付
     */
    public static void payAgainDirectlyByAlipay(String orderNumber, BaseResponseCallback<BaseResult> callback) {
        // Identifies the order by its order-number string, not the numeric orderId used elsewhere.
        // The callback is a raw BaseResult, with no typed payload.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);

        post(getFullUrl("/alipay/freeze/order/mobile/createPay"),
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 买下所有商品
     */
    public static void buyoutAllFreeTryOrder(BaseResponseCallback<BaseResult> callback) {
        // Sends an empty body, so no order is named. The request covers whatever the endpoint
        // applies to for the token's user.
        post(getFullUrl("/alipay/freeze/order/mobile/endOfTrial"),
                getTokenHeaders(),
                new HashMap<String, Object>(),
                callback);
    }

    /**
     * Joins the strings with the given separator, which goes only between items. For example,
     * ["a.jpg", "b.jpg"] with "," gives "a.jpg,b.jpg". An empty list returns "", a null list
     * throws NullPointerException, and a null element is appended as the text "null".
     */
    public static String picturesList2Str(List<String> pictures, String separator) {
        StringBuilder sb = new StringBuilder();
        int idx = 0;
        for (String pic : pictures) {
            if (idx != 0) {
                sb.append(separator);
            }
            sb.append(pic);
            idx++;
        }
        return sb.toString();
    }

    /**
     * 提交售后工单
     */
    public static void createWorkOrder(long orderId,
                                       int workType,
                                       List<String> claimUrls,
                                       String desc,
                                       String receiver,
                                       String mobilePhone,
                                       String address,
                                       BaseResponseCallback<BaseResult> callback) {
        // Creates an after-sales work order. The wrappers fix workType: 1 for repair, which may
        // carry contact details, and 2 for return, which sends none. claimDesc is sent even when
        // null. The receiver, telephone and shippingAddress keys are added only when non-null, so
        // empty strings are still sent.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        params.put("workType", String.valueOf(workType));
        params.put("claimUrl", picturesList2Str(claimUrls, ","));
        params.put("claimDesc", desc);
        if (receiver != null) {
            params.put("receiver", receiver);
        }
        if (mobilePhone != null) {
            params.put("telephone", mobilePhone);
        }
        if (address != null) {
            params.put("shippingAddress", address);
        }

        post("/workOrder/mobile/uerCreateWorkOrder",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void createRepairWorkOrder(long orderId,
                                             List<String> claimUrls,
                                             String desc,
                                             String receiver,
                                             String mobilePhone,
                                             String address,
                                             BaseResponseCallback<BaseResult> callback) {
        // A repair passes the receiver, phone and address the caller gave, so each one is sent
        // whenever it is non-null.
        createWorkOrder(orderId, 1, claimUrls, desc, receiver, mobilePhone, address, callback);
    }

    public static void createReturnWorkOrder(long orderId,
                                             List<String> claimUrls,
                                             String desc,
                                             BaseResponseCallback<BaseResult> callback) {
        // A return passes null for all three contact values, so receiver, telephone and
        // shippingAddress are absent from the request.
        createWorkOrder(orderId, 2, claimUrls, desc, null, null, null, callback);
    }

    /**
     * 修改售后工单
     */
    public static void modifyWorkOrder(long workId,
                                       List<String> claimUrls,
                                       String desc,
                                       String receiver,
                                       String mobilePhone,
                                       String address,
                                       BaseResponseCallback<BaseResult> callback) {
        // Edits an existing work order by workId, not orderId, and sends no workType. The same
        // optional-contact rule as createWorkOrder applies: each of receiver, telephone and
        // shippingAddress is sent only when non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("workId", String.valueOf(workId));
        params.put("claimUrl", picturesList2Str(claimUrls, ","));
        params.put("claimDesc", desc);
        if (receiver != null) {
            params.put("receiver", receiver);
        }
        if (mobilePhone != null) {
            params.put("telephone", mobilePhone);
        }
        if (address != null) {
            params.put("shippingAddress", address);
        }

        post("/workOrderProcess/mobile/updateWorkOrderProcess",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void modifyRepairWorkOrder(long workId,
                                             List<String> claimUrls,
                                             String desc,
                                             String receiver,
                                             String mobilePhone,
                                             String address,
                                             BaseResponseCallback<BaseResult> callback) {
        // Passes every argument through unchanged. The only difference from modifyReturnWorkOrder
        // is that contact details can be sent.
        modifyWorkOrder(workId, claimUrls, desc, receiver, mobilePhone, address, callback);
    }

    public static void modifyReturnWorkOrder(long workId,
                                             List<String> claimUrls,
                                             String desc,
                                             BaseResponseCallback<BaseResult> callback) {
        // Passes null for the contact values, so only workId, claimUrl and claimDesc are sent.
        modifyWorkOrder(workId, claimUrls, desc, null, null, null, callback);
    }


    /**
     * 用户撤销工单
     */
    public static void cancelWorkOrder(long workId,
                                       BaseResponseCallback<BaseResult> callback) {
        // Keyed by workId. The callback is a raw BaseResult with no payload type.
        Map<String, String> params = new HashMap<>();
        params.put("workId", String.valueOf(workId));

        get("/workOrder/mobile/userCancelsTicket",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getMyQuestionsList(int pageNo,
                                          int pageSize,
                                          BaseResponseCallback<BaseResult<BasePagerBean<QuestionBean>>> callback) {
        // Pages the user's own questions with current/size. The user is identified only by the
        // token headers.
        Map<String, Object> params = new HashMap<>();
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));

        post("/commodityFeedback/mobile/getMyQuestionList",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getMyAnswersList(int pageNo,
                                        int pageSize,
                                        BaseResponseCallback<BaseResult<BasePagerBean<QuestionBean>>> callback) {
        // Same shape as getMyQuestionsList, and returns the same QuestionBean page type, but lists
        // the user's replies.
        Map<String, Object> params = new HashMap<>();
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));

        post("/commodityFeedback/mobile/getMyReplyList",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getMyExperienceOrderList(int type,
                                                BaseResponseCallback<BaseResult<List<ExperienceBean>>> callback) {
        // The type value is sent as given, with no range check. The callback receives a List of
        // ExperienceBean.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));

        get("/orderExperienceGold/mobile/list",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getMyExperienceDetail(long productId, BaseResponseCallback<BaseResult<ExperienceDailyBean>> callback) {
        // Takes a product id, not an order id. The response is one ExperienceDailyBean.
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(productId));

        get("/orderExperienceGold/mobile/getMyProductExperienceGoldDetail",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 提交工单评价
     */
    public static void commentWorkOrder(long orderId,
                                        String workOrderId,
                                        int dressCodeStar,
                                        int serviceSatisfactionStar,
                                        int serviceProfessionalismStar,
                                        String comment,
                                        List<String> images,
                                        BaseResponseCallback<BaseResult> callback) {
        // workOrderId arrives as a String and is put in as-is under workId, while orderId is
        // converted from long. The three star values go under separate keys, and the images are
        // joined with ",".
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        params.put("workId", workOrderId);
        params.put("dressCodeStar", String.valueOf(dressCodeStar));
        params.put("serviceSatisfactionStar", String.valueOf(serviceSatisfactionStar));
        params.put("serviceProfessionalismStar", String.valueOf(serviceProfessionalismStar));
        params.put("review", comment);
        params.put("images", picturesList2Str(images, ","));

        post("/merchant/appraise/mobile/add",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 评价商品
     */
    public static void commentGoods(long commodityId,
                                    long orderId,
                                    String content,
                                    int score,
                                    List<String> photoList,
                                    BaseResponseCallback<BaseResult> callback) {
        // parentId is fixed at "0", so this always posts a top-level appraisal, not a reply. score
        // goes out as star, and photos are joined with "," by picturesList2Str.
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", String.valueOf(commodityId));
        params.put("orderId", String.valueOf(orderId));
        params.put("content", content);
        params.put("star", String.valueOf(score));
        params.put("parentId", "0");
        params.put("images", picturesList2Str(photoList, ","));

        post("/commodityAppraise/mobile/save",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getWorkOrderDetail(long workId,
                                          BaseResponseCallback<BaseResult<WorkOrderDetailBean>> callback) {
        Map<String, String> params = new HashMap<>();
        // Keyed by workId. The response is a single WorkOrderDetailBean.
        params.put("workId", String.valueOf(workId));

        get("/workOrder/mobile/getWorkOrderDetails",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getWorkOrderProgressLine(long workId,
                                                BaseResponseCallback<BaseResult<List<WorkOrderProgressBean>>> callback) {
        Map<String, String> params = new HashMap<>();
        // The work id is sent under the key id, not workId. The work-log endpoint takes that key
        // name.
        params.put("id", String.valueOf(workId));

        get("/workLog/mobile/list",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getMerchantReceiverInfo(BaseResponseCallback<BaseResult<MerchantReceiverInfo>> callback) {
        // Makes no request of its own. It asks UserApi for the dictionary entry with this fixed
        // type code and hands back the caller's callback, typed for MerchantReceiverInfo.
        UserApi.getDictByTypeCode("AFTER_SALES_RETURN_ADDRESS",
                callback);
    }

    /**
     * 用户确认工单
     */
    public static void confirmWorkOrder(long workOrderId, BaseResponseCallback<BaseResult<ConfirmWorkOrderResultBean>> callback) {
        // Confirms by work id. The callback receives a ConfirmWorkOrderResultBean, like the
        // order-level confirm calls.
        Map<String, String> params = new HashMap<>();
        params.put("workId", String.valueOf(workOrderId));

        get("/workOrder/mobile/userConfirm",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 快递确认售后维修
     */
    public static void confirmExpressRepairWorkOrder(long workOrderId, BaseResponseCallback<BaseResult> callback) {
        // Unlike confirmWorkOrder, this sends the work id as a POST body. The callback gets an
        // untyped BaseResult.
        Map<String, Object> params = new HashMap<>();
        params.put("workId", String.valueOf(workOrderId));

        post("/workOrder/mobile/userAfterSale",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 获取线下服务商列表
     */
    public static void getOfflineStoreList(String areaCode,
                                           String searchName,
                                           int pageNo,
                                           int pageSize,
                                           BaseResponseCallback<BaseResult<BasePagerBean<OfflineStoreBean>>> callback) {
        // shopType is fixed at 1. searchName and areaCode are never sent together: a non-empty
        // search replaces the area filter, and otherwise areaCode is sent even when it is null or
        // empty.
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", String.valueOf(1));

        if (!TextUtils.isEmpty(searchName)) {
            params.put("searchName", searchName);
        } else {
            params.put("areaCode", areaCode);
        }
        params.put("current", String.valueOf(pageNo));
        params.put("size", String.valueOf(pageSize));

        post("/merchant/info/mobile/getMerchantInfoList",
                getTokenHeaders(),
                params,
                callback);
    }

    /**
     * 获取用户的所有设备和服务
     */
    public static void getAllMyMerchantServices(BaseResponseCallback<BaseResult<List<MerchantServiceBean>>> callback) {
        // Sends an empty body, with the token headers as the only input. The response is a List of
        // MerchantServiceBean.
        post("merchant/info/mobile/getMerchantServiceOrderList",
                getTokenHeaders(),
                new HashMap<String, Object>(),
                callback);
    }

    /**
     * Sends no parameters. Each returned ExpressCompanyBean carries the code and name that
     * postToMerchant sends.
     */
    public static void getCommonExpressCompanys(BaseResponseCallback<BaseResult<List<ExpressCompanyBean>>> callback) {
        get("/expressCode/mobile/list",
                getTokenHeaders(),
                new HashMap<String, String>(),
                callback);
    }

    public static void postToMerchant(long workOrderId,
                                      String expressNumber,
                                      ExpressCompanyBean company,
                                      BaseResponseCallback<BaseResult> callback) {
        // Reports a return shipment for a work order. The tracking number goes out as nu, and the
        // company's code and name as comCode and comName. A null company throws
        // NullPointerException when its fields are read.
        Map<String, Object> params = new HashMap<>();
        params.put("workId", String.valueOf(workOrderId));
        params.put("nu", expressNumber);
        params.put("comCode", company.code);
        params.put("comName", company.name);

        post("/workOrder/mobile/productSendBack",
                getTokenHeaders(),
                params,
                callback);
    }

    public static void getCouponInfoByCode(long productId,
                                           String code,
                                           BaseResponseCallback<BaseResult<CouponInfoBean>> callback) {
        // The product id goes under the key produceId, next to the coupon code. The result
        // describes the coupon for that product.
        Map<String, String> params = new HashMap<>();
        params.put("produceId", String.valueOf(productId));
        params.put("code", code);

        get("/coupon/mobile/getCode",
                getTokenHeaders(),
                params,
                callback);

    }
}
