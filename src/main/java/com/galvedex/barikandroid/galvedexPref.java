/*
 * Stores each preference as its own text file, named by the key, in the app's external files
 * directory. Setters overwrite the file with the value's text; getters read the last line, and a
 * missing file is created with the default (false, 0 or "") which is then returned. The
 * storage-state checks let callers test availability before using these methods.
 */
package com.galvedex.barikandroid;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class galvedexPref extends galvedexConsole{

	private Context context;
	
	public galvedexPref(Context context) {
		super(context);
		this.context = context;
	}

	public boolean isExternalStorageWritable() {
	    String state = Environment.getExternalStorageState();
	    // Only a fully mounted volume counts as writable; readable also accepts read-only
	    // mounting.
	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	        return true;
	    }
	    return false;
	}
	
	public boolean isExternalStorageReadable() {
	    String state = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(state) ||
	        Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        return true;
	    }
	    return false;
	}
	
	public void setPrefBoolean(String booleanName, boolean ischeck) throws IOException{
		File filename = new File(context.getExternalFilesDir(null), booleanName);
		String string = ischeck+"";
		// FileWriter without append truncates, so the file holds only the new value.
		FileWriter wrt = new FileWriter(filename);
		wrt.write(string);
		wrt.flush();
		wrt.close();
	}
	
	public boolean getPrefBoolean(String booleanName) throws IOException{
		boolean result = false;
		File filename = new File(context.getExternalFilesDir(null), booleanName);
		
		String content = "";
		try {
			BufferedReader bfr = new BufferedReader(new FileReader(filename));
			String line;

			// Keeps only the last line read, so a multi-line file yields its final line.
			while ((line = bfr.readLine()) != null) {
				content = line;
			}
			
			bfr.close();
			
			// Only the exact text "true" reads as true; any other content gives false.
			if(content.equals("true")){
				result = true;
			}
			
		} catch (FileNotFoundException e) {
			setPrefBoolean(booleanName, false);
		} catch (IOException e) {
		}
		
		// A read failure other than a missing file is ignored, so the default false comes back.
		return result;
	}
	
	public boolean isPrefExists(String prefname){
		File filename = new File(context.getExternalFilesDir(null), prefname);
		return filename.exists();
	}

	public void setPrefNum(String prefName, int numval) throws IOException{
		File filename = new File(context.getExternalFilesDir(null), prefName);
		String string = numval+"";
		FileWriter wrt = new FileWriter(filename);
		wrt.write(string);
		wrt.flush();
		wrt.close();
	}
	
	public int getPrefNum(String prefName) throws IOException{
		File filename = new File(context.getExternalFilesDir(null), prefName);
		int result = 0; 
		
		String content = "";
		try {
			BufferedReader bfr = new BufferedReader(new FileReader(filename));
			String line;

			while ((line = bfr.readLine()) != null) {
				content = line;
			}
			
			bfr.close();
			// Text that is not an integer throws NumberFormatException, which neither catch
			// handles.
			result = Integer.parseInt(content); 
		} catch (FileNotFoundException e) {
			setPrefNum(prefName, 0);
		} catch (IOException e) {
		}
		
		return result;
	}
	
	public void setPrefString(String prefName, String strval) throws IOException{
		File filename = new File(context.getExternalFilesDir(null), prefName);
		FileWriter wrt = new FileWriter(filename);
		wrt.write(strval);
		wrt.flush();
		wrt.close();
	}
	
	public String getPrefString(String prefName) throws IOException{
		File filename = new File(context.getExternalFilesDir(null), prefName);
		String content = "";
		try {
			BufferedReader bfr = new BufferedReader(new FileReader(filename));
			String line;

			while ((line = bfr.readLine()) != null) {
				content = line;
			}
			
			bfr.close();
			
		} catch (FileNotFoundException e) {
			setPrefString(prefName, "");
		} catch (IOException e) {
		}
		
		// After a read failure other than a missing file, whatever line was read before it, or "",
		// is returned.
		return content;
	}
}
