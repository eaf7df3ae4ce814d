/*
 * Package variant that reuses inherited behavior and only reports the fixed type tag "ZONTALK".
 */
package com.alnolix.packagemanager.zontalk;

import com.alnolix.packagemanager.AbstractSoftwarePackage;

public class ZontalkSoftwarePackage extends AbstractSoftwarePackage {
	
	@Override
	public String getType() {
		return "ZONTALK";
	}	
	

}
