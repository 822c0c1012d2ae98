/*
 * Assembles one RequestData per backend call without sending anything: each public method fixes an
 * endpoint path, a reply parser and the order of form fields, then passes its arguments to build.
 * AsyncTaskRunner later posts the form and skips null values, so callers omit a field by passing
 * null; several endpoints use this to serve both reading and saving, told apart by which fields
 * are filled and by the modify tag. The form names are the quoted strings, which often differ from
 * the Java parameter names.
 */
package com.peldebex.client.framwork.net;

import java.util.LinkedHashMap;
import java.util.Map;

import com.peldebex.client.category.parser.CategoryParser;
import com.peldebex.client.category.parser.SearchParser;
import com.peldebex.client.framwork.bean.OrderResponseParser;
import com.peldebex.client.framwork.config.AppConfig;
import com.peldebex.client.framwork.response2.JsonResponseParser;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.framwork.upload.UploadResponseParser;
import com.peldebex.client.framwork.versionparse.GetVersionResponseParser;
import com.peldebex.client.goods.parser.FeilvParser;
import com.peldebex.client.goods.parser.GoodsDetailParser;
import com.peldebex.client.goods.parser.GoodsListParser;
import com.peldebex.client.goods.parser.OrderNumParser;
import com.peldebex.client.help.parser.AnswerParser;
import com.peldebex.client.home.parser.HomeResponseParser;
import com.peldebex.client.login.parser.UserResponseParser;
import com.peldebex.client.mine.about.parser.PortraitResponseParser;
import com.peldebex.client.mine.authInfo.parser.JuxinliParser;
import com.peldebex.client.mine.bill.parser.BillParser;
import com.peldebex.client.mine.bill.parser.LoanBillParser;
import com.peldebex.client.mine.collect.parser.CollectResponseParser;
import com.peldebex.client.mine.info.parser.AddressResponseParser;
import com.peldebex.client.mine.info.parser.PersonResponseParser;
import com.peldebex.client.mine.info.parser.ProveResponseParser;
import com.peldebex.client.mine.info.parser.SchoolmateResponseParser;
import com.peldebex.client.mine.news.parser.NewsParser;
import com.peldebex.client.mine.order.parser.LogisticsParser;
import com.peldebex.client.mine.order.parser.OrderDetailParser;
import com.peldebex.client.mine.order.parser.OrderSummaryParser;
import com.peldebex.client.mine.upprove.parser.CertificateParser;

/**
 * Builds every request to the app's own backend: the URL is the configured base URL plus the
 * endpoint path, the parameters are sent as a form (null values are left out), and the parser
 * makes the reply the callback casts to. All builders are static; getInstance() exists for the
 * callers that go through an instance.
 */
public final class ApiRequests {

	/**
	 * Carries no state, so creating more than one would change nothing.
	 */
	private static ApiRequests instance;

	private ApiRequests() {
	}

	public static ApiRequests getInstance() {
		if (instance == null) {
			instance = new ApiRequests();
		}
		return instance;
	}

	/**
	 * keyValues are name, value pairs in sending order.
	 */
	private static RequestData build(String path, ResponseParser parser, String... keyValues) {
		// LinkedHashMap keeps insertion order, so goodsList sends type, brand, page, sort and
		// order in that order; a repeated name keeps its first position but takes the later value.
		Map<String, String> params = new LinkedHashMap<String, String>();
		// Stepping by two with i + 1 < length drops an unpaired trailing name: five strings give
		// two pairs and index 4 is ignored, and no arguments give an empty map.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		// The base URL is read on every build, so the first request loads the configuration. The
		// path is appended as it is, which relies on the base URL ending in "/".
		return new RequestData(new RequestOption(AppConfig.getInstance().baseUrl + path), params, parser);
	}

	// ---- app, home, category, goods ----

	public static RequestData checkUpdate() {
		// No form fields, so an empty body is posted.
		return build("app/version", new GetVersionResponseParser());
	}

	public static RequestData getHomeInfo() {
		// Uses the HomeResponseParser imported from the home package, not the profile one that
		// updateHomeInfo uses.
		return build("home/index", new HomeResponseParser());
	}

	public static RequestData getCategory() {
		return build("goods/category", new CategoryParser());
	}

	public static RequestData searchGoods(String keywords) {
		// A null keywords value leaves the body empty.
		return build("goods/search", new SearchParser(), "keywords", keywords);
	}

	public static RequestData goodsList(String type, String brand, String page, String sort, String order) {
		// All five values are strings, so the caller formats page numbers; any value left null is
		// not sent.
		return build("goods/list", new GoodsListParser(), "type", type, "brand", brand, "page", page, "sort", sort,
				"order", order);
	}

	public static RequestData getGoodsDetail(String goodsId) {
		return build("goods/detail", new GoodsDetailParser(), "goods_id", goodsId);
	}

