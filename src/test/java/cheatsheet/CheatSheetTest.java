/*
 * Robolectric tests that drive the OneClassCheatSheet and GoodForSplash demo activities through
 * the shared Host, which launches them, advances the main looper's clock and dispatches touches.
 * Each demo test first opens the demo and waits past its splash. It then checks the scene: the
 * status line of Text strings, the wall rectangles, the animated sprite's tiles, the looping
 * music, the two on-screen knobs that steer the face sprite, and how long the accelerometer
 * listener stays registered. Private fields are read by name through ReflectionHelpers.
 */
package cheatsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.welromex.terroristclue.Host;

import org.andengine.audio.music.Music;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CheatSheetTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own Host with an empty
	 * activity stack.
	 */
	private final Host host = new Host();
	private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

	/**
	 * Checks that the first scene child is the 840-wide splash sprite, then waits 3.1 seconds;
	 * every demo test below starts from that point.
	 */
	private OneClassCheatSheet openTheDemo() {
		host.launch(OneClassCheatSheet.class);
		OneClassCheatSheet demo = (OneClassCheatSheet) host.foreground();
		Sprite splash = (Sprite) demo.getEngine().getScene().getChildByIndex(0);
		assertEquals(840, splash.getWidth(), 0);
		host.waitSeconds(3.1f);
		return demo;
	}

	@Test
	public void theDemoSceneShowsTheMapTextsSpritesAndSound() {
		OneClassCheatSheet demo = openTheDemo();
		String line = host.line();
		// After the 3.1-second wait the elapsed-seconds text must read 3.x, and 0.05 seconds later
		// the line must differ, so the texts keep updating as the clock runs.
		assertTrue(line, line.startsWith("OneClassCheatSheet | Hello Word | Seconds elapsed: 3."));
		host.waitSeconds(0.05f);
		assertNotEquals(line, host.line());
		assertTrue(host.line().contains("| FPS: "));

		assertEquals(10, demo.wall_array.size());
		Rectangle wall = demo.wall_array.get(1);
		// Wall 1 starts at x 384 and is 32 wide, so with 32-pixel tiles it begins at tile column
		// 12.
		assertEquals(384, wall.getX(), 0);
		assertEquals(0, wall.getY(), 0);
		assertEquals(32, wall.getWidth(), 0);
		assertEquals(800, demo.map_w);
		assertEquals(480, demo.map_h);

		AnimatedSprite banana = ReflectionHelpers.getField(demo, "animatedsprite");
		int tile = banana.getCurrentTileIndex();
		host.waitSeconds(0.1f);
		// Advancing 0.1 seconds must move the banana forward by exactly one of its 8 tiles,
		// wrapping from 7 back to 0.
		assertEquals((tile + 1) % 8, banana.getCurrentTileIndex());

		Music music = demo.gamescenebackgroundmusic;
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());

		Sprite face = ReflectionHelpers.getField(demo, "sprite");
		host.touch(40, 40);
		assertNull(face.getParent());
	}

	@Test
	public void wallsComeFromTheTileProperties() {
		OneClassCheatSheet demo = openTheDemo();
		Scene scene = demo.getEngine().getScene();
		for (Rectangle wall : demo.wall_array) {
			assertSame(scene, wall.getParent());
			// Walls may only lie on tile rows 0, 7 or 14 of 32 pixels, that is y 0, 224 or 448.
			assertTrue(wall.getY() == 0 || wall.getY() == 7 * 32 || wall.getY() == 14 * 32);
		}
	}

	@Test
	public void theLeftKnobSetsTheFaceVelocityAndTheRightOneItsRotation() {
		OneClassCheatSheet demo = openTheDemo();
		Sprite face = ReflectionHelpers.getField(demo, "sprite");

		// Holding the left knob at (128, 416) for 1.1 seconds must move the face to about x 120
		// with y at 20.
		host.motion(MotionEvent.ACTION_DOWN, 128, 416);
		host.waitSeconds(1.1f);
		assertEquals(120, face.getX(), 10);
		assertEquals(20, face.getY(), 0.5);
		host.motion(MotionEvent.ACTION_UP, 128, 416);
		host.waitSeconds(0.2f);
		// The 0.2-second wait after release comes before x is sampled, and the following 0.5
		// seconds must then leave x exactly unchanged.
		float x = face.getX();
		host.waitSeconds(0.5f);
		assertEquals(x, face.getX(), 0);

		// At x 799 the right knob is pushed to its far edge, which must turn the face to 90
		// degrees, and releasing it must return the rotation to 0.
		host.motion(MotionEvent.ACTION_DOWN, 799, 416);
		host.waitSeconds(0.2f);
		assertEquals(90, face.getRotation(), 0.01);
		host.motion(MotionEvent.ACTION_UP, 799, 416);
		host.waitSeconds(0.2f);
		assertEquals(0, face.getRotation(), 0);
	}

	@Test
	public void theAccelerometerListensOnlyWhileResumed() {
		openTheDemo();
		// One accelerometer listener exists while the demo is resumed; launching GoodForSplash
		// pauses the demo through Host.follow, which must leave none.
		assertEquals(1, shadowOf(sensors).getListeners().size());
		host.launch(GoodForSplash.class);
		assertEquals(0, shadowOf(sensors).getListeners().size());
	}

	@Test
	public void aTouchRemovesTheSplashDemoSprite() {
		// GoodForSplash's scene starts with a single child, and a touch must remove it.
		host.launch(GoodForSplash.class);
		Scene scene = ((GoodForSplash) host.foreground()).getEngine().getScene();
		assertEquals(1, scene.getChildCount());
		host.touch(400, 240);
		assertEquals(0, scene.getChildCount());
	}
}
