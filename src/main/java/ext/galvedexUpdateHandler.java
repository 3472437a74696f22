/*
 * Runs executeUpdate once, after time_tms seconds, during the engine's update cycle. The timer
 * callback unregisters its own handler before calling executeUpdate, so it never repeats, and
 * constructing a subclass starts the timer.
 */
package ext;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public abstract class galvedexUpdateHandler {
	Engine mengine;
	public galvedexUpdateHandler(Engine mEngine,float time_tms){
		this.mengine = mEngine;
		mEngine.registerUpdateHandler(new TimerHandler(time_tms , new ITimerCallback() {
			  
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {                
            	// unregister
            	mengine.unregisterUpdateHandler(pTimerHandler);
            	
            	executeUpdate(pTimerHandler);
            	
            }
		}));
	}
	
	protected abstract void executeUpdate(TimerHandler pTimerHandler);
	
}