	/** Instalment rates for goods. */
	public static RequestData getGoodsRate() {
		// goods/rate and loan/rate share FeilvParser, so both replies must fit the shape that
		// parser reads.
		return build("goods/rate", new FeilvParser());
	}

	/** Instalment rates for the cash loan (also carries suiyihuan_feilv). */
	public static RequestData getInstallmentRate() {
		return build("loan/rate", new FeilvParser());
	}

	/** action: "get", "add" or "delete". */
	public static RequestData collect(String action, String goodsId, String userId) {
		// One endpoint serves all three actions; only the action string differs between them.
		return build("user/collect", new CollectResponseParser(), "action", action, "goods_id", goodsId, "user_id",
				userId);
	}

	// ---- profile (all fields null reads, filled fields plus a modify tag saves) ----

	public static RequestData updatePersonInfo(String userId, String truename, String sex, String sfzhaoma,
			String mobile, String qq, String xuexiao, String sushedizhi, String xueli, String xuezhi, String zhuanye,
			String xuexinwang, String xuexinwangPwd, String birthday, String lixiaoshijianNian,
			String lixiaoshijianYue, String province, String city, String bankname, String bankaddr, String kahao,
			String blackbox, String ip, String account, String modifyType) {
		// Java names do not always match form names: lixiaoshijianNian goes out as
		// "lixiaoshijian_nian" and modifyType as "modify_type", while xuexinwangPwd keeps its
		// camel case. blackbox, ip, account and modify_type close this and the other profile,
		// address and order saves.
		return build("user/person", new PersonResponseParser(), "user_id", userId, "truename", truename, "sex", sex,
				"sfzhaoma", sfzhaoma, "mobile", mobile, "qq", qq, "xuexiao", xuexiao, "sushedizhi", sushedizhi,
				"xueli", xueli, "xuezhi", xuezhi, "zhuanye", zhuanye, "xuexinwang", xuexinwang, "xuexinwangPwd",
				xuexinwangPwd, "birthday", birthday, "lixiaoshijian_nian", lixiaoshijianNian, "lixiaoshijian_yue",
				lixiaoshijianYue, "province", province, "city", city, "bankname", bankname, "bankaddr", bankaddr,
				"kahao", kahao, "blackbox", blackbox, "ip", ip, "account", account, "modify_type", modifyType);
	}

	public static RequestData updateHomeInfo(String userId, String xingming1, String guanxi1, String phone1,
			String xingming2, String guanxi2, String phone2, String userAddr, String blackbox, String ip,
			String account, String modifyType) {
		// Written fully qualified because the imported HomeResponseParser reads the home-page
		// reply; swapping the two would parse each reply with the other class.
		return build("user/home", new com.peldebex.client.mine.info.parser.HomeResponseParser(), "user_id", userId,
				"xingming1", xingming1, "guanxi1", guanxi1, "phone1", phone1, "xingming2", xingming2, "guanxi2",
				guanxi2, "phone2", phone2, "user_addr", userAddr, "blackbox", blackbox, "ip", ip, "account", account,
				"modify_type", modifyType);
	}

	public static RequestData updateStudentInfo(String userId, String daoyuanxingming, String daoyuandianhua,
			String daoyuanzuoji, String tongxuexingming1, String tongxuexingming2, String tongxuexingming3,
			String sushedianhua1, String sushedianhua2, String sushedianhua3, String blackbox, String ip,
			String account, String modifyType) {
		// The three tongxuexingming fields are all sent before the three sushedianhua fields, in
		// the order written here.
		return build("user/student", new SchoolmateResponseParser(), "user_id", userId, "daoyuanxingming",
				daoyuanxingming, "daoyuandianhua", daoyuandianhua, "daoyuanzuoji", daoyuanzuoji, "tongxuexingming1",
				tongxuexingming1, "tongxuexingming2", tongxuexingming2, "tongxuexingming3", tongxuexingming3,
				"sushedianhua1", sushedianhua1, "sushedianhua2", sushedianhua2, "sushedianhua3", sushedianhua3,
				"blackbox", blackbox, "ip", ip, "account", account, "modify_type", modifyType);
	}

	/** juxinliZt null reads the credit-authorisation state, "1" marks it done. */
	public static RequestData getJuxinli(String userId, String juxinliZt) {
		// A null juxinliZt leaves the body with user_id only.
		return build("user/juxinli", new JuxinliParser(), "user_id", userId, "juxinli_zt", juxinliZt);
	}

	public static RequestData getProve(String userId) {
		return build("user/prove", new ProveResponseParser(), "user_id", userId);
	}

	/** Reads the delivery address. */
	public static RequestData getAddress(String userId) {
		// Sends only user_id; the same path with filled fields becomes submitAddress.
		return build("user/address", new AddressResponseParser(), "user_id", userId);
	}

