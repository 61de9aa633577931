/*
 * Plays the game's real activity under Robolectric, for the tests and the command player. start
 * mounts external storage, clears the game's singletons and builds BaseActivity; touch, tap, swipe
 * and key then feed it input, and waitSeconds advances the main looper. The read side walks the
 * engine's scene, its child scenes and the camera's HUD to report the scene name, visible texts,
 * touch areas, music and Save1, and show joins these into one dump.
 */
package com.welmelor.windCaptain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welmelor.windCaptain.scene.BaseActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.Entity;
import unnamed.Scene;
import unnamed.Text;
import unnamed.TouchArea;
import unnamed.YoScene;

/** Robolectric host of the game: starts BaseActivity as a phone with a mounted SD card would, and plays it. */
public class GameHost
{
	/**
	 * Tried in order by sceneName; a scene not listed here is reported by its class name.
	 */
	public static final String[] SCENES = { "LogoScene", "TitleScene", "StageSelectScene", "GameScene", "UpgradeScene",
			"AchievementScene", "GameOverScene", "FinalEndScene" };
	public static final String[] MUSIC = { "MusicOp", "MusicMap", "MusicNormal", "MusicRain", "MusicDusk", "MusicBoss",
			"MusicFinalEnd" };

	public ActivityController<BaseActivity> controller;
	public BaseActivity activity;

	public GameHost start()
	{
		newProcess();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// LoadSceneTask's background step runs in place, so that a run is the same every time
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup takes the activity through create, start and resume before returning.
		this.controller = Robolectric.buildActivity(BaseActivity.class).setup();
		this.activity = this.controller.get();
		return this;
	}

	/** The game's singletons as a new process has them: YoActivity.onDestroy kills the process on a phone. */
	private static void newProcess()
	{
		try
		{
			Player.instance = null;
			// Both classes keep a static field named instance, which is reset through reflection
			// because the test cannot reach it directly.
			for (Class<?> c : new Class<?>[] { unnamed.SaveManager.class, unnamed.ActivityRegistry.class })
			{
				java.lang.reflect.Field instance = c.getDeclaredField("instance");
				instance.setAccessible(true);
				instance.set(null, null);
			}
		}
		catch (ReflectiveOperationException e)
		{
			// A missing field fails start at once instead of leaving state behind from an earlier
			// test.
			throw new RuntimeException(e);
		}
	}

	public void restart()
	{
		// The old activity is destroyed before start builds a fresh one.
		this.controller.pause().stop().destroy();
		this.start();
	}

