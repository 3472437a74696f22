/*
 * Holds a fixed pool of objects as parallel lists indexed by slot, plus helpers that turn an angle
 * into a velocity and a pair of points into a facing angle in degrees.
 */
package com.galvedex.barikandroid;

import android.graphics.Rect;

import java.util.ArrayList;

public class galvedexGameObject {
	private ArrayList<Rect> bullet;
	private ArrayList<Integer> life;
	private ArrayList<Float> ps_x;
	private ArrayList<Float> ps_y;
	private ArrayList<Float> dt_x;
	private ArrayList<Float> dt_y;
	private ArrayList<Integer> speed;
	private ArrayList<Integer> angle;
	private ArrayList<Integer> direction;

	@SuppressWarnings("unchecked")
	public galvedexGameObject(int max, int x, int y, int w, int h) {

		bullet = new ArrayList(max);
		life = new ArrayList(max);
		ps_x = new ArrayList(max);
		ps_y = new ArrayList(max);
		dt_x = new ArrayList(max);
		dt_y = new ArrayList(max);
		speed = new ArrayList(max);
		angle = new ArrayList(max);
		direction = new ArrayList(max);

		for (int i = 0; i < max; i++) {
			// Rect takes left, top, right, bottom, so w and h act as the right and bottom edges;
			// each slot gets its own Rect.
			Rect rc = new Rect(x, y, w, h);
			ps_x.add(0f);
			ps_y.add(0f);
			dt_x.add(0f);
			dt_y.add(0f);
			life.add(50);
			angle.add(0);
			direction.add(0);
			speed.add(1);
			bullet.add(rc);

		}
	}

	public float[] moveAcordingToAngle(int rotation, int speed){
		
		// For example, rotation 90 with speed 2 yields about (0, 2).
		float x = (float) Math.cos(Math.toRadians(rotation));
		float y = (float) Math.sin(Math.toRadians(rotation));
		
		float tr[] = {speed*x, speed*y};
		return tr;
	}
	
	public float setFaceTo(float org_x, float org_y, float dt_x, float dt_y) {
		// Adding 360 before the modulo maps atan2's negative results into [0, 360), e.g. -90
		// becomes 270.
		return (float) (360. + Math.toDegrees(Math.atan2(dt_y - org_y, dt_x - org_x))) % 360f;
	}
}
