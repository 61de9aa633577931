// Stand-in for AndEngine GLES1's entity modifier (IEntityModifier): changes its entity over a duration,
// each update of the entity that it is registered on, and is finished at the end unless it loops.
package unnamed;

public abstract class Modifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;
	private boolean mRemoveWhenFinished;
	private boolean mLooping;

	protected Modifier(float pDuration) {
		this.mDuration = pDuration;
	}

	/** Sets the entity's value at this share (0 to 1) of the duration. */
	protected abstract void onSetValue(Entity pEntity, float pPercentage);

	public void onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (this.mFinished) {
			return;
		}
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed < this.mDuration) {
			this.onSetValue(pEntity, this.mSecondsElapsed / this.mDuration);
		} else if (this.mLooping) {
			this.mSecondsElapsed -= this.mDuration;
			this.onSetValue(pEntity, this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1);
		} else {
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
			this.onSetValue(pEntity, 1);
		}
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public boolean isRemoveWhenFinished() {
		return this.mRemoveWhenFinished;
	}

	/** Whether the entity drops this modifier once it is finished. */
	public void setRemoveWhenFinished(boolean pRemoveWhenFinished) {
		this.mRemoveWhenFinished = pRemoveWhenFinished;
	}

	/** A looping modifier starts again at its end and never finishes. */
	public void setLooping(boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}
}
