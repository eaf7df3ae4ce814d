package com.alnolix.util.lookandfeel;

import javax.swing.UIManager;

/**
 * The tools' look and feel: the system's own.
 */
public class CustomLookAndFeel {

	public static void initialise() throws Exception {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
}
