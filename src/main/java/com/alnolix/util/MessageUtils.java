package com.alnolix.util;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageUtils {

	/**
	 * Shows an error dialog over the window, with the title and the exception's message.
	 */
	public static void showError(Component parent, String title, Exception exception) {
		JOptionPane.showMessageDialog(parent, exception.getMessage(), title, JOptionPane.ERROR_MESSAGE);
	}
}
