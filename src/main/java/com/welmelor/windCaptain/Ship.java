/*
 * An animated ship sprite that sails, is pushed by wind force, fires cannon bullets or arrows at
 * target ships or points, and takes damage until it sinks. Its constructor attaches the ship and
 * an invisible collision sprite to the scene, starts a repeating fire timer and an update handler,
 * and sends enemy ships sailing toward the left boundary. Each method that moves the ship moves
 * the collision sprite with it, so the two stay aligned. mParam holds stats such as HP and fire
 * speed, and calculateDamage changes HP there in place.
 */
package com.welmelor.windCaptain;

import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.AnimatedSprite;
import unnamed.ShipFireHandler;
import unnamed.MoveModifier;
import unnamed.RemoveShipRunnable;
import unnamed.ShipUpdateHandler;
import unnamed.ShipDestroyListener;
import unnamed.Sprite;
import unnamed.TimerHandler;
import unnamed.TouchEvent;
import unnamed.Vector2;
import unnamed.ShipFireTimerCallback;

public class Ship extends AnimatedSprite {

	String TAG = "Ship";

	/**
	 * Smallest x an enemy ship may reach, both when sailing in and when pushed by applyForce.
	 */
	public int BOUNDARY = 250;

	public MoveModifier mMoveModifier = null;
	MoveModifier mCollisionMoveModifier = null;

	/**
	 * Raw queue of further targets; toNextTarget takes from its head.
	 */
	Queue mTargets = new LinkedList();
	public Ship mCurrentTarget = null;

	public boolean mIsDestroied = false;
	/**
	 * Set by applyForce and cleared by moveTo, so it tells whether the current motion comes from a
	 * push.
	 */
	public boolean mIsBlewAway = false;

	public boolean mInitTarget = false;

	public TimerHandler timerHandler;

	public boolean mFireAtSpace = false;
	public float mFireAtX = 0;
	public float mFireAtY = 0;

	public ShipParam mParam;
	public Wind mWind;

	/**
	 * Invisible sprite centered under the ship's bottom edge; its position is always derived from
	 * the ship's, as in setPosition.
	 */
	public Sprite mCollisionArea;
	float mHalfCollisionWidth;
	float mCollisionHeight;

	Vector2 mForceDir;
	boolean mIsLowHealth = false;

	boolean mSuperShip = false;

	public Ship(ShipParam param) {
		super(param.mPosX, param.mPosY, param.mTexture.deepCopy());

		mParam = param;
		mWind = mParam.mYoScene.getWind();
		mParam.mYoScene.mScene.attachChild(this);

		setNormalAnimation();

		mCollisionArea = new Sprite(0, 0,
				mParam.mYoScene.getTexture("Invisible"));

		mParam.mYoScene.mScene.attachChild(mCollisionArea);
		mHalfCollisionWidth = mCollisionArea.getWidth() / 2;
		mCollisionHeight = mCollisionArea.getHeight();
		// Centers the collision area horizontally on the ship and puts its bottom 5 px above the
		// ship's bottom; e.g. a 100x60 ship at (500,200) with a 40x20 area puts it at (530,235).
		mCollisionArea.setPosition(param.mPosX
				+ (this.getWidth() / 2 - mHalfCollisionWidth), param.mPosY
				+ this.getHeight() - mCollisionHeight - 5);
		// 1200 is above the y-based z indexes that configZIndex gives ships.
		mCollisionArea.setZIndex(1200);

		// Only enemy ships take touches, so tapping one can make it the player's target in
		// onAreaTouched.
		if (!mParam.mIsPlayerShip) {
			mParam.mYoScene.mScene.registerTouchArea(this);
		}

		createFireTimeHandler();

		if (!mParam.mIsPlayerShip) {
			// Sail time scales with the distance left to BOUNDARY: with defaults mSailSpeed 30 and
			// mX 800 it is 30 * 550 / 550 = 30, doubled to 60 s; a ship spawned at x 525 gets 15,
			// doubled to 30 s.
			float sailDuration = mParam.mSailSpeed * (mX - BOUNDARY)
					/ (800 - BOUNDARY);
			moveTo(BOUNDARY, mY, sailDuration * 2);
		}

		registerUpdateHandler(new ShipUpdateHandler(this));
	}

