/*
 * Shows the user's shipping address and lets them edit and resubmit it. initEvent checks the
 * network and requests the saved address, passing the reply to AddressDetailCallback. The right
 * title button's label doubles as the mode flag: in view mode a tap enables the inputs, and in
 * edit mode a tap copies the inputs into address, checks them and sends them to the server.
 * showTipDialog and the handler together show a message dialog and post a message to the handler
 * two seconds later.
 */
package com.peldebex.client.mine.info;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringCompareUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.AddressInfo;

public class EditAddressActivity extends BaseActivity
{

  private LinearLayout rightButtonLayout;

  TextView rightTitleView;

  EditText truenameInput;

  EditText mobileInput;

  EditText sfzhaomaInput;

  EditText xuexiaoInput;

  EditText xiaoquInput;

  EditText sushedizhiInput;

  Dialog tipDialog;

  AddressInfo address;

  private PrefsHelper session;
  private Handler handler = new DialogDismissHandler(this);

  /**
   * Blank text, or text containing the placeholder marker, clears the field and shows the marker
   * as a hint instead, so a stored placeholder reads back as an empty string and fails the blank
   * checks on submit.
   */
  public static void setTextOrHint(TextView textView, String text)
  {
    if ((StringUtils.isBlank(text)) || (text.contains("未填")))
    {
      textView.setText("");
      textView.setHint("未填");
      return;
    }
    textView.setText(text);
  }

  @Override
  public void initView()
  {
    // The keyboard stays closed when the screen opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.activity_edit_address);
  }

  /**
   * Turns all six inputs on or off together; passing true is how edit mode begins.
   */
  public void setInputsEnabled(boolean enabled)
  {
    this.truenameInput.setEnabled(enabled);
    this.mobileInput.setEnabled(enabled);
    this.xuexiaoInput.setEnabled(enabled);
    this.xiaoquInput.setEnabled(enabled);
    this.sushedizhiInput.setEnabled(enabled);
    this.sfzhaomaInput.setEnabled(enabled);
  }

  /**
   * initEvent reads the user id through session, so this has to run before it.
   */
  @Override
  public void initData()
  {
    ((TextView)findViewById(R.id.base_title_textview)).setText(getResources().getString(R.string.address));
    this.session = PrefsHelper.getInstance();
    this.address = new AddressInfo();
  }

  @Override
  public void initListener()
  {
    findViewById(R.id.base_back_button).setVisibility(View.VISIBLE);
    this.rightButtonLayout = ((LinearLayout)findViewById(R.id.base_rightButton_layout));
    findViewById(R.id.base_back_button).setOnClickListener(this);
    this.rightTitleView = ((TextView)findViewById(R.id.base_rightTitle_textView));
    this.mobileInput = ((EditText)findViewById(R.id.activity_address_mobile));
    this.sfzhaomaInput = ((EditText)findViewById(R.id.et_address_idcard));
    this.truenameInput = ((EditText)findViewById(R.id.activity_address_truename));
    this.xiaoquInput = ((EditText)findViewById(R.id.activity_address_xiaoqu));
    this.xuexiaoInput = ((EditText)findViewById(R.id.activity_address_school));
    this.sushedizhiInput = ((EditText)findViewById(R.id.activity_address_sushedizhi));
    this.rightTitleView.setText("编辑");
    this.rightButtonLayout.setVisibility(View.VISIBLE);
    this.rightButtonLayout.setOnClickListener(this);
  }

  /**
   * A new Dialog is built on each call and stored in tipDialog, replacing the reference to any
   * earlier one; message 1 reaches the handler after 2000 ms.
   */
  public void showTipDialog(String text)
  {
    this.tipDialog = new Dialog(this, R.style.add_dialog);
    this.tipDialog.setContentView(R.layout.dialog_common);
    this.tipDialog.show();
    ImageView iconView = (ImageView)this.tipDialog.findViewById(R.id.base_backgroup_imageview);
    ((TextView)this.tipDialog.findViewById(R.id.dialog_hint_textview)).setText(text);
    iconView.setBackgroundResource(R.drawable.icon_address_down);
    this.handler.sendEmptyMessageDelayed(1, 2000L);
  }

