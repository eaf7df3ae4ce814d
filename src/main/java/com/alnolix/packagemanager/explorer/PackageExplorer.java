/*
 * Swing viewer that loads software packages and shows each one as a branch of a tree. The
 * constructor reads a properties file choosing local mode, where the user picks a file and
 * registered parsers are tried in turn, or remote mode, where an RMI server supplies both a file
 * list and the packages. Both paths set packageFileName and pass each package to processPackage,
 * which renders only UC32 packages by appending one node per package under the shared root.
 */
package com.alnolix.packagemanager.explorer;

import com.alnolix.packagemanager.Condition;
import com.alnolix.packagemanager.Events;
import com.alnolix.packagemanager.Field;
import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.Structures;
import com.alnolix.packagemanager.Task;
import com.alnolix.packagemanager.TerminalStructure;
import com.alnolix.packagemanager.parser.PackageParser;
import com.alnolix.packagemanager.parser.PackageParserFactory;
import com.alnolix.packagemanager.server.PackageServer;
import com.alnolix.packagemanager.uc32.Application;
import com.alnolix.packagemanager.uc32.CodeFile;
import com.alnolix.packagemanager.uc32.Data;
import com.alnolix.packagemanager.uc32.HardwareDependencies;
import com.alnolix.packagemanager.uc32.PersistentFiles;
import com.alnolix.packagemanager.uc32.Platform;
import com.alnolix.packagemanager.uc32.Requirements;
import com.alnolix.packagemanager.uc32.Uc32SoftwarePackage;
import com.alnolix.util.DefaultButton;
import com.alnolix.util.MessageUtils;
import com.alnolix.util.SplashWindow;
import com.alnolix.util.WindowUtils;
import com.alnolix.util.lookandfeel.CustomLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Main class for the Package explorer application 
 * The PackageExplorer provides a view of packages from either a local
 * filesystem or a remotely downloaded package
 * Uses an instance of com.alnolix.packagemanager.server.PackageServer to
 * download packages
 */

public class PackageExplorer {

	/** Logging object for the PackageExplorer */
	protected static Logger logger = Logger.getLogger("PackageExplorer");

	/** PackageExplorer repository type : local or remote */
	protected static final String LOCAL = "local";
	/**
	 * Compared case-insensitively against the configured type; any other value, including a
	 * missing one, selects local mode.
	 */
	protected static final String REMOTE = "remote";

	/** Member Variables for repositoryMode */
	protected static final int LOCAL_REPOSITORY = 0;
	/**
	 * repositoryMode holds one of these values and decides the Load button tooltip and the branch
	 * loadPackages takes.
	 */
	protected static final int REMOTE_REPOSITORY = 1;

	JFrame mainFrame;
	DefaultButton closeButton;
	DefaultButton loadButton;
	JPanel controlPanel;
	JPanel mainPanel;
	JPanel explorerPanel;
	JScrollPane treeView;
	private JFileChooser packageChooser;
	/**
	 * top, treeModel and tree are created together in createExplorerPanel and read by
	 * processUC32Package, which appends each package under top.
	 */
	DefaultMutableTreeNode top;
	JTree tree;
	Properties props;
	String propsFileName;
	DefaultTreeModel treeModel;
	
	/**
	 * Hand-off between loading and display: set before each package is processed, since
	 * processUC32Package names the package node from it.
	 */
	protected String packageFileName;
	
	/** Member Variables representing the Package explorer configuration parameters */
	protected String packagePath;
	/**
	 * Derived from props in parseArgs; packagePath is also overwritten with each chosen file so
	 * the next dialog opens there.
	 */
	protected String repositoryType;
	protected String repositoryUrl;
	protected int repositoryMode;

	/**
	 * Constructor for the PackageExplorer application
	 * Initialise the configuration parameter 
	 * based on the repository Type
	 * */
	public PackageExplorer(String[] args) throws IOException
	{
		parseArgs(args);		
	}

	/**
	 * Helper method that loads the configuration properties file named by the
	 * first command line argument
	 * @param args String [] containing arguments to be parsed
	 * 
	 * @throws IOException
	 */
	private void parseArgs(String[] args) throws IOException
	{
		props = new Properties();
		// Requires at least one argument; with none, the array access throws and main logs the
		// failure.
		propsFileName = args[0];		

		try (FileInputStream fis = new FileInputStream(propsFileName)) {
			props.load(fis);
		}

		repositoryType = props.getProperty("com.alnolix.packageExplorer.repositoryType", LOCAL);
		/* Set the repository mode depending on whether the configuration property
		 * is set to "remote"
		 */
		if (REMOTE.equalsIgnoreCase(repositoryType)) {			
			// Only read in remote mode; packagePath then stays null, as the chooser is never used.
			repositoryUrl = props.getProperty("com.alnolix.packageExplorer.repositoryUrl");
			repositoryMode = REMOTE_REPOSITORY;
		} else {
			repositoryMode = LOCAL_REPOSITORY;
			packagePath = props.getProperty("com.alnolix.packageExplorer.packagePath", "c:/");
		}
	}

