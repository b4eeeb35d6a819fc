// AndEngine stand-in: steps the scene on its own thread while started; draws nothing.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;
	private Thread mUpdateThread;

	/**
	 * The options are ignored here; AndEngine's Engine keeps them and takes its camera from them.
	 */
	public Engine(final EngineOptions pEngineOptions) {
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public void onLoadComplete(final Scene pScene) {
		this.mScene = pScene;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void start() {
		if (this.mUpdateThread != null) {
			return;
		}
		final Scene scene = this.mScene;
		this.mUpdateThread = new Thread(() -> {
			long last = System.nanoTime();
			try {
				while (true) {
					Thread.sleep(16);
					final long now = System.nanoTime();
					scene.onUpdate((now - last) / 1000000000f);
					last = now;
				}
			} catch (final InterruptedException e) {
			}
		});
		this.mUpdateThread.start();
	}

	public void stop() {
		if (this.mUpdateThread == null) {
			return;
		}
		this.mUpdateThread.interrupt();
		try {
			this.mUpdateThread.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		this.mUpdateThread = null;
	}
}
