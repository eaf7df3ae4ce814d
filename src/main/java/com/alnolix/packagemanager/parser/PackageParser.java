package com.alnolix.packagemanager.parser;

import com.alnolix.packagemanager.Events;
import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.Structures;

import java.io.InputStream;
import java.util.Map;

/**
 * The package parser.<br><br>
 * Every parser should implement this interface.
 */
public interface PackageParser
{

	public SoftwarePackage parse (InputStream in, String packageName) throws Exception; 

  public SoftwarePackage getDescriptor();
  public Events getEvents();
  public Structures getStructures();

  /**
   * Retrieves the names of the files contained in the package.
   * @return a file array name list of the package.
   */
  public String[] getFilenames();

  /**
   * Gets a file's content as a byte array from the package files, given the
   * fileName String
   * 
   * @param fileName
   *          the file name to retrieve the content
   * @return a byte array of the file content or null if the file not found
   */
  public byte[] getFileBytes(String fileName);
  
	/**
	 * Gets the internal map of byte[] arrays with the files indexed by filename
	 */
	public Map<String, byte[]> getFileMap();
  
}
