package com.galvedex.barikandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

@SuppressLint("NewApi")
public class galvedexUI extends galvedexPref {

	private Context context;
	private DisplayMetrics metrics;

	/*
	 * Constructor
	 */
	public galvedexUI(Context con) {
		super(con);
		this.context = con;
		this.metrics = new DisplayMetrics();
	}

	/*
	 * Converts input Density Pixels to Pixels
	 */
	public int DP(int num) {
		float pixel = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, num,
				context.getResources().getDisplayMetrics());
		return (int) pixel;
	}

	/*
	 * Converts input Density Pixels to Pixels
	 */
	public int Pixel(int dpInput) {
		final float scale = context.getResources().getDisplayMetrics().density;
		int pixel = (int) (dpInput * scale + 0.5f);
		return pixel;
	}

	/*
	 * Returns the width of the Screen Display
	 */
	public int getScreenWidth(Activity actvity) {
		@SuppressWarnings("deprecation")
		int width = actvity.getWindowManager().getDefaultDisplay()
				.getWidth();
		return width;
	}

	/*
	 * Returns the height of the Screen Display
	 */
	public int getScreenHeight(Activity actvity) {
		@SuppressWarnings("deprecation")
		int height = actvity.getWindowManager().getDefaultDisplay()
				.getHeight();
		return height;
	}

	/*
	 * used to check whether the device is a tablet or not
	 */
	public boolean isTablet() {
		// Both large and xlarge screen layouts count as a tablet.
		int screenSize = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);

	}

	/*
	 * Used to Open new Activity from current activity by passing the class
	 * Object as parameter
	 */
	public void gotoActivity(Class<?> className) {
		Intent i = new Intent(context, className);
		// Needed when context is not an Activity, which can only start an activity in a new task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/*
	 * Sets the activity in FullScreen Mode
	 */
	public void setFullScreen(Activity activity) {

		// requestWindowFeature only works before the activity's content view is set.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	/*
	 * Set the orientation of the Screen
	 */
	public void setOrientation(Activity actitivty, int type) {

		// type 0 sets portrait
		if (type == 0) {

			actitivty.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		} 

		// type 1 sets landscape
		else if(type == 1) {
			
			actitivty.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	
		}

	}

	/*
	 * method to copy text to clipboard from edittext,pass the edittext
	 * object,copied text is stored in android clipboard
	 */
	public void copyText(EditText edettext) {
		// android.content.ClipboardManager and ClipData exist only from API level 11; below it the
		// older text.ClipboardManager is used.
		if(getAndroidOSVersion() < 11) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(edettext != null ? edettext.getText() : null);
		Toast.makeText(context, "Text Copied to Clipboard",
				Toast.LENGTH_SHORT).show();
		}
		
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Clip", edettext != null ? edettext.getText() : null);
			Toast.makeText(context, "Text Copied to Clipboard",
					Toast.LENGTH_SHORT).show();
			clipboard.setPrimaryClip(clip);
		}
	}

	/*
	 * method to paste text in edittext from clipboard,pass the edittext object
	 * in which text has to be pasted
	 */
	public void pasteText(EditText pasteText) {
		if(getAndroidOSVersion() < 11) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);

		if(clipboard.hasText()) {
		String pastetextstr = clipboard.getText().toString();

		pasteText.setText(pastetextstr);
		}
		}
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			
			if(clipboard.hasPrimaryClip())
			{
				// Only the first item of the clip is pasted.
				ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
				// A clip without text, such as a URI, pastes nothing.
				if(item.getText() != null)
				{
					String pastetextstr = item.getText().toString();
					pasteText.setText(pastetextstr);
				}
			}

		}
	}

}
