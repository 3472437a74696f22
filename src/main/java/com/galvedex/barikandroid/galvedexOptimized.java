/*
 * Measures frames per second and elapsed load time; both FPS methods and startLoadTime share
 * fpscounter and prevmili, so mixing them disturbs each other's counts.
 */
package com.galvedex.barikandroid;

import android.util.Log;

public class galvedexOptimized {

	
	int fpscounter = 0;
	long prevmili = System.currentTimeMillis();
	int miliseconds = 1000;
	long diff;
	
	public void displayFPSCounter(){ 
		
		fpscounter++;
		diff = System.currentTimeMillis() - prevmili;
		
		if(diff>=miliseconds){
		Log.d("output", "FPS: "+fpscounter);
			fpscounter = 0;
			prevmili = System.currentTimeMillis();
		}
	}
	
	public  int dipsplayFPSCounter(){ 
		int fpscounter;
		
		this.fpscounter++;
		diff = System.currentTimeMillis() - prevmili;
		
		if(diff>=miliseconds){
			prevmili = System.currentTimeMillis();
			fpscounter = this.fpscounter;
			this.fpscounter = 0;
		}else{
			// Only the call that closes a window of at least 1000 ms returns the count; every
			// other call returns 0.
			fpscounter = 0;
		}
		
		return fpscounter;
	}
	
	public void startLoadTime(){
		prevmili = System.currentTimeMillis();
	}
	
	public long endLoadTime(){
		return System.currentTimeMillis() - prevmili;
	}
}
