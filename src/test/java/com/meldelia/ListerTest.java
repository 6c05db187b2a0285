/*
 * Tests MeldeLiaMain and offers two helpers other tests reuse: desktop lays out ASINS.txt and
 * numbered picture folders, and start fills the three text areas and presses Start.
 */
package com.meldelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.main.Desk;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Test;

public class ListerTest {

	/** Writes ASINS.txt and one picture folder per ASIN, named 1, 2, ... in ASIN order. */
	public static void desktop(List<String> asins, String[]... folders) throws Exception {
		Files.write(new File(Desk.DESKTOP, "ASINS.txt").toPath(), asins);
		File images = new File(Desk.DESKTOP, "Images");
		for (int i = 0; i < folders.length; i++) {
			File folder = new File(images, String.valueOf(i + 1));
			folder.mkdirs();
			for (String image : folders[i]) {
				new File(folder, image).createNewFile();
			}
		}
	}

	/** Fills the frame's sizes, colors and quantities and presses Start. */
	public static void start(String sizes, String colors, String quantities) throws Exception {
		// Areas come back in window order and then add order, so the frame must add sizes, colors
		// and quantities in that order.
		List<JTextArea> areas = Desk.find(JTextArea.class);
		areas.get(0).setText(sizes);
		areas.get(1).setText(colors);
		areas.get(2).setText(quantities);
		Desk.click("Start");
	}

	@Test
	public void listsEachAsinLeftAsTheNextVariation() throws Exception {
		Desk.install();
		// The first ASIN gets an empty folder; afterwards folder 1 must be gone, folders 2 to 4
		// must remain but empty, and ASINS.txt must keep only the last three ASINs.
		desktop(Arrays.asList("B0TS000001", "B0TS000002", "B0TS000003", "B0TS000004"), new String[0], new String[] { "a.jpg", "b.jpg" },
				new String[] { "c.jpg" }, new String[] { "d.jpg" });
		MeldeLiaMain.main(null);
		start("Small\nLarge", "Red", "1\n2");
		assertTrue(Desk.exited(180));

		// From the expected lines, the second, third and fourth ASINs get Small Red 1, Small Red 2
		// and Large Red 1, so quantity changes before size.
		assertTrue(Desk.log("listing").containsAll(Arrays.asList("listing\tLinen T-Shirt - Small, Red, Pack of 1\t20.00\ta.jpg,b.jpg", "listing\tWool Socks - Small, Red, Pack of 2\t16.00\tc.jpg",
				"listing\tSilk Scarf - Large, Red, Pack of 1\t30.00\td.jpg")));
		File images = new File(Desk.DESKTOP, "Images");
		assertFalse(new File(images, "1").exists());
		// list returns null for a folder that does not exist, so this sum also requires folders 2
		// to 4 to exist.
		assertEquals(0, new File(images, "2").list().length + new File(images, "3").list().length + new File(images, "4").list().length);
		assertEquals(Arrays.asList("B0TS000002", "B0TS000003", "B0TS000004"), Files.readAllLines(new File(Desk.DESKTOP, "ASINS.txt").toPath()));
	}
}
