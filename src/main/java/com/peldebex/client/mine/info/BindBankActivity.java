/*
 * Bank card binding screen. initView sets the layout; initListener sets the title, looks up the
 * card number, holder, phone, bank name and card type views and routes the back and save buttons
 * to this activity's click handling. initEvent sends a personal-info request carrying only the
 * user id and hands the reply to BindBankCallback. showCompleteInfoDialog shows a message dialog
 * that only its confirm button closes.
 */
package com.peldebex.client.mine.info;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;

public class BindBankActivity extends BaseActivity {
    private EditText cardNumberInput;
    TextView cardTypeView;
    TextView bankNameView;
    private EditText ownerNameInput;
    private EditText phoneInput;
    private TextView titleView;

    /**
     * show comes before setContentView because an AlertDialog's window content is set only after
     * the dialog has been created, and show triggers that; setCancelable(false) keeps the back key
     * from closing it.
     */
    public void showCompleteInfoDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        View layout = View.inflate(this, R.layout.dialog_show_message,null);
        dialog.getWindow().setContentView(layout);
        TextView messageText = (TextView) layout.findViewById(R.id.dialog_show_message_text);
        messageText.setText("请先完善基本信息！");
        dialog.getWindow().findViewById(R.id.dialog_show_message_confirm_button).setOnClickListener(new DialogCloseListener(this, dialog));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_bank);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // These lookups need the layout set in initView to be in place first.
        this.titleView = ((TextView) findViewById(R.id.base_title_textview));
        this.titleView.setText("绑定银行卡");
        this.cardNumberInput = ((EditText) findViewById(R.id.activity_bankcard_bank_card_number));
        this.ownerNameInput = ((EditText) findViewById(R.id.activity_bankcard_bank_cardholder));
        this.phoneInput = ((EditText) findViewById(R.id.activity_bankcard_phone));
        this.bankNameView = ((TextView) findViewById(R.id.activity_bankcard_bank_name));
        this.cardTypeView = ((TextView) findViewById(R.id.activity_bankcard_card_type));

        findViewById(R.id.base_back_button).setVisibility(View.VISIBLE);
        findViewById(R.id.base_back_button).setOnClickListener(this);
        findViewById(R.id.activity_bankcard_save_button).setOnClickListener(this);
    }

    @Override
    public void initEvent() {
        // Only the user id is given; the other 24 arguments are null, the same shape InfoActivity
        // uses for its personal-info request.
        sendRequest(
                ApiRequests.getInstance().updatePersonInfo(
                        PrefsHelper.getInstance().getUserId(),
                        null,null,null,null,null,
                        null,null,null,null,null,
						null,null,null,null,null,
						null,null,null,null,null,
						null,null,null,null),
				new BindBankCallback(this));
		
	}

    @Override
    public void onClickEvent(View v)
    {
        // Only the back button has a case here, so any other click does nothing in this method.
        switch (v.getId()) {
            case R.id.base_back_button:
            finish();
        }
    }
}
