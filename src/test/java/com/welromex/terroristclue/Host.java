/*
 * Keeps its own stack of ActivityControllers and moves them through Android's lifecycle. Every
 * launch, touch, tilt, wait or Back ends in follow, which sets up a controller for each started
 * intent on top of the stack and pauses the one beneath it. follow also destroys finished
 * activities and resumes the top one when none is resumed. Waiting advances the main looper in
 * steps of at most 16 ms with a follow after each step, so an activity started by a timer is
 * picked up at the frame where the timer fires.
 */
package com.welromex.terroristclue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The device's part for the game on Robolectric: opens activities as Android would (the one asked
 * for last comes to the front, finished ones are dropped), advances the main looper's clock, and
 * hands on touches, accelerometer readings and Back. Run by Start; the tests use it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
	/**
	 * Controllers in launch order, with the last entry as the foreground activity; only follow
	 * adds or removes entries.
	 */
	private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/**
	 * The one controller now resumed, or null between a pause and the next resume, so at most one
	 * activity is resumed at a time.
	 */
	private ActivityController<? extends Activity> resumed;
	private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Activity.SENSOR_SERVICE);

	public Host() {
		// Adds an accelerometer so that getDefaultSensor in tilt, and the activities' own listener
		// registration, can find one.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Reads one command a line from standard input; wait and show print the screen's line. */
	@Test
	public void run() throws Exception {
		// The host.activity property names the first activity, and a leading dot is taken relative
		// to the game package, as in ".MainActivity".
		String name = System.getProperty("host.activity", ".MainActivity");
		launch(Class.forName(name.startsWith(".") ? "com.welromex.terroristclue" + name : name).asSubclass(Activity.class));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// A blank line splits into one empty word and is skipped.
			String[] words = line.trim().split("\\s+");
			if (!words[0].isEmpty()) {
				command(words);
			}
		}
	}

	/**
	 * The numbers after the command word are parsed as floats; a missing or malformed number
	 * throws out of run and ends the session.
	 */
	public void command(String... words) {
		switch (words[0]) {
		case "wait":
			waitSeconds(Float.parseFloat(words[1]));
			System.out.println(line());
			break;
		case "show":
			System.out.println(line());
			break;
		case "touch":
			touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			break;
		case "down":
		case "move":
		case "up":
			int action = words[0].equals("down") ? MotionEvent.ACTION_DOWN
					: words[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			motion(action, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			break;
		case "tilt":
			tilt(Float.parseFloat(words[1]));
			break;
		case "back":
			// Back goes to the foreground activity, then follow drops it if it finished and
			// resumes the one below.
			foreground().onBackPressed();
			follow();
			break;
		default:
			System.out.println("unknown command: " + words[0]);
		}
	}

	public void launch(Class<? extends Activity> activity) {
		// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from the application
		// context rather than from an activity.
		RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), activity)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		follow();
	}

	public Activity foreground() {
		// Throws if nothing has been launched yet or the stack has emptied.
		return stack.get(stack.size() - 1).get();
	}

	/** Advances the clock in frame-sized steps, following every activity that is started. */
	public void waitSeconds(float seconds) {
		// Example: waiting 0.05 s from uptime 1000 sets end to 1050 and idles 16, 16, 16 and then
		// 2 ms, with a follow after each step.
		long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
		while (SystemClock.uptimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, end - SystemClock.uptimeMillis())));
			follow();
		}
	}

	public void touch(float x, float y) {
		motion(MotionEvent.ACTION_DOWN, x, y);
		motion(MotionEvent.ACTION_UP, x, y);
	}

	public void motion(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event is in window coordinates with no meta state, and it is recycled right after
		// dispatch, so a receiver must not keep it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		foreground().dispatchTouchEvent(event);
		event.recycle();
		follow();
	}

	public void tilt(float x) {
		// The reading puts the given x on the first axis, 0 on the second and 9.8 on the third, as
		// for a device lying nearly flat with sideways tilt x.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, 0, 9.8f }).build());
		follow();
	}

	/** Starts what the foreground activity asked for and drops finished activities. */
	public void follow() {
		// Idles first, so intents posted by pending main-thread work are started within this same
		// call.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			// The activity underneath is paused before the new one is set up; when several intents
			// are queued they stack in order, and only the last stays resumed.
			pauseResumed();
			try {
				resumed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
			stack.add(resumed);
		}
		// Scans from the top so that a removal does not shift indexes still to be visited; a
		// finishing resumed activity is paused before it is stopped and destroyed.
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				if (stack.get(i) == resumed) {
					pauseResumed();
				}
				stack.remove(i).stop().destroy();
			}
		}
		// Once the resumed activity has been paused or removed, the new top is resumed; if the
		// stack is empty nothing is resumed, and foreground would throw.
		if (resumed == null && !stack.isEmpty()) {
			resumed = stack.get(stack.size() - 1).resume();
		}
	}

	private void pauseResumed() {
		if (resumed != null) {
			resumed.pause();
			resumed = null;
		}
	}

	/** The foreground activity's simple name and the strings of the Texts on its scene and child scenes. */
	public String line() {
		StringBuilder line = new StringBuilder(foreground().getClass().getSimpleName());
		if (foreground() instanceof BaseGameActivity) {
			// Child scenes are walked in turn, outer scene first, so texts on scenes set as
			// children of the main scene also appear.
			for (Scene scene = ((BaseGameActivity) foreground()).getEngine().getScene(); scene != null; scene = scene.getChildScene()) {
				texts(scene, line);
			}
		}
		return line.toString();
	}

	/**
	 * Walks depth-first in child order, so texts appear in the order in which they are attached.
	 */
	private static void texts(Entity entity, StringBuilder line) {
		if (entity instanceof Text) {
			line.append(" | ").append(((Text) entity).getText());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			texts(entity.getChildByIndex(i), line);
		}
	}
}
