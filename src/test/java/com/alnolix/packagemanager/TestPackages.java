/*
 * Builds the package zips and settings files that the tests feed to the parsers, the explorer and
 * the package server. Descriptor, events and structures texts are kept as constants, so a test can
 * change or sign one before zipping it. zip writes any pairs of entry names and texts, and uc32,
 * uc16System, uc16Application and zontalk call it with the entries each format needs. startServer
 * writes a server settings file with properties, runs the server's main in this JVM and returns
 * the RMI lookup of the bound server.
 */
package com.alnolix.packagemanager;

import com.alnolix.packagemanager.server.PackageServer;
import com.alnolix.packagemanager.server.PackageServerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.Naming;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds package zips for the tests, one of each format, from the texts below, and starts servers.
 */
public class TestPackages {

	/**
	 * UC32 descriptor whose integrity attribute holds the placeholder INTEGRITY;
	 * IntegrityValue.sign replaces it with a computed value. Its source locations match the
	 * entries that uc32 writes.
	 */
	public static final String UC32_DESCRIPTOR = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
			+ "<!DOCTYPE package SYSTEM \"ingestate/uc32.dtd\">\n"
			+ "<package integrity=\"INTEGRITY\" description=\"Payment suite\" packageVersion=\"1.5\" supplier=\"Alnolix\" technology=\"T32\">\n"
			+ " <requirements><hardwareDependencies><sapCode>SAP-1</sapCode><sapCode>SAP-2</sapCode></hardwareDependencies></requirements>\n"
			+ " <persistentFiles protocol=\"tcp\" rbDelay=\"5\" terminal=\"T1\"><assignable serialNumber=\"SN-9\"/>\n"
			+ "  <codeFile><target location=\"persist.cfg\"/><source location=\"files/persist.cfg\"/></codeFile></persistentFiles>\n"
			+ " <platform version=\"2.0\">\n"
			+ "  <codeFile><target location=\"os.krn\" volume=\"SYSTEM\"/><source location=\"files/os.krn\"/>"
			+ "<delta ancestor=\"1.0\" location=\"delta/os.dlt\"/><compressed location=\"zip/os.z\"/></codeFile>\n"
			+ " </platform>\n"
			+ " <application id=\"PAY\" type=\"ssa\" version=\"1.1\">\n"
			+ "  <codeFile><target location=\"ssa01.cfg\"/><source location=\"files/ssa01.cfg\"/></codeFile>\n"
			+ "  <dataFile flag=\"r\"><target location=\"pay.dat\"/><source location=\"files/pay.dat\"/></dataFile>\n"
			+ " </application>\n"
			+ " <data id=\"RATES\" version=\"3\"><dataFile flag=\"w\"><target location=\"rates.dat\"/></dataFile></data>\n"
			+ "</package>\n";

	/**
	 * Event tasks shared by the UC32 and ZONTALK packages: onInstall has two tasks, the first with
	 * a delay parameter, and onRemove has none.
	 */
	public static final String EVENTS = "<events><onInstall><reboot delay=\"5\"/><notify/></onInstall><onRemove/></events>";

	/**
	 * Two terminal structures, one with a single field and one with none, followed by one plain
	 * structure.
	 */
	public static final String STRUCTURES = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE structures SYSTEM \"ingestate/StructuresMapping.xml\">\n"
			+ "<structures><terminalStructure id=\"TS1\" name=\"Totals\" class=\"counter\">"
			+ "<field id=\"3\" name=\"amount\" offset=\"8\" class=\"money\" value=\"10\"/></terminalStructure>"
			+ "<terminalStructure id=\"TS2\" name=\"No fields\"/>"
			+ "<structure id=\"S1\"/></structures>";

	/**
	 * A UC16 descriptor with a bios element and class BIOS, which the tests expect to parse as the
	 * system type UC16SYS.
	 */
	public static final String UC16_SYSTEM_DESCRIPTOR = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE package SYSTEM \"ingestate/uc16.dtd\">\n"
			+ "<package version=\"1.4\" packageNumber=\"542300371\" description=\"KERN 3.1\" packageVersion=\"1.0\" class=\"BIOS\">"
			+ "<requirements><terminal family=\"Telium\" system=\"4\"/></requirements>"
			+ "<bios family=\"Telium\" crc=\"32463E81h\"><component target=\"NOR\" targetOffset=\"inactive\" source=\"00000000.pst\"/></bios>"
			+ "<osApplication version=\"03\"><component source=\"00000000.dat\"/></osApplication></package>";