  @Override
  public void initEvent()
  {
    // When offline, nothing is requested and the address stays the empty one created in initData.
    if (!NetworkUtils.isNetworkAvailable(this.app))
    {
      showToast(R.string.network_not_available);
      return;
    }
    showProgress("正在获取收货地址...");
    sendRequest(ApiRequests.getInstance().getAddress(this.session.getUserId()), new AddressDetailCallback(this));
  }

  @Override
  public void onClickEvent(View v)
  {
	  boolean valid = false;
	  switch(v.getId())
	  {
	  case R.id.base_back_button:
			finish();
			break;
	  case R.id.base_rightButton_layout:
		  // The edit label means view mode: the first tap enables the inputs, focuses the name
		  // field, opens the keyboard and switches the label to the submit label. Any other label
		  // means edit mode and leads to the submit branch.
		  if (this.rightTitleView.getText().equals("编辑"))
		  {
			  setInputsEnabled(true);
			  showKeyboard(this.truenameInput);
			  rightTitleView.setText("提交");
		  }
		  else
		  {
			  // In edit mode, an offline tap only shows a toast, and the inputs are not copied or
			  // checked.
			  if (!NetworkUtils.isNetworkAvailable(this.app))
			  {
				  showToast(R.string.network_not_available);
			  }
			  else
			  {
				  // address starts empty and is replaced by the loaded one. Inputs are copied into it
				  // before any check, so a rejected submit still leaves the edited values in it.
				  address.truename = truenameInput.getText().toString();
				  address.mobile = mobileInput.getText().toString();
				  address.xiaoqu = xiaoquInput.getText().toString();
				  address.sushedizhi = sushedizhiInput.getText().toString();
				  address.sfzhaoma = sfzhaomaInput.getText().toString();
				  address.xuexiao = xuexiaoInput.getText().toString();
				  AddressInfo addressInfo = address;
				  // Checks run in this order and stop at the first failure, which shows a toast
				  // and focuses that field. Mobile is checked only for blankness, and xiaoqu is
				  // not checked. valid turns true only when every check passes.
				  if (StringUtils.isBlank(addressInfo.truename))
				  {
					  showToast(R.string.input_address_truename);
					  truenameInput.requestFocus();
				  }
				  else if (!StringCompareUtils.isValidName(addressInfo.truename))
				  {
					  showToast("收货人姓名格式不正确！");
					  truenameInput.requestFocus();
				  }
				  else if (StringUtils.isBlank(addressInfo.mobile))
				  {
					  showToast(R.string.input_address_mobile);
					  mobileInput.requestFocus();
				  }
				  else if (StringUtils.isBlank(addressInfo.xuexiao))
				  {
					  showToast(R.string.input_address_xuexiao);
					  xuexiaoInput.requestFocus();
				  }
				  else if (StringUtils.isBlank(addressInfo.sfzhaoma))
				  {
					  showToast(R.string.input_address_sfzhaoma);
					  sfzhaomaInput.requestFocus();
				  }
				  else if (!StringCompareUtils.isValidIdCard(addressInfo.sfzhaoma))
				  {
					  showToast(R.string.input_correct_address_sfzhaoma);
					  sfzhaomaInput.requestFocus();
				  }
				  else if (StringUtils.isBlank(addressInfo.sushedizhi))
				  {
					  showToast(R.string.input_address_sushedizhi);
					  sushedizhiInput.requestFocus();
				  }
				  else
				  {
					  valid = true;
				  }
				  // For example, a name that passes isValidName with an empty mobile stops at the
				  // mobile check: its toast shows, the mobile field takes focus, valid stays false
				  // and nothing is sent.
				  if (valid)
				  {
					  // The address fields go out with the session's user id, blackbox, IP address
					  // and account plus a fixed source tag, and AddressSaveCallback handles the
					  // reply.
					  showProgress("正在提交...");
						String userId = session.getUserId();
						String truename = address.truename;
						String mobile = address.mobile;
						String sfzhaoma = address.sfzhaoma;
						String xuexiao = address.xuexiao;
						String xiaoqu = address.xiaoqu;
						String sushedizhi = address.sushedizhi;
						String blackbox = session.getBlackbox();
						String ipAddress = session.getIpAddress();
						String account = session.getAccount();
						sendRequest(ApiRequests.getInstance().submitAddress(userId, truename, mobile, sfzhaoma, xuexiao, xiaoqu, sushedizhi, blackbox, ipAddress, account, "modify_android"), new AddressSaveCallback(this));
				  }
			  }
		  }
		  break;
	  default:
		  break;
	  }
  }
}
