/*
 * Checks the wallpaper service's manifest entry, clock scene and stored settings under
 * Robolectric. Showing the engine starts the stub's update thread, and hiding it joins that
 * thread. So rotations are read either after hiding or by stepping the scene by hand, and must
 * match the wall clock sampled before or after.
 */
package com.altavex.wallpaper.live.clock.analog.cool.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

import java.util.Calendar;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	@Test
	public void isListedAsWallpaper() {
		// Takes the first service answering the wallpaper intent; with none, get(0) throws.
		final ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0).serviceInfo;
		assertEquals(LiveWallpaperService.class.getName(), info.name);
		assertEquals("android.permission.BIND_WALLPAPER", info.permission);
		assertEquals(R.xml.wallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
	}

	@Test
	public void showsTheTime() throws Exception {
		final long before = System.currentTimeMillis();
		final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		final WallpaperService.Engine engine = service.onCreateEngine();
		engine.onVisibilityChanged(true);
		final Scene.Layer layer = service.getEngine().getScene().getBottomLayer();
		// Sprite 0 sits at the origin, and sprites 1 to 5 all sit at (10, 80).
		assertEquals(6, layer.size());
		for (int i = 0; i < 6; i++) {
			assertEquals(i == 0 ? 0 : 10, layer.get(i).getX(), 0);
			assertEquals(i == 0 ? 0 : 80, layer.get(i).getY(), 0);
		}
		assertShowsTime(service, engine, before);
	}

	@Test
	public void refreshesOncePerElapsedSecond() throws Exception {
		final long before = System.currentTimeMillis();
		final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		// The engine is never shown, so no update thread runs and only the onUpdate calls below
		// move the scene.
		service.onCreateEngine();
		final long loaded = System.currentTimeMillis();
		Thread.sleep(1000);
		final Scene scene = service.getEngine().getScene();
		// A real second has passed, but only 0.5 s is reported, so the load time must still show.
		scene.onUpdate(0.5f);
		assertShows(scene, before, loaded);
		final long ticked = System.currentTimeMillis();
		// 0.5 + 0.6 = 1.1 s reported in all, which is past one second, so the current time must
		// now show.
		scene.onUpdate(0.6f);
		assertShows(scene, ticked, System.currentTimeMillis());
	}

	@Test
	public void loadsStoredSettings() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		service.onCreateEngine();
		// With nothing stored, these are the defaults read when the engine was created.
		assertTrue(service.isDisplayText);
		assertEquals("2000", service.textFlashSpeed);
		assertEquals("700", service.drinkFlashSpeed);
		service.getSharedPreferences("settings", 0).edit().putBoolean("display_text", false).putString("text_flash_rate", "500").putString("drink_flash_rate", "300").commit();
		service = Robolectric.setupService(LiveWallpaperService.class);
		// The new service reads the stored values when its engine is created.
		service.onCreateEngine();
		assertFalse(service.isDisplayText);
		assertEquals("500", service.textFlashSpeed);
		assertEquals("300", service.drinkFlashSpeed);
	}

	@Test
	public void changedSettingRebuildsTheClock() throws Exception {
		final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		final WallpaperService.Engine engine = service.onCreateEngine();
		engine.onVisibilityChanged(true);
		final Scene first = service.getEngine().getScene();
		final SharedPreferences prefs = service.getSharedPreferences("settings", 0);
		// The field updates at once, but the change is only flagged; the next show rebuilds the
		// scene.
		prefs.edit().putString("drink_flash_rate", "300").commit();
		assertEquals("300", service.drinkFlashSpeed);
		assertTrue(service.isPrefsUpdated);
		engine.onVisibilityChanged(false);
		final long before = System.currentTimeMillis();
		engine.onVisibilityChanged(true);
		final Scene rebuilt = service.getEngine().getScene();
		assertNotSame(first, rebuilt);
		assertFalse(service.isPrefsUpdated);
		assertShowsTime(service, engine, before);
		// A show with no pending change keeps the same scene.
		engine.onVisibilityChanged(true);
		assertSame(rebuilt, service.getEngine().getScene());
		engine.onVisibilityChanged(false);
		// Any committed key, even an unknown one, raises the flag again.
		prefs.edit().putInt("unknown", 1).commit();
		assertTrue(service.isPrefsUpdated);
	}

	private static void assertShowsTime(final LiveWallpaperService pService, final WallpaperService.Engine pEngine, final long pBefore) throws Exception {
		// This allows about six 16 ms stub steps; hiding then joins the thread, so the rotations
		// stop changing before they are read.
		Thread.sleep(100);
		pEngine.onVisibilityChanged(false);
		assertShows(pService.getEngine().getScene(), pBefore, System.currentTimeMillis());
	}

	private static void assertShows(final Scene pScene, final long pBefore, final long pAfter) {
		final String shown = hands(pScene);
		// Either sample may match, as a second can turn over between them.
		assertTrue(shown, shown.equals(angles(pBefore)) || shown.equals(angles(pAfter)));
	}

	private static String hands(final Scene pScene) {
		final StringBuilder shown = new StringBuilder();
		for (int i = 2; i < 5; i++) {
			final Sprite hand = pScene.getBottomLayer().get(i);
			// Rounds to the nearest half degree and wraps at 360, matching angles(): 89.76 gives
			// round(179.52) = 180, then 90.0.
			shown.append(Math.round(hand.getRotation() * 2) / 2f % 360).append(' ');
		}
		return shown.toString();
	}

	private static String angles(final long pTime) {
		final Calendar time = Calendar.getInstance();
		time.setTimeInMillis(pTime);
		final int minute = time.get(Calendar.MINUTE);
		// Calendar.HOUR runs 0 to 11, and the hour hand turns 0.5° a minute: 3:30:15 gives (180 +
		// 30) / 2 = 105.0, then 180.0 and 90.0.
		return (time.get(Calendar.HOUR) * 60 + minute) / 2f + " " + minute * 6f + " " + time.get(Calendar.SECOND) * 6f + " ";
	}
}
