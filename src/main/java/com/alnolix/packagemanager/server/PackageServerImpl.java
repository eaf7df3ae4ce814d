/*
 * Scans a folder tree for .zip files and tries the available parsers on each one. Each parsed
 * package is stored by the file's absolute path. The object then publishes itself in an RMI
 * registry that it starts itself. The constructor runs these steps in a fixed order.
 * parseArguments fills the config fields, loadPackages builds fileList, softwarePackageList and
 * softwarePackageMap, and registerServer binds the name. The remote getters only read that state,
 * so packages added to the folder later are not seen until a restart.
 */
package com.alnolix.packagemanager.server;

import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.parser.PackageParser;
import com.alnolix.packagemanager.parser.PackageParserFactory;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class PackageServerImpl extends UnicastRemoteObject implements PackageServer
{
	private static final long serialVersionUID = 1L;
	/**
	 * Set once by parseArguments; packageFolder feeds loadPackages and the other three build the
	 * binding URL in registerServer.
	 */
	private String packageFolder;
    private String serverHost;
    private int serverPort;
    private String serverName;
    /**
     * Every .zip found, including ones no parser accepted, so it can be longer than
     * softwarePackageList.
     */
    ArrayList<File> fileList;
    /**
     * Parsed packages in the order their files were scanned.
     */
    ArrayList<SoftwarePackage> softwarePackageList;
    /**
     * Keyed by absolute path, so getSoftwarePackage needs the exact path string.
     */
    HashMap<String,SoftwarePackage> softwarePackageMap = new HashMap<String,SoftwarePackage>();
    
    protected PackageServerImpl(String[] args) throws RemoteException
    {
    	// Exports this object on an anonymous port; clients cannot find it until registerServer
    	// binds its name.
    	super();
    	
    	// parse arguments    	
    	parseArguments(args);
        
    	// load packages, then register Server, so that no client sees a half-loaded list
    	try {
	        loadPackages();
	        
			registerServer();
		} catch (Exception e) {
			e.printStackTrace();
			// The cause is printed above but not chained into this exception.
			throw new RemoteException("Could not load packages");
		}
    }
    
    /**
     * args[0] is the config file path; with no arguments the index error is caught below and every
     * default applies.
     */
    protected void parseArguments(String[] args) {
        Properties props = new Properties();
    	try {
            String configFileName = args[0];
            
            // Read configuration file
            try (FileInputStream fis = new FileInputStream(configFileName)) {
                props.load(fis);
            }
        } catch (Exception e) {
        	// An unreadable or missing file is only logged; startup continues on defaults.
        	e.printStackTrace();
        }

        // Defaults apply key by key, and all of them when the file cannot be read. For example,
        // a file without serverPort registers on 1099.
        packageFolder = props.getProperty("packageserver.packageRoot", "packages");
        // The default host already carries the rmi scheme, so the value must be a URL prefix, not
        // a bare host name.
        serverHost = props.getProperty("packageserver.serverHost", "rmi://localhost");
        // A non-numeric port throws NumberFormatException straight out of the constructor, outside
        // its try block.
        serverPort = Integer.parseInt(props.getProperty("packageserver.serverPort", String.valueOf(Registry.REGISTRY_PORT)));
        serverName = props.getProperty("packageserver.serverName", "PackageServer");
    }
    
    protected void registerServer() throws Exception {
    	StringBuffer serverUrl = new StringBuffer();
    	serverUrl.append(serverHost);
    	// Naming assumes port 1099 when a URL has none, so it is only written for other ports.
    	if (serverPort!=Registry.REGISTRY_PORT) {
    		serverUrl.append(':').append(serverPort);
    	}
    	serverUrl.append('/').append(serverName);
    	
        // Starts a registry in this JVM; this throws if one cannot be created on that port, for
        // example when it is already taken.
        LocateRegistry.createRegistry(serverPort);
        Naming.rebind(serverUrl.toString(), this);
        System.out.println(serverName+" bound at Url="+serverUrl.toString());
    }
    
    protected void loadPackages() throws Exception {
    	fileList = new ArrayList<File>();
        File folder = new File(packageFolder);
        getPackages(folder);
        
        // now filter by content
        softwarePackageList = new ArrayList<SoftwarePackage>();
        PackageParserFactory factory = PackageParserFactory.getParserFactory();
        ArrayList<PackageParser> parsers = factory.getParsers();
        for (int i=0;i<fileList.size();i++) {
        	File f = fileList.get(i);
        	for (int p=0;p<parsers.size();p++) {
        		PackageParser parser = parsers.get(p);
        		// A fresh stream per parser, because a failed attempt may have consumed part of
        		// the previous one.
        		try (FileInputStream in = new FileInputStream(f)) {
        			SoftwarePackage pack = parser.parse(in, f.getName());
        			if (pack != null) {
        				softwarePackageList.add(pack);
        				softwarePackageMap.put(f.getAbsolutePath(), pack);
        				System.out.println("Package: "+f.getAbsolutePath() + " Type: " + pack.getType());
        				// The first parser that returns a package wins, so a file is stored at
        				// most once; files that every parser rejects stay only in fileList.
        				break;
        			}
        		} catch (Exception e) {
        			// this parser cannot handle the file, try the next one
        		}        		
        	}
        }
    }
    
    /**
     * Recurses depth first; the filter keeps directories and files whose path ends in lowercase
     * .zip, so .ZIP is skipped.
     */
    protected void getPackages(File folder) {
        // If the folder is missing or not a directory, listFiles returns null and the loop throws;
        // the constructor reports this as a load failure.
        File[] files = folder.listFiles(new FileFilter(){
            public boolean accept(File pathname) {
            	if ((pathname.isDirectory()) || (pathname.isFile() && pathname.getAbsolutePath().endsWith(".zip")))
            		return true;
            	else {
            		return false;
            	}
            }
        });
        for(int i=0;i<files.length;i++) {
        	File f = files[i];
        	if (f.isFile()) {
        		// add
        		fileList.add(f);
        	}
        	else {
        		getPackages(f);
        	}
        }
    }
    
    public ArrayList<File> getFileList() throws RemoteException {
    	// Paths are the server's; remote callers get a copy, local callers the live list.
    	return fileList;
    }
    
    public ArrayList<SoftwarePackage> getSoftwarePackageList() throws RemoteException {
    	return softwarePackageList;
    }
    
    public SoftwarePackage getSoftwarePackage(String fileName) throws RemoteException {
    	// Returns null for any path not stored, including files no parser accepted.
    	return softwarePackageMap.get(fileName);
    }
    
    public static void main(String[] argv) throws Exception
    {
        // The instance is not kept in a variable; the registry binding keeps it reachable and the
        // export keeps the process alive.
        new PackageServerImpl(argv);
    }

	public String getPackageServerId() throws RemoteException {
		// A fixed text that the client prints to confirm the connection.
		return "This is a PackageServer";
	}
}
