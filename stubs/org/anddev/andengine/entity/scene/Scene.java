// AndEngine stand-in: a scene whose update runs the pre-frame handlers, then each sprite.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.sprite.Sprite;

public class Scene {
	private final Layer mBottomLayer = new Layer();
	private final ArrayList<IUpdateHandler> mPreFrameHandlers = new ArrayList<IUpdateHandler>();

	/**
	 * The count is ignored: this stub keeps one layer, while AndEngine's Scene builds that many.
	 */
	public Scene(final int pLayerCount) {
	}

	public Layer getBottomLayer() {
		return this.mBottomLayer;
	}

	public void registerPreFrameHandler(final IUpdateHandler pUpdateHandler) {
		this.mPreFrameHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : this.mPreFrameHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final Sprite sprite : this.mBottomLayer) {
			sprite.onUpdate(pSecondsElapsed);
		}
	}

	public static class Layer extends ArrayList<Sprite> {
		public void addEntity(final Sprite pSprite) {
			this.add(pSprite);
		}
	}
}
