package com.cybezo.biblequizguessthename;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
