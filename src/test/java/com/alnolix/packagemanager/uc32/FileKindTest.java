/*
 * Checks the queries of the UC32 model classes that pick code files by kind from a mixed list, and
 * how an application finds its configuration file and type. codeFiles builds each CodeFile with a
 * target named as given and a source under src/, so a test can tell which of the two a getter
 * reads. The kind of each name follows the extension rules of U32File, and MODEM.DRV checks that
 * case is ignored.
 */
package com.alnolix.packagemanager.uc32;

import static org.junit.Assert.assertEquals;

import com.alnolix.naming.u32.SoftwareType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The UC32 model's file queries, each on a list that mixes kinds of files.
 */
public class FileKindTest {

	/**
	 * One file of each extension, one upper-case name, and notes.txt, which is of no kind.
	 */
	private static final String[] MIXED = { "os.krn", "printer.drv", "MODEM.DRV", "libc.dll", "arial.fnt",
			"reader.fw", "extra.add", "system.cfg", "notes.txt" };

	private static ArrayList<CodeFile> codeFiles(String... targets) {
		ArrayList<CodeFile> files = new ArrayList<CodeFile>();
		for (String target : targets) {
			CodeFile file = new CodeFile();
			file.setTarget(new Target());
			file.getTarget().setLocation(target);
			file.setSource(new Source());
			file.getSource().setLocation("src/" + target);
			files.add(file);
		}
		return files;
	}

	private static List<String> targets(List<CodeFile> files) {
		List<String> names = new ArrayList<String>();
		for (CodeFile file : files) {
			names.add(file.getTarget().getLocation());
		}
		return names;
	}

	@Test
	public void platformListsKernelPeripheralsAndSharedLibraries() {
		Platform platform = new Platform();
		platform.setCodeFiles(codeFiles(MIXED));

		assertEquals("os.krn", platform.getKernel().getTarget().getLocation());
		// Both driver files are expected in list order, which shows that the extension match
		// ignores case.
		assertEquals(Arrays.asList("printer.drv", "MODEM.DRV"), targets(platform.getPeripheralFiles()));
		assertEquals(Arrays.asList("libc.dll"), targets(platform.getSharedLibraryFiles()));
	}

	@Test
	public void platformExtraListsFirmwareAndFonts() {
		PlatformExtra extra = new PlatformExtra();
		extra.setCodeFiles(codeFiles(MIXED));

		assertEquals(Arrays.asList("reader.fw"), targets(extra.getFirmwareFiles()));
		assertEquals(Arrays.asList("arial.fnt"), targets(extra.getFontFiles()));
	}

	@Test
	public void configurationFilesListOsConfigurationAndAddOns() {
		ConfigurationFiles configuration = new ConfigurationFiles();
		configuration.setCodeFiles(codeFiles(MIXED));

		// system.cfg counts as an OS configuration file; the .add file is the only add-on.
		assertEquals(Arrays.asList("system.cfg"), targets(configuration.getOsConfigurationFiles()));
		assertEquals(Arrays.asList("extra.add"), targets(configuration.getAddOnFiles()));
	}

	@Test
	public void applicationTypeComesFromItsConfigurationFileName() {
		// Types come from the configuration file's name prefix: ssa gives a system application,
		// sba gives a system business application in either case, and anything else gives a user
		// application.
		assertApplication(SoftwareType.SYSTEM_APPLICATION, "ssa0042.cfg");
		assertApplication(SoftwareType.SYSTEM_BUSINESS_APPLICATION, "SBA0042.CFG");
		assertApplication(SoftwareType.USER_APPLICATION, "appli.cfg");
	}

	private static void assertApplication(SoftwareType type, String configFile) {
		Application application = new Application();
		// the type attribute is read only in integrity mode, which no package parsed here sets
		application.setType("ssa");
		// other.cfg comes after the expected configuration file, so the test expects the earlier
		// .cfg to be the one chosen.
		application.setCodeFiles(codeFiles("appli.dll", configFile, "other.cfg"));

		assertEquals(configFile, application.getConfigFileName());
		// The path comes from the source location, which codeFiles prefixes with src/.
		assertEquals("src/" + configFile, application.getConfigFilePath());
		assertEquals(type, application.getApplicationType());
	}
}
