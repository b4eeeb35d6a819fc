/*
 * Shows an analog clock live wallpaper built on AndEngine. onLoadResources loads each image into
 * its own texture. onLoadScene stacks the background, the dial, three rotating hands and a glass
 * overlay, and registers a pre-frame handler that recomputes the hand angles from the system time
 * about once a second. The hands share one static Clock whose angles each hand sprite copies on
 * every update. A change in the "settings" preferences sets a flag, and the next onResume rebuilds
 * the scene instead of resuming normally.
 */
package com.altavex.wallpaper.live.clock.analog.cool.free;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import java.util.Date;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Camera size in scene units; FillResolutionPolicy stretches it to fill the screen, and
	 * onCreateEngine sets the same values again.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 800;

	private Texture mTexture;

	private Texture backgroundTexture;

	private TextureRegion backgroundTextRegion;

	private TextureRegion mClockHour;
	private TextureRegion mClockMinute;
	private TextureRegion mClockSecond;
	/**
	 * Nanoseconds accumulated since the last clock tick.
	 */
	private long mAnimationProgress;

	private TextureRegion mClockTop;
	TextureRegion backTextRegion;

	private EngineOptions.ScreenOrientation mScreenOrientation;

	private SharedPreferences mPrefs;

	
	/**
	 * Set by onSharedPreferenceChanged and cleared by onResume once the scene has been rebuilt.
	 */
	boolean isPrefsUpdated = false;
	
	boolean isDisplayText = true;
	
	String textFlashSpeed = "2000";
	
	String drinkFlashSpeed = "700";
	
	Scene scene;

	/**
	 * Holds hand angles in degrees, measured clockwise from twelve o'clock.
	 */
	private static class Clock {
		float hourRotate;
		float minRotate;
		float secRotate;

		void tick() {
			Date date = new Date();
			int min = date.getMinutes();
			int hour = date.getHours();
			int sec = date.getSeconds();

            // Six degrees per unit, so 60 seconds or minutes make a full 360-degree turn.
            this.secRotate = (sec * 6.0f);
            this.minRotate = (min * 6);

            // Maps 13–23 onto 1–11; hour 0 gives 0 degrees and hour 12 gives 360, which point the
            // same way. For example, 15:30 becomes hour 3, so (180 + 30) / 60 * 30 = 105 degrees,
            // moving the hour hand partway between marks.
            if (hour > 12)
                hour -= 12;
            this.hourRotate = (hour * 60.0f + min) / 60.0f * 30.0f;
        }
	}

	/**
	 * Static, so every scene built by onLoadScene, including rebuilt ones, reads the same angles.
	 */
	static Clock clock = new Clock();

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		final EngineOptions engineOptions = new EngineOptions(true, this.mScreenOrientation, new FillResolutionPolicy(), new Camera(0,0,CAMERA_WIDTH, CAMERA_HEIGHT));
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		return new org.anddev.andengine.engine.Engine(engineOptions);
	}


	@Override
	public void onLoadResources() {
		// Reads the stored preferences before any texture work.
		getDefaultProperties();
		mTexture = new Texture(1024, 1024);

		backgroundTexture = new Texture(512, 1024);


		// The region sits at (0,0) in its texture; it draws only after the texture manager loads
		// that texture at the end of this method.
		backgroundTextRegion = TextureRegionFactory.createFromAsset(backgroundTexture, this, "gfx/background.png", 0, 0);

		backTextRegion = TextureRegionFactory.createFromAsset(mTexture, this, "gfx/back.png", 0, 0);

		// Each hand and the glass get their own 512x512 texture, loaded right after its region is
		// created.
		Texture hourTexture = new Texture(512, 512);
		mClockHour = TextureRegionFactory.createFromAsset(hourTexture, this, "gfx/hour.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(hourTexture);

		Texture secondTexture = new Texture(512, 512);
		mClockSecond = TextureRegionFactory.createFromAsset(secondTexture, this, "gfx/second.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(secondTexture);

		Texture minuteTexture = new Texture(512, 512);
		mClockMinute = TextureRegionFactory.createFromAsset(minuteTexture, this, "gfx/minute.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(minuteTexture);

		Texture glassTexture = new Texture(512, 512);
		mClockTop = TextureRegionFactory.createFromAsset(glassTexture, this, "gfx/top_glas.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(glassTexture);

		this.getEngine().getTextureManager().loadTexture(this.mTexture);
		this.mEngine.getTextureManager().loadTexture(this.backgroundTexture);


	}

	@Override
	public Scene onLoadScene() {
		// A single layer; entities are added in draw order, so later sprites (hands, then glass)
		// cover earlier ones.
		Scene scene = new Scene(1);

		Sprite backgroundSprite = new Sprite(0, 0, backgroundTextRegion);
		scene.getBottomLayer().addEntity(backgroundSprite);

		//Move sprite 
		float clockX = 10;
		float clockY = 180;


		// The net clock position is (10, 80); every dial sprite uses this same top-left corner.
		clockY-=100;

		//Clock back
		Sprite clock_back_Sprite = new Sprite(clockX, clockY, backTextRegion);
		scene.getBottomLayer().addEntity(clock_back_Sprite);

		// Ticks once now so the hands show the correct time on the first frame, before the
		// handler's first one-second tick.
		clock.tick();

		Sprite clockhour = new Sprite(clockX, clockY, mClockHour) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				this.setRotation(clock.hourRotate);
			}
		};

		scene.getBottomLayer().addEntity(clockhour);



		Sprite clockmin = new Sprite(clockX, clockY, mClockMinute) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				this.setRotation(clock.minRotate);
			}
		};

		scene.getBottomLayer().addEntity(clockmin);

		Sprite clocksec = new Sprite(clockX, clockY, mClockSecond) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				this.setRotation(clock.secRotate);
			}
		};

		scene.getBottomLayer().addEntity(clocksec);

		Sprite clocktop = new Sprite(clockX, clockY, mClockTop);
		scene.getBottomLayer().addEntity(clocktop);




		// Refresh the clock hands once per elapsed second
		scene.registerPreFrameHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Converts seconds to nanoseconds: a 0.016 s frame adds 16,000,000, so about 63
				// frames pass before a tick. Resetting to 0 drops the overshoot, but the angles
				// come from the wall clock, so the displayed time does not drift.
				final long nanoCSecondsElapsed = (long)(pSecondsElapsed * 1000000000);
				mAnimationProgress += nanoCSecondsElapsed;

				if (mAnimationProgress > 1000000000) {
					mAnimationProgress = 0;
					clock.tick();
				}
			}
		});

		
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		CAMERA_WIDTH = 480;
		CAMERA_HEIGHT = 800;

		// Uses the same "settings" file that getDefaultProperties reads.
		mPrefs = getSharedPreferences("settings", MODE_PRIVATE);

		mPrefs.registerOnSharedPreferenceChangeListener(this);

		return super.onCreateEngine();

	}

	void getDefaultProperties() {
		SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
		isDisplayText  = settings.getBoolean("display_text", true);
		textFlashSpeed = settings.getString("text_flash_rate", "2000");
		drinkFlashSpeed = settings.getString("drink_flash_rate", "700");
	}


	@Override
	public void onResume() {
		// Rebuild path; super.onResume is not called on this branch.
		if(isPrefsUpdated) {
			isPrefsUpdated = false;
			
			// Rebuild the scene after a settings change
			mEngine.stop();

			scene = this.onLoadScene();
			
			this.mEngine.onLoadComplete(scene);

			this.onLoadComplete();
			
			mEngine.start();
			
		} else {
			super.onResume();
		}
		
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Updates only the field matching the key, but any key still sets the rebuild flag.
		if("display_text".equals(key)) {
			isDisplayText = prefs.getBoolean("display_text", true);
		} else if ("text_flash_rate".equals(key)) {
			textFlashSpeed = prefs.getString("text_flash_rate", "2000");
		} else if("drink_flash_rate".equals(key)) {
			drinkFlashSpeed = prefs.getString("drink_flash_rate", "700");
		}
		isPrefsUpdated = true;
	}

}
