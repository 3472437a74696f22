/*
 * Drives the terrorist battle through Host in the same way. Setup fixes the level, score and ammo,
 * sets the jet spawn interval to 1 and both bomb intervals to Integer.MAX_VALUE, then launches the
 * stage. Tests feed tilt values, touches and motion events, then check the tank's position, the
 * text line, armor, ammo and the restart after death. The last test checks that pausing behind
 * another activity stops the music and the tilt, and that returning starts them again.
 */
package stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.welromex.terroristclue.Host;
import com.welromex.terroristclue.MenuScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cheatsheet.GoodForSplash;
import ext.GlobalVar;

@RunWith(RobolectricTestRunner.class)
public class TerroristTest {

	private final Host host = new Host();
	private stage1_terrorist stage;

	/** A battle at level 1 where no jet spawns or bombs unless a test makes it. */
	@Before
	public void openTheBattle() {
		GlobalVar.setLevel(1);
		GlobalVar.setScore(0);
		GlobalVar.setPlayerbullet(500);
		GlobalVar.setPlayerbulletbig(100);
		GlobalVar.setCreateEnemyJetInterval(1);
		GlobalVar.setEnemyJetBombintervalrandom(Integer.MAX_VALUE);
		GlobalVar.setEnemyJetBombintervaltoplayer(Integer.MAX_VALUE);
		host.launch(stage1_terrorist.class);
		stage = (stage1_terrorist) host.foreground();
	}

	@Test
	public void theBattleMovesFightsAndReturnsToTheMenu() {
		// A tilt during the loading screen is not expected to move the tank. After loading it
		// still sits at 400,450, while the same tilt afterwards moves it.
		host.tilt(1);
		host.waitSeconds(3.1f);
		assertEquals(400, stage.playerrect.getX(), 0);
		assertEquals(450, stage.playerrect.getY(), 0);
		assertEquals("stage1_terrorist | AMMO: 500 | M: 100 | Level: 1 Score: 0 | Armor: 100% | Enemy: 50", host.line());

		// A tilt of 1 moves the tank 5 units right, and a tilt of -1 moves it 5 units back.
		host.tilt(1);
		assertEquals(405, stage.playerrect.getX(), 0);
		host.tilt(-1);
		assertEquals(400, stage.playerrect.getX(), 0);

		// a jet standing at 380,150 and a held touch on it
		stage.ejet_spr.createNewObjectToTarget(380, 150, 0, 150, false, 0, 0);
		// A touch held at 430,175 puts the aim marker at x 407 and leaves the tank's frame at tile
		// 0.
		host.motion(MotionEvent.ACTION_DOWN, 430, 175);
		assertEquals(407, stage.target.getX());
		assertEquals(0, stage.player_spr.getObject(0).getCurrentTileIndex());
		// Holding fire for one second destroys the jet: the score goes to 40, the enemy count to
		// 49 and ammo drops below 500.
		host.waitSeconds(1);
		host.motion(MotionEvent.ACTION_UP, 430, 175);
		assertTrue(host.line().contains("Score: 40 | Armor: 100% | Enemy: 49"));
		assertTrue(GlobalVar.getPlayerbullet() < 500);

		// A touch at 50,400 uses one bomb and shows the first bulletbig slot.
		host.touch(50, 400);
		assertTrue(host.line().contains("M: 99"));
		assertTrue(stage.bulletbig.isVisible(0));

		// a bomb falling onto the tank
		stage.ebomb_spr.createNewObjectAbsoluteDirection(420, 330, 3, 8, 0);
		// The falling bomb reaches the tank within 0.5 s and takes armor to 90%.
		host.waitSeconds(0.5f);
		assertTrue(host.line().contains("Armor: 90%"));

		host.command("back");
		assertEquals(MenuScene.class, host.foreground().getClass());
	}

