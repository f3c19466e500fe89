package com.example.librarycore.okface.result;

public class RemoteService {

	/**
	 * Must keep its trailing '/', or Retrofit's baseUrl rejects it. The system property
	 * bustransport.server, when set, points the app at another server.
	 */
	private static String SERVER_URL = "https://api.freight-service.example/";

	public static final String serverUrl() {
		return System.getProperty("bustransport.server", SERVER_URL);
	}
}
