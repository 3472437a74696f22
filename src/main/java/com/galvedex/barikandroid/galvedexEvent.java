/*
 * Attaches a long-click listener to a view that calls the overridable onScreenLongPressed hook.
 */
package com.galvedex.barikandroid;

import android.content.Context;
import android.view.View;

public class galvedexEvent{
	private Context context;
	public galvedexEvent(Context context) {
		this.context = context;
	}
	
	public void onScreenLongPressed(){
		
	}
	
	public void setOnLongPress(View view){
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onScreenLongPressed();
				// Returning false leaves the long click unconsumed, so other handlers for it can
				// still run.
				return false;
			}
		});
	}
}
