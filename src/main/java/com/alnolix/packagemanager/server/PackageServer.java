/*
 * Declares the calls a client makes through an RMI stub; each may throw RemoteException on
 * transport failure, and non-remote results such as the lists arrive as serialized copies.
 */
package com.alnolix.packagemanager.server;

import com.alnolix.packagemanager.SoftwarePackage;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Interface to remote PackageServer
 *
 */
public interface PackageServer extends Remote {
	
	String getPackageServerId() throws RemoteException;
	
    ArrayList<File> getFileList() throws RemoteException;
    
    ArrayList<SoftwarePackage> getSoftwarePackageList() throws RemoteException;
    
    SoftwarePackage getSoftwarePackage(String fileName) throws RemoteException;
}
