package com.galvedex.barikandroid;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

public class galvedexUIThread {
	private Activity activity;
	private Dialog dialog;
	private boolean showdialog;
	/**
	 * The Handler binds to the looper of the thread that builds this object, so updateUI runs on
	 * that thread.
	 */
	private final Handler myHandler = new Handler();

	public galvedexUIThread(Activity activity, boolean showdialog) {
		this.activity = activity;
		dialog = new Dialog(activity);
		this.showdialog = showdialog;

	}

	/*
	 * executes UI thread with message,pass the message to show on dialog
	 */
	public void startUIThread(String message) {

		if (message != null) {
			dialog.setTitle(message);
		} else {
			dialog.setTitle("Please wait...");
		}

		if (showdialog)
			dialog.show();

		startUIThreadNODialog();
	}

	/*
	 * executes UI thread
	 */
	public void startUIThreadNODialog() {

		new Thread() {
			public void run() {
				try {

					// The dialog is dismissed right after the post, so it can close before
					// updateUI has run.
					Thread.sleep(60);
					doSomeHardWork();

					if (showdialog)
						dialog.dismiss();
				} catch (Exception e) {

				}
			}
		}.start();

	}

	/*
	 * method to be overridden by developers, it is posted through the handler
	 * and receives the activity passed to the constructor
	 */
	public void updateUI(Activity activity) {

	}

	/*
	 * posts the update runnable to the handler
	 */
	private void doSomeHardWork() {

		myHandler.post(updateRunnable);

	}

	/*
	 * executed automatically on thread calling
	 */
	final Runnable updateRunnable = new Runnable() {
		public void run() {
			updateUI(activity);
		}
	};
}
