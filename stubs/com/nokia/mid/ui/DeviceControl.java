/*
 * Stand-in for the phone maker's device control (a device; no package serves it). It keeps the
 * light level it is given and prints it, as a phone would light its screen.
 */
package com.nokia.mid.ui;

public class DeviceControl
{
	public static int lightLevel;

	public static void setLights(int num, int level)
	{
		// Any level is kept here, unlike the phone API, which rejects values outside 0-100.
		lightLevel = level;
		System.out.println("DeviceControl: light " + num + " level " + level);
	}
}
