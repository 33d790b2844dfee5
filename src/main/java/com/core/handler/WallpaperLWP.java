/*
 * Runs a libGDX live wallpaper that scrolls a background layer pair, fading rings and pulsing
 * stars. It draws them in that order onto a camera 640 units wide. create reads preferences, sizes
 * the camera, then loads the atlas for the current theme before spawning sprites, because the
 * sprites read the static bounds and region sizes. Each render first advances every sprite, then
 * draws. A double tap, a fling, or resuming after isThemeChanged was set swaps the atlas. Swapping
 * unloads the current theme's atlas before loading the next.
 */
package com.core.handler;

import android.app.Activity;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.norvefen.bit.star.rain.Setting;
import com.norvefen.bit.star.rain.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class WallpaperLWP implements ApplicationListener, GestureDetector.GestureListener {
	 TextureAtlas atlas;

	 OrthographicCamera camera;
	 SpriteBatch batcher;
	 /**
	  * Static so Ring, Star and Layer can read the world bounds when they spawn or wrap; they hold
	  * 0 until fixCameraViewPort runs.
	  */
	 static float width;
	 static float height;
	 ParticleEffect[] effect=new ParticleEffect[5];
	 List<Ring> ringList=new ArrayList<Ring>();
	 List<Star> starList=new ArrayList<Star>();
	 List<Layer> layerList=new ArrayList<Layer>();

	 
	 AssetManager assetManager;

	private TextureAtlas.AtlasRegion bg;
	private TextureAtlas.AtlasRegion star1;
	private TextureAtlas.AtlasRegion star2;
	private TextureAtlas.AtlasRegion star3;
	private TextureAtlas.AtlasRegion bg_layer;
	private TextureAtlas.AtlasRegion ring;
	/**
	 * Stays within 0..4 when changed by gestures, and picks the atlas file suffix.
	 */
	public int theme_Index = 0;
	/**
	 * Set from outside this class and consumed once in resume.
	 */
	public static boolean isThemeChanged;
	int theme_Pref;
	String img_Path = "packer/lwp";
	private boolean isColorChange;
	GestureDetector gestureDetector;
	boolean isDoubleTap = true;
	boolean isSwipe = true;
	SharedPreferences preference;
	Wallpaper wallpaper;

	public WallpaperLWP(Wallpaper wallpaper) {
		this.wallpaper = wallpaper;
	preference = this.wallpaper.getSharedPreferences(Setting.SHARED_PREF_NAME,
				Activity.MODE_PRIVATE);
	}

	@Override
	public void create() {
		getPrefStore();
		theme_Index = theme_Pref;

		 camera = new OrthographicCamera();
		 fixCameraViewPort(camera);
		 batcher = new SpriteBatch();
		 gestureDetector = new GestureDetector(this);
		 
		Gdx.input.setInputProcessor(gestureDetector);
		 assetManager = new AssetManager();
		imageLoader();
		 
		 
		 // two stacked background layers scroll together for a seamless loop
		 layerList.add(new Layer(0, 0));
		 // The second layer starts one screen height above the first, so together they cover the
		 // screen as both scroll and wrap.
		 layerList.add(new Layer(0, height));
		 
		
		 for(int i=0;i<20;i++){
				// Ring and Star sizes come from atlas regions, so imageLoader must have run first.
				ringList.add(new Ring(ring.getRegionWidth(), ring.getRegionHeight()));
			}
			
			for(int i=0;i<50;i++){
				starList.add(new Star(star1.getRegionWidth(), star1.getRegionHeight()));
			}
	}
	
	void fixCameraViewPort(OrthographicCamera camera) {
		width = 640;
		// Keeps the screen's aspect ratio. For example, a 1080x1920 screen gives 640*1920/1080 ≈
		// 1137.8 world units of height.
		height = width * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		camera.setToOrtho(false, width, height);
		camera.position.set(width / 2, height / 2, 0);
	}

	private void getPrefStore() {
		isDoubleTap = preference.getBoolean("Tap", true);
		// Swipe defaults to off, while double tap defaults to on.
		isSwipe = preference.getBoolean("Swipe", false);
		theme_Pref = preference.getInt("Theme", 0);
	}
	protected void imageLoader() {
		// The asset name is the path plus the theme number, such as "packer/lwp2". finishLoading
		// blocks until it is ready, so regions can be fetched right away.
		assetManager.load(img_Path + theme_Index, TextureAtlas.class);
		assetManager.finishLoading();
		atlas = assetManager.get(img_Path + theme_Index,
				TextureAtlas.class);

		bg = atlas.findRegion("bg");
		bg_layer = atlas.findRegion("smallparticle");
		ring = atlas.findRegion("trans30");
		star1 = atlas.findRegion("star1");
		star2 = atlas.findRegion("star2");
		star3 = atlas.findRegion("star3");
		

	}

	protected void imagUnloader() {
		assetManager.unload(img_Path + theme_Index);
		System.out.println("unload assets");

	}
	@Override
	public void dispose() {
		imagUnloader();
		batcher.dispose();
		assetManager.dispose();
	}

	@Override
	public void pause() {
		

	}

	@Override
	public void resize(int screenWidth, int screenHeight) {
		

	}

	/**
	 * Advances every sprite one step per frame; motion speed therefore depends on frame rate.
	 */
	private void update() {
		for(Star star:starList){
			star.update();
		}
		for(Ring ring:ringList){
			ring.update();
		}
		for(Layer layer:layerList){
			layer.update();
		}
		
	}
	
	@Override
	public void render() {
		update();

	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	
		// The clear colour set here applies to the next glClear call, that is, the following
		// frame.
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);

		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		batcher.begin();
		batcher.setColor(1, 1, 1, 1);
		
		// The background is drawn first; the layers, rings and stars that follow are painted over
		// it.
		batcher.draw(bg, 0, 0, width, height); 
		
		for(Layer layer:layerList){
			batcher.draw(bg_layer, layer.layer_X, layer.layer_Y, width, height); 
		}

	
		for(Ring ring:ringList){
			// The batch tint persists across draws, so each star case resets it to opaque.
			batcher.setColor(1, 1, 1, ring.alpha);
			batcher.draw(this.ring, ring.ring_X, ring.ring_Y, ring.ring_width, ring.ring_height);
		}
		
		
		for(Star star:starList){
			
			// stars are drawn centred on their position
			switch (star.type) {
			case 1:
				batcher.setColor(1, 1, 1, 1);
				
				// Offsetting by half the size and passing the half size as origin keeps the star
				// centred on its position as it pulses. Scale is 1 and rotation is 0.
				batcher.draw(star1,star.star_X-(star.star_width/2),star.star_Y-(star.star_height/2),
	                    star.star_width/2,star.star_height/2,star.star_width,
	                    star.star_height,1,1,0);
				break;
				
			case 2:
				batcher.setColor(1, 1, 1, 1);
				batcher.draw(star2,star.star_X-(star.star_width/2),star.star_Y-(star.star_height/2),
	                    star.star_width/2,star.star_height/2,star.star_width,
	                    star.star_height,1,1,0);
				break;
				
			case 3:
				batcher.setColor(1, 1, 1, 1);
				batcher.draw(star3,star.star_X-(star.star_width/2),star.star_Y-(star.star_height/2),
	                    star.star_width/2,star.star_height/2,star.star_width,
	                    star.star_height,1,1,0);
				break;
			}
			
		}

		batcher.end();
		
		
	}

	@Override
	public void resume() {
		getPrefStore();
		// Reloads the atlas only when the flag was raised, then clears it so later resumes skip
		// the reload.
		if (isThemeChanged) {
			isThemeChanged = false;
			imagUnloader();
			theme_Index = theme_Pref;
			imageLoader();
		}
		

	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		if (isSwipe) {

			// isColorChange is set on touchDown and cleared here, so each touch can advance the
			// theme at most once by fling.
			if (isColorChange && isSwipe) {
				isColorChange = false;
				imagUnloader();
				theme_Index++;
				// Wraps after theme 4, cycling through five atlases.
				if (theme_Index > 4)
					theme_Index = 0;
				imageLoader();

			}
		}
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		
		return false;
	}

	@Override
	public void pinchStop() {
		
		
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// count == 2 is a double tap. Every tap handler returns false, so the gesture detector
		// keeps processing other gestures.
		if (count == 2 && isDoubleTap) {
			imagUnloader();
			theme_Index++;
			if (theme_Index > 4)
				theme_Index = 0;
			imageLoader();
		}
		return false;
		
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		isColorChange = true;
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		
		return false;
	}
	
	
	}
