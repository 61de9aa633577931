/*
 * Keeps ships in the order they were added and returns the first one a given sprite collides with,
 * or null when none does or none were added.
 */
package com.welmelor.windCaptain;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Sprite;

public class CollisionManager {
	
	ArrayList mSprites = new ArrayList();
	
	public CollisionManager() {
	}

	public void addShip(Ship ship) {
		mSprites.add(ship);
	}
	
	public Ship checkShipCollision(Sprite sprite) {
		Iterator iterator = mSprites.iterator();
		while(iterator.hasNext()) {
			Ship ship = (Ship)iterator.next();
			if(sprite.collidesWith(ship))
				return ship;
		}
		return null;
		
	}
}
