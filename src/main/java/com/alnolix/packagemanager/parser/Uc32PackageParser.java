package com.alnolix.packagemanager.parser;

import com.alnolix.packagemanager.PackageException;
import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.uc32.Application;
import com.alnolix.packagemanager.uc32.CodeFile;
import com.alnolix.packagemanager.uc32.Platform;
import com.alnolix.packagemanager.uc32.Uc32SoftwarePackage;
import com.alnolix.util.ByteUtils;
import com.alnolix.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The UC32 type package parser.
 * 
 */
public class Uc32PackageParser extends AbstractPackageParser
{
	private static final String MAPPING_FILE = "schema/uc32PackageMapping.xml";
    private static final String DTD_FILE = "schema/uc32.dtd";
    private static final String SYSTEM_ID = "ingestate/uc32.dtd";
    Uc32SoftwarePackage _uc32Package;  
    private static boolean _isIntegrity;
    
    /**
     * Gets the DTD file name used to validate the descriptor.
     * 
     * @return file name and path if at a different directory.
     */
    protected String getDtdFile()
    {
        return DTD_FILE;
    }

    protected String getMappingFile()
    {
        return MAPPING_FILE;
    }

    protected String getSystemId()
    {
        return SYSTEM_ID;
    }
    
    public static boolean isIntegrity()
    {
    	return _isIntegrity;
    }

    /**
     * Calls the superclass parse, then checks the descriptor integrity and
     * sets the source file sizes.
     * @param in compressed package content as an input stream.
     */
    public SoftwarePackage parse(InputStream in, String packageName) throws PackageException
    {
        SoftwarePackage swPackage;
        try {
			swPackage = super .parse(in, packageName);
        } catch (IOException e) {
        	throw new PackageException("Package I/O exception has occurred: "
					+ e.getMessage());
		}
        
        // Casting to Uc32SoftwarePackage
        _uc32Package = (Uc32SoftwarePackage) swPackage;
        // Gets the desc file from files map
        byte[] desc = _files.get(getDescFile());
        if (desc == null)
        {
            throw new PackageException("'" + getDescFile()
                    + "' file not found in package.");
        }
        _isIntegrity = calculateIntegrity( desc);
        calculateSourceFileSize();
        
        return swPackage;
    }

    private boolean calculateIntegrity(byte[] desc)
    {
        byte lrcXml;
        byte lrcCtrl;
        byte index = 0;
        byte[] tabAlea = new byte[6];
        byte[] integrityBin;
        String integrity;
		String version;
		int ver = 0;
		int rel = 0;
		int iStart;

        /* Gets integrity string and version from the package */
        integrity = _uc32Package.getIntegrity();
        
        if (integrity == null) return false;
        // Only if version is at least 1.5
        version = _uc32Package.getPackageVersion();
        iStart = version.indexOf('.');
        if(iStart == -1)
        {
        	ver = Integer.parseInt( version);
        }
        else
        {
			ver = Integer.parseInt( version.substring(0, iStart));
			if (iStart + 1 == version.length())
        		rel = 0;
        	else
        		rel = Integer.parseInt( version.substring( iStart + 1));
        }
        if(ver < 1)return false;
        if (ver == 1 && rel < 5) return false;
        
        /* The integrity string holds 8 bytes in hexadecimal */
        if (integrity.length() != 16)
            return false;
        integrityBin = StringUtils.parseHexString(integrity);
        if (integrityBin.length != 8)
            return false;
        for (int i = 0; i < 8; i++)
        {
            index ^= integrityBin[i];
        }
        if (!(index >= 0 && index <= 6))
            return false;
        for (int i = 0, j = 0; i < 7; i++)
        {
            if (i != index)
            {
                tabAlea[j++] = integrityBin[i];
            }
        }

        lrcCtrl = (byte) (integrityBin[index] ^ tabAlea[1]);

        /* Transforms the contents of the array in a String, one character per byte */
        String descriptor = new String(desc, 0, desc.length, StandardCharsets.ISO_8859_1); 
        /* Find the sub-string that has "integrity" declaration */
        iStart = descriptor.indexOf("integrity="); //$NON-NLS-1$
        if(iStart!=-1){
	        /* Splitting the descriptor in two pieces, the first one startes at the beginning 
	         * of the descriptor and finishes at the beginning of the field "integrity", 
	         * the other pice is from the end of the field "integrity" to the end of the descriptor*/
	        String valueToCtrl = descriptor.substring(0, iStart);
	        
	        /* Find the next character after the closing quote for the field "integrity" */
	        int iEnd = descriptor.indexOf("\" ", iStart); //$NON-NLS-1$
	        /* Since there is no data in the field "integrity" the next character after the closing 
	         * quote is the beginning of the next field*/
	        valueToCtrl += descriptor.substring(iEnd + 2);
	        
	        lrcXml = ByteUtils.calculateLrc(valueToCtrl.getBytes(StandardCharsets.ISO_8859_1),0,valueToCtrl.length(), tabAlea[0]);
	
	        return lrcCtrl == lrcXml;
        }else
        {
        	return false;
        }
    }
    
    private void calculateSourceFileSize() throws PackageException
    {
    	Platform platform;
		ArrayList<Application> applications;
		ArrayList<CodeFile> codefiles;
		platform = _uc32Package.getPlatform();
		if (platform != null)
		{
			codefiles = platform.getCodeFiles();
			if (codefiles != null)
			{
				for(int i=0;i<codefiles.size();i++)
					codefiles.get(i).getSource().setSize(
							getFileSize( 
									codefiles.get(i).getSource().getLocation()
							)
					);
			}
		}
		applications = _uc32Package.getApplications();
		if (applications != null)
		{
			for(Application application : applications)
			{
				codefiles = application.getCodeFiles();
				if (codefiles != null)
				{
					for(int i=0;i<codefiles.size();i++)
						codefiles.get(i).getSource().setSize(
								getFileSize( 
										codefiles.get(i).getSource().getLocation()
								)
						);
				}
			}
		}
    }
    
    /**
     * Gets the file size from the archive
     * 
     * @param filePath
     *          the file name
     * @return the file size in bytes
     * @throws PackageException
     *             if the file path cannot be found in the package
     */
    public int getFileSize(String filePath) throws PackageException
    {
        int size = 0;
        try
        {
            size = _files.get(filePath).length;
        } catch (NullPointerException npe) {
            throw new PackageException("File '" + filePath + "' not in package!");
        }
        return size;
    }

    /**
     * Gets the file content from the archive
     * 
     * @param filePath
     *          the file name
     * @return the file bytes
     */
    public byte[] getFileContent(String filePath)
    {
    	return _files.get(filePath);
    }
}
