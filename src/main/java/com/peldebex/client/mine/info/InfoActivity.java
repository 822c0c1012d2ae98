/*
 * Profile hub screen: its rows open the person, home, student, proof and bank screens, and on
 * start it sends five status requests whose replies go to five different callbacks, each given
 * this activity. initEvent needs session, which initData sets, so initData has to run first. The
 * two lists are created empty in initData and nothing in this class fills them.
 */
package com.peldebex.client.mine.info;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity
{

  private LinearLayout backButton;

  private TextView titleView;

  private RelativeLayout personLayout;

  private RelativeLayout homeLayout;

  private RelativeLayout studentLayout;

  private RelativeLayout proveLayout;

  private String userId;

  PrefsHelper session;

  List proveItems;

  List proveTypes;

  @Override
  public void initView()
  {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.activity_info);
  }

  @Override
  public void initData()
  {
    this.proveItems = new ArrayList();
    this.proveTypes = new ArrayList();
    session = PrefsHelper.getInstance();
  }

  @Override
  public void initListener()
  {
    this.titleView = ((TextView)findViewById(R.id.base_title_textview));
    this.backButton = ((LinearLayout)findViewById(R.id.base_back_button));
    this.personLayout = ((RelativeLayout)findViewById(R.id.info_taskboard_person_layout));
    this.homeLayout = ((RelativeLayout)findViewById(R.id.info_taskboard_home_layout));
    this.studentLayout = ((RelativeLayout)findViewById(R.id.info_taskboard_student_layout));
    this.proveLayout = ((RelativeLayout)findViewById(R.id.info_taskboard_prove_layout));
    this.titleView.setText("我的资料");
    this.backButton.setVisibility(View.VISIBLE);
    this.backButton.setOnClickListener(this);
    this.personLayout.setOnClickListener(this);
    this.homeLayout.setOnClickListener(this);
    this.studentLayout.setOnClickListener(this);
    this.proveLayout.setOnClickListener(this);
    findViewById(R.id.info_bank_layout).setOnClickListener(this);
  }

  @Override
  public void initEvent()
  {
    userId = session.getUserId();
    // The three update calls carry only the user id with every other argument null, and each reply
    // goes to its own callback.
    sendRequest(ApiRequests.getInstance().updatePersonInfo(userId, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null), new InfoCompletedCallback(this));
	// userId is read again from the session before each request; it holds the same value each time
	// unless the session changes in between.
	userId = session.getUserId();
    sendRequest(ApiRequests.getInstance().updateHomeInfo(userId, null, null, null,
			null, null, null, null, null, null, null, null),
		new GuanxiStatusCallback(this));
	userId = session.getUserId();
    sendRequest(ApiRequests.getInstance().updateStudentInfo(userId, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null), new DaoyuanStatusCallback(this));
	userId = session.getUserId();
    sendRequest(ApiRequests.getInstance().getJuxinli(userId, null), new JuxinliStatusCallback(this));
    // The network check comes after the first four requests, so it gates only the last one: when
    // offline, those four have already been passed to sendRequest, and only getProve is skipped,
    // after the toast.
    if (!NetworkUtils.isNetworkAvailable(this))
	{
		showToast(R.string.network_not_available);
		return;
	}
	this.userId = this.session.getUserId();
	sendRequest(ApiRequests.getInstance().getProve(this.userId), new LeixingStatusCallback(this));
  }

  @Override
  public void onClickEvent(View v)
  {
    // default is listed first but still catches only ids with no case below; the bank case is last
    // and so needs no break.
    switch (v.getId())
    {
    default:
      return;
    case R.id.base_back_button:
    	finish();
		break;
    case R.id.info_taskboard_person_layout:
    	startActivity(new Intent(this, InfoPersonActivity.class));
    	break;
    case R.id.info_taskboard_home_layout:
    	startActivity(new Intent(this, InfoHomeActivity.class));
    	break;
    case R.id.info_taskboard_student_layout:
    	startActivity(new Intent(this, InfoStudentActivity.class));
    	break;
    case R.id.info_taskboard_prove_layout:
    	startActivity(new Intent(this, InfoProveActivity.class));
    	break;
    case R.id.info_bank_layout:
    	// The bank screen opens through BaseActivity's openActivity rather than an explicit Intent
    	// like the other rows.
    	openActivity(BindBankActivity.class);
    }
  }
}
