/*
 * Supplies the Zontalk mapping, DTD and system id to the shared package parsing, and inherits
 * parse unchanged.
 */
package com.alnolix.packagemanager.parser;

import com.alnolix.packagemanager.SoftwarePackage;

import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

public class ZontalkPackageParser extends AbstractPackageParser {
	private static final String MAPPING_FILE = "schema/zontalkPackageMapping.xml";
	private static final String DTD_FILE = "schema/zontalk.dtd";
	/**
	 * This is matched as a suffix of the descriptor's declared system id, so DTD_FILE is served
	 * from the classpath.
	 */
	private static final String SYSTEM_ID = "ingestate/zontalk.dtd";
	
	public ZontalkPackageParser() {
		
	}
	
	protected SoftwarePackage unmarshal(Unmarshaller unmar, InputSource source) throws java.lang.Exception
	{
		return null;
	}

	protected String getDtdFile() { return DTD_FILE; }

	protected String getMappingFile() { return MAPPING_FILE; }

	protected String getSystemId() { return SYSTEM_ID; }

}
