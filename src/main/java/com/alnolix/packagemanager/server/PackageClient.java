package com.alnolix.packagemanager.server;

import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.uc32.Uc32SoftwarePackage;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.rmi.Naming;
import java.util.ArrayList;

/**
 * Simple test client for the PackageServer
 * 
 * This program looks up a remote PackageServer and makes a few calls 
 * using the RMI stub.
 *
 */
public class PackageClient {

	public static void main(String[] args) throws Exception {
		// The port is fixed at 1091 here, so the server's packageserver.serverPort must be 1091
		// for this lookup to reach it.
		PackageServer server = (PackageServer)Naming.lookup("rmi://localhost:1091/PackageServer");
		if (server!=null) {
			System.out.println(server.getPackageServerId());
		}
		// The list arrives as a serialized copy, and each path is as resolved on the server host.
		ArrayList<File> files = server.getFileList();
		for (int i=0;i<files.size();i++) {
			File f = files.get(i);
			System.out.println("File: "+f.getAbsolutePath());
		}
		ArrayList<SoftwarePackage> packList = server.getSoftwarePackageList();
		for (int i=0;i<packList.size();i++) {
			SoftwarePackage pack = packList.get(i);
			System.out.println("Package: "+pack.getPackageName()+" ["+pack.getType()+"]");
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		String command = reader.readLine();
		// stop on "EXIT" or end of input
		while (command != null && !command.equalsIgnoreCase("EXIT")) {
			// The server keys packages by absolute path, so the typed line must match a path
			// exactly as printed under "File:".
			// A path of no package, or of a package of another type, gets a line saying so.
			SoftwarePackage pack = server.getSoftwarePackage(command);
			if (pack instanceof Uc32SoftwarePackage) {
				Uc32SoftwarePackage uc32Pack = (Uc32SoftwarePackage)pack;
				System.out.println("Package: "+uc32Pack.getDescription());
			} else {
				System.out.println("No UC32 package at "+command);
			}
			
			command = reader.readLine();
		}
	}

}
