/*
 * Reads a zipped software package into an in-memory map of entry names to bytes, then builds the
 * package model from it. parse unzips, unmarshals the descriptor through a Castor mapping and DTD
 * chosen by subclass hooks, then reads the optional event tasks and structures and attaches them
 * to that model. The fields hold the result of the latest parse call and are replaced by each
 * call, so the getters return null until parse has run, and getFilenames throws on the null map.
 */
package com.alnolix.packagemanager.parser;

import com.alnolix.packagemanager.Condition;
import com.alnolix.packagemanager.Events;
import com.alnolix.packagemanager.PackageException;
import com.alnolix.packagemanager.SoftwarePackage;
import com.alnolix.packagemanager.Structures;
import com.alnolix.packagemanager.Task;
import com.alnolix.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * O parser de pacotes de software
 * 
 */
public abstract class AbstractPackageParser implements PackageParser
{
  private static final String DESC_FILE = "descriptor.xml";
  private static final String EVENT_TASKS_FILE = "event_tasks.xml";
  private static final String STRUCTURE_FILE = "structures.xml";
  /**
   * STRUCTURES_ID_FILE is only matched as a suffix of the system id declared in structures.xml,
   * and STRUCTURES_DTD_FILE is the classpath resource served in its place.
   */
  private static final String STRUCTURES_DTD_FILE = "schema/structures.dtd";
  private static final String STRUCTURES_MAPPING_FILE = "schema/StructuresMapping.xml";
  private static final String STRUCTURES_ID_FILE = "ingestate/StructuresMapping.xml";

  protected SoftwarePackage _package;
  protected Events _events;
  protected Structures _structures;
  /**
   * Entry name to uncompressed bytes, as built by parseZipFile; getFileMap returns this map
   * itself, and parse hands it to the package.
   */
  protected Map<String, byte[]> _files;
  
  public SoftwarePackage getDescriptor()
  {
    return _package;
  }

  public Events getEvents()
  {
    return _events;
  }

  public Structures getStructures()
  {
    return _structures;
  }

  /**
   * Order follows the HashMap, not the zip entry order.
   */
  public String[] getFilenames()
  {
    Set<String> filenames = _files.keySet();
    String[] names = new String[filenames.size()];
    filenames.toArray(names);
    return names;
  }

  public byte[] getFileBytes(String fileName)
  {
    return (_files.get(fileName));
  }
	
	public Map<String, byte[]> getFileMap() 
	{
		return _files;
	}

  /**
   * Extracts the .zip package file into a map of files.
   * 
   * @param is
   *          compressed package content as an input stream.
   * @return map of the package files, indexed by entry name.
   */
  protected Map<String, byte[]> parseZipFile(InputStream is) throws IOException
  {
    ZipInputStream zis = new ZipInputStream(is);
    Map<String, byte[]> files = new HashMap<String, byte[]>();
    ZipEntry entry = zis.getNextEntry();
    // One buffer is reused for every entry, while each entry's bytes go to a fresh stream.
    byte[] buffer = new byte[10000];
    while (entry != null)
    {
      String name = entry.getName();
      
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
   	  // available() on a ZipInputStream stays 1 until a read hits the end of the current entry, so
   	  // this loop drains exactly one entry; the final read returns -1 and is skipped by the size
   	  // check.
   	  while (zis.available() > 0) 
   	  {
   	  	int size = zis.read(buffer);
        if (size > 0) {
          baos.write(buffer, 0, size);
        }
      }
      byte[] data = baos.toByteArray();
      zis.closeEntry();
      // Add extracted file to map.
      files.put(name, data);
      entry = zis.getNextEntry();
    }
    return files;
  }

  /**
   * Reads the compressed package and parses its xml descriptor.
   * 
   * @param in
   *          the package compressed file as an input stream.
   * @param packageName
   *          the name to set on the package.
   * @return package with all configured fields and contain the package files
   *         bytes.
   */
  public SoftwarePackage parse(InputStream in, String packageName)
      throws PackageException, IOException
  {
    // _files must be set before parseDescriptor, because a subclass's getMappingFile may read the
    // descriptor bytes from it.
    _files = parseZipFile(in);
    // Gets the desc file from files map
    byte[] desc = _files.get(getDescFile());
    if (desc == null)
    {
      throw new PackageException("'" + getDescFile() + "' file not found in package.");
    }

    // Gets The description from desc.xml
    ByteArrayInputStream bais = new ByteArrayInputStream(desc);

    // The descriptor comes first because events and structures attach their results to _package.
    // Castor and SAX failures become a PackageException that carries only the message, while
    // IOException passes through unchanged.
    try
    {
      this._package = parseDescriptor(bais);

      parseEvents();
      parseStructures();
    }
    catch (MarshalException me)
    {
    	throw new PackageException("Package marshalling exception occured: " + me.getMessage());
    }
    catch (ValidationException ve)
    {
      throw new PackageException("Package Descriptor not validated: " + ve.getMessage());
    }
    catch (MappingException me)
    {
      throw new PackageException("Package invalid mapping error: " + me.getMessage());
    }
    catch (SAXException se)
    {
      throw new PackageException("a general SAX error or warning occured: " + se.getMessage());
    }

    // This is set after unmarshalling, so the caller's packageName, even null, is the last name
    // given to the package.
    _package.setPackageName(packageName);
    _package.setFileMap(_files);
    return _package;
  }

