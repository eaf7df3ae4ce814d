package com.alnolix.naming.u32;

/**
 * Naming rules for UC32 target file names. A file's kind is told by its extension, without regard
 * to case; a null name is of no kind.
 */
public class U32File {

	/** The extension of each kind of file */
	private static final String CONFIGURATION = ".cfg";
	private static final String SHARED_LIBRARY = ".dll";
	private static final String KERNEL = ".krn";
	private static final String PERIPHERAL = ".drv";
	private static final String FIRMWARE = ".fw";
	private static final String FONT = ".fnt";
	private static final String ADD_ON = ".add";

	/** Name prefixes of the configuration files of system and system business applications */
	private static final String SYSTEM_APPLICATION = "ssa";
	private static final String SYSTEM_BUSINESS_APPLICATION = "sba";

	public static boolean isConfigurationFile(String fileName) {
		return hasExtension(fileName, CONFIGURATION);
	}

	public static boolean isSharedLibrary(String fileName) {
		return hasExtension(fileName, SHARED_LIBRARY);
	}

	public static boolean isKernel(String fileName) {
		return hasExtension(fileName, KERNEL);
	}

	public static boolean isPeripheral(String fileName) {
		return hasExtension(fileName, PERIPHERAL);
	}

	public static boolean isFirmware(String fileName) {
		return hasExtension(fileName, FIRMWARE);
	}

	public static boolean isFont(String fileName) {
		return hasExtension(fileName, FONT);
	}

	public static boolean isAddOn(String fileName) {
		return hasExtension(fileName, ADD_ON);
	}

	/**
	 * @return true for the configuration file of a system application, such as ssa123.cfg
	 */
	public static boolean isSystemApplication(String fileName) {
		return isConfigurationFile(fileName) && baseName(fileName).startsWith(SYSTEM_APPLICATION);
	}

	/**
	 * @return true for the configuration file of a system business application, such as sba123.cfg
	 */
	public static boolean isSystemBusinessApplication(String fileName) {
		return isConfigurationFile(fileName) && baseName(fileName).startsWith(SYSTEM_BUSINESS_APPLICATION);
	}

	private static boolean hasExtension(String fileName, String extension) {
		return fileName != null && fileName.toLowerCase().endsWith(extension);
	}

	/** The lower-case name after the last folder separator */
	private static String baseName(String fileName) {
		return fileName.substring(fileName.lastIndexOf('/') + 1).toLowerCase();
	}
}
