/*
 * Process-wide game settings and counters kept in static fields, each with a plain getter and
 * setter, so activities can share values without passing objects around. Values live as long as
 * the process. MenuScene rewrites the level, the player bullet counts and the enemy jet and tank
 * intervals each time its scene is built, and zeroes the score on resume, while the other fields
 * keep their defaults until some caller sets them. Setters store the given int or boolean as is,
 * with no range check and no locking, so zero or negative values pass straight through. Some
 * accessor names differ from the field they touch, so go by the method body.
 */
package ext;

public class GlobalVar {

	/**
	 * Starts at 0 and changes only through setJetspeed.
	 */
	private static int jetspeed = 0;
 
	/**
	 * Tank group, read and written by the CreateEnemyTankInterval and EnemyTankBullet accessors
	 * near the end. MenuScene sets these to 65, 30 and 20, so only the first differs from its
	 * default.
	 */
	private static int tankinterval = 32;
	private static int enemybullettorandom = 30;
	private static int enemybullettoplayer = 20;


	/**
	 * Jet group behind the CreateEnemyJetInterval and EnemyJetBomb accessors, where MenuScene's
	 * values of 32, 25 and 10 equal these defaults.
	 */
	private static int jetinterval = 32;
	private static int bombintervalrandom = 25;
	private static int bombintervaltoplayer = 10;


	private static int level = 1;

	/**
	 * Shooting state: a trigger flag, an interval and a target point, each only stored and
	 * returned here.
	 */
	private static boolean triggershoot = false;
	private static int shootinterval = 0;
	private static int shootX = 0;
	private static int shootY = 0;

	private static int stage = 1;
	
	private static int playertype = 0;

	private static int score = 0;

	private static int civilian_killedby_you = 0;
	private static int civilian_killedby_enemy = 0;

	private static int bombspeed = 10;

	/**
	 * MenuScene sets both bullet counts to these same defaults of 500 and 100, while the speed is
	 * never set there and stays 6 unless changed.
	 */
	private static int playerbullet = 500;
	private static int playerbulletbig = 100;
	private static int playerbulletspeed = 6;

	private static boolean fightingisgoingon = false;

	/**
	 * Defaults to true until setPlayingAsAntiTerrorist changes it.
	 */
	private static boolean isplayingasantiterrorist = true;
	
	
	
	public static int getLevel() {
		return level;
	}

	public static void setLevel(int level) {
		GlobalVar.level = level;
	}

	public static int getStage() {
		return stage;
	}

	public static void setStage(int stage) {
		GlobalVar.stage = stage;
	}

	public static int getPlayertype() {
		return playertype;
	}

	public static void setPlayertype(int playertype) {
		GlobalVar.playertype = playertype;
	}

	public static int getScore() {
		return score;
	}

	public static void setScore(int score) {
		GlobalVar.score = score;
	}

	public static int getCivilian_killedby_you() {
		return civilian_killedby_you;
	}

	public static void setCivilian_killedby_you(int civilian_killedby_you) {
		GlobalVar.civilian_killedby_you = civilian_killedby_you;
	}

	public static int getCivilian_killedby_enemy() {
		return civilian_killedby_enemy;
	}

	public static void setCivilian_killedby_enemy(int civilian_killedby_enemy) {
		GlobalVar.civilian_killedby_enemy = civilian_killedby_enemy;
	}

	/**
	 * Reads jetinterval, which the setter below writes, even though the method names say
	 * "CreateEnemyJet".
	 */
	public static int getCreateEnemyJetInterval() {
		return jetinterval;
	}

	public static void setCreateEnemyJetInterval(int jetinterval) {
		GlobalVar.jetinterval = jetinterval;
	}

	public static int getJetspeed() {
		return jetspeed;
	}

	public static void setJetspeed(int jetspeed) {
		GlobalVar.jetspeed = jetspeed;
	}

	public static int getEnemyJetBombintervalrandom() {
		return bombintervalrandom;
	}

	public static void setEnemyJetBombintervalrandom(int bombintervalrandom) {
		GlobalVar.bombintervalrandom = bombintervalrandom;
	}

	public static int getEnemyJetBombintervaltoplayer() {
		return bombintervaltoplayer;
	}

	public static void setEnemyJetBombintervaltoplayer(int bombintervaltoplayer) {
		GlobalVar.bombintervaltoplayer = bombintervaltoplayer;
	}

	public static int getBombspeed() {
		return bombspeed;
	}

	public static void setBombspeed(int bombspeed) {
		GlobalVar.bombspeed = bombspeed;
	}

	public static boolean isTriggershoot() {
		return triggershoot;
	}

	public static void setTriggershoot(boolean triggershoot) {
		GlobalVar.triggershoot = triggershoot;
	}

	public static int getShootinterval() {
		return shootinterval;
	}

	public static void setShootinterval(int shootinterval) {
		GlobalVar.shootinterval = shootinterval;
	}

	public static int getShootX() {
		return shootX;
	}

	public static void setShootX(int shootX) {
		GlobalVar.shootX = shootX;
	}

	public static int getShootY() {
		return shootY;
	}

	public static void setShootY(int shootY) {
		GlobalVar.shootY = shootY;
	}

	public static int getPlayerbullet() {
		return playerbullet;
	}

	public static void setPlayerbullet(int playerbullet) {
		GlobalVar.playerbullet = playerbullet;
	}

	public static int getPlayerbulletbig() {
		return playerbulletbig;
	}

	public static void setPlayerbulletbig(int playerbulletbig) {
		GlobalVar.playerbulletbig = playerbulletbig;
	}

	public static int getPlayerbulletspeed() {
		return playerbulletspeed;
	}

	public static void setPlayerbulletspeed(int playerbulletspeed) {
		GlobalVar.playerbulletspeed = playerbulletspeed;
	}

	public static boolean isFightingisgoingon() {
		return fightingisgoingon;
	}

	public static void setFightingisgoingon(boolean fightingisgoingon) {
		GlobalVar.fightingisgoingon = fightingisgoingon;
	}

	public static void setPlayingAsAntiTerrorist(boolean b) {
		isplayingasantiterrorist= b;
		
	}

	public static boolean isPlayingAsAntiTerrorist() {
		return isplayingasantiterrorist;
	}

	public static void setCreateEnemyTankInterval(int interval) {
		tankinterval=interval; 
	}
	public static int getCreateEnemyTankInterval() {
		return tankinterval;  
	}

	/**
	 * Writes enemybullettoplayer, whose field name does not mention tanks. MenuScene passes 20
	 * here, equal to the default.
	 */
	public static void setEnemyTankBulletToplayer(int interval) {
		enemybullettoplayer= interval;
		
	}
	public static int getEnemyTankBulletToplayer() {
		return enemybullettoplayer;
	}

	/**
	 * Writes enemybullettorandom. MenuScene passes 30, equal to the default, so this value only
	 * changes if another caller sets it.
	 */
	public static void setEnemyTankBulletToRandom(int interval) {
		enemybullettorandom= interval; 
		
	}
	public static int getEnemyTankBulletToRandom() {
		return enemybullettorandom ;
	}

}
