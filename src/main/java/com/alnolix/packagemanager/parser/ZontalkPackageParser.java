package com.alnolix.packagemanager.parser;

import com.alnolix.packagemanager.SoftwarePackage;

import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

public class ZontalkPackageParser extends AbstractPackageParser {
	
	public ZontalkPackageParser() {
		
	}
	
	protected SoftwarePackage unmarshal(Unmarshaller unmar, InputSource source) throws java.lang.Exception
	{
		return null;
	}

	protected String getDtdFile() { return null; }

	protected String getMappingFile() { return null; }

	protected String getSystemId() { return null; }

}
