package com.alnolix.packagemanager.parser;

/**
 * The UC16 type package parser.
 */
public class Uc16PackageParser extends AbstractPackageParser
{
	private static final String MAPPING_FILE = "schema/uc16PackageMapping.xml";
	private static final String APPLICATION_MAPPING_FILE = "schema/uc16ApplicationPackageMapping.xml";
	private static final String DTD_FILE = "schema/uc16.dtd";
	private static final String SYSTEM_ID = "ingestate/uc16.dtd";

	/**
	 * Gets the DTD file name used to validate the descriptor.
	 * 
	 * @return file name and path if at a different directory.
	 */
	protected String getDtdFile()
	{
		return DTD_FILE;
	}

	/**
	 * Both package kinds have a package root, so the descriptor's content picks the mapping: an
	 * application package holds download, a system package bios, monos or osApplication.
	 */
	protected String getMappingFile()
	{
		return new String(_files.get(getDescFile())).contains("<download") ? APPLICATION_MAPPING_FILE : MAPPING_FILE;
	}

	protected String getSystemId()
	{
		return SYSTEM_ID;
	}
}
