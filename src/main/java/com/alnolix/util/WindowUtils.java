package com.alnolix.util;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Random;

public class WindowUtils {

	private static final Random random = new Random();

	/**
	 * Moves the window to a random place where it stays wholly on the screen, keeping the given
	 * margins free.
	 */
	public static void moveToRandomLocation(Window window, int left, int top, int right, int bottom) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		int freeWidth = screen.width - left - right - window.getWidth();
		int freeHeight = screen.height - top - bottom - window.getHeight();
		int x = left + (freeWidth > 0 ? random.nextInt(freeWidth + 1) : 0);
		int y = top + (freeHeight > 0 ? random.nextInt(freeHeight + 1) : 0);
		window.setLocation(x, y);
	}
}
