/*
 * Holds one listed app's name, description, package name and icon string as plain get and set
 * properties. It also keeps two static lists that setExitApps and setServerApps replace whole.
 */
package com.prirovik.coffee.photoframes;

import java.util.ArrayList;

// One app that the exit-apps server lists, and the last lists of the exit and final screens.
public class AppEntry {
	/**
	 * Shared by every caller in the process; each setter swaps the reference, so a caller still
	 * holding the old list keeps the old contents.
	 */
	private static ArrayList<AppEntry> exitApps, serverApps;

	/**
	 * All four are null until a setter runs, and the getters return them exactly as stored.
	 */
	private String appName, appDesc, packageName, appIcon;

	public static void setExitApps(ArrayList<AppEntry> apps) {
		exitApps = apps;
	}

	public static void setServerApps(ArrayList<AppEntry> apps) {
		serverApps = apps;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}
}
