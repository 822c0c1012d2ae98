/*
 * Collects the buyer's delivery and repayment details for one installment product and decides
 * whether checkout may move on to choosing a payment method. initData reads product, price and
 * order fields from the launching intent into an OrderInfo, and initListener binds the views.
 * initEvent fills the product summary, computes the repayment day and sends profile requests whose
 * callbacks receive this activity, sharing the package-visible fields. The book button validates
 * the inputs, copies them into the order, hands it to the app object and submits the address. It
 * then opens ChoicePayMethodActivity or shows a dialog naming the first missing profile section,
 * while the city button opens a province and city wheel picker.
 */
package com.peldebex.client.goods;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;
import com.peldebex.client.goods.model.CityResponse;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.OrderInfo;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.goods.parser.CityLoader;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.mine.info.model.AddressInfo;
import com.peldebex.client.weight.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GoodsInfoActivity extends BaseActivity {
	/** 用户姓名 */
	String userName;
	/** 用户手机 */
	String userPhone;
	String profileIdCard;
	/** 产品标题 */
	private TextView productTitleView;
	/** 产品图 */
	private NetworkImageView productImage;
	private TextView downPaymentView;
	private TextView monthlyPaymentView;
	private TextView serviceFeeView;
	private String productUrl;
	private String productTitle;
	/** 选中城市名 */
	private String selectedCityName = "";
	/** 选中省份 */
	private String selectedProvinceName = "";
	/** 选中城市 */
	City selectedCityOption;
	/** 当前城市 */
	private City currentCity;
	/** 当前省份 */
	private Province currentProvince;
	String profileAddress;
	/** 学校名称 */
	String profileSchool;
	String userIdNumber;
	/**
	 * These are the zero-based positions of the city and province preselected when the picker
	 * opens. cityIndex is looked up in the current province's city list, so it must stay within
	 * that list's size.
	 */
	int cityIndex = 0;
	int provinceIndex = 0;
	List documentList;
	List documentTypes;
	/**
	 * The picker sets this on open. Once both it and selectedCityOption are non-null,
	 * setAddressText prefers them over its arguments.
	 */
	Province selectedProvinceOption;
	/** 下期对应日期 */
	private TextView repayDateView;
	/** 下期日期及号 */
	private TextView repayDayView;
	/** 收货人姓名输入框 */
	TextView receiverNameInput;
	/** 联系手机输入框 */
	TextView phoneInput;
	/** 身份证号码输入框 */
	TextView idCardInput;
	/** 学校名称输入框 */
	TextView schoolInput;
	/** 收货地址输入框 */
	TextView addressInput;
	/** 收货地址信息 */
	private CityResponse addressData;
	/** 居所地址(城市) */
	TextView cityView;
	/** 首付金额 */
	private String downPayment;
	/** 月供 */
	private String monthlyPayment;
	/** 服务费 */
	private String serviceFee;
	/** 城市名称 */
	private String cityName;
	/** 订单请求 */
	private OrderInfo orderRequest;
	private String userId;
	/**
	 * This yyyy-MM-dd format is shared by today and addDays. It is created in initData, so addDays
	 * and setupRepayDate must not run before initData.
	 */
	private SimpleDateFormat sdf;
	/**
	 * Holds today as yyyy-MM-dd, taken once in initData and used as the starting point of the
	 * repayment date.
	 */
	private String today;
	AddressInfo userInfo;
	PrefsHelper userSession;

	/**
	 * 日期加几天
	 * 
	 * @param dateTime
	 *            日期 yyyy-MM-dd
	 * @param days
	 *            天数
	 */
	private String addDays(String dateTime, int days) {
		// Stays null if the text does not parse, and that null is what gets returned.
		String ret = null;
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(this.sdf.parse(dateTime));
			// Calendar rolls across month and year ends; for example, day 31 plus 1 day gives day
			// 1 of the next month.
			cal.add(Calendar.DAY_OF_MONTH, +days);
			ret = sdf.format(cal.getTime());
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 弹出框
	 */
	private void showMessageDialog(String message) {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		// Because the dialog is not cancelable, back presses do not close it. The confirm button's
		// listener receives both the dialog and the message.
		dialog.setCancelable(false);
		//窗口
		View alertView = View.inflate(this, R.layout.hint_dialog_layout, null);
		// The custom view is set after show(), because AlertDialog builds its own content when
		// first shown and would replace a view set before that.
		dialog.getWindow().setContentView(alertView);
		//显示内容
		((TextView) alertView.findViewById(R.id.txt_dialog_content)).setText(message);
		//确定按钮,添加点击事件
		dialog.getWindow().findViewById(R.id.btn_full_confirm)
				.setOnClickListener(new GoodsInfoSectionClickListener(this, dialog, message));
	}

	/**
	 * 设置下期选择日期
	 */
	private void setupRepayDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, c.get(Calendar.YEAR));
		c.set(Calendar.MONTH, c.get(Calendar.MONTH));
		//获取最大天
		int maxDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		List<Map<String,String>> dateList = new ArrayList<Map<String,String>>();
		//逐天计算还款日，29至31号按28号计
		for (int i = 0; i < maxDays; i++) {
			//当前日期
			String date = this.addDays(this.today, i);
			// Days 29, 30 and 31 are rewritten to 28 by cutting the last two digits, so a date
			// ending in 30 ends in 28 instead. After one rewrite, the later checks no longer
			// match.
			if(date.endsWith("29")){
				 int index = date.lastIndexOf("29");
				 date = date.substring(0, index)+"28";
			}
			if(date.endsWith("30")){
				 int index = date.lastIndexOf("30");
				 date = date.substring(0, index)+"28";
			}
			if(date.endsWith("31")){
				 int index = date.lastIndexOf("31");
				 date = date.substring(0, index)+"28";
			}
			// Each pass overwrites the view, so only the last pass remains: today plus (maxDays -
			// 1) days, with the day capped at 28. In a 31-day month with today on day 5, that is
			// day 4 of the next month.
			this.repayDateView.setText(date+"");
		}
		String repayDate = this.repayDateView.getText().toString().trim();
		// The last two characters are the day of month, shown with 日 appended; for example, a date
		// ending in 28 shows 28日.
		this.repayDayView.setText(repayDate.substring(repayDate.length()-2, repayDate.length())+"日");
	}

	@Override
	public final void initView() {
		this.setContentView(R.layout.activity_goodsinfo);
	}

	@Override
	public final void initData() {
		this.documentList = new ArrayList();
		this.documentTypes = new ArrayList();
		// 获取传递的商品数据
		Intent intent = this.getIntent();
		this.productUrl = intent.getStringExtra("url");
		this.productTitle = intent.getStringExtra("title");
		// A missing extra leaves null here, and the concatenation in initEvent then shows the
		// text "null".
		this.downPayment = intent.getStringExtra("shoufu");
		this.monthlyPayment = intent.getStringExtra("yuegong");
		this.serviceFee = intent.getStringExtra("fuwufei");
		this.cityName = intent.getStringExtra("city");
		this.userInfo = new AddressInfo();
		//时间格式
		this.sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today is captured once here, so the repayment date is based on when the screen was
		// built, not when the button is tapped.
		this.today = this.sdf.format(new Date());
		//订单请求
		this.orderRequest = new OrderInfo();
		// Order identifiers and terms come straight from intent extras, and shoufujine reuses the
		// same down-payment string shown on screen.
		this.orderRequest._id = intent.getStringExtra("_id");
		this.orderRequest.p_id = intent.getStringExtra("p_id");
		this.orderRequest.month = intent.getStringExtra("month");
		this.orderRequest.fq_rate = intent.getStringExtra("fq_rate");
		this.orderRequest.shoufujine = this.downPayment;

		// The session singleton supplies the user id and the profile-completeness flags checked in
		// initEvent and onClickEvent.
		this.userSession = PrefsHelper.getInstance();
	}

	/**
	 * 初始化收货信息选项
	 * 
	 * @param provinceOption
	 *            省份
	 * @param cityOption
	 *            城市
	 * @param addressTxt
	 *            地址
	 */
	public final void setAddressText(Province provinceOption, City cityOption, TextView addressTxt) {
		// Both picker selections must be set for them to override the arguments. If only one is
		// set, the arguments are used.
		if (this.selectedCityOption != null && this.selectedProvinceOption != null) {
			this.currentProvince = this.selectedProvinceOption;
			this.currentCity = this.selectedCityOption;
		} else {
			this.currentProvince = provinceOption;
			this.currentCity = cityOption;
		}

		if (this.currentCity != null) {
			// A province whose name equals its city's name is shown once; a province and city both
			// named X display as X, not as X and X. In that case selectedCityName is left as it
			// was.
			if (this.currentProvince.ProName.equals(this.currentCity.CityName)) {
				//选择的省份名称
				this.selectedProvinceName = this.currentProvince.ProName;
				addressTxt.setText(this.currentProvince.ProName);
			} else {
				//选择的城市名称
				this.selectedCityName = this.currentCity.CityName;
				//选择的省份名称
				this.selectedProvinceName = this.currentProvince.ProName;
				//显示省市名称
				addressTxt.setText(selectedProvinceName + "  " + selectedCityName);
			}
		} else {
			//选择的省份名称
			this.selectedProvinceName = this.currentProvince.ProName;
			//显示省份名称
			addressTxt.setText(this.selectedProvinceName);
		}
	}

	@Override
	public final void initListener() {
		((TextView) this.findViewById(R.id.txt_header_title)).setText("收货信息");
		this.findViewById(R.id.btn_header_back).setVisibility(View.VISIBLE);
		this.findViewById(R.id.btn_header_back).setOnClickListener(this);
		// The book and city buttons use this activity as their listener and are handled in
		// onClickEvent.
		this.findViewById(R.id.btn_book).setOnClickListener(this);
		this.findViewById(R.id.btn_address_city).setOnClickListener(this);
		this.productImage = (NetworkImageView) this.findViewById(R.id.img_product_icon);
		this.productTitleView = (TextView) this.findViewById(R.id.txt_product_title);
		this.downPaymentView = (TextView) this.findViewById(R.id.txt_down_payment);
		this.monthlyPaymentView = (TextView) this.findViewById(R.id.txt_monthly_payment);
		this.serviceFeeView = (TextView) this.findViewById(R.id.txt_service_fee);
		this.cityView = (TextView) this.findViewById(R.id.txt_city);
		this.receiverNameInput = (TextView) this.findViewById(R.id.txt_receiver_name);
		this.phoneInput = (TextView) this.findViewById(R.id.txt_contact_phone);
		this.idCardInput = (TextView) this.findViewById(R.id.txt_id_card);
		this.schoolInput = (TextView) this.findViewById(R.id.txt_school_name);
		this.addressInput = (TextView) this.findViewById(R.id.txt_address);
		this.repayDateView = (TextView) this.findViewById(R.id.txt_repay_date);
		this.repayDayView = (TextView) this.findViewById(R.id.txt_repay_day);
	}

	@Override
	public final void initEvent() {
		//所有地址信息
		this.addressData = CityLoader.load(this.app);
		//设置显示标题
		this.productTitleView.setText(this.productTitle);
		//设置显示图片
		this.productImage.setDefaultImageResId(R.drawable.default_goods_pic);
		this.productImage.setErrorImageResId(R.drawable.default_goods_pic);
		//设置图片
		this.productImage.setImageUrl(this.productUrl, CacheManager.getInstance().getImageLoader());
		//首付金额
		this.downPaymentView.setText("首付金额：￥" + this.downPayment);
		//月供金额
		this.monthlyPaymentView.setText(Html.fromHtml("<font color='#999999'>月供金额：￥</font>" + "<font color='#EE7451'>"
				+ this.monthlyPayment + "</font>"));

		//服务费
		this.serviceFeeView.setText(this.serviceFee);
		//城市居所
		this.cityView.setText(this.cityName);
		//根据选择时间，显示最大天数及号
		this.setupRepayDate();

		//加载个人信息
		this.userId = this.userSession.getUserId();
		// This request carries only the user id with every other field null. It is sent regardless
		// of network state, and its reply goes to GoodsInfoPersonInfoCallback.
		this.sendRequest(
				ApiRequests.updatePersonInfo(this.userId, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null),
				new GoodsInfoPersonInfoCallback(this));

		// Only the address load shows a progress message. With no network a toast appears instead
		// and no address request is made.
		if (!NetworkUtils.isNetworkAvailable(this.app)) {
			this.showToast(R.string.network_is_not_available);
		} else {
			//加载信息
			this.showProgress("正在获取收货地址...");
			// userId is re-read from the session before each request instead of reusing the value
			// above.
			this.userId = this.userSession.getUserId();
			this.sendRequest(ApiRequests.getAddress(this.userId), new GoodsInfoAddressCallback(this));
		}

		// Each of the next four requests goes out only when its session flag reports that profile
		// section as missing, so a fully complete profile sends none of them.
		if (!this.userSession.hasNativeInfo()) {
			this.userId = this.userSession.getUserId();
			this.sendRequest(ApiRequests.updateHomeInfo(this.userId, null, null, null, null, null, null, null, null, null, null, null), new GoodsInfoGuanxiCallback(this));
		}

		if (!this.userSession.hasClassmateInfo()) {
			this.userId = this.userSession.getUserId();
			this.sendRequest(
					ApiRequests.updateStudentInfo(this.userId, null, null, null, null, null, null, null,
							null, null, null, null, null, null),
					new GoodsInfoMentorCallback(this));
		}

		if (!this.userSession.isCertified()) {
			this.userId = this.userSession.getUserId();
			this.sendRequest(ApiRequests.getJuxinli(this.userId, null),
					new GoodsInfoJuxinliCallback(this));
		}

		// Of the four conditional requests, only the documents request also checks the network
		// first.
		if (!this.userSession.hasDocuments()) {
			if (!NetworkUtils.isNetworkAvailable(this)) {
				this.showToast(R.string.network_is_not_available);
			} else {
				this.userId = this.userSession.getUserId();
				this.sendRequest(ApiRequests.getProve(this.userId),
						new GoodsInfoMaterialCallback(this));
			}

		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			//页头返回
			case R.id.btn_header_back:
				this.finish();
				break;
			//收货信息
			case R.id.btn_book:
				// Checks run in the order name, phone, ID card, school, address, then repayment
				// date. The first failure shows a toast, focuses that input where there is one,
				// and stops, so nothing is saved or sent.
				if (!NetworkUtils.isNetworkAvailable(this.app)) {
					this.showToast(R.string.network_is_not_available);
				} else {
					//获取输入框数据
					String receiverNameStr = this.receiverNameInput.getText().toString().trim();
					String idCardStr = this.idCardInput.getText().toString().trim();
					String phoneStr = this.phoneInput.getText().toString().trim();
					String schoolStr = this.schoolInput.getText().toString().trim();
					String addressStr = this.addressInput.getText().toString().trim();
					//收货人
					if (StringUtils.isEmpty(receiverNameStr)) {
						this.showToast("请填写收货人姓名");
						this.receiverNameInput.requestFocus();
					} else if (!StringCompareUtils.isValidName(receiverNameStr)) {
						this.showToast("收货人姓名格式不正确！");
						this.receiverNameInput.requestFocus();
					} else  if (StringUtils.isEmpty(phoneStr)) {
						this.showToast("请填写联系电话");
						this.phoneInput.requestFocus();
					} else  if (!StringCompareUtils.isValidPhone(phoneStr)) {
						this.showToast("联系电话格式不正确");
						this.phoneInput.requestFocus();
					} else  if (StringUtils.isEmpty(idCardStr)) {
						this.showToast("请填写身份证号码");
						this.idCardInput.requestFocus();
					} else  if (!StringCompareUtils.isValidIdCard(idCardStr)) {
						this.showToast("身份证号码格式不正确！");
						this.idCardInput.requestFocus();
					} else if (StringUtils.isEmpty(schoolStr)) {
						this.showToast("请填写学校名称");
						this.schoolInput.requestFocus();
					} else if (StringUtils.isEmpty(addressStr)) {
						this.showToast("请填写收货地址");
						this.addressInput.requestFocus();
					} else if ("请选择还款日期".equals(this.repayDateView.getText().toString().trim())) {
						// The placeholder text means no repayment date is set; setupRepayDate
						// replaces it in initEvent.
						this.showToast("请选择还款日期");
					} else {
						// Values are copied into the order only after every check passes. xiaoqu
						// is taken from userInfo rather than from an input on this screen.
						this.orderRequest.huankuanri = this.repayDateView.getText().toString().trim();
						this.orderRequest.truename = receiverNameStr;
						this.orderRequest.sfzhaoma = idCardStr;
						this.orderRequest.mobile = phoneStr;
						this.orderRequest.xuexiao = schoolStr;
						this.orderRequest.xiaoqu = this.userInfo.xiaoqu;
						this.orderRequest.sushedizhi = addressStr;
						// The order is handed to the app object before the address request and
						// before any navigation.
						this.app.setGoodsStore(orderRequest);
						//保存个人信息
						if (!NetworkUtils.isNetworkAvailable(this.app)) {
							this.showToast(R.string.network_is_not_available);
						} else {
							// The reply goes to GoodsInfoEmptyCallback. The profile checks below
							// run as soon as this call returns.
							this.sendRequest(
									ApiRequests.submitAddress(this.userSession.getUserId(),
											this.orderRequest.truename,
											this.orderRequest.mobile,
											this.orderRequest.sfzhaoma,
											this.orderRequest.xuexiao,
											this.orderRequest.xiaoqu,
											this.orderRequest.sushedizhi,
											this.userSession.getBlackbox(),
											this.userSession.getIpAddress(),
											this.userSession.getAccount(),
											"modify_android"),
									new GoodsInfoEmptyCallback(this));
						}
						//认证信息判断
						if(this.userSession.hasBasicInfo()&&this.userSession.hasNativeInfo()&&this.userSession.hasClassmateInfo()&&this.userSession.isCertified()&&this.userSession.hasDocuments()){
							// When all five profile flags are set, the title, phone and name are
							// passed to the payment-method screen and this screen closes.
							Bundle bundle = new Bundle();
							bundle.putString("Submit_orders", productTitle);
							bundle.putString("user_phone", this.userPhone);
							bundle.putString("user_name", this.userName);
							this.openActivity(ChoicePayMethodActivity.class, bundle);
							this.finish();
						}else if (!this.userSession.hasBasicInfo()){
							this.showMessageDialog("请完善基本信息！");		
						}else if (!this.userSession.hasNativeInfo()) {
							this.showMessageDialog("请完善原籍信息！");
						}else if (!this.userSession.hasClassmateInfo()) {
							this.showMessageDialog("请完善同学信息！");
						}else if (!this.userSession.isCertified()) {
							// Missing certification is let through once: the first time, the flag
							// is set and checkout proceeds, and later attempts show the
							// certification dialog instead. On this path the documents check below
							// is not reached.
							if(!this.userSession.isFastAttestation()){
				        		//记录已提示认证，本次直接下单
				        		this.userSession.setFastAttestation(true); 
				        		Bundle bundle = new Bundle();
								bundle.putString("Submit_orders", productTitle);
								bundle.putString("user_phone", this.userPhone);
								bundle.putString("user_name", this.userName);
								this.openActivity(ChoicePayMethodActivity.class, bundle); 
								this.finish();
				        	}else{
				        		this.showMessageDialog("请完成信息认证,节省审核时间 ！");
				        	}		
						}else if (!this.userSession.hasDocuments()) {
							this.showMessageDialog("请完善证件资料！");
						}
					}
				}
				break;
			//居所地址
			case R.id.btn_address_city:
				//获取省份数据
				List provinceList = this.addressData.provinces;
				//获取当前选中的省份
				Province provinceOption = (Province) provinceList
						.get(provinceIndex);
				//获取当前选中的城市
				City cityOption = (City) provinceOption.cities
						.get(cityIndex);
				//弹出城市选择窗口
				View popupView = View.inflate(this, R.layout.dialog_province_and_city, null);
				//创建窗口
				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				// provinceIndex and cityIndex pick the entries read above, and an out-of-range
				// index fails in get before the popup is built.
				popupWindow.setOutsideTouchable(true);
				popupWindow.update();
				popupWindow.setTouchable(true);
				popupWindow.setFocusable(true);
				//显示窗口
				popupWindow.showAtLocation(this.repayDateView, Gravity.BOTTOM, 0, 0);
				popupView.findViewById(R.id.picker_btn_cancel).setOnClickListener(new GoodsInfoPopupDismissListener(this,popupWindow));
				//城市容器
				final GoodsInfoCityWheelAdapter cityAdapter = new GoodsInfoCityWheelAdapter(this,this,((Province) provinceList.get(2)).cities);
				final WheelView cityWheel = (WheelView) popupView.findViewById(R.id.picker_city_wv);
				cityWheel.reset();
				cityWheel.setViewAdapter(cityAdapter);
				//设置城市选中项
				cityWheel.setCurrentItem(cityIndex);
				//设置显示的城市选项
				cityAdapter.setSelectedIndex(cityIndex);
				// The list given to the constructor is replaced here by the current province's
				// cities, so the wheel shows the cities of the province at provinceIndex.
				cityAdapter.setCities(provinceOption.cities);
				//设定选中的城市
				selectedCityOption = (City) provinceOption.cities.get(cityIndex);
					//设置城市选择事件
					cityWheel.addChangingListener(new GoodsInfoCityWheelChangeListener(this,cityAdapter, provinceOption, cityOption));
				//省份容器
				final WheelView provinceWheel = (WheelView) popupView.findViewById(R.id.picker_province);
				// From this point both selectedProvinceOption and selectedCityOption are set, so
				// setAddressText uses them over its arguments.
				provinceWheel.reset();
				//省份适配器
				final GoodsInfoProvinceWheelAdapter provinceAdapter = new GoodsInfoProvinceWheelAdapter(this,this,provinceList);
				// The province listener below also receives the city wheel and its adapter, along
				// with the province and city chosen when the picker opened.
				provinceWheel.setViewAdapter(provinceAdapter);
				//设置省份选中项
				provinceWheel.setCurrentItem(provinceIndex);
				//设置显示的省份选项
				provinceAdapter.setSelectedIndex(provinceIndex);
				//设定选中的省份
				selectedProvinceOption = provinceOption;
				//省份改变事件
					provinceWheel.addChangingListener(new GoodsInfoProvinceWheelChangeListener(this,provinceAdapter,cityAdapter,provinceList,cityWheel,provinceOption,cityOption));
				//确定按钮
				popupView.findViewById(R.id.picker_btn_confirm).setOnClickListener(new GoodsInfoConfirmListener(this,provinceOption,cityOption,popupWindow));
				//关闭窗口
					popupView.findViewById(R.id.picker_btn_close).setOnClickListener(new GoodsInfoPopupDismissListener(this,popupWindow));
				break;
			default:
				break;
		}

	}

}
