/*
 * Tests the splash activity under Host: one touch must remove its single scene child, and within
 * the 1.1-second wait it must finish itself so that MenuScene becomes the foreground activity.
 */
package com.welromex.terroristclue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void touchRemovesTheSplashAndTheMenuFollowsAfterOneSecond() {
		Host host = new Host();
		host.launch(MainActivity.class);
		MainActivity splash = (MainActivity) host.foreground();
		Scene scene = splash.getEngine().getScene();
		assertEquals(1, scene.getChildCount());

		host.touch(100, 100);
		assertEquals(0, scene.getChildCount());

		host.waitSeconds(1.1f);
		assertTrue(splash.isFinishing());
		assertEquals(MenuScene.class, host.foreground().getClass());
	}
}
