/*
 * Exercises the library directly on a small activity set up the way the game sets itself up. One
 * pass checks fonts, texture atlases and packs, HUDs, a physics handler, the banner, network
 * state, vibration, strings, music and volume. A second test builds two real ships from a started
 * game's textures and checks which one CollisionManager says a sprite overlaps.
 */
package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.welmelor.lib.YoBTActivity;
import com.welmelor.windCaptain.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import unnamed.BitmapTextureAtlas;
import unnamed.HUD;
import unnamed.Rectangle;
import unnamed.Scene;
import unnamed.ScreenOrientation;
import unnamed.Sprite;
import unnamed.TextureRegion;
import unnamed.TiledTextureRegion;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest
{
	/** A game written on the library as Wind Captain is: its own camera, a banner and the vibrator on. */
	public static class BTGame extends YoBTActivity
	{
		@Override
		public unnamed.Engine onLoadEngine()
		{
			// These are set before super.onLoadEngine runs, so they are in place for whatever it
			// reads.
			CAMERA_WIDTH = 800;
			CAMERA_HEIGHT = 480;
			mOrientation = ScreenOrientation.LANDSCAPE;
			mAdPosition = Gravity.BOTTOM;
			mUseVibrate = true;
			return super.onLoadEngine();
		}

		@Override
		public Scene onLoadScene()
		{
			return new Scene();
		}

		int banner()
		{
			// Exposes the banner view's visibility to the asserts below.
			return this.adView.getVisibility();
		}
	}

	@Test
	public void libraryCallsTheGameDoesNotMake()
	{
		BTGame game = Robolectric.buildActivity(BTGame.class).setup().get();
		assertNotNull(game.getEngine().getScene());

		game.createStrokeFont("Stroke", 24, Color.WHITE, 2, Color.BLACK);
		game.createStrokeFont("StrokeFile", "test.ttf", 24, Color.WHITE, 2, Color.BLACK);
		assertTrue(game.getFont("Stroke").getStringWidth("Wind") > 0);
		assertTrue(game.getFont("StrokeFile").getStringWidth("Wind") > 0);

		BitmapTextureAtlas atlas = game.createTextureAtlas(256, 256);
		game.loadAllTextures();
		// loadAllTextures has already loaded the atlas, so a second load reports false.
		assertFalse(game.getEngine().getTextureManager().loadTexture(atlas));

		game.createNewTexturePack("Pack", "test.pack");
		TextureRegion region = game.createLocalTexture("Pack", "Second", 1);
		assertSame(region, game.getTexture("Second"));
		// The values 32 and 16 are the offset and tile width that test.pack gives these regions.
		assertEquals(32, region.getX());
		TiledTextureRegion tiles = game.createLocalTexture("Pack", "Tiles", 0, 2, 1);
		assertSame(tiles, game.getTiledTexture("Tiles"));
		assertEquals(16, tiles.getTileWidth());

		TextureRegion star = game.createTexture("Star", android.R.drawable.star_big_on, atlas, 0, 0);
		assertSame(star, game.getTexture("Star"));
		assertTrue(star.getWidth() > 0);

		HUD hud = game.createHUD("Test");
		assertSame(hud, game.getHUD("Test"));
		game.setHUD("Test");
		game.setCurrentHUDVisible(false);
		assertFalse(hud.isVisible());

		Rectangle box = new Rectangle(0, 0, 10, 10);
		game.getEngine().getScene().attachChild(box);
		game.addPhysicsHandler(box).setVelocity(100, 0);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		// One second of looper time at 100 px per second moves the box about 100 px; the delta of
		// 2 allows for frame timing.
		assertEquals(100, box.getX(), 2);

		assertEquals(View.INVISIBLE, game.banner());
		game.showAd(true);
		// showAd posts its change to the main thread, so the banner stays invisible until the
		// looper idles.
		assertEquals(View.INVISIBLE, game.banner());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, game.banner());
		game.setAdVisibe(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, game.banner());

		// The default shadow network is connected; clearing the active network makes the check
		// fail.
		assertTrue(game.isNetworkAvailable());
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(game.isNetworkAvailable());

		game.vibrate(300);
		// The shadow vibrator records the requested length, which must come through as 300 ms.
		assertEquals(300, ((ShadowVibrator) shadowOf((android.os.Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE))).getMilliseconds());

		assertEquals("OK", game.getRString(android.R.string.ok));

		assertNull(game.createMusic("Missing", "missing.ogg")); // an asset that is not there: no music, and nothing to play
		// Playing a name whose music was never created must not throw.
		game.playMusic("Missing");

		game.setAudioVolume(0.5f);
		// One call sets both the music and the sound master volumes.
		assertEquals(0.5f, game.getEngine().getMusicManager().getMasterVolume(), 0);
		assertEquals(0.5f, game.getEngine().getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void collisionManagerFindsTheShipASpriteOverlaps()
	{
		// A started game supplies the Boat2 and Bullet textures that the ships need.
		GameHost host = new GameHost().start();
		GameScene scene = host.scene("GameScene");
		Ship first = ship(scene, 400, 100);
		Ship second = ship(scene, 400, 300);
		CollisionManager collisions = new CollisionManager();
		collisions.addShip(first);
		collisions.addShip(second);

		TextureRegion bullet = scene.getTexture("Bullet");
		// A sprite placed 5 px inside a ship's corner finds that ship; one at the origin, away
		// from both ships, finds none.
		assertSame(second, collisions.checkShipCollision(new Sprite(second.getX() + 5, second.getY() + 5, bullet)));
		assertSame(first, collisions.checkShipCollision(new Sprite(first.getX() + 5, first.getY() + 5, bullet)));
		assertNull(collisions.checkShipCollision(new Sprite(0, 0, bullet)));
	}

	private static Ship ship(GameScene scene, float x, float y)
	{
		ShipParam param = new ShipParam(scene, scene.getTiledTexture("Boat2"), scene.getTexture("Bullet"));
		// The position is set on the param before the Ship is built from it.
		param.mPosX = x;
		param.mPosY = y;
		return new Ship(param);
	}
}
