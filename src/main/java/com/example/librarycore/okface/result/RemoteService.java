package com.example.librarycore.okface.result;

public class RemoteService {

	/**
	 * Must keep its trailing '/', or Retrofit's baseUrl rejects it.
	 */
	private static String SERVER_URL = "https://api.freight-service.example/";

	public static final String serverUrl() {
		return SERVER_URL;
	}
}
