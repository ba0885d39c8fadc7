/*
 * Holds the process-wide stage name and server host; init must run before getInstance, which
 * throws IllegalStateException until then, and a later init replaces the instance.
 */
package com.melravo.pras.sdk.update.network;

public class EnvironmentConfig {

	private static EnvironmentConfig INSTANCE;

	private final String serverHost;
	private final String stageName;

	private EnvironmentConfig(String stageName, String serverHost) {
		this.stageName = stageName;
		this.serverHost = serverHost;
	}

	public static synchronized void init(String stageName, String serverHost) {
		// The stage name is lowercased, so "PROD" and "prod" are stored alike.
		INSTANCE = new EnvironmentConfig(stageName.toLowerCase(), serverHost);
	}

	public static synchronized EnvironmentConfig getInstance() {
		if (INSTANCE == null) {
			throw new IllegalStateException("Not initialized yet");
		}
		return INSTANCE;
	}

	public String getServerHost() {
		return serverHost;
	}

	public String getStageName() {
		return stageName;
	}
}
