/*
 * Wraps an Android AlertDialog builder with a title, message and two buttons; each button's
 * listener passes the dialog and button code to one of two abstract callbacks a subclass supplies.
 * The builder is filled once in the constructor, and ShowYesNoDialog then shows it.
 */
package ext;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class galvedexDialogYesNo {
	private Context context;
	private AlertDialog.Builder dl;
	public galvedexDialogYesNo(Context context,String title,String message,String yesoption,String nooption){
		this.context = context;
		dl = new AlertDialog.Builder(context);
		// Appending an empty string turns a null title or message into the text "null".
		dl.setTitle(title+"");
		dl.setMessage(message+"");
		dl.setPositiveButton(yesoption, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onYesOptionSelected(dialog, which);
			}
		});
		dl.setNegativeButton(nooption,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onNoOptionSelected(dialog, which);
			}
		});
	}
	public void ShowYesNoDialog(){
		dl.show();
	}
	public abstract void onYesOptionSelected(DialogInterface dialog, int which);
	public abstract void onNoOptionSelected(DialogInterface dialog, int which);
}
