/*
 * Tests the package explorer against a settings file written per test, in local mode and in remote
 * mode against a server started in the same JVM. show writes the settings, builds the explorer and
 * opens its window on the Swing thread, and close disposes of that window after each test; every
 * test must therefore call show. The resulting tree is checked through its root, top, either in
 * full as text or by the labels of its children.
 */
package com.alnolix.packagemanager.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnolix.packagemanager.TestPackages;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * The explorer's window in each mode, with the tree that its packages make.
 */
public class PackageExplorerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Ends a test whose load stops in an error dialog. */
	@Rule
	public Timeout timeout = Timeout.seconds(30);

	private PackageExplorer explorer;

	/**
	 * Each test calls this once, as explorer.properties can be made only once per temporary
	 * folder.
	 */
	private PackageExplorer show(String... properties) throws Exception {
		File config = TestPackages.properties(folder.newFile("explorer.properties"), properties);
		explorer = new PackageExplorer(new String[] { config.getPath() });
		// The window is built and shown on the event thread, and invokeAndWait returns only after
		// that is done.
		SwingUtilities.invokeAndWait(() -> explorer.showExplorerWindow());
		assertTrue(explorer.mainFrame.isShowing());
		return explorer;
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> explorer.mainFrame.dispose());
	}

	/** The node and its children as text: label[child,child] */
	private static String text(TreeNode node) {
		// Example: a node A whose children are B and C, where C has one child D, gives
		// "A[B,C[D]]"; the first child opens the bracket, each later child adds a comma, and the
		// bracket closes only when there are children.
		StringBuilder text = new StringBuilder(node.toString());
		for (int i = 0; i < node.getChildCount(); i++) {
			text.append(i == 0 ? "[" : ",").append(text(node.getChildAt(i)));
		}
		return node.getChildCount() == 0 ? text.toString() : text.append("]").toString();
	}

	@Test
	public void localModeShowsTheLoadedUc32PackageAsATree() throws Exception {
		show("com.alnolix.packageExplorer.repositoryType", "local");
		File uc32 = TestPackages.uc32(folder.newFile("pkg.zip"), TestPackages.UC32_DESCRIPTOR);
		File uc16 = TestPackages.uc16System(folder.newFile("sys.zip"));

		// A UC32 package and a UC16 system package are loaded in turn through the packageFileName
		// field.
		for (File file : new File[] { uc32, uc16 }) {
			explorer.packageFileName = file.getAbsolutePath();
			SwingUtilities.invokeAndWait(() -> explorer.loadPackage());
		}

		// Only pkg.zip is expected under Packages, so the UC16 package adds no node. Structures
		// lists only the terminal structures, each field as id-name, and Data is expected to have
		// no children.
		assertEquals("Packages[pkg.zip["
				+ "Events[onInstall[reboot,notify],onRemove],"
				+ "Structures[TS1[3-amount],TS2],"
				+ "Requirements[HardwareDependencies[SapCode:SAP-1,SapCode:SAP-2]],"
				+ "Persistent Files[CodeFile[Source:files/persist.cfg,Target:persist.cfg]],"
				+ "Platform[CodeFile[Source:files/os.krn,Target:os.krn]],"
				+ "Applications[PAY[CodeFile[Source:files/ssa01.cfg,Target:ssa01.cfg]]],"
				+ "Data]]", text(explorer.top));
	}

	@Test
	public void remoteModeLoadShowsEveryUc32PackageOfTheServer() throws Exception {
		File packages = folder.newFolder("packages");
		// The second copy lies in a subfolder, so the expected result shows that the server's
		// package list reaches nested folders.
		TestPackages.uc32(new File(packages, "first.zip"), TestPackages.UC32_DESCRIPTOR);
		TestPackages.uc32(new File(packages, "sub/second.zip"), TestPackages.UC32_DESCRIPTOR);
		TestPackages.uc16Application(new File(packages, "appl.zip"));
		TestPackages.startServer(packages, 20913);

		show("com.alnolix.packageExplorer.repositoryType", "remote",
				"com.alnolix.packageExplorer.repositoryUrl", "rmi://localhost:20913/PackageServer");
		// Clicking Load on the event thread starts a remote load from the server at the configured
		// URL.
		SwingUtilities.invokeAndWait(() -> explorer.loadButton.doClick());

		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < explorer.top.getChildCount(); i++) {
			shown.add(explorer.top.getChildAt(i).toString());
		}
		// Compared as a set, since the test does not rely on any order of the server's packages;
		// the UC16 application is not expected among them.
		assertEquals(Set.of("first.zip", "second.zip"), shown);
	}
}
