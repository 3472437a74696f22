/*
 * Drives the anti-terrorist battle end to end through Host, which launches activities, feeds
 * touches, motions and commands, advances time and reads back the on-screen text line. Setup fixes
 * the level, score, ammo and tank intervals in GlobalVar, launches the stage and waits past its
 * loading screen. Tests then place tanks and bullets by hand and check score, armor, enemy count
 * and ammo in the text line. Others check what the win, death and no-ammo screens reset when they
 * are touched.
 */
package stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.welromex.terroristclue.Host;
import com.welromex.terroristclue.MenuScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ext.GlobalVar;
import ext.galvedexInterval;

@RunWith(RobolectricTestRunner.class)
public class AntiTerroristTest {

	private final Host host = new Host();
	private stage1_antiterrorist stage;

	/** A battle at level 1 where no tank spawns or fires unless a test makes it. */
	@Before
	public void openTheBattle() {
		// GlobalVar is static, so these values outlive each test and are set again before every
		// launch.
		GlobalVar.setLevel(1);
		GlobalVar.setScore(0);
		GlobalVar.setPlayerbullet(500);
		GlobalVar.setPlayerbulletbig(100);
		GlobalVar.setCreateEnemyTankInterval(1);
		GlobalVar.setEnemyTankBulletToplayer(1);
		GlobalVar.setEnemyTankBulletToRandom(1);
		host.launch(stage1_antiterrorist.class);
		stage = (stage1_antiterrorist) host.foreground();
		// Before loading finishes, the scene's first child is the 840-wide loading sprite, and the
		// text line holds only the stage name. Waiting 3.1 s is expected to get past this screen.
		Sprite loading = (Sprite) stage.getEngine().getScene().getChildByIndex(0);
		assertEquals(840, loading.getWidth(), 0);
		assertEquals("stage1_antiterrorist", host.line());
		host.waitSeconds(3.1f);
	}

	@Test
	public void theBattleSteersFightsAndReturnsToTheMenu() {
		assertEquals("stage1_antiterrorist | Level: 1 Score: 0 | Armor: 100% | Enemy: 50 | AMMO: 500 | M: 100", host.line());

		// A touch at 700,100 turns the player sprite, and the hit rectangle must turn by the same
		// angle.
		host.touch(700, 100);
		float rotation = stage.player_spr.getObject(0).getRotation();
		assertNotEquals(0, rotation, 0);
		assertEquals(rotation, stage.playerrect.getRotation(), 0);

		// a tank standing at 300,370, under the bomb of a jet at 250,50
		stage.etank_spr.createNewObjectToTarget(300, 370, 400, 370, false, 0, 0);
		stage.player_spr.getObject(0).setPosition(250, 50);
		// A touch at 50,400 drops a bomb, so the bomb count shown as M falls from 100 to 99.
		host.touch(50, 400);
		assertTrue(host.line().endsWith("M: 99"));
		// One second later the bomb has destroyed the tank: the score goes to 45 and the enemy
		// count to 49.
		host.waitSeconds(1);
		assertTrue(host.line().contains("Level: 1 Score: 45 | Armor: 100% | Enemy: 49"));

		// An enemy bullet fired from the player's own position hits at once, taking armor from
		// 100% to 90%.
		stage.bullet_enemy.fireBulletForward((int) stage.playerrect.getX(), (int) stage.playerrect.getY(), 0);
		host.waitSeconds(0.1f);
		assertTrue(host.line().contains("Armor: 90%"));

		host.command("back");
		assertEquals(MenuScene.class, host.foreground().getClass());
	}

	@Test
	public void aTouchHeldLowOnTheScreenFiresWhileATankExists() {
		// A touch held low on the screen with no tank present fires nothing, so ammo stays at 500.
		host.motion(MotionEvent.ACTION_DOWN, 400, 345);
		host.waitSeconds(0.6f);
		assertEquals(500, GlobalVar.getPlayerbullet());

		stage.etank_spr.createNewObjectToTarget(300, 370, 400, 370, false, 0, 0);
		// After a tank appears, a move event continues the same hold, and ammo starts to fall.
		host.motion(MotionEvent.ACTION_MOVE, 400, 345);
		host.waitSeconds(0.6f);
		assertTrue(GlobalVar.getPlayerbullet() < 500);
	}

