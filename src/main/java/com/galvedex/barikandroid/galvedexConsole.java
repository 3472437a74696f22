/*
 * Bundles small helpers: an OS level lookup, a random permutation generator that getGeneratedID
 * turns into a digit string, SQL quote doubling and its reverse, and date formatting whose
 * timestamp pattern matches what getFormatedTimestamp parses.
 */
package com.galvedex.barikandroid;

import android.content.Context;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class galvedexConsole {
	
	private Context context;
	
	public galvedexConsole(Context context){
		this.context = context;
	}

	public int getAndroidOSVersion(){
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * Draws values in [0, num) and keeps only unseen ones until num distinct values are held, so
	 * the result is a random ordering of 0 to num-1, e.g. num 3 may give {2, 0, 1}.
	 */
	public int[] randomNumberNoDuplicate(int num){
		ArrayList<Integer> temp = new ArrayList<Integer>();
		
		
		while(true){
			if(temp.size()==0){
				temp.add((int) (Math.random()*num));
			}else{
				
				int rnd = (int) (Math.random()*num);
				boolean addnum = true;
				
				for(int i=0;i<temp.size(); i++){
					if(rnd == temp.get(i)){
						addnum = false;
					}
				}
				
				if(addnum){
					temp.add(rnd);
				}
				
				if(temp.size() == num){
					int result[] = new int[temp.size()];
					
					for(int i=0; i<temp.size(); i++){
						result[i] = temp.get(i);
					}
					
					return result;
				}
			}		
		}
	}
	
	public String realScapeString(String query){
		// Doubles each single and double quote, e.g. O'Neil becomes O''Neil; realScapeStringRemove
		// reverses it.
		query = query.replace("'", "''").replace("\"", "\"\"");
		return query;
	}
	
	public String realScapeStringRemove(String string){
		string = string.replace("''", "'").replace("\"\"", "\"");
		return string;
	}
	
	public String getCurrentDateTime(boolean istimestamp){
		String str_date = null;
		
		// The two branches cover both values, so the result is never null; only the first pattern
		// is one getFormatedTimestamp accepts.
		if(istimestamp){
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date currentDate = new Date();
			str_date =  df.format(currentDate);
		}else if(!istimestamp){
			SimpleDateFormat df = new SimpleDateFormat("y-E-M-d h:m:s:a");
			Date currentDate = new Date();
			str_date =  df.format(currentDate);
		}
		
		return str_date;
	}
	
	/**
	 * Input must match yyyy-MM-dd HH:mm:ss; other input throws IllegalArgumentException.
	 */
	public String getFormatedTimestamp(String timestamp, String timeformat){
		
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = null;
		try {
			d = df.parse(timestamp);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		
		if(timeformat==null){
			// A null format falls back to a pattern with weekday and AM/PM marker.
			timeformat = "y-MM-d E hh:mm:ss a";
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat(timeformat); 
		return sdf.format(d);
	}
	
	public String getGeneratedID(){
		// Concatenating a permutation of 0 to 14 gives a 20-character digit string, since 0 to 9
		// add one digit each and 10 to 14 add two.
		int tmp[] = randomNumberNoDuplicate(15);
		String strtmp = "";
		for(int num: tmp){
			strtmp += num;
		}
		return strtmp;
	}
	
	public CharSequence[] convertArrayListtoCharSequence(ArrayList<String> listItems){
		CharSequence[] items = listItems.toArray(new CharSequence[listItems.size()]);
		return items;	
	}

}
