package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;

import com.welmelor.windCaptain.scene.GameScene;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.Entity;
import unnamed.Scene;
import unnamed.Sprite;

/** Playing a stage to its end: clear, fail, pause, boss stages, the back key. */
@RunWith(RobolectricTestRunner.class)
public class StageOutcomeTest
{
	/** Ship upgrades that raise the ship's HP to 10, so that it outlasts a long wave whatever comes. */
	private static final String[] SHIP_HP_10 = { "ShipUpgradeFrame2:true", "ShipUpgradeFrame3:true", "ShipUpgrade1:2",
			"ShipUpgrade2:2", "ShipUpgrade3:2" };

	private GameHost host;

	/** Save1 on the SD card, as a player who got that far has it. */
	private static void seed(String... lines) throws Exception
	{
		// The save is read from external storage, so the card is reported mounted first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/WindCaptain/Save1.sav");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList(lines));
	}

	private static String[] with(String[] lines, String line)
	{
		// Returns a new array one longer; the given one is left as it is.
		String[] all = Arrays.copyOf(lines, lines.length + 1);
		all[lines.length] = line;
		return all;
	}

	/** From the start to the map, then onto the stage marker at (x, y) (StageSelectScene places them). */
	private void play(float x, float y)
	{
		this.host = new GameHost().start();
		this.host.waitSeconds(8);
		this.host.tap(300, 30);
		this.host.waitSeconds(1);
		// (x, y) must fall on a marker of the map; the 0.5 s lets the stage come up.
		this.host.tap(x, y);
		this.host.waitSeconds(0.5);
	}

	private static StageManager stage()
	{
		return StageManager.getInstance();
	}

	private static Ship playerShip()
	{
		return Player.getInstance().getShip();
	}

	private GameScene game()
	{
		return this.host.scene("GameScene");
	}

	/**
	 * Sinks the enemy ships through Ship.calculateDamage, as the player's shots and the wind's crashes do:
	 * tapping each ship and waiting for the player's shots would take minutes a wave.
	 */
	private static void sinkEnemies()
	{
		// Iterates a copy, since ships sunk here may leave the stage's list during the loop.
		for (Object o : new ArrayList<Object>(stage().getShipList()))
		{
			Ship ship = (Ship) o;
			// The player's ship and ships already sunk are skipped, so each enemy takes the
			// sinking damage once.
			if (!ship.getParam().mIsPlayerShip && !ship.mIsDestroied)
			{
				ship.calculateDamage(ship.getParam().mHP);
			}
		}
	}

	/** Plays until done (at most the given seconds), sinking each enemy as it comes when sink is set. */
	private void until(BooleanSupplier done, double seconds, boolean sink)
	{
		// Steps of 0.1 s, so a limit of 150 allows 1500 steps. The condition is checked before the
		// limit, so one that turns true on the last step still passes.
		for (double t = 0; !done.getAsBoolean(); t += 0.1)
		{
			assertTrue("still waiting after " + seconds + " s", t < seconds);
			if (sink)
			{
				sinkEnemies();
			}
			this.host.waitSeconds(0.1);
		}
	}

	private Scene child()
	{
		// The scene laid over the current one (pause menu, result); null while the stage plays on
		// its own.
		return this.host.activity.getEngine().getScene().getChildScene();
	}

