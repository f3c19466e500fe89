/*
 * Integer constants for server result codes: CODE_OK and CODE_IM_OK mark success, and the
 * ERROR_CODE values name error cases.
 */
package com.example.librarycore.okface.result;

public class ValueCode {

	public static final  int CODE_OK = 200;
	public static final int CODE_IM_OK = 0;
	//余额不足
	public static final int ERROR_CODE_1004=1004;

	/** token 失效 */
	public static final int ERROR_CODE_1008 = 1008;
	//1007异地登录
	public static final int ERROR_CODE_1007 = 1007;
	/** token 失效 */
	public static final int ERROR_CODE_1006 = 1006;

}
