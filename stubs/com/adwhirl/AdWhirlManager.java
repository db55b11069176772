// Stand-in for the AdWhirl ad service's manager: keeps the timeout it is given, fetches nothing.
package com.adwhirl;

public class AdWhirlManager {

	private static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout) {
		configExpireTimeout = timeout;
	}
}
