/*
 * Drives the game under Robolectric through GameHost. Each test writes a save, starts the game,
 * taps through the title and stage select into a stage, then steps simulated time while reading
 * the Player, StageManager and ObjectControlSystem singletons and the HUD icons. Most tests poll
 * with waitFor, passing a condition that also fights, steers or records hits, so that work runs
 * once per 0.05 s step. gone keeps a caller-owned set between calls, so it must be called every
 * step with the same set. Tests that depend on chance call seedChance before enter, so their runs
 * repeat.
 */
package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.welmelor.windCaptain.scene.GameScene;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AnimatedSprite;
import unnamed.Entity;
import unnamed.TiledSprite;

/** Playing a stage: entering it, the wind, the fight, hazards and pick-ups, through the screens from the title. */
@RunWith(RobolectricTestRunner.class)
public class StagePlayTest
{
	/** Three bought ship upgrades (choice 3): attack 4, reload 0.9 s, 10 HP, so that the player's ship sinks a stage 1-2 enemy with one shot. */
	private static final String STRONG = "ShipUpgrade1:3\nShipUpgrade2:3\nShipUpgrade3:3\n";
	/** Three bought wind upgrades (choice 6): 10 SP, one back every 1.5 s. */
	private static final String WINDY = "WindUpgrade1:6\nWindUpgrade2:6\nWindUpgrade3:6\n";

	/** Save1 as the game reads it, then the title, the map, and the stage marker at x, y tapped. */
	private static GameHost enter(String save1, float x, float y) throws IOException
	{
		// Marks external storage as mounted before the save path is built from it; mkdirs creates
		// the folders the save sits in.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/WindCaptain/Save1.sav");
		file.getParentFile().mkdirs();
		// The save is plain Key:value lines, as in STRONG and WINDY; an empty string writes an
		// empty save.
		Files.write(file.toPath(), save1.getBytes());
		// The fixed waits are simulated game time that GameHost steps, and the scene-name check
		// fails at once if the taps did not reach a stage.
		GameHost host = new GameHost().start();
		host.waitSeconds(8);
		host.tap(300, 30);
		host.waitSeconds(1);
		host.tap(x, y);
		assertEquals("GameScene", host.sceneName());
		return host;
	}

	/**
	 * Checks the condition before each 0.05 s step, so a condition with side effects runs about 20
	 * times per simulated second; 6 seconds gives about 120 steps. It returns the final check, so
	 * false means the time ran out.
	 */
	private static boolean waitFor(GameHost host, double seconds, BooleanSupplier condition)
	{
		for (double t = 0; t < seconds && !condition.getAsBoolean(); t += 0.05)
		{
			host.waitSeconds(0.05);
		}
		return condition.getAsBoolean();
	}

	private static Ship player()
	{
		return Player.getInstance().getShip();
	}

	/** The enemy ships of the stage, leftmost first. */
	private static List<Ship> enemies()
	{
		// Each list element is cast to Ship, and ships flagged as the player's are dropped.
		List<Ship> enemies = new ArrayList<Ship>();
		for (Object o : StageManager.getInstance().getShipList())
		{
			if (!((Ship) o).getParam().mIsPlayerShip)
			{
				enemies.add((Ship) o);
			}
		}
		// After sorting, get(0) is the enemy nearest the player's ship, which starts at x 50.
		enemies.sort((a, b) -> Float.compare(a.getX(), b.getX()));
		return enemies;
	}

	/** The HUD icon's tile: hearts 0-9, SP 10-19; -1 when hidden. */
	private static int hud(GameHost host, int i)
	{
		// The tests read tile 0 as a full icon and tile 1 as a spent one; tile 2 shows on SP icons
		// after the SP power-up.
		TiledSprite icon = (TiledSprite) host.activity.getCamera().getHUD().getChild(i);
		return icon.isVisible() ? icon.getCurrentTileIndex() : -1;
	}

	/** What comes to sea besides the enemies comes by chance: the game's random numbers seeded, a run is the same every time. */
	private static void seedChance(long seed)
	{
		unnamed.RandomUtil.RANDOM.setSeed(seed);
	}