	private void createFireTimeHandler() {
		// Repeating timer with an mFireSpeed-second period driving ShipFireHandler; it is
		// registered on the engine, not on this sprite.
		timerHandler = new TimerHandler(mParam.mFireSpeed, true,
				new ShipFireHandler(this));
		mParam.mYoScene.getBaseActivity().getEngine()
				.registerUpdateHandler(timerHandler);
	}

	public final void fireAtShip(Ship target) {
		// A null target, e.g. from toNextTarget on an empty queue, or a sunk ship fires nothing.
		if (target == null || mIsDestroied) {
			return;
		}

		// Restarting the repeating timer makes its next callback come a full mFireSpeed period
		// after this shot.
		timerHandler.reset();
		mCurrentTarget = target;

		// flight time grows with the horizontal distance to the target
		float bulletFlyTime = Math.abs(target.getX() - mX) * 0.00625f
				/ mParam.mBulletFlyDuration;

		// With mBulletFlyDuration 1, a target 400 px away gives 400 * 0.00625 = 2.5 s of flight;
		// only horizontal distance counts.
		Vector2 center = getCenter();
		// The ShipParam constructor used decides the projectile, since each sets only one of the
		// two params. The param's position is overwritten with this ship's center before each
		// shot.
		if (mParam.mBulletParam != null) {
			mParam.mBulletParam.mPosX = center.x;
			mParam.mBulletParam.mPosY = center.y;
			Bullet bullet = new Bullet(this, mParam.mBulletParam);
			mParam.mYoScene.addCanonBullet(bullet);
			bullet.fireAt(target, bulletFlyTime);
		} else if (mParam.mArrowParam != null) {
			mParam.mArrowParam.mPosX = center.x;
			mParam.mArrowParam.mPosY = center.y;
			Arrow arrow = new Arrow(this, mParam.mArrowParam);
			mParam.mYoScene.addArrow(arrow);
			arrow.fireAt(target, bulletFlyTime);
		}
	}

	public void applyForce(Vector2 forceDir) {
		if (!mIsDestroied) {
			mIsBlewAway = true;

			mForceDir = forceDir;
			unregisterEntityModifier(mMoveModifier);
			mCollisionArea.unregisterEntityModifier(mCollisionMoveModifier);

			// Player ships get a stronger vertical push, 40 + 30 = 70 px per unit of forceDir.y,
			// against 40 for enemies.
			int multiplier = 0;

			if (mParam.mIsPlayerShip) {
				multiplier = 30;
			}

			float dest_x = mX + forceDir.x * 65;
			float dest_y = mY + forceDir.y * (40 + multiplier);

			// Every ship is kept between y 90 and 332 and at x 736 or less; e.g. an enemy at
			// (500,200) pushed by (1,0.5) goes to (565,220).
			if (dest_y < 90) {
				dest_y = 90;
			} else if (dest_y > 332) {
				dest_y = 332;
			}

			if (dest_x > 736) {
				dest_x = 736;
			}

			// The player ship keeps its x and only moves vertically.
			if (mParam.mIsPlayerShip) {
				mMoveModifier = new MoveModifier(.5f, mX, mX, mY, dest_y);

				mCollisionMoveModifier = new MoveModifier(.5f, mCollisionArea
						.getX(), mCollisionArea.getX(), mCollisionArea.getY(),
						dest_y + this.getHeight() - mCollisionHeight - 5);
			} else {
				// Enemies cannot be pushed left past BOUNDARY.
				if (dest_x < BOUNDARY) {
					dest_x = BOUNDARY;
				}

				mMoveModifier = new MoveModifier(.5f, mX, dest_x, mY, dest_y);

				mCollisionMoveModifier = new MoveModifier(
						.5f,
						mCollisionArea.getX(),
						dest_x + (this.getWidth() / 2 - mHalfCollisionWidth),
						mCollisionArea.getY(),
						dest_y + this.getHeight() - mCollisionHeight - 5);
			}

			// Both half-second modifiers remove themselves when done; the next move unregisters
			// them before replacing them.
			mMoveModifier.setRemoveWhenFinished(true);
			registerEntityModifier(mMoveModifier);

			mCollisionMoveModifier.setRemoveWhenFinished(true);
			mCollisionArea.registerEntityModifier(mCollisionMoveModifier);
		}
	}