	/**
	 * A UC16 descriptor with a download element, which the tests expect to parse as the
	 * application type UC16APPL.
	 */
	public static final String UC16_APPLICATION_DESCRIPTOR = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE package SYSTEM \"ingestate/uc16.dtd\">\n"
			+ "<package version=\"APPLI 5.1\" priority=\"3\" name=\"Wallet\" packageVersion=\"1.1\">"
			+ "<requirements><terminal system=\"4\"/></requirements>"
			+ "<download><component targetFormat=\"PRG\" source=\"00000000.prg\"/></download></package>";

	/**
	 * An empty package, so a ZONTALK zip adds only the shared events and structures.
	 */
	public static final String ZONTALK_DESCRIPTOR = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE package SYSTEM \"ingestate/zontalk.dtd\">\n<package/>";

	/**
	 * Writes a zip of the given entry names and texts, in pairs.
	 */
	public static File zip(File file, String... namesAndTexts) throws IOException {
		// Creates the parent folders, so that tests can write nested paths such as sub/second.zip.
		file.getParentFile().mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			// Arguments go in name, text pairs; an odd count makes the last index i + 1 fall
			// outside the array.
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
				// Encoded as ISO-8859-1, the charset the UC32 descriptor declares.
				zip.write(namesAndTexts[i + 1].getBytes("ISO-8859-1"));
				zip.closeEntry();
			}
		}
		return file;
	}

	/**
	 * A UC32 package with events, structures and every file that its descriptor names.
	 */
	public static File uc32(File file, String descriptor) throws IOException {
		// Entry texts are short markers, so a test can check a parsed source size against its
		// length, such as 12 for "kernel image".
		return zip(file, "descriptor.xml", descriptor, "event_tasks.xml", EVENTS, "structures.xml", STRUCTURES,
				"files/persist.cfg", "persist", "files/os.krn", "kernel image", "files/ssa01.cfg", "config",
				"files/pay.dat", "pay");
	}

	public static File uc16System(File file) throws IOException {
		return zip(file, "descriptor.xml", UC16_SYSTEM_DESCRIPTOR);
	}

	public static File uc16Application(File file) throws IOException {
		return zip(file, "descriptor.xml", UC16_APPLICATION_DESCRIPTOR);
	}

	public static File zontalk(File file) throws IOException {
		// The same events and structures entries as uc32, but no code files, since the ZONTALK
		// descriptor names none.
		return zip(file, "descriptor.xml", ZONTALK_DESCRIPTOR, "event_tasks.xml", EVENTS, "structures.xml", STRUCTURES);
	}

	/**
	 * Writes a properties file of the given keys and values, in pairs.
	 */
	public static File properties(File file, String... keysAndValues) throws IOException {
		// Lines are written as key=value with nothing escaped, so values must not hold line
		// breaks.
		try (FileWriter writer = new FileWriter(file)) {
			for (int i = 0; i < keysAndValues.length; i += 2) {
				writer.write(keysAndValues[i] + "=" + keysAndValues[i + 1] + "\n");
			}
		}
		return file;
	}

	/**
	 * Starts a package server in this JVM on the folder's packages, as its main does, and looks it
	 * up at rmi://localhost:port/PackageServer.
	 */
	public static PackageServer startServer(File folder, int port) throws Exception {
		// Has RMI give out localhost as the server's address.
		System.setProperty("java.rmi.server.hostname", "localhost");
		// The settings file goes in the folder's parent, not in the package folder, so the folder
		// holds only the test's packages.
		File config = properties(new File(folder.getParentFile(), "server" + port + ".properties"),
				"packageserver.packageRoot", folder.getPath(), "packageserver.serverPort", String.valueOf(port));
		// Tests go on to the lookup straight after main, so main must return once the server is
		// running.
		PackageServerImpl.main(new String[] { config.getPath() });
		return (PackageServer) Naming.lookup("rmi://localhost:" + port + "/PackageServer");
	}
}
