package com.welromex.terroristclue;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main: runs Host, the app's host on Robolectric, on the typed commands; the
 * first argument may name the activity to open, as am start would.
 */
public class Start {
	public static void main(String[] args) {
		if (args.length > 0) {
			System.setProperty("host.activity", args[0]);
		}
		Result result = JUnitCore.runClasses(Host.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