  /**
   * Resolves the given system id, which the XML parser may have made absolute, to a DTD file
   * loaded from the classpath. Any other external entity resolves to empty content.
   */
  protected class MappingEntityResolver implements EntityResolver
  {
    String dtdFile;
    String systemIdFile;

    public MappingEntityResolver(String dtdFile, String systemIdFile)
    {
      this.dtdFile = dtdFile;
      this.systemIdFile = systemIdFile;
    }

    public InputSource resolveEntity(final String publicId,
        final String systemId) throws SAXException, IOException
    {
      // The check uses endsWith because the parser may pass the declared id resolved to an
      // absolute URI, e.g. a declared ingestate/uc16.dtd arriving as
      // file:/work/ingestate/uc16.dtd.
      if (systemId != null && systemId.endsWith(systemIdFile))
      {
        InputStream is = AbstractPackageParser.class.getClassLoader()
            .getResourceAsStream(dtdFile);

        return (new InputSource(is));
      }
      // Any other external entity yields empty content instead of being fetched.
      return (new InputSource(new StringReader("")));
    }
  }

  
  protected SoftwarePackage parseDescriptor(InputStream is)
      throws MarshalException, ValidationException, IOException,
      MappingException
  {
    return (SoftwarePackage) parseSomething(is, getMappingFile(),
        getDtdFile(), getSystemId());
  }

  protected void parseEvents() throws SAXException, IOException {
    byte[] byteEvents = _files.get(EVENT_TASKS_FILE);
    // Reset first, so a package without event_tasks.xml, or whose root is not events, gets null
    // instead of a previous parse's events.
    _events = null;
    if(byteEvents != null) {
      ByteArrayInputStream bais = new ByteArrayInputStream(byteEvents);
      Document doc = Xml.parseXml(bais);
      Element root = doc.getDocumentElement();
      // Each child element of the root becomes a Condition named by its tag, and each of its child
      // elements becomes a Task.
      if("events".equalsIgnoreCase(root.getNodeName())){
        _events = new Events();
        ArrayList<Condition> conditions = loadConditions(root);
        _events.setConditions(conditions);
      }
    }
    _package.setEvents(_events);
  }
  

  protected void parseStructures() throws MarshalException,
      ValidationException, IOException, MappingException
  {
  	
    byte[] structures = _files.get(STRUCTURE_FILE);
    _structures = null;
    if (structures != null)
    {
      ByteArrayInputStream bais = new ByteArrayInputStream(structures);

      _structures = (Structures) parseSomething(bais, STRUCTURES_MAPPING_FILE,
          STRUCTURES_DTD_FILE, STRUCTURES_ID_FILE);
    }

    _package.setStructures(_structures);
  }

  protected Object parseSomething(InputStream is, String mappingFile,
      String dtdFile, String idFile) throws IOException, MappingException,
      MarshalException, ValidationException
  {
    /* Mapping loading */
    Mapping mapping = new Mapping();
    // The mapping is looked up on the classpath first, and otherwise as a file path relative to
    // the working directory; a new Mapping is loaded on every call.
    URL url = AbstractPackageParser.class.getClassLoader().getResource(
        mappingFile);
    if (url == null)
    {
      url = new File(mappingFile).toURL();
    }
    mapping.loadMapping(url);
    /* Unmarshalling */
    Unmarshaller unmar = new Unmarshaller(mapping);
    // With validation on, the resolver supplies the DTD from the classpath whenever the document's
    // system id ends with idFile.
    unmar.setValidation(true);
    unmar.setEntityResolver(new MappingEntityResolver(dtdFile, idFile));
    InputSource source = new InputSource(is);
    return unmar.unmarshal(source);
  }

  private ArrayList<Condition> loadConditions(Element root){
    ArrayList<Condition> conditions = new ArrayList<Condition>();
    Element element = Xml.findFirstChildElement(root);
    while(element != null){
      Condition cond = new Condition();
      cond.setCondition(element.getNodeName());
      ArrayList<Task> tasks = loadTasks(element);
      cond.setTasks(tasks);
      conditions.add(cond);
      element = Xml.findNextSiblingElement(element);
    }
    
    return conditions; 
  }
  
  private ArrayList<Task> loadTasks(Element element){
    ArrayList<Task> tasks = new ArrayList<Task>();
    Element taskElement = Xml.findFirstChildElement(element);
    while(taskElement != null){
      Task task = new Task();
      // A task's name is its tag, and each attribute becomes one parameter, e.g. <copy
      // file="a.bin" dest="/x"/> gives task copy with {file=a.bin, dest=/x}.
      task.setTaskName(taskElement.getNodeName());
      NamedNodeMap map = taskElement.getAttributes();
      HashMap<String, String> parameters = new HashMap<String, String>();
      for(int i = 0; i < map.getLength() ; i++){
        Node node = map.item(i);
        parameters.put(node.getNodeName(), node.getNodeValue());
      }
      task.setParameters(parameters);
      tasks.add(task);
      taskElement = Xml.findNextSiblingElement(taskElement);
    }
    return tasks;
  }
  
  /**
   * parse and the Uc32 integrity check both find the descriptor entry through this method.
   */
  protected String getDescFile()
  {
    return DESC_FILE;
  }

  protected abstract String getMappingFile();

  protected abstract String getDtdFile();
  
  protected abstract String getSystemId();
}
