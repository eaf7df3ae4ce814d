package com.alnolix.util;

import javax.swing.JButton;

/**
 * The tools' button: a JButton with the given label. The number its callers pass has no effect.
 */
public class DefaultButton extends JButton {

	private static final long serialVersionUID = 1L;

	public DefaultButton(int number, String label) {
		super(label);
	}
}
