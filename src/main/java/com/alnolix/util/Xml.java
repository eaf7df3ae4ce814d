package com.alnolix.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * DOM helpers: a plain, non-validating parse and walks over element children and siblings.
 */
public class Xml {

	public static Document parseXml(InputStream in) throws SAXException, IOException {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			return builder.parse(in);
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * @return the first child element of the element whatever its name, or null
	 */
	public static Element findFirstChildElement(Element element) {
		return nextElement(element.getFirstChild());
	}

	/**
	 * @return the next sibling element of the element whatever its name, or null
	 */
	public static Element findNextSiblingElement(Element element) {
		return nextElement(element.getNextSibling());
	}

	/**
	 * @return the first child element with the given name, or null
	 */
	public static Element findSingleNestedElement(Element element, String name) {
		Element child = findFirstChildElement(element);
		while (child != null && !name.equals(child.getNodeName())) {
			child = findNextSiblingElement(child);
		}
		return child;
	}

	public static String readAttribute(Element element, String name) {
		return element.getAttribute(name);
	}

	private static Element nextElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}
}
