package com.peldebex.client;

import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once on 127.0.0.1 and points the app's address setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static BackendServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = BackendServer.start(0);
		}
		server.applyToApp();
	}

	/** Lets a test's own requests answer before the next test starts. */
	@After
	public void finishRequests() throws Exception {
		settle();
	}

	/** Runs the main looper until the condition holds (requests finish on other threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
			} catch (RuntimeException notYet) {
				// a view or reply the condition reads is not there yet
			}
			Thread.sleep(20);
		}
		fail("condition not met in time");
	}

	/** Lets pending requests and posted work finish. */
	protected static void settle() throws Exception {
		for (int i = 0; i < 25; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}
}
