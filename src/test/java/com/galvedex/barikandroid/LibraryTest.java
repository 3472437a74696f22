/*
 * Robolectric tests for the galvedex helper classes, each built on a plain Activity. They cover
 * the top-level galvedexAPP, preferences that store their defaults, storage state, console string
 * and time helpers, screen, orientation and form widgets, the clipboard and dialogs. They also
 * cover the yes/no and long-press callbacks, the worker that reports back on the main thread, the
 * frame and load-time counters, the game object's angle maths and the custom exception. Tests that
 * click a dialog button idle the main looper afterwards so queued handlers run before the
 * assertions.
 */
package com.galvedex.barikandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvedex.barikandroid.ext.galvedexCustomException;
import com.welromex.terroristclue.MenuScene;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Built with setup, so the activity is created, started and resumed; JUnit makes a new
	 * instance for each test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void theReadmeExampleRunsAndExitEndsTheApplication() {
		// exitApplication must both finish the activity and kill the process; under Robolectric
		// the kill is only recorded, and ShadowProcess.wasKilled reads it back.
		galvedexAPP app = new galvedexAPP(activity);
		app.gotoActivity(MenuScene.class);
		int width = app.getScreenWidth(activity);
		String id = app.getGeneratedID();
		app.exitApplication();

		// gotoActivity must start MenuScene from this activity, and the reported screen width must
		// be 800.
		assertEquals(MenuScene.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(800, width);
		// The generated ID is 20 characters long; consoleHelpers also checks that they are all
		// digits.
		assertEquals(20, id.length());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void preferencesRoundTripAndMissingOnesGetTheirDefaults() throws Exception {
		galvedexPref pref = new galvedexPref(activity);
		// Reading a missing key returns the default and stores it, which is why isPrefExists turns
		// true after the first read; the defaults are false for booleans, 0 for numbers and "" for
		// strings.
		assertFalse(pref.isPrefExists("sound"));
		assertFalse(pref.getPrefBoolean("sound"));
		assertTrue(pref.isPrefExists("sound"));
		assertEquals(0, pref.getPrefNum("best"));
		assertEquals("", pref.getPrefString("player"));
		assertTrue(pref.isPrefExists("player"));

		// The setters overwrite the stored defaults, and the getters must then return the new
		// values.
		pref.setPrefBoolean("sound", true);
		pref.setPrefNum("best", 2250);
		pref.setPrefString("player", "Ann");
		assertTrue(pref.getPrefBoolean("sound"));
		assertEquals(2250, pref.getPrefNum("best"));
		assertEquals("Ann", pref.getPrefString("player"));
	}

	@Test
	public void storageStateChecks() {
		galvedexPref pref = new galvedexPref(activity);
		// Read-only media counts as readable but not writable, and removed media counts as
		// neither.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertFalse(pref.isExternalStorageWritable());
		assertTrue(pref.isExternalStorageReadable());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(pref.isExternalStorageWritable());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(pref.isExternalStorageReadable());
	}

	@Test
	public void consoleHelpers() {
		galvedexConsole console = new galvedexConsole(activity);
		// The expected value follows the SDK level Robolectric runs with.
		assertEquals(35, console.getAndroidOSVersion());

		// randomNumberNoDuplicate(n) must return each of 0 to n-1 exactly once; sorting the result
		// checks this, and n = 1 gives just {0}.
		int[] shuffled = console.randomNumberNoDuplicate(6);
		Arrays.sort(shuffled);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5 }, shuffled);
		assertArrayEquals(new int[] { 0 }, console.randomNumberNoDuplicate(1));

		String text = "it's \"quoted\" ''";
		// realScapeString doubles every single and double quote, so "it's" becomes "it''s" and ''
		// becomes ''''; realScapeStringRemove must undo this exactly.
		assertEquals("it''s \"\"quoted\"\" ''''", console.realScapeString(text));
		assertEquals(text, console.realScapeStringRemove(console.realScapeString(text)));

		assertTrue(console.getCurrentDateTime(true).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The input is in yyyy-MM-dd HH:mm:ss form; 2024-03-05 14:07:09 is reformatted, and the
		// seconds drop out because the pattern has none.
		assertEquals("2024/03/05 14:07", console.getFormatedTimestamp("2024-03-05 14:07:09", "yyyy/MM/dd HH:mm"));
		try {
			// Input in any other form must raise IllegalArgumentException whose message contains
			// the bad value.
			console.getFormatedTimestamp("05/03/2024", null);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("05/03/2024"));
		}
		assertTrue(console.getGeneratedID().matches("\\d{20}"));
		// The list must convert element by element into a CharSequence array in the same order.
		assertArrayEquals(new CharSequence[] { "a", "b" }, console.convertArrayListtoCharSequence(new ArrayList<String>(Arrays.asList("a", "b"))));
	}

	@Test
	public void screenAndActivityHelpers() {
		galvedexWidget ui = new galvedexWidget(activity);
		// DP and Pixel both return 10 for 10, so on the test screen one dp equals one pixel.
		assertEquals(10, ui.DP(10));
		assertEquals(10, ui.Pixel(10));
		assertEquals(800, ui.getScreenWidth(activity));
		assertEquals(480, ui.getScreenHeight(activity));
		// isTablet must agree with whether the configured screen-size bits reach
		// SCREENLAYOUT_SIZE_LARGE, whatever size the test device has.
		int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		assertEquals(size >= Configuration.SCREENLAYOUT_SIZE_LARGE, ui.isTablet());

		// setFullScreen runs on a separate activity that has only been created, and the check
		// reads the FLAG_FULLSCREEN bit of its window attributes.
		Activity fresh = Robolectric.buildActivity(Activity.class).create().get();
		ui.setFullScreen(fresh);
		assertTrue((fresh.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Orientation code 0 asks for portrait and 1 asks for landscape.
		ui.setOrientation(activity, 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		ui.setOrientation(activity, 1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void textAndFormHelpers() {
		galvedexWidget ui = new galvedexWidget(activity);
		EditText from = new EditText(activity);
		EditText to = new EditText(activity);
		from.setText("copied");
		// copyText puts the text on the clipboard and shows a confirmation toast; pasteText then
		// writes that text into the other field.
		ui.copyText(from);
		assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());
		ui.pasteText(to);
		assertEquals("copied", to.getText().toString());
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// A clip that holds only a URI must leave the field's text unchanged.
		clipboard.setPrimaryClip(ClipData.newRawUri("Clip", Uri.parse("content://contacts/1")));
		ui.pasteText(to);
		assertEquals("copied", to.getText().toString());
		clipboard.clearPrimaryClip();
		// With SDK_INT forced to 10, pasteText must also leave the text alone; the finally block
		// restores the real level even if pasteText throws.
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		try {
			ui.pasteText(to);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		assertEquals("copied", to.getText().toString());

		// A max-length filter of 3 must cut "abcdef" to "abc" as it is set.
		to.setFilters(ui.setETMaxLength(3));
		to.setText("abcdef");
		assertEquals("abc", to.getText().toString());
		assertFalse(ui.isEmpty(to));
		to.setText("");
		assertTrue(ui.isEmpty(to));

		RadioGroup group = new RadioGroup(activity);
		for (String label : new String[] { "easy", "hard" }) {
			RadioButton button = new RadioButton(activity);
			button.setId(View.generateViewId());
			button.setText(label);
			group.addView(button);
		}
		// With nothing checked, the index is -1 and the value is ""; checking the second button
		// gives index 1 and its label.
		assertEquals(-1, ui.getRGSelectedIndex(group));
		assertEquals("", ui.getRGSelectedValue(group));
		group.check(group.getChildAt(1).getId());
		assertEquals(1, ui.getRGSelectedIndex(group));
		assertEquals("hard", ui.getRGSelectedValue(group));

		View view = new View(activity);
		// The view gets LinearLayout parameters of 40 by 20, read back through a cast that would
		// fail for any other LayoutParams type.
		ui.setWidthHeight_LinearLayout(view, 40, 20);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		assertEquals(40, params.width);
		assertEquals(20, params.height);

		ui.showToast("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		// The OK dialog shows at once, and clicking its positive button and idling the main looper
		// must dismiss it.
		ui.showAlertDialogOK("Title", "Done", false, 0);
		AlertDialog ok = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ok.isShowing());
		ok.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ok.isShowing());
	}

	@Test
	public void yesAndNoReachTheirHandlers() {
		final ArrayList<String> chosen = new ArrayList<String>();
		// Both galvedexDialogYesNo classes, the one in this package and the one in ext, are driven
		// the same way; the first is answered Yes and the second No, so the list must read yes
		// then no.
		new galvedexDialogYesNo(activity, "Quit?", "Really", "Yes", "No") {
			@Override
			public void onYesOptionSelected(DialogInterface dialog, int which) {
				chosen.add("yes");
			}

			@Override
			public void onNoOptionSelected(DialogInterface dialog, int which) {
				chosen.add("no");
			}
		}.ShowYesNoDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		new ext.galvedexDialogYesNo(activity, null, "Really", "Yes", "No") {
			@Override
			public void onYesOptionSelected(DialogInterface dialog, int which) {
				chosen.add("yes");
			}

			@Override
			public void onNoOptionSelected(DialogInterface dialog, int which) {
				chosen.add("no");
			}
		}.ShowYesNoDialog();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// A null title must be shown as the text "null".
		assertEquals("null", shadowOf(second).getTitle().toString());
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("yes", "no"), chosen);
	}

	@Test
	public void aLongPressReachesItsHandler() {
		final int[] presses = new int[1];
		View view = new View(activity);
		activity.setContentView(view);
		// The anonymous galvedexEvent counts long presses, and one performLongClick on the
		// attached view must give exactly one call.
		new galvedexEvent(activity) {
			@Override
			public void onScreenLongPressed() {
				presses[0]++;
			}
		}.setOnLongPress(view);
		view.performLongClick();
		assertEquals(1, presses[0]);
	}

	@Test
	public void workRunsOffTheUiThreadThenUpdatesIt() throws Exception {
		final Thread main = Thread.currentThread();
		final Activity[] updated = new Activity[1];
		// With true, a "Please wait..." dialog must show at once, and updateUI must later run on
		// the main thread with the activity.
		new galvedexUIThread(activity, true) {
			@Override
			public void updateUI(Activity on) {
				assertSame(main, Thread.currentThread());
				updated[0] = on;
			}
		}.startUIThread(null);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("Please wait...", ((TextView) wait.findViewById(android.R.id.title)).getText().toString());
		// Sleeps 20 ms and idles the main looper up to 100 times, about two seconds in all, so the
		// background work can post its result.
		for (int i = 0; i < 100 && updated[0] == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(activity, updated[0]);
	}

	@Test
	public void fpsAndLoadTimeCountWallClockSeconds() throws Exception {
		galvedexOptimized opt = new galvedexOptimized();
		// The first 59 calls within a second must return 0; after a one-second pause, the 60th
		// call must report the 60 frames counted.
		for (int i = 0; i < 59; i++) {
			assertEquals(0, opt.dipsplayFPSCounter());
		}
		Thread.sleep(1000);
		assertEquals(60, opt.dipsplayFPSCounter());

		// endLoadTime must give the milliseconds since startLoadTime, here at least 250 and under
		// 1000 for a 250 ms sleep.
		opt.startLoadTime();
		Thread.sleep(250);
		long loadTime = opt.endLoadTime();
		assertTrue(loadTime >= 250 && loadTime < 1000);
	}

	@Test
	public void gameObjectMovesByAngleAndFacesItsTarget() {
		galvedexGameObject object = new galvedexGameObject(3, 0, 0, 10, 10);
		// Moving 5 at 90 degrees must give an x change of 0 and a y change of 5, the cosine and
		// sine of the angle times the distance.
		float[] step = object.moveAcordingToAngle(90, 5);
		assertEquals(0, step[0], 0.0001);
		assertEquals(5, step[1], 0.0001);
		// Facing from (10,10) to (10,0) gives 270 and facing from (0,0) to (3,3) gives 45, so
		// angles are measured from the positive x axis towards positive y and stay within 0 to
		// 360.
		assertEquals(270, object.setFaceTo(10, 10, 10, 0), 0.0001);
		assertEquals(45, object.setFaceTo(0, 0, 3, 3), 0.0001);
	}

	@Test
	public void theCustomExceptionKeepsItsMessage() {
		try {
			// The message must be readable through both getErrorMessage and the standard
			// getMessage.
			throw new galvedexCustomException("no level");
		} catch (galvedexCustomException e) {
			assertEquals("no level", e.getErrorMessage());
			assertEquals("no level", e.getMessage());
		}
	}
}