	/** Taps the leftmost enemy when the player's ship has no target. */
	private static void fight(GameHost host)
	{
		// Re-checking the target on each pass means only the first live enemy is tapped, because a
		// tap sets the target at once. The clamp keeps the tap at x 799 or less for a ship still
		// partly off the right edge.
		for (Ship enemy : enemies())
		{
			if (player().getCurrentTarget() == null && !enemy.mIsDestroied)
			{
				host.tap(Math.min(enemy.getX() + 64, 799), enemy.getY() + 64);
			}
		}
	}

	/** Blows the player's ship up or down (70 units a swipe) toward the lane of the next of these to come. */
	private static void steerToNext(GameHost host, List<? extends Entity> things)
	{
		// Keeps the visible thing with the smallest x between 150 and 700, so things behind the
		// ship, or too far ahead, are ignored.
		Entity next = null;
		for (Entity e : things)
		{
			next = e.isVisible() && e.getX() > 150 && e.getX() < 700 && (next == null || e.getX() < next.getX()) ? e : next;
		}
		float y = player().getY();
		// With nothing ahead d is 0 and no swipe is made. Example: a thing at y 300, 60 high gives
		// 330 - 91 = 239; with the ship at y 240, d is -1.
		float d = next == null ? 0 : next.getY() + next.getHeight() / 2 - 91 - y;
		// The 35 dead band is half of one 70-unit move, so a swipe always brings the ship closer.
		// For example, d 50 leads to one swipe, after which d is -20 and no more swipes follow.
		if (Math.abs(d) > 35 && !player().mIsBlewAway && Player.getInstance().getSP() > 0)
		{
			// The swipe starts on the ship and runs 20 in the sign of d.
			host.swipe(114, y + 64, 114, y + 64 + Math.signum(d) * 20);
		}
	}

	/** Those of the things that were at the player's ship at the last look and are gone now (near keeps the look). */
	private static List<Entity> gone(List<? extends Entity> things, Set<Entity> near)
	{
		// The last look is checked before the set is updated, so a thing counts as gone only if it
		// was visible left of x 200 on the previous call and is hidden now. A thing hidden while
		// still far off never counts.
		List<Entity> gone = new ArrayList<Entity>();
		for (Entity e : things)
		{
			if (near.contains(e) && !e.isVisible())
			{
				gone.add(e);
			}
			if (e.isVisible() && e.getX() < 200)
			{
				near.add(e);
			}
			else
			{
				near.remove(e);
			}
		}
		return gone;
	}

	/** Whether a swipe at the middle of what can start there, mid-sea, with no enemy ship about to take the wind first. */
	private static boolean windCanStartAt(Entity what)
	{
		// The centre must lie between x 400 and 700, and every enemy's point 64 in must be more
		// than 200 away on x or on y. With no enemies, only visibility and position count.
		float x = what.getX() + what.getWidth() / 2;
		float y = what.getY() + what.getHeight() / 2;
		boolean clear = what.isVisible() && x > 400 && x < 700;
		for (Ship ship : enemies())
		{
			clear &= Math.abs(ship.getX() + 64 - x) > 200 || Math.abs(ship.getY() + 64 - y) > 200;
		}
		return clear;
	}

	private static void swipeUpFrom(GameHost host, Entity what)
	{
		float x = what.getX() + what.getWidth() / 2;
		float y = what.getY() + what.getHeight() / 2;
		host.swipe(x, y, x, y - 30);
	}

