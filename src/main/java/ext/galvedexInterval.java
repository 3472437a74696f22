package ext;

/**
 * For counting data for lagging offset that want to on or off.
 *
 */
public class galvedexInterval {
	/**
	 * Counter for ShootEvery
	 */
	private static int counter = 0;
	/**
	 * Counting for scroll background
	 */
	private static int scrolling = 0;
	/**
	 * All counters are static, so every caller shares them.
	 */
	private static int shootingb = 0; 
	/**
	 * Returns true once every given number of calls.
	 * @param interval
	 */
	public static boolean ShootEvery(int interval){
		counter++;
		boolean res = false;
		if(counter >= interval){
			counter = 0;
			res = true;
		}
		return res;
	}
	public static boolean ScrollParalax(int interval){
		boolean res = false;
		scrolling++;
		if(scrolling >= interval){
			scrolling = 0;
			res = true;
		}
		return res;
	}
	public static boolean BulletLabelUpdate(int interval){
		boolean res = false;
		shootingb++;
		if(shootingb >= interval){
			shootingb = 0;
			res = true;
		}
		return res;
	}
}
