/*
 * Drives the title screen through GameHost and reads its state back: the curtain entities, the
 * playing music, the master and actual volumes, the sound toggle's tile, and the Config.cfg and
 * Save1.sav files under external storage. Tests that preload a file mount storage and write it
 * before start(), so the game finds it at launch. Private scene fields are read by reflection, so
 * renaming them breaks these tests. Taps pick buttons by screen position alone, so moving a button
 * also breaks the matching test.
 */
package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AnimatedSprite;
import unnamed.Entity;
import unnamed.SaveManager;
import unnamed.TouchArea;

/** The title screen, its sound setting and the achievements. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest
{
	/**
	 * Folder the game reads Config.cfg and Save1.sav from, under Robolectric's external storage
	 * root.
	 */
	private static File dir()
	{
		return new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/WindCaptain");
	}

	/**
	 * getDeclaredField looks only at the owner's own class, so a field declared in a superclass
	 * throws NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception
	{
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/**
	 * One entry per line, so assertions can look for whole "Key:value" lines in any order.
	 */
	private static List<String> lines(String file) throws Exception
	{
		return Files.readAllLines(new File(dir(), file).toPath());
	}

	@Test
	public void titleShowsMusicOpAndOpensTheCurtainsOnTheFirstVisitOnly() throws Exception
	{
		GameHost host = new GameHost().start();
		// Polls in 0.1 s steps for at most 10 s until the title is current, so the test does not
		// hang on the exact logo length.
		for (int i = 0; i < 100 && !"TitleScene".equals(host.sceneName()); i++)
		{
			host.waitSeconds(0.1);
		}
		assertEquals("MusicOp", host.playingMusic());
		Entity left = (Entity) field(host.scene("TitleScene"), "mLeftCurtain");
		Entity right = (Entity) field(host.scene("TitleScene"), "mRightCurtain");
		// Right after the title appears, neither curtain has reached its open position yet.
		assertTrue(left.getX() > -420 && right.getX() < 630);
		// About a second later both curtains rest at their open positions, -420 and 630.
		host.waitSeconds(1.1);
		assertEquals(-420, left.getX(), 0.01);
		assertEquals(630, right.getX(), 0.01);

		// The start button leads to the stage select, and the tap at (7, 426) brings the title
		// back with its music still playing.
		host.tap(300, 30);
		host.tap(7, 426);
		assertEquals("TitleScene", host.sceneName());
		assertEquals("MusicOp", host.playingMusic());
		assertEquals(-420, left.getX(), 0.01);
		// Waiting leaves both curtains where they are, so the opening plays on the first visit
		// only.
		host.waitSeconds(1);
		assertEquals(-420, left.getX(), 0.01);
		assertEquals(630, right.getX(), 0.01);
	}

	@Test
	public void startButtonClicksAndOpensTheMapWithItsMusic()
	{
		GameHost host = new GameHost().start();
		// Eight seconds is well past the logo, so the title is showing and takes taps.
		host.waitSeconds(8);
		assertFalse(host.activity.getSound("SeClick").isPlaying());
		host.tap(300, 30);
		// The click sound starts only with the tap on the start button.
		assertTrue(host.activity.getSound("SeClick").isPlaying());
		assertEquals("StageSelectScene", host.sceneName());
		assertEquals("MusicMap", host.playingMusic());
	}

	@Test
	public void soundToggleSwitchesMusicAndSoundAndTheSettingOutlivesARestart() throws Exception
	{
		GameHost host = new GameHost().start();
		host.waitSeconds(8);
		AnimatedSprite button = null;
		// Matches by simple class name; if nothing matches, button stays null and the tile checks
		// throw NullPointerException.
		for (TouchArea area : host.activity.getScene("TitleScene").getTouchAreas())
		{
			if (area.getClass().getSimpleName().equals("TitleSoundToggleButton"))
			{
				button = (AnimatedSprite) area;
			}
		}

		// The first tap at (40, 330) turns music and sound off: both master volumes and the title
		// music's actual volume go to 0, the button shows tile 1, and Config.cfg holds both false
		// lines.
		host.tap(40, 330);
		assertEquals(0f, host.activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, host.activity.getEngine().getSoundManager().getMasterVolume(), 0f);
		assertEquals(0f, host.activity.getMusic("MusicOp").getActualVolume(), 0f);
		assertEquals(1, button.getCurrentTileIndex());
		assertTrue(lines("Config.cfg").containsAll(Arrays.asList("Music:false", "Sound:false")));

		// A second tap brings both master volumes back to 1, tile 0, and true lines in the file.
		host.tap(40, 330);
		assertEquals(1f, host.activity.getEngine().getMusicManager().getMasterVolume(), 0f);
		assertEquals(1f, host.activity.getEngine().getSoundManager().getMasterVolume(), 0f);
		assertEquals(0, button.getCurrentTileIndex());
		assertTrue(lines("Config.cfg").containsAll(Arrays.asList("Music:true", "Sound:true")));

		// A third tap turns everything off before the restart, so the restarted game must take the
		// off setting from Config.cfg: the title music still plays, but at volume 0, as does the
		// click sound.
		host.tap(40, 330);
		host.restart();
		host.waitSeconds(8);
		assertEquals("MusicOp", host.playingMusic());
		assertFalse(host.activity.isMusicEnabled() || host.activity.isSoundEnabled());
		assertEquals(0f, host.activity.getMusic("MusicOp").getActualVolume(), 0f);
		assertEquals(0f, host.activity.getSound("SeClick").getActualVolume(), 0f);
	}

	@Test
	public void achievementsShowTheTreasuresOfTheBossesClearedInSave1() throws Exception
	{
		// Storage is mounted before the save is written and the game starts, so the scene can read
		// the file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		dir().mkdirs();
		// Only bosses 2 and 5 are cleared, and the expected array below pairs treasure i with
		// ClearBoss(i + 1), so treasures 1 and 4 show; absent keys count as not cleared.
		Files.write(new File(dir(), "Save1.sav").toPath(), Arrays.asList("ClearBoss1:false", "ClearBoss2:true", "ClearBoss5:true"));
		GameHost host = new GameHost().start();
		host.waitSeconds(8);

		// (570, 330) opens the achievements and (10, 380) leaves them.
		host.tap(570, 330);
		assertEquals("AchievementScene", host.sceneName());
		boolean[] shown = new boolean[5];
		for (int i = 0; i < 5; i++)
		{
			shown[i] = ((Entity) field(host.scene("AchievementScene"), "treasure" + i)).isVisible();
		}
		assertTrue(Arrays.equals(new boolean[] { false, true, false, false, true }, shown));

		host.tap(10, 380);
		assertEquals("TitleScene", host.sceneName());

		// the scene reads Save1 again at each visit
		SaveManager.getInstance().getExistingFile("Save1").setValue("ClearBoss3", "true");
		// ClearBoss3 is set through SaveManager with no restart, and the next visit shows
		// treasure2.
		host.tap(570, 330);
		assertTrue(((Entity) field(host.scene("AchievementScene"), "treasure2")).isVisible());
		// The back key also returns to the title, where the title music plays.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("TitleScene", host.sceneName());
		assertEquals("MusicOp", host.playingMusic());
	}

	@Test
	public void savedSettingReadsMusicAndSoundApartAndHoldsThroughPauseAndResume() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		dir().mkdirs();
		// Music off but sound on, so each flag must come from its own line.
		Files.write(new File(dir(), "Config.cfg").toPath(), Arrays.asList("Music:false", "Sound:true"));
		GameHost host = new GameHost().start();
		host.waitSeconds(8);
		assertFalse(host.activity.isMusicEnabled());
		assertTrue(host.activity.isSoundEnabled());
		// Only the music is silenced; the click sound keeps full volume.
		assertEquals(0f, host.activity.getMusic("MusicOp").getActualVolume(), 0f);
		assertEquals(1f, host.activity.getSound("SeClick").getActualVolume(), 0f);

		// Pausing stops the music and leaves Config.cfg unchanged; resuming restarts the title
		// music, still at volume 0.
		host.controller.pause();
		assertEquals("none", host.playingMusic());
		assertTrue(lines("Config.cfg").containsAll(Arrays.asList("Music:false", "Sound:true")));
		host.controller.resume();
		assertEquals("MusicOp", host.playingMusic());
		assertEquals(0f, host.activity.getMusic("MusicOp").getActualVolume(), 0f);
	}
}
