/*
 * Checks the stage-select map against saved progress. Each case writes Save1, starts a fresh game
 * and taps from the title to the map. layout encodes the visibility and tiles of the scene's
 * children 1 to 33, and touchable lists the stage buttons that take touches, so whole maps compare
 * as strings. Other cases enter a stage, page through help, and leave by the shop tab or the back
 * key.
 */
package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welmelor.windCaptain.scene.GameScene;
import com.welmelor.windCaptain.scene.StageSelectScene;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Entity;
import unnamed.Scene;
import unnamed.TiledSprite;

@RunWith(RobolectricTestRunner.class)
public class MapTest
{
	private GameHost host;

	/** Starts the game on Save1 with these lines (none: a new game) and goes from the title to the map. */
	private StageSelectScene map(String... save) throws Exception
	{
		// An earlier game in the same test is destroyed before the next one starts.
		if (this.host != null)
		{
			this.host.controller.pause().stop().destroy();
		}
		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/WindCaptain/Save1.sav");
		file.getParentFile().mkdirs();
		// With no arguments an empty file is written, which stands for a new game.
		Files.write(file.toPath(), String.join("\n", save).getBytes());
		this.host = new GameHost().start();
		// The wait lets the game reach the title before the tap at (300, 30) leaves it.
		this.host.waitSeconds(8);
		this.host.tap(300, 30);
		this.host.waitSeconds(1);
		assertEquals("StageSelectScene", this.host.sceneName());
		return this.host.scene("StageSelectScene");
	}

	/** Per map part 2-5, stage and path (as the scene attaches them): "-" hidden, else its tile (stages) or "+" (map parts, paths). */
	private static String layout(StageSelectScene map)
	{
		StringBuilder out = new StringBuilder();
		for (int i = 1; i < 34; i++)
		{
			Entity e = map.mScene.getChild(i);
			// Indexes 5 to 19 are the stage markers, reported by tile; spaces split off parts 1 to
			// 4 and paths 20 to 33, e.g. ---- 1-------------- --------------.
			out.append(!e.isVisible() ? "-" : i >= 5 && i < 20 ? String.valueOf(((TiledSprite) e).getCurrentTileIndex()) : "+");
			out.append(i == 4 || i == 19 ? " " : "");
		}
		return out.toString();
	}

	/** The stage markers that take a touch, by number. */
	private static String touchable(StageSelectScene map)
	{
		StringBuilder out = new StringBuilder();
		for (Object area : map.mScene.getTouchAreas())
		{
			String name = area.getClass().getSimpleName();
			// StageSelectButton is 17 characters long, so the rest of the class name is the stage
			// number, e.g. 12.
			out.append(name.startsWith("StageSelectButton") ? name.substring(17) + " " : "");
		}
		return out.toString().trim();
	}

	private static String page(Scene help)
	{
		// The first three children are the pages; the result is - when none of them shows.
		return help.getChild(0).isVisible() ? "1" : help.getChild(1).isVisible() ? "2" : help.getChild(2).isVisible() ? "3" : "-";
	}

	@Test
	public void mapShowsTheSavedProgress() throws Exception
	{
		StageSelectScene map = this.map();
		assertEquals("---- 1-------------- --------------", layout(map));
		assertEquals("1", touchable(map));
		map = this.map("CurrentStage:7");
		assertEquals("++-- 0020021-------- ++++++--------", layout(map));
		assertEquals("1 2 3 4 5 6 7", touchable(map));
	}

	@Test
	public void tappingAShownStageEntersIt() throws Exception
	{
		this.map("CurrentStage:12");
		// Stage 13 lies beyond the saved stage 12, so the map stays up.
		this.host.tap(440, 50); // stage 13, not open yet
		assertEquals("StageSelectScene", this.host.sceneName());
		// Pausing the click sound first lets the isPlaying check below prove that the release
		// played it.
		this.host.activity.getSound("SeClick").pause();
		this.host.touch(MotionEvent.ACTION_DOWN, 390, 190); // stage 11: entered on release, not on the press
		assertEquals("StageSelectScene", this.host.sceneName());
		this.host.touch(MotionEvent.ACTION_UP, 390, 190);
		assertEquals("GameScene", this.host.sceneName());
		assertTrue(this.host.activity.getSound("SeClick").isPlaying());
		assertEquals(11, StageManager.getInstance().mCurrentStage);
		assertEquals("MusicDusk", this.host.playingMusic());
		GameScene game = this.host.scene("GameScene");
		assertEquals(320, game.getTexture("BG_Sky").getY());
		assertEquals(160, game.getTexture("BG_Island").getY());
	}

	@Test
	public void helpPagesCycleAndTheMarkerGoesForGood() throws Exception
	{
		StageSelectScene map = this.map();
		assertTrue(map.mClickBtn.isVisible());
		this.host.tap(10, 10);
		Scene help = map.mScene.getChildScene();
		assertEquals(map.mHelpScene, help);
		assertFalse(map.mClickBtn.isVisible());
		String pages = page(help);
		for (int x : new int[] { 460, 460, 460, 250 }) // next, next, next, previous
		{
			// A tap at (460, 440) goes forward and one at (250, 440) goes back, so the pages run
			// 1, 2, 3, wrap to 1, then go back to 3.
			this.host.tap(x, 440);
			pages += page(help);
		}
		assertEquals("12313", pages);
		this.host.tap(720, 10);
		assertNull(map.mScene.getChildScene());
		this.host.tap(10, 10);
		// Once reopened, the help closes on the back key without leaving the map.
		this.host.key(KeyEvent.KEYCODE_BACK);
		assertNull(map.mScene.getChildScene());
		assertEquals("StageSelectScene", this.host.sceneName());
		// After a restart the saved HintClicked flag keeps the marker from being created at all.
		this.host.restart();
		this.host.waitSeconds(8);
		this.host.tap(300, 30);
		assertTrue(this.host.save1().contains("HintClicked:true"));
		assertNull(this.host.<StageSelectScene>scene("StageSelectScene").mClickBtn);
	}

	@Test
	public void shopTabAndWaysBackToTheTitle() throws Exception
	{
		this.map();
		this.host.tap(700, 100);
		assertEquals("UpgradeScene", this.host.sceneName());
		this.host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("StageSelectScene", this.host.sceneName());
		this.host.tap(20, 440);
		assertEquals("TitleScene", this.host.sceneName());
		this.host.tap(300, 30);
		// The back key on the map also returns to the title, as the exit button does.
		this.host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("TitleScene", this.host.sceneName());
	}

	@Test
	public void progressMadeInTheRunShowsOnTheNextVisit() throws Exception
	{
		StageSelectScene map = this.map("CurrentStage:12");
		// A stage saved mid-visit shows once the map is left and entered again, without a restart.
		map.mSave.setValue("CurrentStage", "15");
		this.host.key(KeyEvent.KEYCODE_BACK);
		this.host.tap(300, 30);
		assertEquals("++++ 002002002002002 ++++++++++++++", layout(map));
		assertEquals("1 2 3 4 5 6 7 8 9 10 11 12 13 14 15", touchable(map));
		this.host.tap(590, 20);
		assertEquals(15, StageManager.getInstance().mCurrentStage);
	}
}