	@Test
	public void enteringAStageSetsTheShipTheHudAndTheEnemiesComeEverySixSeconds() throws IOException
	{
		// Upgrade choices 2 and 4 give 6 HP and 6 SP here, against 10 with STRONG.
		GameHost host = enter("Money:120\nShipUpgrade1:2\nWindUpgrade1:4\n", 651, 255);
		Player p = Player.getInstance();
		assertEquals(50, player().getX(), 0);
		assertEquals(240, player().getY(), 0);
		assertEquals(6, p.getMaxHP());
		assertEquals(6, player().getParam().mHP);
		assertEquals(6, p.getMaxSP());
		assertEquals(6, p.getSP());
		assertEquals(List.of("$ 120"), host.texts());
		for (int i = 0; i < 10; i++)
		{
			// Six full icons each for hearts and SP; the four slots after them are hidden.
			assertEquals(i < 6 ? 0 : -1, hud(host, i));
			assertEquals(i < 6 ? 0 : -1, hud(host, 10 + i));
		}

		StageManager stage = StageManager.getInstance();
		assertTrue(waitFor(host, 6, () -> stage.mCurrentShipCount > 0));
		int first = stage.mCurrentShipCount;
		assertEquals(first, enemies().size());
		for (Ship enemy : enemies())
		{
			// New enemies appear past x 780, at the right edge.
			assertTrue(enemy.getX() > 780);
		}
		// At 5.8 s after the first arrival the count is unchanged while the leftmost enemy has
		// moved in past x 750; the second enemy arrives by 6.2 s.
		host.waitSeconds(5.8);
		assertEquals(first, stage.mCurrentShipCount);
		assertTrue(enemies().get(0).getX() < 750);
		// stage 1 keeps 2 enemies at sea: the next one comes only when there is room
		host.waitSeconds(0.4);
		assertEquals(2, stage.mCurrentShipCount);
		assertEquals(2, enemies().size());
	}

	@Test
	public void aSwipeSpendsSpAndBlowsTheShipItMeetsAndSpComesBack() throws IOException
	{
		// An empty save starts with 5 SP, as the first swipe leaves 4.
		GameHost host = enter("", 651, 255);
		GameScene game = host.scene("GameScene");
		Player p = Player.getInstance();
		host.waitSeconds(3.5);
		List<Ship> ships = enemies();
		Ship enemy = ships.get(0);
		float x = enemy.getX();
		float y = enemy.getY() + 64;
		// two enemies that came together side by side are blown into each other
		boolean pair = ships.size() == 2 && ships.get(1).getCollisionArea().collidesWith(enemy.getCollisionArea());
		int[] hp = ships.stream().mapToInt(s -> s.getParam().mHP).toArray();

		// A 5-unit swipe still costs 1 SP but blows no ship.
		host.swipe(x - 20, y, x - 25, y);
		assertEquals(4, p.getSP());
		assertFalse(enemy.mIsBlewAway);

		host.swipe(x - 20, y, x - 70, y);
		assertEquals(3, p.getSP());
		// With 3 SP left, the first three SP icons are full and the fourth is spent.
		assertEquals(List.of(0, 0, 0, 1), List.of(hud(host, 10), hud(host, 11), hud(host, 12), hud(host, 13)));
		assertEquals(-1, game.getWind().getDirection().x, 0);
		assertEquals(0, game.getWind().getDirection().y, 0);
		Ship blown = ships.stream().filter(s -> s.mIsBlewAway).findFirst().orElse(null);
		assertTrue(pair || blown != null);
		float blownX = pair ? 0 : blown.getX();
		for (int i = 0; i < ships.size(); i++)
		{
			// Paired enemies each lose 2 HP from the collision; a single blown enemy keeps its HP.
			assertEquals(pair ? hp[i] - 2 : hp[i], ships.get(i).getParam().mHP);
		}

		for (int i = 0; i < 3; i++)
		{
			// Three downward swipes over open sea spend the last SP and turn the wind to (0, 1).
			host.swipe(400, 120, 400, 180);
		}
		assertEquals(0, p.getSP());
		assertEquals(1, hud(host, 10));
		assertEquals(0, game.getWind().getDirection().x, 0);
		// At 0 SP a leftward swipe is ignored: the wind stays (0, 1), not (-1, 0).
		host.swipe(400, 300, 300, 300);
		assertEquals(0, p.getSP());
		assertEquals(0, game.getWind().getDirection().x, 0);
		assertEquals(1, game.getWind().getDirection().y, 0);
		// Meanwhile the blown ship has drifted more than 55 to the left.
		assertTrue(pair || blown.getX() < blownX - 55);

		// One SP returns within a second, and only the first icon turns full again.
		host.waitSeconds(1);
		assertEquals(1, p.getSP());
		assertEquals(List.of(0, 1, 1, 1), List.of(hud(host, 10), hud(host, 11), hud(host, 12), hud(host, 13)));
	}

