/*
 * Robolectric tests for the loan-purpose tab of the main screen and its spinning wheel. The first
 * test reaches the loanActivity run under the tab host and checks where a purpose cell and the
 * order button lead, both before and after a user is logged in. The other two drive a
 * SpinWheelView with synthetic touches placed at offsets from its centre and read its private
 * fields. They check how a second drag begins and that a recreated screen stops its old wheel.
 */
package com.peldebex.client.loan;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.loan.wheel.SpinWheelView;
import com.peldebex.client.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 给你花: a purpose cell (or the order button) opens the application, or login when logged out. */
public class LoanPurposesTest extends AppTestBase {

	@Test
	public void purposesOpenApplicationWhenLoggedInAndLoginOtherwise() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		((TabHost) main.findViewById(R.id.maintabhost)).setCurrentTab(2);
		settle();
		// The tab's activities live in MainTabActivity's private localActivityManager field, which
		// is read by reflection.
		LocalActivityManager tabs = ReflectionHelpers.getField(main, "localActivityManager");
		loanActivity loan = (loanActivity) tabs.getCurrentActivity();
		GridView grid = (GridView) loan.findViewById(R.id.my_grid);
		assertEquals("买衣服", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());

		// logged out: login, started by the tab host for result 102
		tapCell(grid, 1);
		// A child activity of the tab host starts activities through its parent, so the login
		// request is recorded on the MainTabActivity shadow rather than on loan.
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals("loan", login.intent.getStringExtra("loan"));
		assertEquals(102, login.requestCode);

		// With a user logged in, the same cell skips login and opens the application with the
		// cell's title as loan_name.
		LoanApplicationTest.loggedInUser();
		tapCell(grid, 1);
		Intent apply = shadowOf(main).getNextStartedActivity();
		assertEquals(LoanTypeActivity.class.getName(), apply.getComponent().getClassName());
		assertEquals("买衣服", apply.getStringExtra("loan_name"));

		// The order button is not tied to the tapped cell: it opens the application with 买资料 as
		// loan_name.
		loan.findViewById(R.id.order_button).performClick();
		apply = shadowOf(main).getNextStartedActivity();
		assertEquals(LoanTypeActivity.class.getName(), apply.getComponent().getClassName());
		assertEquals("买资料", apply.getStringExtra("loan_name"));
	}

	@Test
	public void aNewDragStartsWhereTheFingerIs() throws Exception {
		SpinWheelView wheel = wheel(Robolectric.buildActivity(loanActivity.class).setup().get());
		// first drag: from below the centre (90 degrees) to 45 degrees, then lift
		drag(wheel, MotionEvent.ACTION_MOVE, 0, 50);
		// No ACTION_DOWN is sent in either drag, so each drag begins with an ACTION_MOVE, and a
		// move that follows ACTION_UP has to be taken as a fresh start.
		drag(wheel, MotionEvent.ACTION_MOVE, 50, 50);
		drag(wheel, MotionEvent.ACTION_UP, 50, 50);
		// a new drag that starts at 135 degrees does not turn the wheel yet
		drag(wheel, MotionEvent.ACTION_MOVE, -50, 50);
		Object first = ((Object[]) ReflectionHelpers.getField(wheel, "wheelItems"))[0];
		// 22 is the angle the first drag left. Measuring the new move from the 45 degrees where
		// that drag ended would turn the wheel a further 135 - 45 = 90 degrees.
		assertEquals(22, (int) ReflectionHelpers.getField(first, "angle"));
	}

	@Test
	public void aRecreatedScreenStopsItsOldWheel() throws Exception {
		ActivityController<loanActivity> controller = Robolectric.buildActivity(loanActivity.class).setup();
		SpinWheelView wheel = wheel(controller.get());
		// rotating the screen destroys the old wheel before the new one starts
		controller.recreate();
		// recreate() destroys the first activity, so the wheel captured before it reports running
		// false, while the new activity's wheel reports true.
		assertFalse(wheel.running);
		assertTrue(wheel(controller.get()).running);
	}

	private static SpinWheelView wheel(loanActivity loan) {
		return (SpinWheelView) ((ViewGroup) loan.findViewById(R.id.chart_container)).getChildAt(0);
	}

	/** A touch at (dx, dy) from the wheel's centre. */
	private static void drag(SpinWheelView wheel, int action, int dx, int dy) {
		// centerX and centerY are private fields, so the offsets become view coordinates here. For
		// example, (0, 50) lands 50 pixels straight below the centre, which the wheel tests treat
		// as 90 degrees.
		int x = (Integer) ReflectionHelpers.getField(wheel, "centerX") + dx;
		int y = (Integer) ReflectionHelpers.getField(wheel, "centerY") + dy;
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		wheel.dispatchTouchEvent(event);
		// recycle returns the event to the platform pool once dispatch is done, so it is not used
		// afterwards.
		event.recycle();
	}

	private static void tapCell(GridView grid, int position) {
		grid.getChildAt(position).findViewById(R.id.container).performClick();
	}
}
