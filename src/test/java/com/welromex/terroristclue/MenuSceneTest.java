/*
 * Robolectric tests of the menu activity driven through Host. They check the game values it writes
 * into GlobalVar when opened or resumed, which touch position starts which stage, that only the
 * first touch starts a stage, and that Back ends the JVM with status 0.
 */
package com.welromex.terroristclue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cheatsheet.GoodForSplash;
import ext.GlobalVar;
import stage.stage1_antiterrorist;
import stage.stage1_terrorist;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

	private final Host host = new Host();

	@Test
	public void openingSetsTheGameAndTheAntiTerroristButtonStartsItsStage() {
		// Sets the values to something else first, so the assertions show that opening the menu
		// resets each one.
		GlobalVar.setLevel(4);
		GlobalVar.setPlayerbullet(0);
		GlobalVar.setCreateEnemyTankInterval(3);
		host.launch(MenuScene.class);
		MenuScene menu = (MenuScene) host.foreground();
		assertEquals(1, GlobalVar.getLevel());
		assertEquals(500, GlobalVar.getPlayerbullet());
		assertEquals(100, GlobalVar.getPlayerbulletbig());
		assertEquals(32, GlobalVar.getCreateEnemyJetInterval());
		assertEquals(25, GlobalVar.getEnemyJetBombintervalrandom());
		assertEquals(10, GlobalVar.getEnemyJetBombintervaltoplayer());
		assertEquals(65, GlobalVar.getCreateEnemyTankInterval());
		assertEquals(30, GlobalVar.getEnemyTankBulletToRandom());
		assertEquals(20, GlobalVar.getEnemyTankBulletToplayer());

		// The anti-terrorist button is at (300, 290); touching it must finish the menu and bring
		// that stage to the foreground.
		host.touch(300, 290);
		assertTrue(menu.isFinishing());
		assertEquals(stage1_antiterrorist.class, host.foreground().getClass());
	}

	@Test
	public void theTerroristButtonStartsItsStage() {
		host.launch(MenuScene.class);
		host.touch(300, 360);
		assertEquals(stage1_terrorist.class, host.foreground().getClass());
	}

	@Test
	public void onlyTheFirstTouchStartsAStage() {
		host.launch(MenuScene.class);
		Scene scene = ((MenuScene) host.foreground()).getEngine().getScene();
		// Both touches go straight to the scene without a Host.follow, so every intent they start
		// stays queued; only the first may be queued, and the queue must then be empty.
		scene.onSceneTouchEvent(new TouchEvent(300, 290, TouchEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(new TouchEvent(300, 360, TouchEvent.ACTION_DOWN));
		assertEquals(stage1_antiterrorist.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void everyResumeSetsTheScoreToZero() {
		host.launch(MenuScene.class);
		// Covering the menu pauses it; finishing the cover and calling follow resumes the menu,
		// which must reset the score set in the meantime.
		host.launch(GoodForSplash.class);
		GlobalVar.setScore(90);
		host.foreground().finish();
		host.follow();
		assertEquals(MenuScene.class, host.foreground().getClass());
		assertEquals(0, GlobalVar.getScore());
	}

	@Test
	public void backEndsTheProcess() {
		host.launch(MenuScene.class);
		SecurityManager previous = System.getSecurityManager();
		// This security manager turns System.exit into a SecurityException so the JVM keeps
		// running, and it allows every other permission, including restoring the previous manager
		// in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			host.foreground().onBackPressed();
			fail();
		} catch (SecurityException e) {
			// Back must call System.exit with status 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
	}
}