	@Test
	public void aTappedEnemyIsShotUntilItSinksAndLeavesAndTheHeartsFollowTheEnemyShots() throws IOException
	{
		GameHost host = enter("", 651, 255);
		GameScene game = host.scene("GameScene");
		host.waitSeconds(3.5);
		Ship enemy = enemies().get(0);
		int hp = enemy.getParam().mHP;
		host.tap(Math.min(enemy.getX() + 64, 799), enemy.getY() + 64);
		assertSame(enemy, player().getCurrentTarget());

		Set<Bullet> bullets = new HashSet<Bullet>();
		// Collects the player's bullets on each step until the enemy first loses HP, so the
		// explosion check below has the bullet that hit.
		assertTrue(waitFor(host, 8, () -> {
			for (int i = 0; i < game.mScene.getChildCount(); i++)
			{
				Entity e = game.mScene.getChild(i);
				if (e instanceof Bullet && ((Bullet) e).mParent == player())
				{
					bullets.add((Bullet) e);
				}
			}
			return enemy.getParam().mHP < hp;
		}));
		// One hit costs exactly 1 HP.
		assertEquals(hp - 1, enemy.getParam().mHP);
		assertTrue(bullets.stream().anyMatch(b -> b.mExplosion.isVisible()));

		// Allows 2 s of waiting for each HP the enemy had.
		assertTrue(waitFor(host, 2 * hp, () -> enemy.mIsDestroied));
		assertNull(player().getCurrentTarget());
		// Within 1.5 s the sunk ship leaves the scene, the enemy list and the touch areas.
		assertTrue(waitFor(host, 1.5, () -> enemy.getParent() == null));
		assertFalse(enemies().contains(enemy));
		assertFalse(game.mScene.getTouchAreas().contains(enemy));

		assertTrue(waitFor(host, 20, () -> player().getParam().mHP < 4));
		int left = player().getParam().mHP;
		for (int i = 0; i < 4; i++)
		{
			// Only 4 hearts are checked, the empty save's maximum: full for each HP left, spent
			// after that.
			assertEquals(i < left ? 0 : 1, hud(host, i));
		}
	}

	@Test
	public void aRockInThePlayersLaneCostsItsDamage() throws IOException
	{
		GameHost host = enter("CurrentStage:2\n" + STRONG, 652, 371);
		ObjectControlSystem sea = ObjectControlSystem.getInstance();
		AnimatedSprite[] rocks = { sea.mSmallRock, sea.mMidRock, sea.mBigRock };
		assertTrue(waitFor(host, 6.5, () -> sea.mSmallRock.isVisible() || sea.mMidRock.isVisible() || sea.mBigRock.isVisible()));
		// Only one rock type is expected; its damage of 1, 2 or 3 also indexes rocks.
		int damage = sea.mSmallRock.isVisible() ? 1 : sea.mMidRock.isVisible() ? 2 : 3;
		AnimatedSprite rock = rocks[damage - 1];

		// One-element arrays carry values out of the lambdas, which can only capture effectively
		// final locals.
		int[] hp = { 0 };
		assertTrue(waitFor(host, 40, () -> {
			fight(host);
			steerToNext(host, List.of(rock));
			// Keeps the HP from the last step where the rock was still visible, so the loss is
			// measured across the contact.
			hp[0] = rock.isVisible() ? player().getParam().mHP : hp[0];
			return !rock.isVisible();
		}));
		assertEquals(-130, rock.getX(), 0);
		int left = player().getParam().mHP;
		// At least the rock's damage, since enemy shots may hit in the same span.
		assertTrue(hp[0] - left >= damage);
		// The heart at index left, the first one lost, shows as spent.
		assertEquals(1, hud(host, left));
	}

