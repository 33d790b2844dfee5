/*
 * Models one star that drifts down by its own random incrementor each update and respawns at a
 * random point once y goes below 0. Meanwhile it pulses in size, dividing or multiplying width and
 * height by sizeFactor to keep their ratio. It shrinks until width is under 5, then grows until it
 * passes 100. For example, width 20 with factor 1.05 shrinks to about 19.05.
 */
package com.core.handler;

public class Star {
	float star_X;
	float star_Y;
	float sizeFactor=0;
	/**
	 * Yields 1, 2 or 3, matching the three star regions that render chooses between.
	 */
	int type=getRandom(1, 4);
	float star_width;
	float star_height;
	float incrementor;
	float sizeHandler;
	boolean shrinking=true;
	
	public Star(int w,int h) {
		sizeFactor=getRandomFloat(1.01f, 1.05f);
		star_width=w;
		star_height=h;
		
		star_X=getRandom(0, WallpaperLWP.width);
		star_Y=getRandom(0, WallpaperLWP.height);
		sizeHandler=getRandomFloat(0.001f, 0.009f);
		incrementor=getRandomFloat(0.2f, 0.6f);
	}
	
	
	private int getRandom(float a,float b){
		return (int) ((a)+Math.random()*(b-a));
		
	}
	
	private float getRandomFloat(float a,float b){
		return (float)((a)+Math.random()*(b-a));
		
	}

	
	public void update(){
		star_Y=star_Y-incrementor;
		if(star_Y<0){
			
			star_X=getRandom(0, WallpaperLWP.width);
			star_Y=getRandom(0, WallpaperLWP.height);
		}
		
		  // shrink and grow the star between the size limits below
		  if(shrinking){
			  star_width=(star_width/sizeFactor);
			  star_height=(star_height/sizeFactor);
		}else{
			star_width=(star_width*sizeFactor);
			star_height=(star_height*sizeFactor);
		}
		  
		  if(star_width>100){
			  shrinking=true;
		  }else if(star_width<5){
			  shrinking=false;
		  }
		 
		
	}
	
}
