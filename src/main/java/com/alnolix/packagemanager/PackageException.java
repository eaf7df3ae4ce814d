/*
 * Checked exception with an optional message, extending Exception directly.
 */
package com.alnolix.packagemanager;

public class PackageException extends Exception {

	public PackageException() {
		super();
	}
	

	public PackageException(String message) {
		
		super (message);
	}

}
