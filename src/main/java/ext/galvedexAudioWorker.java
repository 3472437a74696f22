package ext;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One SoundPool per resource, with up to 5 streams each. tempmap maps a resource ID to its index
 * in sp, iTmp and iStream.
 */
public class galvedexAudioWorker {

	private ArrayList<SoundPool> sp;
	private ArrayList<Integer> iTmp;
	private ArrayList<Integer> iStream;
	private HashMap<Integer, Integer> tempmap;
	
	public galvedexAudioWorker(Context context,int audio_arr[])
	{
		sp = new ArrayList<SoundPool>();
		iTmp = new ArrayList<Integer>();
		iStream = new ArrayList<Integer>();
		tempmap = new HashMap<Integer, Integer>();
		
		for (int i =0;i<audio_arr.length;i++)
		{
			this.sp.add(new SoundPool( 5, AudioManager.STREAM_MUSIC , 0));
		
			// Loading is asynchronous, so a play right after construction may be silent. iTmp
			// holds the ID returned by load.
			this.iTmp.add(this.sp.get(i).load(context,audio_arr[i],1));
			// iStream holds the stream ID of the last play, which pause, stop, resume and
			// setVolume act on.
			this.iStream.add(0);
			
			// A repeated resource ID keeps only its last index.
			this.tempmap.put(audio_arr[i], i);
			
		}	
	
		
	}
	
	public boolean isPlaying(int pResourceAudioID)
	{
		// SoundPool cannot report playback state
		int i = this.tempmap.get(pResourceAudioID);
		// This always returns false, and the lookup above only throws for an unknown ID.
		return false;
	}
	
	
	public void play(int pResourceAudioID)
	{
		// An ID not passed to the constructor unboxes null and throws NullPointerException.
		int i = this.tempmap.get(pResourceAudioID);
		// Plays at full volume, priority 0, with no loop and normal rate.
		this.iStream.set(i, this.sp.get(i).play(this.iTmp.get(i), 1, 1, 0, 0, 1f));
	}
	
	public void pause(int pResourceAudioID)
	{
		int i = this.tempmap.get(pResourceAudioID);
		this.sp.get(i).pause(this.iStream.get(i));
	}
	
	public void stop(int pResourceAudioID)
	{
		
		int i = this.tempmap.get(pResourceAudioID);
		this.sp.get(i).stop(this.iStream.get(i));
		
	}
	
	public void resume(int pResourceAudioID)
	{
		int i = this.tempmap.get(pResourceAudioID);
		this.sp.get(i).resume(this.iStream.get(i));
	}
	
	public void setVolume(int pResourceAudioID,float left , float right)
	{
		int i = this.tempmap.get(pResourceAudioID);
		this.sp.get(i).setVolume(this.iStream.get(i), left, right);
	}
	
	public void release(int pResourceAudioID)
	{
		int i = this.tempmap.get(pResourceAudioID);
		this.sp.get(i).release();
	}
	
}
