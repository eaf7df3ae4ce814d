package com.alnolix.util;

public class ByteUtils {

	/**
	 * Longitudinal redundancy check of a byte range: the XOR of its bytes, starting from the seed.
	 */
	public static byte calculateLrc(byte[] data, int offset, int length, byte seed) {
		byte lrc = seed;
		for (int i = offset; i < offset + length; i++) {
			lrc ^= data[i];
		}
		return lrc;
	}
}
