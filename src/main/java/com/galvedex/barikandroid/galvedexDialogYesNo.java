/*
 * Builds a two-button confirmation dialog in the constructor and forwards each button press to an
 * abstract callback, so a subclass supplies the yes and no behavior and ShowYesNoDialog displays
 * it.
 */
package com.galvedex.barikandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class galvedexDialogYesNo {

	private AlertDialog.Builder dl;
	private Context context;
	
	public galvedexDialogYesNo(Context context, String title, String message, String yesoption, String nooption) {
		this.context = context;
		
		dl = new AlertDialog.Builder(context);
		
		dl.setTitle(title);
		dl.setMessage(message);
		
		dl.setPositiveButton(yesoption, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				onYesOptionSelected(dialog, which);
			}
		});
		
		dl.setNegativeButton(nooption, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				onNoOptionSelected(dialog, which);
			}
		});
	}
	
	public void ShowYesNoDialog(){
		// Each call creates and shows a new dialog from the same configured builder.
		dl.show();
	}

	public abstract void onNoOptionSelected(DialogInterface dialog, int which);

	public abstract void onYesOptionSelected(DialogInterface dialog, int which);
}