	/** Saves the delivery address (same endpoint as getAddress; the modify tag makes it a save). */
	public static RequestData submitAddress(String userId, String truename, String mobile, String sfzhaoma,
			String xuexiao, String xiaoqu, String sushedizhi, String blackbox, String ip, String account,
			String modifyType) {
		// Shares path and parser with getAddress, so both replies must fit AddressResponseParser.
		return build("user/address", new AddressResponseParser(), "user_id", userId, "truename", truename, "mobile",
				mobile, "sfzhaoma", sfzhaoma, "xuexiao", xuexiao, "xiaoqu", xiaoqu, "sushedizhi", sushedizhi,
				"blackbox", blackbox, "ip", ip, "account", account, "modify_type", modifyType);
	}

	public static RequestData uploadXuexin(String userId, String xuexinwang, String xuexinwangPwd) {
		// xuexinwangPwd is sent under its Java name, without underscores.
		return build("user/xuexin", new JsonResponseParser(), "user_id", userId, "xuexinwang", xuexinwang,
				"xuexinwangPwd", xuexinwangPwd);
	}

	// ---- loan ----

	/** Number of orders the user may still place (orderNum). */
	public static RequestData judgeOrder(String userId) {
		return build("order/judge", new OrderNumParser(), "user_id", userId);
	}

	public static RequestData checkTradePassword(String userId, String tradePassword) {
		return build("loan/check_trade_password", new JsonResponseParser(), "user_id", userId, "trade_password",
				tradePassword);
	}

	public static RequestData sendLoanSms(String userId, String phone) {
		// The phone argument is sent under the name "mobile", as in the other builders that take a
		// phone.
		return build("loan/send_sms", new JsonResponseParser(), "user_id", userId, "mobile", phone);
	}

	public static RequestData setTradePassword(String userId, String code, String tradePassword) {
		// Unlike checkTradePassword, this also sends code, between user_id and trade_password.
		return build("loan/trade_password", new JsonResponseParser(), "user_id", userId, "code", code,
				"trade_password", tradePassword);
	}

	public static RequestData addInstallmentOrder(String userId, String type, String yongtu, String jine,
			String repayMode, String benjin, String lixi, String hkze, String qishu, String endDate,
			String blackbox, String ip, String account, String modifyType) {
		// OrderResponseParser reads only errorCode and message, so any other reply field is
		// dropped.
		return build("loan/order", new OrderResponseParser(), "user_id", userId, "type", type, "yongtu", yongtu,
				"jine", jine, "repay_mode", repayMode, "benjin", benjin, "lixi", lixi, "hkze", hkze, "qishu", qishu,
				"end_date", endDate, "blackbox", blackbox, "ip", ip, "account", account, "modify_type", modifyType);
	}

	// ---- bills and orders ----

	/** Goods instalment bill. */
	public static RequestData getBillList(String userId) {
		// BillParser here and LoanBillParser below split the bills by kind; the two paths differ
		// only by the loan_ prefix.
		return build("bill/list", new BillParser(), "user_id", userId);
	}

	/** Cash-loan bill. */
	public static RequestData getInstallmentBillList(String userId) {
		return build("bill/loan_list", new LoanBillParser(), "user_id", userId);
	}

	/** Goods orders. */
	public static RequestData getOrderList(String userId) {
		// The list endpoints pair with different parsers: order/list with OrderDetailParser and
		// order/loan_list with OrderSummaryParser.
		return build("order/list", new OrderDetailParser(), "user_id", userId);
	}

	/** Cash-loan orders. */
	public static RequestData getInstallmentOrderList(String userId) {
		return build("order/loan_list", new OrderSummaryParser(), "user_id", userId);
	}

	/** Mails the contract of an order; type is "peldebex" or "geinihua". */
	public static RequestData sendMail(String userId, String type, String orderSn, String email) {
		// Identifies the order by order_sn, as signContract does, whereas getLogisticsList uses
		// order_id.
		return build("order/send_mail", new JsonResponseParser(), "user_id", userId, "type", type, "order_sn",
				orderSn, "email", email);
	}

	/** Signs the contract of an order. */
	public static RequestData signContract(String userId, String type, String orderSn) {
		return build("order/sign", new JsonResponseParser(), "user_id", userId, "type", type, "order_sn", orderSn);
	}

	public static RequestData getLogisticsList(String userId, String orderId) {
		return build("order/logistics", new LogisticsParser(), "user_id", userId, "order_id", orderId);
	}

	// ---- messages, help, documents ----

	public static RequestData getNewsList(String userId) {
		return build("user/news", new NewsParser(), "user_id", userId);
	}

	public static RequestData getHelpInfo() {
		// Takes no fields, like checkUpdate, getHomeInfo, getCategory and both rate builders.
		return build("help/list", new AnswerParser());
	}

