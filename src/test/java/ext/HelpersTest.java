/*
 * Exercises helper classes from the ext package under Robolectric: exploding particles, a wrapping
 * parallax strip, sprite pools, call counters, a one-shot update handler and a sound player. Each
 * test builds its helper on one splash activity's engine and a fresh scene. Time is advanced by
 * calling the helper's update methods or engine.onUpdate directly, instead of waiting on the
 * engine's tick. The sound test swaps in a shadow SoundPool whose stream ids differ from its sound
 * ids, so it can check which id each control call receives.
 */
package ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.welromex.terroristclue.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import cheatsheet.GoodForSplash;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	/**
	 * JUnit makes a new test instance for every test method, so each test gets its own activity,
	 * engine and empty scene.
	 */
	private final GoodForSplash activity = Robolectric.buildActivity(GoodForSplash.class).setup().get();
	private final Engine engine = activity.getEngine();
	private final Scene scene = new Scene();

	/**
	 * Pooled entities stay attached while hidden, so the tests count visible children rather than
	 * all children.
	 */
	private int visibleChildren() {
		int visible = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i).isVisible()) {
				visible++;
			}
		}
		return visible;
	}

	@Test
	public void anExplosionShowsParticlesThatFadeAway() {
		// No particle is expected to be visible until explode is called, even though the explosion
		// is built on the scene.
		galvedexExplosion explosion = new galvedexExplosion(activity, engine, scene, 8, 800, 480);
		assertEquals(0, visibleChildren());
		explosion.explode(100, 100, 5);
		assertEquals(5, visibleChildren());
		Entity particle = scene.getChildByIndex(0);
		// The first particle is expected to start up to 10 units left of the blast point, never at
		// or past it.
		assertTrue(particle.getX() >= 90 && particle.getX() < 100);
		for (int i = 0; i < 10; i++) {
			explosion.update();
		}
		assertEquals(0, visibleChildren());
	}

	@Test
	public void aParallaxStripScrollsAndWraps() {
		// The strip is built through an anonymous subclass with an empty onTouchSprite, so touches
		// play no part in this test.
		galvedexParalax strip = new galvedexParalax(activity, engine, null, scene) {
			@Override
			public void onTouchSprite(TouchEvent event) {
			}
		};
		strip.onCreateParalax(0, 0, "bgcloud.png");
		assertEquals(3, scene.getChildCount());
		assertEquals(800, scene.getChildByIndex(1).getX(), 0);
		assertEquals(1600, scene.getChildByIndex(2).getX(), 0);
		// Each step of -5 moves the copies at 0, 800 and 1600 left. After 161 steps the first copy
		// is at 0 - 805 = -805 and has not wrapped yet.
		for (int i = 0; i < 161; i++) {
			strip.updateParalax(-5);
		}
		assertEquals(-805, scene.getChildByIndex(0).getX(), 0);
		// The 162nd step would reach -810, and the copy is expected to jump to 800 instead.
		strip.updateParalax(-5);
		assertEquals(800, scene.getChildByIndex(0).getX(), 0);
		// A second call appends three more copies rather than replacing the first three, giving
		// six children.
		strip.onCreateParalax(0, 0, "bgcloud.png");
		assertEquals(6, scene.getChildCount());
	}

	@Test
	public void aSpritePoolMovesItsSpritesAndFreesThemOffScreen() {
		galvedexSpriteManager pool = new galvedexSpriteManager(activity, engine, 2, 5, 800, 480, scene, "face_box.png", 256, 256);
		assertEquals(64, pool.getWidth(0));
		pool.createNewObjectToTarget(0, 0, 30, 40);
		pool.createNewObjectToTarget(10f, 400f, 10f, 500f);
		pool.createNewObjectToTarget(0, 0, 30, 40);
		assertTrue(pool.isVisible(0) && pool.isVisible(1));
		// One step from 0,0 toward 30,40 is expected to land on 6,8. That is ten units along the
		// 50-long line, so x and y grow in the 3:4 ratio.
		pool.onUpdateMoveToTarget(0);
		assertEquals(6, pool.getX(0), 0.0001);
		assertEquals(8, pool.getY(0), 0.0001);
		// At the ten units per step seen above, ten steps carry slot 1 from y 400 to 500. That is
		// past the 480 height given to the pool, so the slot is expected to be freed.
		for (int i = 0; i < 10; i++) {
			pool.onUpdateMoveToTarget(1);
		}
		assertFalse(pool.isVisible(1));
	}

	@Test
	public void theSecondAnimatedPoolAttachesHiddenSlotsAndAProbe() {
		// The pool is expected to attach five children, with only one shown. The AnimatedSprite at
		// child 1 should be 100 wide.
		new galvedexAnimatedSpriteManager2(activity, engine, scene, 4, 3, 800, 480, "jetgoingright.png", 2, 2, 500, 500, 2f);
		assertEquals(5, scene.getChildCount());
		assertEquals(1, visibleChildren());
		assertEquals(100, ((org.andengine.entity.sprite.AnimatedSprite) scene.getChildByIndex(1)).getWidth(), 0);
	}

	@Test
	public void intervalsAnswerOnceInEveryGivenNumberOfCalls() {
		int shots = 0;
		int scrolls = 0;
		// Over 12 calls, a counter that answers every 3rd call is true 4 times, and one that
		// answers every 4th call is true 3 times.
		for (int i = 0; i < 12; i++) {
			shots += galvedexInterval.ShootEvery(3) ? 1 : 0;
			scrolls += galvedexInterval.ScrollParalax(4) ? 1 : 0;
		}
		assertEquals(4, shots);
		assertEquals(3, scrolls);
	}

	@Test
	public void anUpdateHandlerRunsOnceAfterItsTime() {
		final ArrayList<TimerHandler> runs = new ArrayList<TimerHandler>();
		// engine.onUpdate runs every registered handler in the same thread, so elapsed time is fed
		// in by hand.
		new galvedexUpdateHandler(engine, 0.5f) {
			@Override
			protected void executeUpdate(TimerHandler pTimerHandler) {
				runs.add(pTimerHandler);
			}
		};
		// After 0.3 s nothing has run. The second 0.3 s brings the total to 0.6 s, past 0.5 s, so
		// the handler runs once. The later 0.6 s must not run it again.
		engine.onUpdate(0.3f);
		assertTrue(runs.isEmpty());
		engine.onUpdate(0.3f);
		engine.onUpdate(0.6f);
		assertEquals(1, runs.size());
	}

	/** A SoundPool whose streams are numbered apart from its sounds, as on a device. */
	@Implements(SoundPool.class)
	public static class ShadowStreamSoundPool extends ShadowSoundPool {
		/**
		 * Records each stream call as text in call order, for the final comparison.
		 */
		final ArrayList<String> calls = new ArrayList<String>();

		@Override
		@Implementation
		protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
			// Calling the parent keeps its record of played resources, which wasResourcePlayed
			// reads.
			super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
			// Stream ids are offset by 40 from sound ids, so a control call that wrongly passes a
			// sound id would show up in the recorded text.
			return 40 + soundID;
		}

		@Implementation
		protected void pause(int streamID) {
			calls.add("pause " + streamID);
		}

		@Implementation
		protected void resume(int streamID) {
			calls.add("resume " + streamID);
		}

		@Implementation
		protected void stop(int streamID) {
			calls.add("stop " + streamID);
		}

		@Implementation
		protected void _setVolume(int streamID, float leftVolume, float rightVolume) {
			calls.add("volume " + streamID);
		}
	}

	@Test
	@Config(shadows = ShadowStreamSoundPool.class)
	public void theAudioWorkerPlaysItsSoundsAndControlsTheirStreams() {
		galvedexAudioWorker audio = new galvedexAudioWorker(activity, new int[] { R.raw.explosion, R.raw.fire });
		audio.play(R.raw.fire);
		// The worker keeps one SoundPool per resource in the order given, so fire is at index 1.
		ArrayList<SoundPool> pools = ReflectionHelpers.getField(audio, "sp");
		assertTrue(shadowOf(pools.get(1)).wasResourcePlayed(R.raw.fire));
		assertFalse(shadowOf(pools.get(0)).wasResourcePlayed(R.raw.explosion));
		assertFalse(audio.isPlaying(R.raw.fire));

		audio.pause(R.raw.fire);
		audio.resume(R.raw.fire);
		audio.setVolume(R.raw.fire, 0.5f, 0.5f);
		audio.stop(R.raw.fire);
		ShadowStreamSoundPool fire = Shadow.extract(pools.get(1));
		// Every control call is expected to use stream 41, the id returned by _play, in the order
		// the calls were made.
		assertEquals(Arrays.asList("pause 41", "resume 41", "volume 41", "stop 41"), fire.calls);
	}
}
