/*
 * Parses one zip of each package format through the parser factory and checks the model objects
 * that come back. parse looks a parser up by alias and gives it the zip's stream and file name,
 * which the tests expect back as the package name. Further tests expect each parser to refuse the
 * other formats' zips and broken zips with a PackageException. The last test signs a descriptor
 * with IntegrityValue and reads the static flag that Uc32PackageParser sets during a parse.
 */
package com.alnolix.packagemanager.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alnolix.packagemanager.Condition;
import com.alnolix.packagemanager.Field;
import com.alnolix.packagemanager.PackageException;
import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.TerminalStructure;
import com.alnolix.packagemanager.TestPackages;
import com.alnolix.packagemanager.uc16.Uc16ApplicationSoftwarePackage;
import com.alnolix.packagemanager.uc16.Uc16SystemSoftwarePackage;
import com.alnolix.packagemanager.uc32.Application;
import com.alnolix.packagemanager.uc32.CodeFile;
import com.alnolix.packagemanager.uc32.Uc32SoftwarePackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each format's packages, parsed through the parser factory as the programs use it.
 */
public class PackageFormatsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static SoftwarePackage parse(String alias, File file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			// Aliases are passed as "uc32" and as "UC32" in different tests, so the factory has to
			// accept both spellings.
			return PackageParserFactory.getParserFactory().getParser(alias).parse(in, file.getName());
		}
	}

	private File file(String name) {
		return new File(folder.getRoot(), name);
	}

	@Test
	public void uc32PackageParsesWithItsContent() throws Exception {
		Uc32SoftwarePackage pack = (Uc32SoftwarePackage) parse("uc32",
				TestPackages.uc32(file("pkg.zip"), TestPackages.UC32_DESCRIPTOR));

		assertEquals("pkg.zip", pack.getPackageName());
		assertEquals("Payment suite", pack.getDescription());
		assertEquals("T32", pack.getTechnology());
		assertEquals(Arrays.asList("SAP-1", "SAP-2"),
				pack.getRequirements().getHardwareDependencies().get(0).getSapCodes());
		assertEquals("SN-9", pack.getPersistentFiles().getAssignable().getSerialNumber());
		assertEquals("5", pack.getPersistentFiles().getRbDelay());

		CodeFile kernel = pack.getPlatform().getKernel();
		assertEquals("SYSTEM", kernel.getTarget().getVolume());
		// The source size is expected to equal the length of the entry's text, 12 bytes for
		// "kernel image".
		assertEquals("kernel image".length(), kernel.getSource().getSize());
		assertEquals("delta/os.dlt", kernel.getDelta().get(0).getLocation());
		assertEquals("zip/os.z", kernel.getCompressed().getLocation());

		Application application = pack.getApplications().get(0);
		assertEquals("PAY", application.getId());
		assertEquals("ssa01.cfg", application.getConfigFileName());
		assertEquals("config".length(), application.getCodeFiles().get(0).getSource().getSize());
		assertEquals("r", application.getDataFiles().get(0).getFlag());
		assertEquals("rates.dat", pack.getData().get(0).getDataFiles().get(0).getTarget().getLocation());

		Condition install = pack.getEvents().getConditions().get(0);
		assertEquals("onInstall", install.getCondition());
		assertEquals("reboot", install.getTasks().get(0).getTaskName());
		assertEquals("5", install.getTasks().get(0).getParameters().get("delay"));
		assertEquals(2, pack.getEvents().getConditions().size());

		TerminalStructure structure = pack.getStructures().getTerminalStructures().get(0);
		Field field = structure.getFields().get(0);
		assertEquals("counter", structure.get_Class());
		assertEquals("amount", field.getName());
		assertEquals("money", field.get_Class());
		assertEquals("10", field.getValue());
		assertEquals("S1", pack.getStructures().getStructures().get(0).getId());

		assertArrayEquals("kernel image".getBytes(), pack.getFileBytes("files/os.krn"));
		// findResource returns a stream over the entry, so its first byte is the 'k' of "kernel
		// image"; for a name that has no entry it returns null.
		assertEquals('k', pack.findResource("files/os.krn").read());
		assertNull(pack.findResource("files/none"));
	}

	@Test
	public void uc16PackagesParseToTheSystemOrApplicationType() throws Exception {
		// One alias serves both UC16 kinds; the descriptor decides whether a system or an
		// application package comes back, so each result is cast to the expected class.
		Uc16SystemSoftwarePackage system = (Uc16SystemSoftwarePackage) parse("UC16",
				TestPackages.uc16System(file("sys.zip")));
		assertEquals("UC16SYS", system.getType());
		assertEquals("BIOS", system.get_Class());
		assertEquals("Telium", system.getRequirements().getTerminals().get(0).getFamily());
		assertEquals("inactive", system.getBios().getComponents().get(0).getTargetOffset());
		assertEquals("00000000.dat", system.getOsApplication().getComponents().get(0).getSource());

		Uc16ApplicationSoftwarePackage application = (Uc16ApplicationSoftwarePackage) parse("UC16",
				TestPackages.uc16Application(file("appl.zip")));
		assertEquals("UC16APPL", application.getType());
		assertEquals("Wallet", application.getName());
		assertEquals("PRG", application.getDownload().getComponents().get(0).getTargetFormat());
	}

	@Test
	public void zontalkPackageParsesWithTheSharedParts() throws Exception {
		SoftwarePackage pack = parse("ZONTALK", TestPackages.zontalk(file("z.zip")));

		assertEquals("ZONTALK", pack.getType());
		assertEquals("onInstall", pack.getEvents().getConditions().get(0).getCondition());
		assertEquals("TS1", pack.getStructures().getTerminalStructures().get(0).getId());
	}

	@Test
	public void everyOtherParserRefusesEachPackage() throws Exception {
		// Maps each zip to the alias that accepts it; insertion order keeps the order in which the
		// files are tried.
		Map<File, String> packages = new LinkedHashMap<File, String>();
		packages.put(TestPackages.uc32(file("pkg.zip"), TestPackages.UC32_DESCRIPTOR), "UC32");
		packages.put(TestPackages.uc16System(file("sys.zip")), "UC16");
		packages.put(TestPackages.uc16Application(file("appl.zip")), "UC16");
		packages.put(TestPackages.zontalk(file("z.zip")), "ZONTALK");

		for (Map.Entry<File, String> entry : packages.entrySet()) {
			// Each zip is tried with every alias except its own, so the two UC16 zips are each
			// tried with UC32 and ZONTALK.
			for (String alias : new String[] { "UC32", "UC16", "ZONTALK" }) {
				if (!alias.equals(entry.getValue())) {
					assertRefused(alias + " on " + entry.getKey().getName(), alias, entry.getKey());
				}
			}
		}
	}

	@Test
	public void brokenPackagesAreRefused() throws Exception {
		assertRefused("no descriptor.xml", "UC32", TestPackages.zip(file("empty.zip"), "readme.txt", "none"));

		// (?s) lets .* run across the line breaks inside the platform element, so the whole
		// element, code file included, becomes an empty platform; the test expects the parser to
		// refuse this descriptor.
		String platformWithoutCodeFile = TestPackages.UC32_DESCRIPTOR.replaceAll("(?s)<platform .*</platform>",
				"<platform version=\"2.0\"/>");
		assertRefused("DTD broken", "UC32", TestPackages.uc32(file("dtd.zip"), platformWithoutCodeFile));

		try {
			// Only the descriptor is zipped, so none of the source files it names exists; the
			// message is expected to name a path under files/.
			parse("UC32", TestPackages.zip(file("missing.zip"), "descriptor.xml", TestPackages.UC32_DESCRIPTOR));
			fail("a missing source file was accepted");
		} catch (PackageException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("files/"));
		}
	}

	/**
	 * Only a PackageException counts as refusal; any other exception escapes and fails the test
	 * with its own error.
	 */
	private void assertRefused(String what, String alias, File file) throws Exception {
		try {
			parse(alias, file);
			fail(what + " was accepted");
		} catch (PackageException e) {
			// refused
		}
	}

	@Test
	public void integrityHoldsOnlyForTheDescriptorItWasComputedFor() throws Exception {
		String descriptor = IntegrityValue.sign(TestPackages.UC32_DESCRIPTOR);
		parse("UC32", TestPackages.uc32(file("signed.zip"), descriptor));
		// isIntegrity is static and describes the last parse only, so each check must come
		// straight after its parse.
		assertTrue(Uc32PackageParser.isIntegrity());

		// One letter changed after signing must make the check fail.
		parse("UC32", TestPackages.uc32(file("changed.zip"), descriptor.replace("Payment suite", "Payment suitE")));
		assertFalse(Uc32PackageParser.isIntegrity());

		// This descriptor is signed for its own content, yet with packageVersion 1.4 instead of
		// 1.5 it is still expected to fail the check.
		String older = IntegrityValue.sign(TestPackages.UC32_DESCRIPTOR.replace("packageVersion=\"1.5\"",
				"packageVersion=\"1.4\""));
		parse("UC32", TestPackages.uc32(file("older.zip"), older));
		assertFalse(Uc32PackageParser.isIntegrity());
	}
}