	@Test
	public void ammoFallsByOneEveryFifthShot() {
		int falls = 0;
		// Ten calls at an interval of 5 answer true twice, on the 5th and 10th calls.
		for (int shot = 0; shot < 10; shot++) {
			if (galvedexInterval.BulletLabelUpdate(5)) {
				falls++;
			}
		}
		assertEquals(2, falls);
	}

	@Test
	public void killedShowsTryAgainAndATouchAfterOneSecondRestartsLevelOne() {
		// These values are set before the player dies to show which ones the restart resets.
		GlobalVar.setLevel(3);
		GlobalVar.setScore(90);
		GlobalVar.setPlayerbullet(7);
		stage.player_spr.setLive(0, false);
		host.waitSeconds(1.5f);
		assertTrue(host.line().contains("Score: 90"));

		// A touch right after the Try Again screen appears is ignored, and the same stage stays in
		// front.
		host.touch(400, 240);
		assertSame(stage, host.foreground());

		// After another second, a touch starts a new stage instance. It resets level, score and
		// both ammo counts to 1, 0, 500 and 100.
		host.waitSeconds(1);
		host.touch(400, 240);
		assertNotSame(stage, host.foreground());
		assertEquals(stage1_antiterrorist.class, host.foreground().getClass());
		assertEquals(1, GlobalVar.getLevel());
		assertEquals(0, GlobalVar.getScore());
		assertEquals(500, GlobalVar.getPlayerbullet());
		assertEquals(100, GlobalVar.getPlayerbulletbig());
	}

	@Test
	public void levelPassKeepsTheScoreAndLowersEachIntervalDownToTwo() {
		// A zero kill counter with a score of 2250 leads to the Next Level screen after 2.5 s.
		GlobalVar.setScore(2250);
		stage.enemykillcounter = 0;
		host.waitSeconds(2.5f);
		assertTrue(host.line().contains("Next Level: 2"));
		host.waitSeconds(1);
		// Worked values: 3 falls to 2, 10 falls to 9 and 20 falls to 19, while the intervals
		// already at 2 stay at 2. Ammo refills to 500, and the score of 2250 carries into level 2.
		GlobalVar.setPlayerbullet(3);
		GlobalVar.setCreateEnemyJetInterval(3);
		GlobalVar.setEnemyJetBombintervalrandom(2);
		GlobalVar.setEnemyJetBombintervaltoplayer(10);
		GlobalVar.setCreateEnemyTankInterval(2);
		GlobalVar.setEnemyTankBulletToplayer(20);
		GlobalVar.setEnemyTankBulletToRandom(2);
		host.touch(400, 240);
		assertEquals(stage1_antiterrorist.class, host.foreground().getClass());
		assertEquals(2, GlobalVar.getLevel());
		assertEquals(2250, GlobalVar.getScore());
		assertEquals(500, GlobalVar.getPlayerbullet());
		assertEquals(2, GlobalVar.getCreateEnemyJetInterval());
		assertEquals(2, GlobalVar.getEnemyJetBombintervalrandom());
		assertEquals(9, GlobalVar.getEnemyJetBombintervaltoplayer());
		assertEquals(2, GlobalVar.getCreateEnemyTankInterval());
		assertEquals(19, GlobalVar.getEnemyTankBulletToplayer());
		assertEquals(2, GlobalVar.getEnemyTankBulletToRandom());
	}

	@Test
	public void noAmmoAndNoBombsShowInsufficientAndRestartLevelOne() {
		// With both ammo kinds at 0, the stage shows Insuficient Bullet, spelled as the stage
		// spells it. A touch after one more second restarts at level 1 with full ammo.
		GlobalVar.setLevel(2);
		GlobalVar.setPlayerbullet(0);
		GlobalVar.setPlayerbulletbig(0);
		host.waitSeconds(2.5f);
		assertTrue(host.line().contains("Insuficient Bullet"));
		host.waitSeconds(1);
		host.touch(400, 240);
		assertEquals(1, GlobalVar.getLevel());
		assertEquals(500, GlobalVar.getPlayerbullet());
		assertEquals(100, GlobalVar.getPlayerbulletbig());
	}
}