	@Test
	public void stageOneEndsAfterItsShipsAndStartsAgainAfterLeavingWhileTheShipSailsOff() throws IOException
	{
		GameHost host = enter(STRONG, 651, 255);
		StageManager stage = StageManager.getInstance();
		int[] reached = { -1 };
		// Fights until the player's ship sails off, noting the ship count at the moment the
		// maximum is first reached.
		assertTrue(waitFor(host, 120, () -> {
			fight(host);
			if (reached[0] < 0 && stage.mMaxShipReached)
			{
				reached[0] = stage.mCurrentShipCount;
			}
			return stage.getIsPlayerShipGo();
		}));
		assertTrue(reached[0] >= 10);
		// No further ships come once the maximum is reached.
		assertEquals(reached[0], stage.mCurrentShipCount);
		assertTrue(enemies().isEmpty());

		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals("StageSelectScene", host.sceneName());
		host.tap(651, 255);
		assertEquals("GameScene", host.sceneName());
		assertTrue(waitFor(host, 6.5, () -> !enemies().isEmpty()));
		// The re-entered stage starts fresh, so one swipe leaves 3 SP.
		host.swipe(400, 120, 400, 180);
		assertEquals(3, Player.getInstance().getSP());
	}

	@Test
	public void fishAndPowerUpsPickedUpGiveTheirBonus() throws Exception
	{
		seedChance(11);
		GameHost host = enter("CurrentStage:8\nMoney:50\n" + STRONG + WINDY, 248, 415);
		GameScene game = host.scene("GameScene");
		ObjectControlSystem sea = ObjectControlSystem.getInstance();
		Player p = Player.getInstance();
		List<Entity> powerUps = List.of(sea.mHPUp, sea.mSPUp, sea.mSPDUp);
		List<Entity> pickUps = List.of(sea.mHPUp, sea.mSPUp, sea.mSPDUp, sea.mFish1, sea.mFish2, sea.mFish3);
		Set<Entity> near = new HashSet<Entity>();
		Set<Object> got = new HashSet<Object>();
		// HP and money from the previous step, so each change is measured against the step before.
		int[] last = { player().getParam().mHP, p.getMoney() };
		Set<Bullet> shots = new HashSet<Bullet>();
		List<Long> shotTimes = new ArrayList<Long>();
		long[] speedUp = { 0 };

		assertTrue(waitFor(host, 45, () -> {
			fight(host);
			steerToNext(host, pickUps);
			for (int i = 0; i < game.mScene.getChildCount(); i++)
			{
				Entity e = game.mScene.getChild(i);
				// Set.add is true only for a new bullet, so each shot is timed once.
				if (e instanceof Bullet && ((Bullet) e).mParent == player() && shots.add((Bullet) e))
				{
					shotTimes.add(SystemClock.uptimeMillis());
				}
			}
			int hp = player().getParam().mHP;
			for (Entity powerUp : gone(powerUps, near))
			{
				got.add(powerUp);
				if (powerUp == sea.mHPUp)
				{
					// The HP power-up adds one HP, capped at the maximum, and that heart shows
					// full.
					assertEquals(Math.min(p.getMaxHP(), last[0] + 1), hp);
					assertEquals(0, hud(host, hp - 1));
				}
				if (powerUp == sea.mSPUp)
				{
					assertTrue(game.mIsSPUp);
					assertEquals(2, hud(host, 10));
				}
				speedUp[0] = powerUp == sea.mSPDUp ? SystemClock.uptimeMillis() : speedUp[0];
			}
			// Any money change is taken as a fish: +20, shown on screen and written to the save at
			// once.
			if (p.getMoney() != last[1])
			{
				got.add("fish");
				assertEquals(last[1] + 20, p.getMoney());
				assertEquals(List.of("$ " + p.getMoney()), host.texts());
				assertEquals("" + p.getMoney(), unnamed.SaveManager.getInstance().getExistingFile("Save1").getValue("Money"));
			}
			last[0] = hp;
			last[1] = p.getMoney();
			// Done once all three power-ups and a fish are picked up.
			return got.size() == 4;
		}));

		// the speed power-up: a shot every 0.6 s (0.9 s before) for 10 s
		long before = shotTimes.stream().filter(t -> t > speedUp[0] - 10000 && t <= speedUp[0]).count();
		// Shot counts in the 10 s windows before and after the speed power-up. At 0.9 s about 11
		// shots fit, and at 0.6 s about 16, so the bounds leave slack.
		long after = shotTimes.stream().filter(t -> t > speedUp[0] && t <= speedUp[0] + 10000).count();
		assertTrue(before <= 12 && after >= 14);
		// Pausing writes the save, which must hold the final money.
		host.controller.pause();
		assertTrue(host.save1().contains("Money:" + p.getMoney()));
	}

