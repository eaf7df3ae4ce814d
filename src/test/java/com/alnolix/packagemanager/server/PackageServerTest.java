/*
 * Runs the package server over RMI in this JVM on a temporary folder of packages and checks its
 * answers and its console client. packages builds a folder that holds a UC32 zip, a UC16 zip in a
 * subfolder, and a ZONTALK zip named notes.txt. Each test starts its server on its own port
 * through TestPackages.startServer, and nothing here stops it afterwards. The client test swaps
 * System.in and System.out to script its input and capture what it prints.
 */
package com.alnolix.packagemanager.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.TestPackages;
import com.alnolix.packagemanager.uc32.Uc32SoftwarePackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The package server over RMI, and its console client.
 */
public class PackageServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File packages() throws Exception {
		File packages = folder.newFolder("packages");
		TestPackages.uc32(new File(packages, "pkg.zip"), TestPackages.UC32_DESCRIPTOR);
		TestPackages.uc16System(new File(packages, "sub/sys.zip"));
		// A valid ZONTALK zip, but named .txt; the server tests expect it to be missing from both
		// the file list and the package list.
		TestPackages.zip(new File(packages, "notes.txt"), "descriptor.xml", TestPackages.ZONTALK_DESCRIPTOR);
		return packages;
	}

	@Test
	public void serverAnswersItsFilesAndPackages() throws Exception {
		File packages = packages();
		PackageServer server = TestPackages.startServer(packages, 20911);

		assertEquals("This is a PackageServer", server.getPackageServerId());
		Set<File> files = new HashSet<File>(server.getFileList());
		// Two files: pkg.zip and sub/sys.zip, with notes.txt left out.
		assertEquals(2, files.size());
		assertTrue(files.contains(new File(packages, "sub/sys.zip")));

		Set<String> listed = new HashSet<String>();
		for (SoftwarePackage pack : server.getSoftwarePackageList()) {
			listed.add(pack.getPackageName() + " " + pack.getType());
		}
		assertEquals(Set.of("pkg.zip UC32", "sys.zip UC16SYS"), listed);

		String path = new File(packages, "pkg.zip").getAbsolutePath();
		assertEquals("Payment suite", ((Uc32SoftwarePackage) server.getSoftwarePackage(path)).getDescription());
		// A path that is not among the server's files gives null rather than an exception.
		assertNull(server.getSoftwarePackage(new File(packages, "none.zip").getAbsolutePath()));
	}

	@Test
	public void fileThatNoParserAcceptsIsListedWithoutPackage() throws Exception {
		File packages = folder.newFolder("packages");
		// A zip without descriptor.xml, which no parser accepts.
		File bad = TestPackages.zip(new File(packages, "bad.zip"), "readme.txt", "no descriptor");
		PackageServer server = TestPackages.startServer(packages, 20912);

		// The file still counts in the file list, though no package is made from it.
		assertEquals(1, server.getFileList().size());
		assertTrue(server.getSoftwarePackageList().isEmpty());
		assertNull(server.getSoftwarePackage(bad.getAbsolutePath()));
	}

	@Test
	public void clientPrintsFilesPackagesAndTheChosenDescription() throws Exception {
		File packages = packages();
		// The client is given no arguments, so this port has to be the one it reaches by default.
		TestPackages.startServer(packages, 1091);
		String path = new File(packages, "pkg.zip").getAbsolutePath();

		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		InputStream in = System.in;
		PrintStream out = System.out;
		try {
			// Scripted input: first the path of a package whose description the client should
			// print, then EXIT to end its loop.
			System.setIn(new ByteArrayInputStream((path + "\nEXIT\n").getBytes()));
			System.setOut(new PrintStream(printed, true));
			PackageClient.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}

		String output = printed.toString();
		assertTrue(output, output.startsWith("This is a PackageServer"));
		assertTrue(output, output.contains("File: " + path + "\n"));
		assertTrue(output, output.contains("Package: pkg.zip [UC32]\n"));
		assertTrue(output, output.contains("Package: sys.zip [UC16SYS]\n"));
		// The output is expected to end with the chosen package's description, printed after the
		// lists of files and packages.
		assertTrue(output, output.endsWith("Package: Payment suite\n"));
	}
}
