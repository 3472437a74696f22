/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Moves its entity by its velocity (units per second) on each update. */
public class PhysicsHandler implements IUpdateHandler {
	private final Entity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(final Entity pEntity) {
		this.mEntity = pEntity;
	}

	public void setVelocityX(final float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	public void setVelocityY(final float pVelocityY) {
		this.mVelocityY = pVelocityY;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed,
				this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
	}

	@Override
	public void reset() {
		this.setVelocity(0, 0);
	}
}