	public int calculateDamage(int _damage) {
		// A super ship ignores damage: no sound, HP unchanged, and that HP is returned.
		if (mSuperShip) {
			return mParam.mHP;
		}

		mParam.mYoScene.playSound("SeExplosion");
		// HP drops in mParam and can go below zero; the caller gets the new value.
		mParam.mHP -= _damage;

		if (mParam.mIsPlayerShip) {
			mParam.mYoScene.updateHUD_HP(mParam.mHP);
			mParam.mYoScene.getEngine().vibrate(300);
			Log.i("Player ship", "Damaged : " + Integer.toString(_damage));
		} else {
			Log.i(TAG, "Damaged : " + Integer.toString(_damage));
		}

		// Integer division: with the default mMaxHP 3 the threshold is 1, so at 1 HP or less the
		// damaged frames 3-5 loop, and each later hit restarts that animation.
		if (mParam.mHP <= mParam.mMaxHP / 3) {
			// low hp animation
			animate(new long[] { 300, 300, 300 },
					mParam.mTEXTURE_DAMAGED_BEGIN,
					mParam.mTEXTURE_DAMAGED_END, true);
			mIsLowHealth = true;
		} else if (mIsLowHealth) {
			setNormalAnimation();
		}

		// At 0 or less the ship sinks, and destroyShip replaces the low-HP animation just started
		// with the sinking one.
		if (mParam.mHP <= 0) {
			mParam.mYoScene.playSound("SeShipSink");
			destroyShip();
		}

		return mParam.mHP;
	}

	public void changeFireRateFor(int second) {
		// The fire period drops by 0.3 s at once, and a one-shot timer of the given seconds runs
		// ShipFireTimerCallback.
		timerHandler.setTimerSeconds(mParam.mFireSpeed - .3f);
		mParam.mYoScene.getBaseActivity().getEngine()
				.registerUpdateHandler(
						new TimerHandler(second, false,
								new ShipFireTimerCallback(this)));
	}

	public void checkHPRecover() {
		// Same threshold as calculateDamage; lets HP raised elsewhere clear the damaged animation.
		if (mIsLowHealth && mParam.mHP > mParam.mMaxHP / 3) {
			setNormalAnimation();
		}
	}

	public void configZIndex() {
		// Uses the ship's bottom edge, so ships lower on screen get higher z indexes.
		setZIndex((int) (mY + this.getHeight()));
	}

	public void destroyShip() {
		// Setting the flag first makes fireAtShip, applyForce and moveTo ignore this ship from now
		// on.
		mIsDestroied = true;

		unregisterEntityModifier(mMoveModifier);
		mCollisionArea.unregisterEntityModifier(mCollisionMoveModifier);
		// The collision area is parked far off screen rather than detached.
		mCollisionArea.setPosition(-1000, -1000);

		// Sinking frames 6-8 play with loop count 0, and ShipDestroyListener is passed as the
		// animation's listener.
		animate(new long[] { 300, 300, 300 }, mParam.mTEXTURE_SINKED_BEGIN,
				mParam.mTEXTURE_SINKED_END, 0, new ShipDestroyListener(this));

		// If the player sinks, all firing stops; an enemy sinking only drops it as the player's
		// target.
		if (mParam.mIsPlayerShip) {
			StageManager.getInstance().stopAIFire();
			Player.getInstance().getShip().stopFire();
		} else {
			Player.getInstance().getShip().stopFireAt(this);
		}
	}

	/**
	 * Fires a cannon bullet at a point with the same flight-time rule as fireAtShip; it reads
	 * mBulletParam, which only the bullet ShipParam constructor sets.
	 */
	public void fireAt(float dest_x, float dest_y) {
		Vector2 center = getCenter();

		mParam.mBulletParam.mPosX = center.x;
		mParam.mBulletParam.mPosY = center.y;
		Bullet bullet = new Bullet(this, mParam.mBulletParam);
		mParam.mYoScene.addCanonBullet(bullet);

		float bulletFlyTime = Math.abs(dest_x - mX) * 0.00625f
				/ mParam.mBulletFlyDuration;

		bullet.moveTo(dest_x, dest_y, bulletFlyTime);
	}

	public void fireAtSpace(float x, float y) {
		// Keeps only the first requested point until stopFire clears mFireAtSpace.
		if (!mFireAtSpace) {
			mFireAtSpace = true;
			mFireAtX = x;
			mFireAtY = y;
		}
	}