	@Test
	public void songsTheSeaMonsterAndTheSwirlHurtTheShipAndTheWindBlowsASongAway() throws Exception
	{
		seedChance(8);
		GameHost host = enter("CurrentStage:9\n" + STRONG + WINDY, 234, 304);
		ObjectControlSystem sea = ObjectControlSystem.getInstance();
		List<Entity> hazards = new ArrayList<Entity>(List.of(sea.mSwirl));
		hazards.addAll(sea.mMonsters);
		hazards.addAll(sea.mSongs);
		Set<Entity> near = new HashSet<Entity>();
		Set<Class<?>> hurt = new HashSet<Class<?>>();
		int[] last = { player().getParam().mHP };
		boolean[] blown = { false };

		assertTrue(waitFor(host, 40, () -> {
			fight(host);
			for (Object song : sea.mSongs)
			{
				// Only one song is blown, and only once it is mid-sea and clear of enemies.
				if (!blown[0] && windCanStartAt((Song) song))
				{
					swipeUpFrom(host, (Song) song);
					assertFalse(((Song) song).isVisible());
					blown[0] = true;
				}
			}
			steerToNext(host, hazards);
			int hp = player().getParam().mHP;
			for (Entity hazard : gone(hazards, near))
			{
				// Each hazard that vanishes at the ship costs exactly 2 HP.
				assertEquals(2, last[0] - hp);
				hurt.add(hazard.getClass());
			}
			last[0] = hp;
			// Done once three different hazard classes have hurt the ship and a song has been
			// blown away.
			return hurt.size() == 3 && blown[0];
		}));
	}

	@Test
	public void aWaveHurtsTheShipByOneAndTheWindBreaksAWave() throws Exception
	{
		seedChance(4);
		GameHost host = enter("CurrentStage:11\n" + STRONG + WINDY, 374, 170);
		// The waves are copied so that gone sees a fixed list.
		List<Entity> waves = new ArrayList<Entity>(ObjectControlSystem.getInstance().mMidWaves);
		Set<Entity> near = new HashSet<Entity>();
		Wave[] broken = { null };
		int[] last = { player().getParam().mHP, 0 };

		assertTrue(waitFor(host, 30, () -> {
			fight(host);
			for (Entity wave : waves)
			{
				if (broken[0] == null && windCanStartAt(wave))
				{
					swipeUpFrom(host, wave);
					assertTrue(((Wave) wave).mIsBlewAway);
					broken[0] = (Wave) wave;
				}
			}
			steerToNext(host, waves);
			int hp = player().getParam().mHP;
			for (Entity wave : gone(waves, near))
			{
				// Each wave that vanishes at the ship costs exactly 1 HP.
				assertEquals(1, last[0] - hp);
				last[1]++;
			}
			last[0] = hp;
			// Ends after a wave hit and once the broken wave has disappeared.
			return last[1] > 0 && broken[0] != null && !broken[0].isVisible();
		}));
	}