	/**
	 * Shows the PackageExplorer window
	 */
	public void showExplorerWindow()
	{
		mainFrame = new JFrame();

		setMainFrameTitle("Package Explorer");
		// Closing the window ends the JVM through closePackageExplorer, the same path as the Close
		// button.
		mainFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e){
				closePackageExplorer();
			}
		});		
		// Both helpers fill the controlPanel and explorerPanel fields used just below, so they
		// must run before the panels are assembled.
		createControlPanel();
		createExplorerPanel();
		
      JTabbedPane tabbedPane = new JTabbedPane();
      tabbedPane.addTab("Packages", null, explorerPanel,
         "Package Expliorer Tab");
      
      explorerPanel.setSize(550, 400);
		
		
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(tabbedPane, BorderLayout.CENTER);
		mainPanel.add(controlPanel, BorderLayout.SOUTH);

		mainFrame.getContentPane().add(mainPanel);


		// pack lays out the components, then setSize replaces the packed size with a fixed 550 by
		// 400 window.
		mainFrame.pack();
		mainFrame.setSize(new Dimension(550, 400));
		mainFrame.getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		WindowUtils.moveToRandomLocation(mainFrame, 0, 0, 0, 0);
		mainFrame.setVisible(true);
	}

	/**
	 * Creates the control panel of the PackageExplorer containing the relevant
	 * buttons
	 */
	private void createControlPanel()
	{
		/* Create the Control Panel containing the Relevant Buttons 
		 * so that the user can interact with the PackageExplorer Application
		 */
		JPanel buttonPanel = new JPanel();

		packageChooser = new JFileChooser();

		loadButton = new DefaultButton(1,"Load");
		// Reads repositoryMode, so parseArgs must already have run, which the constructor ensures.
		loadButton.setToolTipText((repositoryMode == LOCAL_REPOSITORY) ? "Load Packages From FileSystem" : "Load Packages From RepositoryServer");
		loadButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Any failure from loading, including remote lookup errors, is shown in an error
				// dialog instead of reaching the event thread.
				try {
					loadPackages();
				} catch (Exception exception) {
					MessageUtils.showError(mainFrame, "Exception Loading Packages", exception);
				}
			}
		});

		closeButton = new DefaultButton(1,"Close");
		closeButton.setToolTipText("Close PackageExplorer Application");
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e)
			{
				try {
					closePackageExplorer();
				} catch (Exception exception) {
					MessageUtils.showError(mainFrame, "Exception closing PackageExplorer", exception);
				}
			}
		});

		buttonPanel.add(loadButton);
		buttonPanel.add(closeButton);

		controlPanel = new JPanel(new GridBagLayout());
		// Places the button row at grid column 4, row 0, spanning two columns, stretched
		// horizontally and anchored east with a 10-pixel left inset.
		GridBagConstraints gbc = defineConstraints(4, 0, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.EAST, new Insets(0, 10, 0, 0));
		controlPanel.add(buttonPanel, gbc);
	}

	/**
	 * Creates the explorer panel and Tree structure for package explorer
	 */
	private void createExplorerPanel() {
		
		explorerPanel = new JPanel(new GridLayout(1, 1));

		// Root of all loaded packages; each load appends one child, so loading the same file twice
		// shows it twice.
		top = new DefaultMutableTreeNode("Packages");
		treeModel = new DefaultTreeModel(top);
		tree = new JTree(treeModel);
		tree.setEditable(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setShowsRootHandles(true);
		
		treeView = new JScrollPane(tree);
		
		
		explorerPanel.add(treeView);
		treeView.setSize(550, 400);		
	}

	/**
	 * Closes the PackageExplorer application
	 *
	 */
	private void closePackageExplorer()
	{
		mainFrame.dispose();
		System.exit(0);
	}

	/**
	 * Lets the user choose a package from the file system, or loads all
	 * packages from the remote repository server
	 */
	private void loadPackages() throws Exception {
		if (repositoryMode == LOCAL_REPOSITORY) { // prompt user for package path then load it
			packageChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			packageChooser.setCurrentDirectory(new File(packagePath));
			packageChooser.setDialogTitle("Select Package To View");

			int returnValue = packageChooser.showOpenDialog(mainFrame);
			// Cancel or a dialog error leaves all state unchanged.
			if (returnValue == JFileChooser.APPROVE_OPTION) {				
				// packagePath keeps the chosen file so the next dialog starts in its folder, since
				// JFileChooser uses a file's parent as the current directory.
				packagePath = packageChooser.getSelectedFile().getPath();
				// loadPackage reads this absolute path, so it must be set first.
				packageFileName = packageChooser.getSelectedFile().getAbsolutePath();

				loadPackage();
			}
		} else { // use url to get the remote server, then fetch each package in its file list
			// Looks up the remote PackageServer stub by the configured URL through RMI naming.
			PackageServer server = (PackageServer) Naming.lookup(repositoryUrl);
			ArrayList<File> files = server.getFileList();

			for (int i = 0; i < files.size(); i++) {
				File file = files.get(i);
				// The server is asked by the file's absolute path, while packageFileName takes
				// only the bare name for the tree label.
				SoftwarePackage pack = server.getSoftwarePackage(file.getAbsolutePath());
				packageFileName = file.getName();
				if (pack != null)
					processPackage(pack);
			}
		}
	}

	public void setMainFrameTitle(String title) {
		mainFrame.setTitle(title);		
	}

	private GridBagConstraints defineConstraints(int gridx, int gridy,
			int gridwidth, int gridheight, int weightx, int weighty, int fill,
			int anchor, Insets insets) {

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.insets = insets;

		return gbc;
	}

	
	protected void loadPackage() {
		try {	
			SoftwarePackage pack = null;
			// Tries the factory's parsers in list order and shows the first package any of them
			// returns.
			PackageParserFactory factory = PackageParserFactory.getParserFactory();
			
			// run through available parsers until one can parse the file
			ArrayList<PackageParser> parsers = factory.getParsers();
			for (int i=0;i<parsers.size(); i++) {
				PackageParser parser = parsers.get(i);

				// The file is reopened for every parser so each one reads from the start, and
				// closed again whether or not parsing succeeds.
				try (FileInputStream in = new FileInputStream(packageFileName)) {
					pack = parser.parse(in, null);
					if (pack != null) {
						break;
					}
				} catch (Exception invalidParser) {
					// A parser that throws is treated as unable to read the file, and the next one
					// is tried.
					pack = null;
				}
			}
			
			// If no parser succeeds nothing is shown and no message appears.
			if (pack != null) {
				System.out.println("PackageType: " + pack.getType() );
				processPackage(pack); // update tree ui
			}

		} catch (Exception e) { MessageUtils.showError(mainFrame, "Exception Loading Packages", e);}
		
	}
	
	protected void processPackage(SoftwarePackage pack) {
		String type = pack.getType();
		
		// Matching ignores case, so "uc32" is rendered too; both UC16 types are accepted but add
		// nothing, and any other type only prints a console line.
		if ("UC32".equalsIgnoreCase(type)) {
			processUC32Package(pack);
		} else if ("UC16APPL".equalsIgnoreCase(type) || ("UC16SYS".equalsIgnoreCase(type))) {
			// UC16 packages are not displayed
		} else {
			System.out.println("Invalid package type");
		}
	}
	
	protected void processUC32Package(SoftwarePackage pack) {
		// Assumes a package whose type is UC32 is a Uc32SoftwarePackage; otherwise the cast throws
		// ClassCastException.
		Uc32SoftwarePackage uc32Pack = (Uc32SoftwarePackage) pack;
		Requirements req = uc32Pack.getRequirements();
		PersistentFiles perFiles = uc32Pack.getPersistentFiles();
		Platform plat = uc32Pack.getPlatform();
		ArrayList<Application> apps = uc32Pack.getApplications();
		ArrayList<Data> datas = uc32Pack.getData();
		Events events = uc32Pack.getEvents();
		Structures structures = uc32Pack.getStructures();

		// Label is the last path element, e.g. a chosen path ending in /pkgs/app.pkg gives
		// "app.pkg"; in remote mode the name is already bare.
		DefaultMutableTreeNode packageNode = new DefaultMutableTreeNode((new File(packageFileName)).getName());

		
		// Each section below is added only when its source is non-null, in the fixed order Events,
		// Structures, Requirements, Persistent Files, Platform, Applications, Data.
		if(events != null) //process events if exist
		{
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Events");

			// Expects a non-null condition list and, per condition, a non-null task list; each
			// condition becomes a node with one child per task name.
			ArrayList<Condition> conditions = events.getConditions();
			for(int i = 0; i < conditions.size(); i++)
			{
				Condition cond = conditions.get(i);
				
				DefaultMutableTreeNode condNode = new DefaultMutableTreeNode(cond.getCondition());
				
				ArrayList<Task> tasks = cond.getTasks();
				
				for(int j = 0; j < tasks.size(); j++)
				{
					Task task = tasks.get(j);
					DefaultMutableTreeNode taskNode = new DefaultMutableTreeNode(task.getTaskName());
					condNode.add(taskNode);
				}
				
				node.add(condNode);
			}

			packageNode.add(node);
		}
		
		if(structures != null)
		{
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Structures");

			// Only terminal structures are shown; the plain structure list is not read.
			ArrayList<TerminalStructure> termStructure = structures.getTerminalStructures();

			for(int i = 0; i < termStructure.size(); i++)
			{
				TerminalStructure termStruct = termStructure.get(i);
				
				DefaultMutableTreeNode term = new DefaultMutableTreeNode(termStruct.getId());
				
				ArrayList<Field> fields = termStruct.getFields();
				
				for(int j = 0; j < fields.size(); j++)
				{
					Field field = fields.get(j);
					
					// Label joins id and name with a hyphen, e.g. id "F1" and name "count" give
					// "F1-count"; a null part is appended as the text "null".
					StringBuffer buffer = new StringBuffer();
					buffer.append(field.getId()).append("-").append(field.getName());
						
					DefaultMutableTreeNode fieldNode = new DefaultMutableTreeNode(buffer.toString());
					term.add(fieldNode);
				}
				
				node.add(term);
			}

			packageNode.add(node);
		}
		
		
		if (req != null) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Requirements");
			addRequirements(req, node);

			packageNode.add(node);
		}

		if (perFiles != null) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Persistent Files");
			
			addCodeFiles(node, perFiles.getCodeFiles());
			
			packageNode.add(node);
		}

		if (plat != null) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Platform");
			// Platform requirements may be absent; addRequirements returns early on null, so only
			// code files are added then.
			addRequirements(plat.getRequirements(), node);
			addCodeFiles(node, plat.getCodeFiles());

			packageNode.add(node);
		}

		
		if (apps != null) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Applications");
			for (int i=0; i < apps.size(); i++) {
				Application app = apps.get(i);

				DefaultMutableTreeNode appNode = new DefaultMutableTreeNode(app.getId());
				addCodeFiles(appNode, app.getCodeFiles());

				node.add(appNode);
			}
			
			packageNode.add(node);
		}
		
	
		// The Data node is added without children, whatever the list holds.
		if (datas != null) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode("Data");
			
			packageNode.add(node);
		}

		// Inserting through the model at index childCount appends the package last and fires the
		// event the JTree needs; adding to top directly would not notify the view.
		treeModel.insertNodeInto(packageNode, top, top.getChildCount());
		tree.scrollPathToVisible(new TreePath(top.getPath()));
		
	}


	/**
	 * Expects a non-null list; each code file becomes a "CodeFile" node whose children join
	 * "Source:" or "Target:" with a location, e.g. "bin/app" gives "Source:bin/app".
	 */
	private void addCodeFiles(DefaultMutableTreeNode appNode, ArrayList<CodeFile> codeFiles) {
		for (int j=0; j < codeFiles.size(); j++) {
			CodeFile codeFile = codeFiles.get(j);

			DefaultMutableTreeNode codeFileNode =  new DefaultMutableTreeNode("CodeFile");
			DefaultMutableTreeNode sourceNode = new DefaultMutableTreeNode("Source:" + codeFile.getSource().getLocation());
			codeFileNode.add(sourceNode);

			DefaultMutableTreeNode targetNode = new DefaultMutableTreeNode("Target:" + codeFile.getTarget().getLocation());
			codeFileNode.add(targetNode);

			appNode.add(codeFileNode);
		}
	}


	/**
	 * Null is allowed and adds nothing, which lets processUC32Package pass a platform's
	 * requirements without checking them.
	 */
	protected void addRequirements(Requirements req, DefaultMutableTreeNode node) {
		if (req == null)
			return;

		ArrayList<HardwareDependencies> hardDeps = req.getHardwareDependencies();
		for (int i=0; i < hardDeps.size(); i++) {
			HardwareDependencies hardDep = hardDeps.get(i);


			DefaultMutableTreeNode hardDepNode = new DefaultMutableTreeNode("HardwareDependencies");

			ArrayList<String> sapCodes = hardDep.getSapCodes();
			for (int j=0; j < sapCodes.size(); j++) {
				DefaultMutableTreeNode sapNode = new DefaultMutableTreeNode("SapCode:" +sapCodes.get(j));

				hardDepNode.add(sapNode);
			}

			node.add(hardDepNode);
		}
	}

	/**
	 * Start Point for the Package explorer tool.
	 * 
	 * @param args String[] args
	 */
	public static void main(String[] args) {
		try {
			// A look-and-feel failure is ignored so the explorer still starts with the default
			// look.
			CustomLookAndFeel.initialise();
		}

		catch (Exception exception) {
			// don't care about this exception
		}
		SplashWindow.showSplash("Package explorer");

		try {
			PackageExplorer explorer = new PackageExplorer(args);
			explorer .showExplorerWindow();
		} catch (Exception e) {
			// Startup failures, such as a missing argument or an unreadable properties file, are
			// logged as warnings and no window is shown.
			logger.log(Level.WARNING, "Failed to start emulator", e);
		}
	}
}
