package com.alnolix.util;

public class StringUtils {

	/**
	 * Turns each pair of hex digits, in either case, into a byte: "0aFF" gives {0x0a, (byte) 0xff}.
	 */
	public static byte[] parseHexString(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
