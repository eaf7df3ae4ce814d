package com.alnolix.packagemanager.parser;

/**
 * Computes a UC32 descriptor's integrity value, as the format defines it: eight bytes in hex whose
 * XOR is the index of the control byte; the other seven hold the random table, whose first byte
 * seeds the LRC of the descriptor without its integrity attribute, and whose second masks it.
 */
public class IntegrityValue {

	private static final int INDEX = 3;
	private static final byte[] TABLE = { 0x5a, 0x13, 0x7e, 0x21, 0x44, 0x09 };

	/**
	 * @return the descriptor with its integrity attribute's placeholder, INTEGRITY, replaced
	 */
	public static String sign(String descriptor) {
		int start = descriptor.indexOf("integrity=");
		int end = descriptor.indexOf("\" ", start);
		String controlled = descriptor.substring(0, start) + descriptor.substring(end + 2);
		byte lrc = TABLE[0];
		for (byte b : controlled.getBytes()) {
			lrc ^= b;
		}

		byte[] value = new byte[8];
		for (int i = 0, j = 0; i < 7; i++) {
			value[i] = (i == INDEX) ? (byte) (lrc ^ TABLE[1]) : TABLE[j++];
		}
		byte index = INDEX;
		for (int i = 0; i < 7; i++) {
			index ^= value[i];
		}
		value[7] = index;

		StringBuilder hex = new StringBuilder();
		for (byte b : value) {
			hex.append(String.format("%02x", b));
		}
		return descriptor.replace("INTEGRITY", hex.toString());
	}
}
