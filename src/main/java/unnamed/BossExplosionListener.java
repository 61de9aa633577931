/*
 * Chains random explosions over a boss: each time an explosion animation ends, the same sprite is
 * moved to a random spot on the boss and handed back to the boss with one fewer explosion left.
 */
package unnamed;

import com.welmelor.windCaptain.Boss;

public final class BossExplosionListener implements EntityFinishListener {
	
	public BossExplosionListener(Boss boss, int explosionsLeft) {
		this.boss = boss;
		this.explosionsLeft = explosionsLeft;
	}
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {
		// The offsets are drawn from zero up to the boss's width and height, so adding them to the
		// boss's position keeps the explosion over the boss.
		final int explosionX = RandomUtil.random(0, (int) boss.mWidth);
		final int explosionY = RandomUtil.random(0, (int) boss.mHeight);
		
		pAnimatedSprite.setPosition(boss.mX + explosionX, boss.mY + explosionY);
		
		// The count given to the boss drops by one on each pass, for example 3 becomes 2.
		boss.randomExplosion(pAnimatedSprite, explosionsLeft - 1);
	}
	
	private Boss boss;
	private final int explosionsLeft;

}