	/** Whether a sprite drawn from the named texture shows on the game scene. */
	private boolean shows(String texture)
	{
		Scene scene = this.game().mScene;
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			Entity e = scene.getChild(i);
			// Texture regions are compared by identity with those the activity loaded.
			if (e.isVisible() && e instanceof Sprite && ((Sprite) e).getTextureRegion() == this.host.activity.getTexture(texture))
			{
				return true;
			}
		}
		return false;
	}

	/** How many shots that no ship fired (a boss's) fly on the game scene in the coming seconds. */
	private int bossShots(double seconds)
	{
		// An identity set counts each bullet once however many 0.1 s samples see it; a shot living
		// under 0.1 s can be missed.
		Set<Object> shots = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		for (double t = 0; t < seconds; t += 0.1)
		{
			Scene scene = this.game().mScene;
			for (int i = 0; i < scene.getChildCount(); i++)
			{
				if (scene.getChild(i) instanceof Bullet && ((Bullet) scene.getChild(i)).mParent == null)
				{
					shots.add(scene.getChild(i));
				}
			}
			this.host.waitSeconds(0.1);
		}
		return shots.size();
	}

	@Test
	public void clearedStageSailsOffShowsCountsSavesAndOpensTheNext() throws Exception
	{
		this.play(646, 250);
		this.until(() -> stage().getIsPlayerShipGo(), 150, true);
		int money = Player.getInstance().getMoney();
		float x = playerShip().getX();
		this.host.waitSeconds(1);
		// Once the stage is cleared the player's ship sails off to the right, more than 100 in a
		// second.
		assertTrue(playerShip().getX() > x + 100);
		this.until(() -> this.child() != null, 2, false);

		int kills = stage().mCurrentShipCount;
		// 5 a sunk ship plus 150 for stage 1: 12 kills earn 210.
		int gold = kills * 5 + 150;
		assertTrue(this.host.texts().containsAll(Arrays.asList("Enemy Kill x " + kills, "Gold Earn: " + gold)));
		assertEquals(money + gold, Player.getInstance().getMoney());
		this.host.tap(360, 320);
		assertEquals("StageSelectScene", this.host.sceneName());
		// The marker of stage 2 appears once stage 1 is cleared.
		assertTrue(this.host.touchAreas().contains("StageSelectButton2(647,366)"));
		this.host.controller.pause(); // the game writes its save when it goes to the background
		assertTrue(this.host.save1().containsAll(Arrays.asList("CurrentStage:2", "Money:" + (money + gold))));
	}

	@Test
	public void clearingStage15EndsTheGameAndKeepsItTheNewest() throws Exception
	{
		seed(with(SHIP_HP_10, "CurrentStage:15"));
		this.play(580, 10);
		assertEquals(15, stage().mCurrentStage);
		this.until(() -> stage().boss5.isVisible(), 150, true);
		// boss 5 has 250 HP: felled at once through the call the player's shots and mines make
		stage().boss5.calculateDamage(stage().boss5.mParam.mHP);
		this.until(() -> this.child() != null, 15, false);
		// Stage 15 pays 850 on top of 5 a kill.
		assertTrue(this.host.texts().contains("Gold Earn: " + (stage().mCurrentShipCount * 5 + 850)));

		this.host.tap(360, 320);
		// After stage 15 the result's button leads to the final ending, not the map.
		assertEquals("FinalEndScene", this.host.sceneName());
		assertEquals("MusicFinalEnd", this.host.playingMusic());
		this.host.tap(710, 390);
		assertEquals("TitleScene", this.host.sceneName());
		this.host.controller.pause();
		assertTrue(this.host.save1().containsAll(Arrays.asList("CurrentStage:15", "ClearBoss5:true")));
	}

	@Test
	public void sunkShipFailsTheStageThenRetryReplaysItAndStageSelectOrBackGoToTheMap() throws Exception
	{
		seed("CurrentStage:2");
		this.play(647, 366);
		// Three rounds, one for each way out of GameOverScene: Retry, the stage-select button, the
		// back key.
		for (int exit = 0; exit < 3; exit++)
		{
			this.host.waitSeconds(1);
			assertFalse(this.host.activity.getSound("SeFail").isPlaying());
			// sunk through the call an enemy's shot makes, so that it does not rest on where the shots fall
			playerShip().calculateDamage(playerShip().getParam().mHP);
			this.host.waitSeconds(1.5);
			assertEquals("GameOverScene", this.host.sceneName());
			assertTrue(this.host.activity.getSound("SeFail").isPlaying());
			// Paused so that the next round's check that the fail sound is silent holds.
			this.host.activity.getSound("SeFail").pause();

			if (exit == 0)
			{
				this.host.tap(40, 350); // Retry
				assertEquals("GameScene", this.host.sceneName());
				assertEquals(2, stage().mCurrentStage);
				assertEquals(0, stage().mCurrentShipCount);
				// After a retry only the player's ship is on the list, at full HP.
				assertEquals(Arrays.asList(playerShip()), stage().getShipList());
				assertEquals(Player.getInstance().getMaxHP(), playerShip().getParam().mHP);
				continue;
			}
			if (exit == 1)
			{
				this.host.tap(510, 350); // Stage select
			}
			else
			{
				this.host.key(KeyEvent.KEYCODE_BACK);
			}
			assertEquals("StageSelectScene", this.host.sceneName());
			assertEquals("MusicMap", this.host.playingMusic());
			this.host.tap(647, 366);
		}
	}

	@Test
	public void pauseFreezesTheStageUntilResumedAndItsMenuRetriesOrLeaves() throws Exception
	{
		this.play(646, 250);
		this.host.waitSeconds(7); // the stage's timer (every 6 s) has brought the first enemies
		// The ship list holds the player's ship first, so index 1 is the first enemy.
		Ship enemy = (Ship) stage().getShipList().get(1);
		this.host.tap(760, 30);
		assertSame(this.game().pauseScene, this.child());
		float x = enemy.getX();
		int count = stage().mCurrentShipCount;
		// Longer than the 6 s timer: a running stage would have moved the enemy or brought
		// another.
		this.host.waitSeconds(7);
		assertEquals(x, enemy.getX(), 0f);
		assertEquals(count, stage().mCurrentShipCount);

		this.host.tap(300, 210); // Resume
		assertNull(this.child());
		this.host.key(KeyEvent.KEYCODE_MENU);
		assertSame(this.game().pauseScene, this.child());
		// The menu key toggles the pause menu.
		this.host.key(KeyEvent.KEYCODE_MENU);
		assertNull(this.child());
		this.host.key(KeyEvent.KEYCODE_MENU);
		// With the pause menu open, the back key closes it and leaves the stage running.
		this.host.key(KeyEvent.KEYCODE_BACK);
		assertNull(this.child());
		assertEquals("GameScene", this.host.sceneName());
		assertFalse(this.game().getIsPause());
		this.host.waitSeconds(1);
		assertTrue(enemy.getX() < x);

		this.host.tap(760, 30);
		this.host.tap(130, 350); // Retry
		assertEquals("GameScene", this.host.sceneName());
		assertNull(this.child());
		assertEquals(0, stage().mCurrentShipCount);
		assertEquals(1, stage().getShipList().size());

		this.host.tap(760, 30);
		this.host.tap(450, 350); // Stage select
		assertEquals("StageSelectScene", this.host.sceneName());
		this.host.tap(646, 250);
		this.host.waitSeconds(0.5);
		assertFalse(this.game().getIsPause());
		assertNull(this.child());
		this.host.swipe(300, 300, 500, 300); // a gust: it costs one SP
		// A swipe spending SP shows input works after the stage was left from the pause menu.
		assertEquals(Player.getInstance().getMaxSP() - 1, Player.getInstance().getSP());
	}

	@Test
	public void bossComesAfterTheWaveShootsIsHurtByShotsAndMinesAndFallsToTheTreasure() throws Exception
	{
		seed(with(SHIP_HP_10, "CurrentStage:3"));
		this.play(570, 332);
		Boss boss = stage().boss1;
		this.until(() -> stage().mCreateBoss, 150, true);
		assertTrue(this.host.activity.getSound("SeBossWarring").isPlaying());
		assertTrue(this.shows("BossWarring"));
		this.until(() -> this.shows("CloseUp1"), 4, false);
		assertFalse(boss.isVisible());
		this.until(boss::isVisible, 5, false);
		assertFalse(this.shows("CloseUp1"));
		assertEquals("MusicBoss", this.host.playingMusic());

		// the HP an HP power-up gives back, so that the wave's rocks leave the ship enough for the boss's volleys
		Player.getInstance().changeHP(Player.getInstance().getMaxHP());

		this.host.tap(650, 150); // the player's ship fires at the boss
		// 5.6 s holds one volley; the retry test counts two in 11.2 s.
		assertEquals(3, this.bossShots(5.6)); // a volley of three
		// Within 1 s the player's shots bring the boss below its 30 HP.
		this.until(() -> boss.mParam.mHP < 30, 1, false);
		// the stage sets off a mine every 6 s while the boss is up; just after one, a mine set off as createMine does,
		// at a height where a gust to the right takes it into the hull and the stage's mine is not in the gust's way
		ArrayList<?> mines = ObjectControlSystem.getInstance().mMines;
		this.until(() -> mines.stream().anyMatch(m -> ((Mine) m).isVisible()), 7, false);
		Mine idle = null;
		int y = 200;
		for (Object o : mines)
		{
			// idle ends as the last hidden mine; a visible one near y 200 sends the new mine to
			// 320 instead.
			idle = ((Mine) o).isVisible() ? idle : (Mine) o;
			y = ((Mine) o).isVisible() && Math.abs(((Mine) o).getY() - 200) < 60 ? 320 : y;
		}
		Mine mine = idle;
		mine.go(600, y);
		this.host.waitSeconds(3);
		int hp = boss.mParam.mHP;
		// From the mine's middle, 200 to the right.
		this.host.swipe(mine.getX() + 24, mine.getY() + 24, mine.getX() + 224, mine.getY() + 24);
		this.until(() -> !mine.isVisible(), 1.5, false);
		// The mine takes at least 3 HP off the boss.
		assertTrue(boss.mParam.mHP <= hp - 3);

		// the rest of its 30 HP at once, through the call the shots and mines make
		boss.calculateDamage(boss.mParam.mHP);
		assertTrue(this.game().whiteDot.isVisible());
		this.until(() -> stage().getIsPlayerShipGo(), 6, false);
		assertFalse(boss.isVisible());
		int money = Player.getInstance().getMoney();
		this.until(() -> this.shows("TreasureBG"), 3, false);
		// The clear of boss 1 is written to Save1 while the treasure shows.
		assertEquals("true", this.host.activity.getSaveManager().getExistingFile("Save1").getValue("ClearBoss1"));
		// The treasure lasts about 5 s: no result at 4.8 s after it appeared, gone by 5.2 s.
		this.host.waitSeconds(4.8);
		assertNull(this.child());
		this.host.waitSeconds(0.4);
		assertFalse(this.shows("TreasureBG"));
		// Boss 1's stage pays 250 on top of 5 a kill.
		int gold = stage().mCurrentShipCount * 5 + 250;
		assertTrue(this.host.texts().contains("Gold Earn: " + gold));
		assertEquals(money + gold, Player.getInstance().getMoney());
	}

	@Test
	public void bossFightRetriedFromThePauseMenuKeepsOneVolleyAtATime() throws Exception
	{
		seed(with(SHIP_HP_10, "CurrentStage:3"));
		this.play(570, 332);
		Boss boss = stage().boss1;
		this.until(boss::isVisible, 150, true);
		this.host.tap(760, 30);
		this.host.tap(130, 350); // Retry
		assertFalse(boss.isVisible());
		this.until(boss::isVisible, 150, true);
		// A count above 6 means volleys from before the retry still fire beside the new ones.
		assertEquals(6, this.bossShots(11.2)); // two volleys of three
	}

	@Test
	public void backKeyInARunningStageReturnsToTheMap() throws Exception
	{
		this.play(646, 250);
		this.host.waitSeconds(7);
		assertTrue(stage().getShipList().size() > 1);
		this.host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("StageSelectScene", this.host.sceneName());
		assertEquals("MusicMap", this.host.playingMusic());
		// Only the map's SHOP text remains; the stage's money text is gone.
		assertEquals(Arrays.asList("SHOP"), this.host.texts());
	}

	@Test
	public void stageLeftDuringTheBossWarningOrTheSailOffLeavesTheNextOnePlayable() throws Exception
	{
		seed(with(SHIP_HP_10, "CurrentStage:3"));
		this.play(570, 332);
		this.until(() -> stage().mCreateBoss, 150, true);
		this.host.waitSeconds(1);
		// Left 1 s into the boss warning; stage 1 is entered next.
		this.host.key(KeyEvent.KEYCODE_BACK);
		this.host.tap(646, 250);

		for (int left = 0; left < 2; left++)
		{
			this.host.waitSeconds(0.5);
			int sp = Player.getInstance().getSP();
			this.host.swipe(300, 300, 500, 300);
			// A gust still spends SP, so input was not left blocked.
			assertEquals(sp - 1, Player.getInstance().getSP());
			this.host.waitSeconds(8);
			assertEquals("GameScene", this.host.sceneName());
			// Boss 1 must not carry over into stage 1.
			assertFalse(stage().boss1.isVisible());
			assertTrue(stage().mCurrentShipCount > 0);
			if (left == 0)
			{
				// Second round: leave while the ship sails off, then enter stage 1 again.
				this.until(() -> stage().getIsPlayerShipGo(), 150, true);
				this.host.key(KeyEvent.KEYCODE_BACK);
				this.host.tap(646, 250);
			}
		}
	}
}
