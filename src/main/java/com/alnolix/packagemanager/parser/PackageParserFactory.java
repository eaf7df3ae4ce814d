package com.alnolix.packagemanager.parser;

import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.util.Xml;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class PackageParserFactory {
	
	public static Logger logger = Logger.getLogger( "PackageParserFactory" );
	private String configFileName = "config/PackageParsers.xml";
	public static final String PACKAGEPARSERS = "packageParsers";
	public static final String PARSER = "parser";
	public static final String CLASS = "class";
	public static final String ALIAS = "alias";
	HashMap<String, Class> parserMap = new HashMap<String, Class>();
	private static PackageParserFactory factory = null;
	
	private PackageParserFactory() throws Exception {
		loadParsers();
	}
	
	/**
	 * 
	 * @param configFileName
	 * @throws Exception
	 */
	private PackageParserFactory(String configFileName) throws Exception {
		this.configFileName = configFileName;
		loadParsers();
	}

	/**
	 * 
	 * @return the shared factory instance
	 * @throws Exception
	 */
	public static PackageParserFactory getParserFactory() throws Exception{
		if(factory == null) {
			factory = new PackageParserFactory();
		}
		return factory;
	}
	
	/**
	 * 
	 * - Has the overloaded version of the standard method. 
	 * This user would be able to pass the path for parsers configuration file
	 * 
	 * @param configFileName
	 * @return the shared factory instance
	 * @throws Exception
	 */
	public static PackageParserFactory getParserFactory(String configFileName) throws Exception{
		if(factory == null) {
			factory = new PackageParserFactory(configFileName);
		}
		return factory;
	}
	
	/**
	 *  - LoadParsers
	 *  
	 *  This method will load the parsers which is specified in the configuration file 
	 *  
	 * @throws Exception
	 */
	private void loadParsers() throws Exception {
		Document doc = Xml.parseXml(new FileInputStream(configFileName));
		Element root = doc.getDocumentElement();
		if(PACKAGEPARSERS.equalsIgnoreCase(root.getNodeName()) ) {
			Element parser = Xml.findSingleNestedElement(root, PARSER);
			while(parser != null) {
				loadParser(parser);
				parser = Xml.findNextSiblingElement(parser);
			}
		}else{
			throw new SAXException("Invalid root node");
		}
	}
	
	/**
	 * Registers the parser class of the given element under its upper-cased alias.
	 * 
	 * @param parser
	 */
	private void loadParser(Element parser) {
		String alias = Xml.readAttribute(parser, ALIAS).toUpperCase();
		String className = Xml.readAttribute(parser, CLASS);
		try {
			parserMap.put(alias, Class.forName(className));
		} catch (ClassNotFoundException e) {
			//If we couldn't load the class, we log the error and continue.
			StringBuffer message = new StringBuffer();
			message.append("The class <").append(className)
			.append("> could not be loaded (Alias=").append(alias).append(">).");
			logger.info(message.toString());
			logger.log(Level.FINE, message.toString(), e);			
		}
	}
	
	/**
	 * @param alias
	 * @return a new parser instance, or null if no parser is registered for the alias
	 * @throws Exception
	 */
	public PackageParser getParser(String alias) throws Exception {
		PackageParser parser = null;
		Class theClass = parserMap.get(alias.toUpperCase());
		if(theClass != null) {
			parser = (PackageParser)theClass.newInstance();
		}
		
		return parser;
	}
	
	public ArrayList<PackageParser> getParsers() throws Exception {
		Collection<Class> col = parserMap.values();
		ArrayList<PackageParser> parserList = new ArrayList<PackageParser>();
		Iterator<Class> it = col.iterator();
		while (it.hasNext()) {
			Class theClass = it.next();
			parserList.add((PackageParser)theClass.newInstance());
		}
		return parserList;
	}
	
	public static void main(String[] args) throws Exception {
		PackageParserFactory factory = PackageParserFactory.getParserFactory();
		
        BufferedReader reader= new BufferedReader( new InputStreamReader(System.in) );
        String line = reader.readLine();
 		
        while (line != null && !line.equalsIgnoreCase( "EXIT" ) ) {
        	String[] str = line.split( " " );
           
					System.out.println("Obtendo parser do tipo <" + str[0] + "> e usando o arquivo <" + str[1] + ">");
					PackageParser parser = factory.getParser(str[0]);
					if (parser == null) {
						System.out.println("Nenhum parser do tipo <" + str[0] + ">");
					} else {
						try (FileInputStream in = new FileInputStream(str[1])) {
							SoftwarePackage pack = parser.parse(in, null);
							System.out.println("SoftwarePackage = " + pack.toString());
						}
					}
			
           line = reader.readLine();
        }
	}
	
}
