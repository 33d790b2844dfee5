package com.core.handler;

public class Layer {
	 float layer_X;
	 float layer_Y;

	 
	 public Layer(float layer_X,float layer_Y) {
		 this.layer_X=layer_X;
		 this.layer_Y=layer_Y;
		
	}
	 
	 /**
	  * Layers move 0.3 units per frame in world units, independent of frame time.
	  */
	 public void update(){
		 layer_Y=(float) (layer_Y-0.3);
		 // wrap back to the top once the layer has scrolled fully off screen
		 if(layer_Y+WallpaperLWP.height<=0){
			 layer_Y=WallpaperLWP.height;
		 }
	 }
	
}
