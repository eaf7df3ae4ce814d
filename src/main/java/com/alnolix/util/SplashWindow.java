package com.alnolix.util;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * A small undecorated window showing a text, centred on the screen, that closes by itself.
 */
public class SplashWindow {

	private static final int SHOW_MILLIS = 2000;

	/**
	 * Shows the splash and returns at once; the window closes itself after about two seconds.
	 */
	public static void showSplash(String text) {
		final JWindow window = new JWindow();
		JLabel label = new JLabel(text, SwingConstants.CENTER);
		label.setBorder(BorderFactory.createRaisedBevelBorder());
		window.getContentPane().add(label);
		window.setSize(new Dimension(300, 100));
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		Timer timer = new Timer(SHOW_MILLIS, e -> window.dispose());
		timer.setRepeats(false);
		timer.start();
	}
}
