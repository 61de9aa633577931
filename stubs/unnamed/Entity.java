// Stand-in for AndEngine GLES1's Entity: a position and box with visibility, z-index, scale, rotation, colour, blend function,
// a parent and children, update handlers and entity modifiers, updated each engine step (whether visible or not).
// It is also a touch area (its box while visible). No drawing here.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Entity implements UpdateRegistry, TouchArea {
	private static final Comparator<Entity> Z_INDEX_ORDER = new ZIndexOrder();

	public float mX;
	public float mY;
	public float mWidth;
	public float mHeight;
	private final float mInitialX;
	private final float mInitialY;

	private boolean mVisible = true;
	private int mZIndex;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<UpdateHandler> mUpdateHandlers = new ArrayList<UpdateHandler>();
	private final ArrayList<Modifier> mEntityModifiers = new ArrayList<Modifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
		this.mInitialX = pX;
		this.mInitialY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setPosition(Entity pOtherEntity) {
		this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(boolean pVisible) {
		this.mVisible = pVisible;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public void setScale(float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setRotation(float pRotation) {
		this.mRotation = pRotation;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	// children

	public Entity getParent() {
		return this.mParent;
	}

	/** pEntity is an Entity, as every UpdateRegistry is. */
	public void attachChild(UpdateRegistry pEntity) {
		Entity child = (Entity) pEntity;
		this.mChildren.add(child);
		child.mParent = this;
	}

	public boolean detachChild(UpdateRegistry pEntity) {
		Entity child = (Entity) pEntity;
		if (!this.mChildren.remove(child)) {
			return false;
		}
		child.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** Orders the children by z-index, lowest (drawn first) first; equal ones keep their order. */
	public void sortChildren() {
		Collections.sort(this.mChildren, Z_INDEX_ORDER);
	}

	// update handlers and entity modifiers

	public void registerUpdateHandler(UpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(UpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(Modifier pModifier) {
		this.mEntityModifiers.add(pModifier);
	}

	/** Does nothing for a modifier that is not registered (or null). */
	public boolean unregisterEntityModifier(Modifier pModifier) {
		return this.mEntityModifiers.remove(pModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/** One step of pSecondsElapsed: the entity modifiers, the update handlers, then the children. */
	public void onUpdate(float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (Modifier modifier : this.mEntityModifiers.toArray(new Modifier[0])) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isRemoveWhenFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (UpdateHandler updateHandler : this.mUpdateHandlers.toArray(new UpdateHandler[0])) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (Entity child : this.mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Back to the position it was made at, shown, unturned, unscaled, white and opaque; its modifiers start again. */
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mVisible = true;
		this.mRotation = 0;
		this.setScale(1);
		this.setColor(1, 1, 1, 1);
		// Children are left as they are here; AndEngine's reset resets them too.
		for (Modifier modifier : this.mEntityModifiers) {
			modifier.reset();
		}
	}

	// collision and touch

	/** Whether the two boxes overlap. */
	public boolean collidesWith(Entity pOtherEntity) {
		// Scale and rotation are ignored here, unlike AndEngine's shape collision check.
		return this.mX < pOtherEntity.mX + pOtherEntity.mWidth && pOtherEntity.mX < this.mX + this.mWidth
				&& this.mY < pOtherEntity.mY + pOtherEntity.mHeight && pOtherEntity.mY < this.mY + this.mHeight;
	}

	/** Whether the entity is visible and the scene point falls in its box. */
	@Override
	public boolean contains(float pX, float pY) {
		return this.mVisible && pX >= this.mX && pX < this.mX + this.mWidth && pY >= this.mY && pY < this.mY + this.mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		// Only the position is taken off; AndEngine also undoes rotation and scale.
		return new float[] { pX - this.mX, pY - this.mY };
	}

	/** Returns whether the touch was handled: not by default. */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	private static final class ZIndexOrder implements Comparator<Entity> {
		@Override
		public int compare(Entity pA, Entity pB) {
			return Integer.compare(pA.mZIndex, pB.mZIndex);
		}
	}
}
