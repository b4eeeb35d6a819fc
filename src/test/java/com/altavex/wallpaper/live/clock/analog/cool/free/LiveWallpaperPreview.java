/*
 * Runs the wallpaper service under Robolectric with its engine shown, prints the hour, minute and
 * second hand rotations once a second for five seconds, then hides the engine so the update thread
 * is stopped.
 */
package com.altavex.wallpaper.live.clock.analog.cool.free;

import android.service.wallpaper.WallpaperService;

import java.util.Date;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperPreview {

	@Test
	public void show() throws Exception {
		final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		final WallpaperService.Engine engine = service.onCreateEngine();
		engine.onVisibilityChanged(true);
		for (int i = 0; i < 5; i++) {
			Thread.sleep(1000);
			// Sprites 2 to 4 are the hands, and the update thread rotates them between reads.
			final Scene.Layer layer = service.getEngine().getScene().getBottomLayer();
			System.out.printf("%tT  hour %.1f  minute %.1f  second %.1f%n", new Date(), layer.get(2).getRotation(), layer.get(3).getRotation(), layer.get(4).getRotation());
		}
		engine.onVisibilityChanged(false);
	}
}