	public void waitSeconds(double seconds)
	{
		// Runs posted work while moving the looper clock forward, e.g. 0.05 s becomes 50 ms; any
		// part below a millisecond is dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private RenderSurfaceView view(View view)
	{
		// Depth-first search for the first render surface in the view tree; returns null if there
		// is none.
		if (view instanceof RenderSurfaceView)
		{
			return (RenderSurfaceView) view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				RenderSurfaceView found = this.view(((ViewGroup) view).getChildAt(i));
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** One touch event at the game's camera coordinates (800x480). */
	public void touch(int action, float x, float y)
	{
		RenderSurfaceView view = this.view(this.activity.getWindow().getDecorView());
		// Scales camera coordinates to view pixels, e.g. a 1600-wide view maps x 300 to 600; a
		// view not yet measured (width 0) scales by 1.
		float sx = view.getWidth() > 0 ? view.getWidth() / 800f : 1f;
		float sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Fifty milliseconds of looper time after each event let the work it posts run.
		this.waitSeconds(0.05);
	}

	public void tap(float x, float y)
	{
		this.touch(MotionEvent.ACTION_DOWN, x, y);
		this.touch(MotionEvent.ACTION_UP, x, y);
	}

	public void swipe(float x1, float y1, float x2, float y2)
	{
		this.touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Four evenly spaced moves between the two ends, e.g. x 300 to 500 passes 340, 380, 420
		// and 460.
		for (int i = 1; i <= 4; i++)
		{
			this.touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		this.touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void key(int keyCode)
	{
		this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		this.waitSeconds(0.05);
	}

	public String sceneName()
	{
		Scene current = this.activity.getEngine().getScene();
		for (String name : SCENES)
		{
			YoScene scene = this.activity.getYoScene(name);
			// Compared by identity with the engine scene that each YoScene wraps.
			if (scene != null && scene.mScene == current)
			{
				return name;
			}
		}
		// Returns none when no scene is set yet.
		return current == null ? "none" : current.getClass().getSimpleName();
	}

	public <T extends YoScene> T scene(String name)
	{
		// Unchecked cast: the caller's type must match the scene registered under name.
		return (T) this.activity.getYoScene(name);
	}

	private List<Scene> shownScenes()
	{
		List<Scene> scenes = new ArrayList<Scene>();
		// Lists the engine's scene, then each nested child scene, with the HUD last.
		for (Scene scene = this.activity.getEngine().getScene(); scene != null; scene = scene.getChildScene())
		{
			scenes.add(scene);
		}
		if (this.activity.getCamera().getHUD() != null)
		{
			scenes.add(this.activity.getCamera().getHUD());
		}
		return scenes;
	}

	private static boolean shown(Entity entity)
	{
		// An entity counts as shown only if it and every ancestor up to the root are visible.
		for (Entity e = entity; e != null; e = e.getParent())
		{
			if (!e.isVisible())
			{
				return false;
			}
		}
		return true;
	}

	private static void texts(Entity entity, List<String> out)
	{
		// A hidden entity hides its whole subtree, so the walk stops here.
		if (!entity.isVisible())
		{
			return;
		}
		if (entity instanceof Text)
		{
			out.add(((Text) entity).getText());
		}
		for (int i = 0; i < entity.getChildCount(); i++)
		{
			texts(entity.getChild(i), out);
		}
	}

	/** The texts shown on the screen. */
	public List<String> texts()
	{
		List<String> out = new ArrayList<String>();
		for (Scene scene : this.shownScenes())
		{
			texts(scene, out);
		}
		return out;
	}

	/** The touch areas shown on the screen, as Class(x,y). */
	public List<String> touchAreas()
	{
		List<String> out = new ArrayList<String>();
		for (Scene scene : this.shownScenes())
		{
			for (TouchArea area : scene.getTouchAreas())
			{
				if (!(area instanceof Entity) || shown((Entity) area))
				{
					Entity e = (Entity) area;
					// Coordinates are truncated to ints, e.g. StageSelectButton2(647,366).
					out.add(area.getClass().getSimpleName() + "(" + (int) e.getX() + "," + (int) e.getY() + ")");
				}
			}
		}
		return out;
	}

	public String playingMusic()
	{
		for (String name : MUSIC)
		{
			if (this.activity.getMusic(name) != null && this.activity.getMusic(name).mMediaPlayer.isPlaying())
			{
				return name;
			}
		}
		return "none";
	}

	/** Save1 as the game wrote it on the SD card. */
	public List<String> save1()
	{
		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/WindCaptain/Save1.sav");
		try
		{
			// A missing file reads as empty; sorting keeps the assertions independent of the order
			// in which the game writes its lines.
			List<String> lines = file.exists() ? new ArrayList<String>(Files.readAllLines(file.toPath())) : new ArrayList<String>();
			java.util.Collections.sort(lines);
			return lines;
		}
		catch (java.io.IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public String show()
	{
		StringBuilder out = new StringBuilder();
		Scene child = this.activity.getEngine().getScene().getChildScene();
		out.append("scene: ").append(this.sceneName());
		if (child != null)
		{
			out.append(" + ").append(child.getClass().getSimpleName());
		}
		out.append("\ntexts: ").append(this.texts());
		out.append("\ntouch areas: ").append(this.touchAreas());
		out.append("\nmusic: ").append(this.playingMusic()).append(" (music ").append(this.activity.isMusicEnabled() ? "on" : "off")
				.append(", sound ").append(this.activity.isSoundEnabled() ? "on" : "off").append(")");
		// Stage, HP, SP and money are added only on GameScene, read from the Player and
		// StageManager singletons.
		if ("GameScene".equals(this.sceneName()))
		{
			Player player = Player.getInstance();
			out.append("\nstage: ").append(StageManager.getInstance().mCurrentStage).append(", HP: ")
					.append(player.getShip().getParam().mHP).append("/").append(player.getMaxHP()).append(", SP: ")
					.append(player.getSP()).append("/").append(player.getMaxSP()).append(", money: ").append(player.getMoney());
		}
		out.append("\nSave1: ").append(this.save1());
		return out.toString();
	}
}
