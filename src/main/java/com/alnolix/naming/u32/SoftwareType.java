package com.alnolix.naming.u32;

/**
 * The kinds of UC32 application.
 */
public enum SoftwareType {
	SYSTEM_APPLICATION,
	SYSTEM_BUSINESS_APPLICATION,
	USER_APPLICATION
}