	@Test
	public void boss2sInkIsBlownOffItsTentacleHurtsAtEachTickAndAMineCostsThree() throws Exception
	{
		seedChance(5);
		GameHost host = enter("CurrentStage:6\n" + STRONG + WINDY, 409, 305);
		ObjectControlSystem sea = ObjectControlSystem.getInstance();
		assertTrue(waitFor(host, 90, () -> {
			fight(host);
			return StageManager.getInstance().boss2.isVisible();
		}));
		// each round of boss 2 brings a rock, a mine, a blot of ink and a tentacle rising under the player's ship
		assertTrue(waitFor(host, 7, () -> sea.mOctopusTentacle != null));
		// The tentacle and its swirl are held here so that their removal can be checked later.
		OctopusTentacle tentacle = sea.mOctopusTentacle;
		Entity swirl = tentacle.mSwirl;
		InkFogSprite ink = sea.mInk1;
		int[] last = { player().getParam().mHP };

		// gusts up from the ink's visible part: 80 up each, gone once off the top
		for (float y = ink.getY(); y + ink.getHeight() > 0;)
		{
			float x = ink.getX() + ink.getWidth() / 2;
			// The middle of the ink's on-screen part. Example: y -40 and height 200 give (0 + 160)
			// / 2 = 80.
			float middle = (Math.max(y, 0) + y + ink.getHeight()) / 2;
			host.swipe(x, middle, x, middle - 30);
			host.waitSeconds(0.6);
			y -= 80;
			// The ink stays visible exactly while its bottom is still below the top edge, and each
			// gust moves it up 80.
			assertEquals(y + ink.getHeight() > 0, ink.isVisible());
			assertTrue(!ink.isVisible() || ink.getY() == y);
		}

		// the ship stays in the tentacle: 1 HP when it rises and 1 at each tick of its 0.8 s timer while it is up (2.7 s)
		List<Integer> hits = new ArrayList<Integer>();
		assertTrue(waitFor(host, 6, () -> {
			int hp = player().getParam().mHP;
			if (hp != last[0])
			{
				hits.add(last[0] - hp);
			}
			last[0] = hp;
			return tentacle.getParent() == null;
		}));
		// One hit when the tentacle rises, then ticks at 0.8, 1.6 and 2.4 s within its 2.7 s.
		assertEquals(List.of(1, 1, 1, 1), hits);
		// The tentacle's swirl leaves the scene with it.
		assertNull(swirl.getParent());

		// then into the lane of the next mine: it bursts at the ship for 3 HP
		List<Entity> mines = new ArrayList<Entity>(sea.mMines);
		Set<Entity> near = new HashSet<Entity>();
		boolean[] hit = { false };
		assertTrue(waitFor(host, 20, () -> {
			steerToNext(host, mines);
			int hp = player().getParam().mHP;
			for (Entity mine : gone(mines, near))
			{
				// A mine that vanishes at the ship costs 3 HP.
				assertEquals(3, last[0] - hp);
				hit[0] = true;
			}
			last[0] = hp;
			return hit[0];
		}));
	}

	@Test
	public void theWindBlowsTheFogBackAndOffTheScreen() throws Exception
	{
		seedChance(2);
		GameHost host = enter("CurrentStage:13\n" + STRONG + WINDY, 424, 40);
		InkFogSprite fog = ObjectControlSystem.getInstance().mFog;
		// stage 13 brings fog by chance: it drifts in from the right edge to x 320 in 15 s
		assertTrue(waitFor(host, 6.5, fog::isVisible));
		// Waits until the fog has drifted left of x 620.
		assertTrue(waitFor(host, 6, () -> fog.getX() < 620));
		float x = fog.getX();

		// gusts to the right over the sea above the ships: 105 back each (less its drift in the 0.3 s of the swipe)
		host.swipe(700, 100, 740, 100);
		host.waitSeconds(0.6);
		float blown = fog.getX();
		// The gust pushes the fog 95 to 105 to the right.
		assertTrue(blown > x + 95 && blown <= x + 105);
		host.waitSeconds(1);
		// The blown fog keeps its x for the next second, not drifting back.
		assertEquals(blown, fog.getX(), 0);
		assertTrue(fog.isVisible());
		host.swipe(700, 100, 740, 100);
		host.waitSeconds(0.6);
		// A second gust takes the fog off the screen and hides it.
		assertFalse(fog.isVisible());
	}
}
