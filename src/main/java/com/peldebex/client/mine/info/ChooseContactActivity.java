/*
 * Lets the user pick a device contact and returns its name and phone number to the caller.
 * initData creates the contact list, adapter and WindowManager, and initListener finds the views
 * and inflates a floating letter view. initEvent needs both: it adds that view as its own window,
 * ties it and the ListView to the side bar, sizes the side bar rows from the screen height,
 * attaches the adapter and loads contacts. A tap puts name and phone into a result Intent with
 * code 100 and closes, and onDestroy removes the letter window.
 */
package com.peldebex.client.mine.info;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.info.adapter.ContactAdapter;
import com.peldebex.client.mine.info.model.ContactInfo;
import com.peldebex.client.weight.CustomerSideBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ContactAdapter contactAdapter;
    private List contacts;
    private TextView floatingLetterView;
    private ListView listView;
    private CustomerSideBar sideBar;
    private WindowManager windowManager;

    /**
     * Queries every contact, then for each one that has a phone number runs a second query on the
     * phone table filtered by that contact's id. With several numbers, each overwrites the last,
     * so only the final one read is kept. Contacts are appended to the same list the adapter
     * already holds, and the adapter is then told to redraw.
     */
    private void loadContacts() {
		Cursor cursor = this.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			ContactInfo contact = new ContactInfo();
			contact.contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			contact.name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
			// HAS_PHONE_NUMBER comes back as the string 1 or 0; this maps 1 to true and anything
			// else to false.
			if (Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1") ? "true" : "false")) {
				Cursor phoneCursor = getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contact.contact_id,
						null, null);
				while (phoneCursor.moveToNext()) {
					contact.phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				// Each phone cursor is closed before the next contact is read, so at most one is
				// open at a time.
				phoneCursor.close();
			}
			contacts.add(contact);
		}
		cursor.close();
		contactAdapter.setContacts(contacts);
		contactAdapter.notifyDataSetChanged();
	}

    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_contact);
    }

    @Override
    public void initData() {
        this.contacts = new ArrayList();
        this.contactAdapter = new ContactAdapter(this);
        this.windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
    }

    @Override
    public void initListener() {
        ((TextView) findViewById(R.id.base_title_textview)).setText("选择联系人");
        findViewById(R.id.base_back_button).setOnClickListener(this);
        findViewById(R.id.base_back_button).setVisibility(View.VISIBLE);
        this.listView = (ListView) findViewById(R.id.activity_choose_contact_listView);
        this.sideBar = (CustomerSideBar) findViewById(R.id.activity_choose_contact_side_bar);
		// Inflated with no parent because it is added as a separate window in initEvent rather
		// than placed in this layout.
		this.floatingLetterView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_floating_view_letter, null);
		this.floatingLetterView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initEvent() {
        // The letter window takes neither focus nor touches, so taps reach the list beneath it.
        WindowManager.LayoutParams letterParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
		this.windowManager.addView(this.floatingLetterView, letterParams);
		this.sideBar.setListView(this.listView);
		this.sideBar.setLetterView(this.floatingLetterView);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int titleHeight = PrefsHelper.getInstance().getTitleHeight();
		// the side bar shows 32 letter rows below the title
		sideBar.setLetterHeight((screenHeight - titleHeight) / 32);
        sideBar.setVisibility(View.VISIBLE);
		// The adapter gets the list while it is still empty; loadContacts fills this same list
		// object and then notifies the adapter.
		this.contactAdapter.setContacts(this.contacts);
		this.listView.setAdapter(this.contactAdapter);
		this.listView.setOnItemClickListener(this);
        loadContacts();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.base_back_button:
                finish();
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes contacts directly, which matches the rows because the adapter was given
        // this same list.
        intent.putExtra("name", ((ContactInfo) this.contacts.get(position)).name);
        intent.putExtra("phone", ((ContactInfo) this.contacts.get(position)).phone);
        // The caller must check for result code 100, which is neither RESULT_OK nor
        // RESULT_CANCELED.
        ChooseContactActivity.this.setResult(100, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The letter overlay is a window of its own, added in initEvent.
        this.windowManager.removeView(this.floatingLetterView);
        super.onDestroy();
    }
}
