// Stand-in for AndEngine GLES1's AnimatedSprite: a tiled sprite that steps through tiles first..last, each for its duration (ms),
// forever or loop count + 1 times (loop count 0 plays once); a finite animation then stays on its last frame and tells its listener.
package unnamed;

import java.util.Arrays;

public class AnimatedSprite extends TiledSprite {
	private static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLoopCount;
	private EntityFinishListener mAnimationListener;
	private double mAnimationProgress;
	private boolean mAnimationRunning;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/** All tiles, each for pFrameDuration ms, forever. */
	public void animate(long pFrameDuration) {
		this.startAnimation(this.sameDurations(pFrameDuration), 0, LOOP_CONTINUOUS, null);
	}

	/** All tiles, each for pFrameDuration ms, pLoopCount + 1 times. */
	public void animate(long pFrameDuration, int pLoopCount, EntityFinishListener pAnimationListener) {
		this.startAnimation(this.sameDurations(pFrameDuration), 0, pLoopCount, pAnimationListener);
	}

	/** All tiles from the first, one per duration, pLoopCount + 1 times. */
	public void animate(long[] pFrameDurations, int pLoopCount, EntityFinishListener pAnimationListener) {
		this.startAnimation(pFrameDurations, 0, pLoopCount, pAnimationListener);
	}

	/** Tiles pFirstTileIndex..pLastTileIndex, one per duration, forever or once. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		// pLastTileIndex is ignored here, so the range ends where the durations run out; AndEngine
		// throws when their count differs from the range.
		this.startAnimation(pFrameDurations, pFirstTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	/** Tiles pFirstTileIndex..pLastTileIndex, one per duration, pLoopCount + 1 times. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount, EntityFinishListener pAnimationListener) {
		this.startAnimation(pFrameDurations, pFirstTileIndex, pLoopCount, pAnimationListener);
	}

	private void startAnimation(long[] pFrameDurations, int pFirstTileIndex, int pLoopCount, EntityFinishListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	private long[] sameDurations(long pFrameDuration) {
		long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDuration);
		return frameDurations;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mAnimationProgress += pSecondsElapsed * 1000.0;
		long loopDuration = 0;
		for (long frameDuration : this.mFrameDurations) {
			loopDuration += frameDuration;
		}
		if (this.mLoopCount != LOOP_CONTINUOUS && this.mAnimationProgress >= loopDuration * (this.mLoopCount + 1.0)) {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameDurations.length - 1);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onFinished(this);
			}
			return;
		}
		double progress = this.mAnimationProgress % loopDuration;
		int frame = 0;
		while (frame < this.mFrameDurations.length - 1 && progress >= this.mFrameDurations[frame]) {
			progress -= this.mFrameDurations[frame];
			frame++;
		}
		this.setCurrentTileIndex(this.mFirstTileIndex + frame);
	}
}
