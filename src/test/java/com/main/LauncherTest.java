/*
 * Opens the launcher, expects 21 components in its button panel, presses The Informant, and
 * expects the launcher window disposed, no panel showing, the Informant's browser at the Amazon
 * home page and two buttons showing.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.main.ui.components.ButtonPanel;
import com.torvivio.variables.Constants;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LauncherTest {

	@Test
	public void aToolsButtonClosesTheLauncherAndStartsTheTool() throws Exception {
		Desk.install();
		Main.main(null);
		ButtonPanel panel = Desk.find(ButtonPanel.class).get(0);
		assertEquals(21, panel.getComponentCount());
		Desk.click("The Informant");

		assertFalse(SwingUtilities.getWindowAncestor(panel).isDisplayable());
		assertTrue(Desk.find(ButtonPanel.class).isEmpty());
		assertEquals("https://www.amazon.com/", Constants.DRIVER.getCurrentUrl());
		assertEquals(2, Desk.find(JButton.class).size());
		Constants.DRIVER.quit();
	}
}