	/** type: "user", "peldebex" or "geinihua". */
	public static RequestData getCertificate(String type) {
		// The only field is type, so no user id is sent.
		return build("upload/certificate", new CertificateParser(), "type", type);
	}

	public static RequestData uploadImage(String userId, String index) {
		// The three image uploads share UploadResponseParser and the user_id plus index form, and
		// differ only in path; index is sent as text.
		return build("upload/user_image", new UploadResponseParser(), "user_id", userId, "index", index);
	}

	public static RequestData uploadPeldebexImage(String userId, String index) {
		return build("upload/order_image", new UploadResponseParser(), "user_id", userId, "index", index);
	}

	public static RequestData uploadInstallmentImage(String userId, String index) {
		return build("upload/loan_image", new UploadResponseParser(), "user_id", userId, "index", index);
	}

	// ---- account ----

	/** Registration SMS code. */
	public static RequestData sendSms(String phone) {
		return build("user/register_sms", new JsonResponseParser(), "mobile", phone);
	}

	/** Password-reset SMS code. */
	public static RequestData sendForgotPasswordSms(String phone) {
		return build("user/forgot_sms", new JsonResponseParser(), "mobile", phone);
	}

	public static RequestData register(String phone, String code, String referral, String password, String blackbox,
			String ip, String deviceId, String modifyType) {
		// A null referral is simply omitted, and the generic JsonResponseParser reads the reply.
		return build("user/register", new JsonResponseParser(), "mobile", phone, "code", code, "referral", referral,
				"password", password, "blackbox", blackbox, "ip", ip, "device_id", deviceId, "modify_type",
				modifyType);
	}

	public static RequestData login(String phone, String password, String blackbox, String ip, String modifyType) {
		// The only account builder with its own parser, UserResponseParser; unlike register it
		// sends no device_id.
		return build("user/login", new UserResponseParser(), "mobile", phone, "password", password, "blackbox",
				blackbox, "ip", ip, "modify_type", modifyType);
	}

	public static RequestData forgotPassword(String phone, String code, String password, String blackbox, String ip,
			String deviceId, String modifyType) {
		// Same field order as register minus referral, with device_id before modify_type.
		return build("user/forgot_password", new JsonResponseParser(), "mobile", phone, "code", code, "password",
				password, "blackbox", blackbox, "ip", ip, "device_id", deviceId, "modify_type", modifyType);
	}

	public static RequestData buildChangePasswordRequest(String userId, String oldPassword, String newPassword,
			String blackbox, String ip, String deviceId, String modifyType) {
		// newPassword goes out as "password", next to "old_password".
		return build("user/change_password", new JsonResponseParser(), "user_id", userId, "old_password",
				oldPassword, "password", newPassword, "blackbox", blackbox, "ip", ip, "device_id", deviceId,
				"modify_type", modifyType);
	}

	public static RequestData buildFeedbackRequest(String content, String phone) {
		// No user id is sent; JsonResponseParser reads the reply.
		return build("user/feedback", new JsonResponseParser(), "content", content, "mobile", phone);
	}

	// ---- avatar (我的 tab) ----

	/** The avatar address; the reply has a top-level filepath. */
	public static RequestData getPortrait(String userId) {
		return build("user/portrait", new PortraitResponseParser(), "user_id", userId);
	}

	/** Avatar upload for UploadManager; the picture is the file part "touxiang". */
	public static RequestData uploadPortrait(String userId) {
		return build("upload/portrait", new UploadResponseParser(), "user_id", userId);
	}

	// ---- goods order (选择支付方式) ----

	/**
	 * Places a goods instalment order: goods id, SKU id, months, down-payment ratio (fq_rate),
	 * down payment, repay day, payment method ("货到付款" or "微信支付") and the receiver.
	 */
	public static RequestData submitGoodsOrder(String userId, String goodsId, String skuId, String month,
			String fqRate, String shoufujine, String huankuanri, String paymentWay, String truename,
			String sfzhaoma, String mobile, String xuexiao, String xiaoqu, String sushedizhi, String blackbox,
			String ip, String account, String modifyType) {
		// skuId is sent as "p_id", and paymentWay carries one of the two literal strings named
		// above, which AsyncTaskRunner URL-encodes as UTF-8.
		return build("order/add", new JsonResponseParser(), "user_id", userId, "goods_id", goodsId, "p_id", skuId,
				"month", month, "fq_rate", fqRate, "shoufujine", shoufujine, "huankuanri", huankuanri,
				"payment_way", paymentWay, "truename", truename, "sfzhaoma", sfzhaoma, "mobile", mobile, "xuexiao",
				xuexiao, "xiaoqu", xiaoqu, "sushedizhi", sushedizhi, "blackbox", blackbox, "ip", ip, "account",
				account, "modify_type", modifyType);
	}
}
