package com.galvedex.barikandroid;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * The last link of the helper chain (galvedexConsole < galvedexPref < galvedexUI < galvedexWidget),
 * made from an Activity or the application context.
 */
public class galvedexAPP extends galvedexWidget {

	private Context context;

	public galvedexAPP(Context con) {
		super(con);
		this.context = con;
	}

	/*
	 * Finishes the activity this was made with, when it is one, and ends the process
	 */
	public void exitApplication() {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
		Process.killProcess(Process.myPid());
	}
}
