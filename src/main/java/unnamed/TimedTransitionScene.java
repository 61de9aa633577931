/*
 * Loading screen that fills the BaseActivity with every music track, sound effect and scene once
 * loading completes. It keeps the BaseActivity apart from the YoActivity it hands to LogoScene,
 * and it also passes LogoScene the logo scale and the name of the scene to show next.
 */
package unnamed;

import com.welmelor.lib.YoActivity;
import com.welmelor.windCaptain.scene.AchievementScene;
import com.welmelor.windCaptain.scene.BaseActivity;
import com.welmelor.windCaptain.scene.FinalEndScene;
import com.welmelor.windCaptain.scene.GameOverScene;
import com.welmelor.windCaptain.scene.GameScene;
import com.welmelor.windCaptain.scene.StageSelectScene;
import com.welmelor.windCaptain.scene.TitleScene;
import com.welmelor.windCaptain.scene.UpgradeScene;

// The logo scene that BaseActivity shows first: while the logo is up, it loads the game's music,
// sounds and scenes.
public final class TimedTransitionScene extends LogoScene
{
	final BaseActivity activity;

	/**
	 * Two activity references are taken because the superclass needs a YoActivity while the
	 * loading calls below need the BaseActivity.
	 */
	public TimedTransitionScene(final BaseActivity activity, final YoActivity pActivity, final float logoTextureScale, final String nextSceneName)
	{
		super(pActivity, logoTextureScale, nextSceneName);
		this.activity = activity;
	}

	@Override
	public void onLoadComplete()
	{
		// music
		this.activity.createMusic("MusicOp", "op.ogg");
		this.activity.createMusic("MusicMap", "map.ogg");
		this.activity.createMusic("MusicNormal", "normal.ogg");
		this.activity.createMusic("MusicRain", "rain.ogg");
		this.activity.createMusic("MusicDusk", "dusk.ogg");
		this.activity.createMusic("MusicBoss", "boss.ogg");
		this.activity.createMusic("MusicFinalEnd", "final_end.ogg");

		// sounds
		this.activity.createSound("SeClick", "click.ogg");
		this.activity.createSound("SeWind", "wind.ogg");
		this.activity.createSound("SeExplosion", "explosion.ogg");
		this.activity.createSound("SeShipSink", "ship_sink.ogg");
		this.activity.createSound("SeSilo", "silo.ogg");
		this.activity.createSound("SeCoin", "coin.ogg");
		this.activity.createSound("SeLevelUp", "level_up.ogg");
		this.activity.createSound("SeCollision", "collision.ogg");
		this.activity.createSound("SeSucc", "succ.ogg");
		this.activity.createSound("SeFail", "fail.ogg");
		this.activity.createSound("SeBossWarring", "boss_warring.ogg");
		this.activity.createSound("SeTorpedo", "torpedo.ogg");

		// scenes: all constructed first (their constructors make the textures
		// that the others' loadScene reads), then loaded
		final TitleScene titleScene = new TitleScene(this.activity);
		final StageSelectScene stageSelectScene = new StageSelectScene(this.activity);
		final GameScene gameScene = new GameScene(this.activity);
		final UpgradeScene upgradeScene = new UpgradeScene(this.activity);
		final AchievementScene achievementScene = new AchievementScene(this.activity);
		final GameOverScene gameOverScene = new GameOverScene(this.activity);
		final FinalEndScene finalEndScene = new FinalEndScene(this.activity);

		// The scene names registered here are the ones the buttons pass to toScene, such as
		// "TitleScene", "StageSelectScene", "GameScene" and "FinalEndScene". A mismatch would
		// leave a button pointing at a scene that does not exist.
		this.activity.addScene("TitleScene", titleScene, false);
		this.activity.addScene("StageSelectScene", stageSelectScene, false);
		this.activity.addScene("GameScene", gameScene, false);
		this.activity.addScene("UpgradeScene", upgradeScene, false);
		this.activity.addScene("AchievementScene", achievementScene, false);
		this.activity.addScene("GameOverScene", gameOverScene, false);
		this.activity.addScene("FinalEndScene", finalEndScene, false);

		// loadScene runs only after every scene has been constructed and added, which fits the
		// existing note about the constructors making textures that the others read.
		titleScene.loadScene();
		stageSelectScene.loadScene();
		gameScene.loadScene();
		upgradeScene.loadScene();
		achievementScene.loadScene();
		gameOverScene.loadScene();
		finalEndScene.loadScene();
	}
}
