package com.alnolix.packagemanager.uc16;

import com.alnolix.packagemanager.AbstractSoftwarePackage;

/**
 * 
 * Parsed UC16 System Software Package
 * 
 * <?xml version="1.0" encoding="ISO-8859-1"?>
 *  - <package version="1.4" packageNumber="542300371" supplier="..." description="KERN 3.1  - OS 2.3 - SDK 3.0" packageVersion="1.0" class="BIOS"> 
 *  - <requirements>
 *  	<terminal certified="n/a" family="Telium" model="Telium" system="4" systemType="5" /> 
 *  </requirements> 
 *  - <bios family="Telium" version="02" finalAddress="003A10E6h" indirectionAddress="003A1080h" crc="32463E81h">
 *  <component target="NOR" targetLocation="00000000h" targetOffset="inactive" targetLength="00014000h" targetFormat="PST" source="00000000.pst" sourceLocation="offset" sourceOffset="inactive" sourceLength="00014000h" sourceFormat="PST" /> 
 *  <component target="NOR" targetLocation="00020000h" targetOffset="00000000h" targetLength="00006000h" targetFormat="PRG" source="00020000.prg" sourceLocation="offset" sourceOffset="00000000h" sourceLength="00006000h" sourceFormat="PRG" /> 
 *  <component target="NOR" targetLocation="00030000h" targetOffset="00006000h" targetLength="00004000h" targetFormat="PST" source="00030000.pst" sourceLocation="offset" sourceOffset="00006000h" sourceLength="00004000h" sourceFormat="PST" /> 
 *  <component target="NOR" targetLocation="00120000h" targetOffset="0000a000h" targetLength="00002000h" targetFormat="PRU" source="00120000.pru" sourceLocation="offset" sourceOffset="0000a000h" sourceLength="00002000h" sourceFormat="PRU" /> 
 *  <component target="NOR" targetLocation="00200000h" targetOffset="0000c000h" targetLength="001fe0e6h" targetFormat="PRG" source="00200000.prg" sourceLocation="offset" sourceOffset="0000c000h" sourceLength="001fe0e6h" sourceFormat="PRG" /> 
 *  <component target="NOR" targetLocation="00400000h" targetOffset="00230e6ah" targetLength="001fc858h" targetFormat="PRG" source="00400000.prg" sourceLocation="offset" sourceOffset="00230e6ah" sourceLength="001fc858h" sourceFormat="PRG" /> 
 *  </bios> 
 *  - <monos version="03" finalAddress="00479508h" bootAddress="00072080h" protectedAreaAddress="inactive" crc="f1ef805eh">
 *  	<component target="NOR" targetLocation="00000000h" targetOffset="00000000h" targetLength="00073508h" targetFormat="PRG" source="00000000.prg" sourceLocation="offset" sourceOffset="00000000h" sourceLength="00073508h" sourceFormat="PRG" /> 
 *  	<component target="NOR" targetLocation="00073508h" targetOffset="00073508h" targetLength="0000707ch" targetFormat="PST" source="00000000.pst" sourceLocation="offset" sourceOffset="00073508h" sourceLength="0000707ch" sourceFormat="PST" /> 
 *  	<component target="NOR" targetLocation="0007a584h" targetOffset="0007a584h" targetLength="003fea84h" targetFormat="PRG" source="00000000.prg" sourceLocation="offset" sourceOffset="0007a584h" sourceLength="003fea84h" sourceFormat="PRG" /> 
 *  </monos> 
 *  - <osApplication version="03">
 *  	<component target="NOR" targetLocation="00479510h" targetOffset="00000000h" targetLength="00000008h" targetFormat="DATA" source="00000000.dat" sourceLocation="offset" sourceOffset="00000000h" sourceLength="00000008h" sourceFormat="DATA" /> 
 *  	<component target="NOR" targetLocation="00479508h" targetOffset="00000000h" targetLength="00000008h" targetFormat="PRG" source="00000000.prg" sourceLocation="offset" sourceOffset="00000000h" sourceLength="00000008h" sourceFormat="PRG" /> 
 *  </osApplication> 
 * </package>
 *
 */
public class Uc16SystemSoftwarePackage extends AbstractSoftwarePackage {
	/**
	 * All package attributes stay as text, as in the sample above.
	 */
	private String _version;
	private String _description;
	private String _supplier;
	private String _packageVersion;
	/**
	 * Holds the package's class attribute, e.g. "BIOS" in the sample.
	 */
	private String _class;
	private Requirements _requirements;
	/**
	 * bios, monos and osApplication each keep their own component list. targetLocation values are
	 * relative to each section, so 00000000h appears in both bios and monos.
	 */
	private Bios _bios;
	private Monos _monos; 
	private OSApplication _osApplication;
	
	public Bios getBios() {
		return _bios;
	}
	public void setBios(Bios bios) {
		this._bios = bios;
	}
	/**
	 * Named get_Class and set_Class because Object.getClass() is final and cannot serve as the
	 * getter for this field.
	 */
	public String get_Class() {
		return _class;
	}
	public void set_Class(String _class) {
		this._class = _class;
	}
	/**
	 * A description can name several parts in one string, e.g. "KERN 3.1  - OS 2.3 - SDK 3.0", and
	 * it is not split here.
	 */
	public String getDescription() {
		return _description;
	}
	public void setDescription(String description) {
		this._description = description;
	}
	public Monos getMonos() {
		return _monos;
	}
	public void setMonos(Monos monos) {
		this._monos = monos;
	}
	public OSApplication getOsApplication() {
		return _osApplication;
	}
	public void setOsApplication(OSApplication osApplication) {
		this._osApplication = osApplication;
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
	 * Type tag printed in the server listing. Application packages report "UC16APPL" instead.
	 */
	public String getType() {
		return "UC16SYS";
	}
}
