/*
 * Builds a Retrofit client aimed at RemoteService.serverUrl(): OkHttp retries failed connections
 * and allows 30 seconds to connect, read or write, and FastJson decodes bodies. buildApi turns an
 * annotated interface into a service. Nothing is cached, so every call makes a new client.
 */
package com.example.librarycore.okface;

import android.content.Context;

import com.example.librarycore.okface.result.RemoteService;
import com.example.librarycore.retrofit.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitCompat {

	public static Retrofit newRetrofit(Context context) {
		return build(RemoteService.serverUrl(), context);
	}

	private static Retrofit build(String baseUrl, Context context) {
		OkHttpClient.Builder b = new OkHttpClient.Builder()
				// 失败重新连接
				.retryOnConnectionFailure(true)
				// 30 秒连接超时
				.connectTimeout(30, TimeUnit.SECONDS)
				// 30 秒读写超时
				.readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);

		Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(b.build())
				.addConverterFactory(FastJsonConverterFactory.create())
		
				.build();

		return retrofit;
	}

	public static <T> T buildApi(Context context, Class<T> api) {
		return newRetrofit(context).create(api);
	}

	public static <T> T buildApi(Context context, Class<T> api, String baseUrl) {
		Retrofit r = newRetrofit(context);
		// Appends the suffix to the server URL's text, e.g. base plus "v2/". The suffix should end
		// in '/', since Retrofit rejects a base URL whose path does not.
		r = r.newBuilder().baseUrl(r.baseUrl() + baseUrl).build();
		return r.create(api);
	}
}