	public Vector2 getCenter() {
		return new Vector2(mX + this.getWidth() / 2, mY + this.getHeight() / 2);
	}

	public Sprite getCollisionArea() {
		return mCollisionArea;
	}

	public Ship getCurrentTarget() {
		return mCurrentTarget;
	}

	public Vector2 getForceDir() {
		return mForceDir;
	}

	public ShipParam getParam() {
		return mParam;
	}

	public float getShipY() {
		// Bottom edge of the ship, the same value configZIndex uses.
		return mY + this.mHeight;
	}

	public void moveTo(float dest_x, float dest_y, float travelDuration) {
		// Sunk ships ignore moves, and a new move marks the ship as no longer blown away.
		if (!mIsDestroied) {
			mIsBlewAway = false;

			unregisterEntityModifier(mMoveModifier);
			mMoveModifier = new MoveModifier(travelDuration, mX, dest_x, mY,
					dest_y);
			mMoveModifier.setRemoveWhenFinished(true);
			this.registerEntityModifier(mMoveModifier);

			mCollisionArea.unregisterEntityModifier(mCollisionMoveModifier);
			// The collision target uses the same offset as setPosition, so both arrive together.
			mCollisionMoveModifier = new MoveModifier(travelDuration, mCollisionArea
					.getX(), dest_x + (this.getWidth() / 2 - mHalfCollisionWidth),
					mCollisionArea.getY(), dest_y + this.getHeight()
							- mCollisionHeight - 5);
			mCollisionMoveModifier.setRemoveWhenFinished(true);
			mCollisionArea.registerEntityModifier(mCollisionMoveModifier);
		}
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		Ship playerShip = mParam.mYoScene.getPlayerShip();

		// Only a press on a live enemy that is not already the player's target changes that
		// target.
		if (pSceneTouchEvent.isActionDown() && !mParam.mIsPlayerShip) {
			Log.d(TAG, "click on enemy ship");
			if (!mIsDestroied
					&& playerShip.getCurrentTarget() != this) {
				Log.d(TAG, "player set target ship = clicked ship");
				playerShip.setCurrentTarget(this);
			}
		}

		// Every touch is also passed on to the scene.
		mParam.mYoScene.sceneTouchEvent(pSceneTouchEvent);

		return true;
	}

	public void removeShip() {
		// Removal is deferred to the update thread through RemoveShipRunnable.
		mParam.mYoScene.getBaseActivity().runOnUpdateThread(
				new RemoveShipRunnable(this));
	}

	public void setCurrentTarget(Ship target) {
		mCurrentTarget = target;
	}

	public void setFireRate() {
		// Restores the base fire period and restarts the count.
		timerHandler.setTimerSeconds(mParam.mFireSpeed);
		timerHandler.reset();
	}

	public void setNormalAnimation() {
		// Also clears mIsDestroied, so this call marks the ship as not sunk.
		mIsLowHealth = false;
		mIsDestroied = false;

		// normal animation
		animate(new long[] { 300, 300, 300 }, mParam.mTEXTURE_NORMAL_BEGIN,
				mParam.mTEXTURE_NORMAL_END, true);
	}

	@Override
	public void setPosition(float pX, float pY) {
		super.setPosition(pX, pY);
		// Keeps the collision area aligned after direct repositioning.
		mCollisionArea.setPosition(pX + (this.getWidth() / 2 - mHalfCollisionWidth), 
				pY + this.getHeight() - mCollisionHeight - 5);
	}

	public void setSuperShip(boolean superShip) {
		this.mSuperShip = superShip;
	}

	public void stopFire() {
		mFireAtSpace = false;
		mCurrentTarget = null;
	}

	public void stopFireAt(Ship removedObject) {
		// Clears the target only if it is the given ship.
		if (mCurrentTarget == removedObject) {
			mCurrentTarget = null;
		}
	}

	public void toNextTarget() {
		// poll returns null on an empty queue, which fireAtShip ignores.
		Ship nextTarget = (Ship) mTargets.poll();
		fireAtShip(nextTarget);
	}

	public void unregisterMoveModifier() {
		unregisterEntityModifier(mMoveModifier);
		mCollisionArea.unregisterEntityModifier(mCollisionMoveModifier);
	}

}