	@Test
	public void aTankWithoutArmorExplodesAndTryAgainRestartsTheTerroristStage() {
		host.waitSeconds(3.1f);
		GlobalVar.setScore(130);
		// With life at 1, a single bomb takes armor to 0% and starts the tank's explosion
		// animation.
		stage.player_spr.setLife(0, 1);
		stage.ebomb_spr.createNewObjectAbsoluteDirection(420, 330, 3, 8, 0);
		host.waitSeconds(0.5f);
		assertTrue(host.line().contains("Armor: 0%"));
		assertTrue(stage.player_spr.getObject(0).isAnimationRunning());

		// The Try Again screen keeps the score of 130 on show. A touch after one more second
		// restarts the terrorist stage with score 0 and level 1.
		host.waitSeconds(2);
		assertTrue(host.line().contains("Score: 130"));
		host.waitSeconds(1);
		host.touch(400, 240);
		assertEquals(stage1_terrorist.class, host.foreground().getClass());
		assertEquals(0, GlobalVar.getScore());
		assertEquals(1, GlobalVar.getLevel());
	}

	@Test
	public void tiltMovesOnlyPastTheDeadZoneAndWithinTheBounds() {
		host.waitSeconds(3.1f);
		// Tilts of magnitude 0.19 fall inside the dead zone, so the tank stays at 400.
		host.tilt(0.19f);
		host.tilt(-0.19f);
		assertEquals(400, stage.playerrect.getX(), 0);
		// At 5 units per tilt, seventy tilts would reach 750, so stopping at 700 shows the right
		// bound.
		for (int i = 0; i < 70; i++) {
			host.tilt(0.2f);
		}
		assertEquals(700, stage.playerrect.getX(), 0);
		// A hundred and fifty tilts back from 700 would reach -50, so stopping at 0 shows the left
		// bound.
		for (int i = 0; i < 150; i++) {
			host.tilt(-0.2f);
		}
		assertEquals(0, stage.playerrect.getX(), 0);
	}

	@Test
	public void theFireButtonDoesNothingWithoutBigAmmo() {
		host.waitSeconds(3.1f);
		GlobalVar.setPlayerbulletbig(0);
		host.touch(50, 400);
		assertEquals(0, GlobalVar.getPlayerbulletbig());
		assertFalse(stage.bulletbig.isVisible(0));
	}

	@Test
	public void theEnemyLabelStaysAtZeroWhenMoreJetsFall() {
		host.waitSeconds(3.1f);
		// The counter is zeroed so that one more kill takes it to -1. The label is expected to
		// show 0 rather than a negative count.
		stage.enemykillcounter = 0;
		stage.ejet_spr.createNewObjectToTarget(380, 150, 0, 150, false, 0, 0);
		stage.ejet_spr.setLife(0, 1);
		host.motion(MotionEvent.ACTION_DOWN, 430, 175);
		host.waitSeconds(0.5f);
		assertEquals(-1, stage.enemykillcounter);
		assertTrue(host.line().contains("Enemy: 0"));
	}

	@Test
	public void pauseStopsTheMusicAndTheSensorAndResumeStartsThemOnceLoaded() {
		// Covering the stage with another activity and returning while it is still loading must
		// not start tilt control early. The tank is still at 400 after loading.
		host.launch(GoodForSplash.class);
		host.foreground().finish();
		host.follow();
		host.tilt(1);

		host.waitSeconds(3.1f);
		// When paused after loading, the music is off and tilts are ignored.
		host.launch(GoodForSplash.class);
		assertFalse(stage.gamescenebackgroundmusic.isPlaying());
		host.tilt(1);
		assertEquals(400, stage.playerrect.getX(), 0);

		// After returning, the music plays again and a tilt moves the tank 5 units.
		host.foreground().finish();
		host.follow();
		assertTrue(stage.gamescenebackgroundmusic.isPlaying());
		host.tilt(1);
		assertEquals(405, stage.playerrect.getX(), 0);
	}
}
