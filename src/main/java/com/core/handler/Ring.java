/*
 * Models one translucent ring that drifts 0.7 units of y per update while its alpha climbs by
 * alphaStep to 1 and then falls back. When alpha drops below 0, the ring jumps to a random point
 * within WallpaperLWP's static width and height and fades in again, so those bounds must be set
 * before any Ring is built.
 */
package com.core.handler;

public class Ring {
	float ring_X;
	float ring_Y;
	float alpha=0;
	float ring_width;
	float ring_height;
	float alphaStep;
	boolean fadingIn=true;
	
	
	public Ring(int w,int h) {
		
		// getRandom(1, 4) truncates a value in [1, 4), so it yields only 1, 2 or 3, and one size
		// case always runs.
		switch (getRandom(1, 4)) {
		case 1:
			ring_width=w;
			ring_height=h;
			break;
			
		case 2:
			ring_width=w/1.2f;
			ring_height=h/1.2f;
			break;
			
		case 3:
			ring_width=w/1.4f;
			ring_height=h/1.4f;
			break;
		}
		ring_X=getRandom(0, WallpaperLWP.width);
		ring_Y=getRandom(0, WallpaperLWP.height);
		
		alphaStep=getRandomFloat(0.004f, 0.009f);
		
	}
	
	
	private int getRandom(float a,float b){
		return (int) ((a)+Math.random()*(b-a));
		
	}
	
	private float getRandomFloat(float a,float b){
		return (float)((a)+Math.random()*(b-a));
		
	}

	
	public void update(){
		ring_Y=ring_Y-0.7f;
		  // fade in until fully opaque, then fade out and respawn elsewhere
		  if(fadingIn){
			alpha=(alpha+alphaStep);
		}else{
			alpha=alpha-alphaStep;
		}
		  if(alpha>1){
			  fadingIn=false;
			  alpha=1;
		  }else if(alpha<0){
			  ring_X=getRandom(0, WallpaperLWP.width);
			  ring_Y=getRandom(0, WallpaperLWP.height);
			  fadingIn=true;
			  alpha=0;
		  }
		
	}
	

}
