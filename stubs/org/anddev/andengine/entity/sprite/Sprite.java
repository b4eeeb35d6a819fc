// AndEngine stand-in: a sprite with a position and a rotation, drawn nowhere.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite {
	private final float mX;
	private final float mY;
	private volatile float mRotation;

	/**
	 * The region is ignored here; AndEngine's Sprite takes its size from it.
	 */
	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}
}
