package com.alnolix.packagemanager.uc16;

import com.alnolix.packagemanager.AbstractSoftwarePackage;

/**
 * 
 * Parsed UC16 Application Software Package
 * 
 * <?xml version="1.0" encoding="ISO-8859-1"?>
 *  - <package version="APPLI 5.1" packageNumber="E399E0F4.1.0" supplier="..." priority="3" id="{6773B2A0-4137-11d4-A809-00109408CF69}" numberOfCodePages="253" numberOfDataPages="15" name="..." packageVersion="1.1" description="...">
 *  - <requirements>
 *  	<terminal certified="n/a" family="n/a" model="n/a" system="4" systemType="5" /> 
 *  </requirements> 
 *  - <download>
 *  	<component target="NOR" targetLocation="00000000h" targetOffset="00b84850h" targetLength="005f4610h" targetFormat="PRG" source="00000000.prg" sourceLocation="offset" sourceOffset="00b84850h" sourceLength="005f4610h" sourceFormat="PRG" /> 
 *  	<component target="NOR" targetLocation="005f4610h" targetOffset="00000000h" targetLength="00b70644h" targetFormat="DATA" source="005f4610.dat" sourceLocation="offset" sourceOffset="00000000h" sourceLength="00b70644h" sourceFormat="DATA" /> 
 *  	<component target="NOR" targetLocation="00df3340h" targetOffset="005f4610h" targetLength="00597db4h" targetFormat="PRG" source="005f4610.prg" sourceLocation="offset" sourceOffset="005f4610h" sourceLength="00597db4h" sourceFormat="PRG" /> 
 *  	<component target="NOR" targetLocation="0154b0f4h" targetOffset="00b70644h" targetLength="00621aech" targetFormat="DATA" source="00b70644.dat" sourceLocation="offset" sourceOffset="00b70644h" sourceLength="00621aech" sourceFormat="DATA" /> 
 *  </download> 
 * </package>
 *
 */
public class Uc16ApplicationSoftwarePackage extends AbstractSoftwarePackage {
	/**
	 * Every attribute is kept as the text found in the XML, so values like priority "3" or
	 * numberOfCodePages "253" need parsing before arithmetic. None are checked here.
	 */
	private String _id;
	private String _version;
	private String _priority;
	private String _numberOfCodePages;
	private String _numberOfDataPages; 
	private String _name;
	private String _description;
	private String _supplier;
	private String _packageVersion;
	/**
	 * These two are package-private, unlike the fields above, so code in this package can reach
	 * requirements and download without the accessors.
	 */
	Requirements _requirements;
	Download _download;

	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}
	public String getName() {
		return _name;
	}
	public void setName(String name) {
		this._name = name;
	}
	public String getNumberOfCodePages() {
		return _numberOfCodePages;
	}
	public void setNumberOfCodePages(String numberOfCodePages) {
		this._numberOfCodePages = numberOfCodePages;
	}
	public String getNumberOfDataPages() {
		return _numberOfDataPages;
	}
	public void setNumberOfDataPages(String numberOfDataPages) {
		this._numberOfDataPages = numberOfDataPages;
	}
	public String getPriority() {
		return _priority;
	}
	public void setPriority(String priority) {
		this._priority = priority;
	}
	public String getDescription() {
		return _description;
	}
	public void setDescription(String description) {
		this._description = description;
	}
	public Download getDownload() {
		return _download;
	}
	public void setDownload(Download download) {
		this._download = download;
	}
	public String getPackageVersion() {
		return _packageVersion;
	}
	public void setPackageVersion(String packageVersion) {
		this._packageVersion = packageVersion;
	}
	public Requirements getRequirements() {
		return _requirements;
	}
	public void setRequirements(Requirements requirements) {
		this._requirements = requirements;
	}
	public String getSupplier() {
		return _supplier;
	}
	public void setSupplier(String supplier) {
		this._supplier = supplier;
	}
	public String getVersion() {
		return _version;
	}
	public void setVersion(String version) {
		this._version = version;
	}
	
	/**
	 * Type tag printed in the server listing. It separates application packages from system ones,
	 * which report "UC16SYS".
	 */
	public String getType() {
		return "UC16APPL";
	}
}
