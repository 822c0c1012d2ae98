package com.peldebex.client.loan;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tab 给你花: a purpose cell (or the order button) opens the application, or login when logged out. */
public class LoanPurposesTest extends AppTestBase {

	@Test
	public void purposesOpenApplicationWhenLoggedInAndLoginOtherwise() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		((TabHost) main.findViewById(R.id.maintabhost)).setCurrentTab(2);
		settle();
		LocalActivityManager tabs = ReflectionHelpers.getField(main, "localActivityManager");
		loanActivity loan = (loanActivity) tabs.getCurrentActivity();
		GridView grid = (GridView) loan.findViewById(R.id.my_grid);
		assertEquals("买衣服", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());

		// logged out: login, started by the tab host for result 102
		tapCell(grid, 1);
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals("loan", login.intent.getStringExtra("loan"));
		assertEquals(102, login.requestCode);

		LoanApplicationTest.loggedInUser();
		tapCell(grid, 1);
		Intent apply = shadowOf(main).getNextStartedActivity();
		assertEquals(LoanTypeActivity.class.getName(), apply.getComponent().getClassName());
		assertEquals("买衣服", apply.getStringExtra("loan_name"));

		loan.findViewById(R.id.order_button).performClick();
		apply = shadowOf(main).getNextStartedActivity();
		assertEquals(LoanTypeActivity.class.getName(), apply.getComponent().getClassName());
		assertEquals("买资料", apply.getStringExtra("loan_name"));
	}

	private static void tapCell(GridView grid, int position) {
		grid.getChildAt(position).findViewById(R.id.container).performClick();
	}
}
