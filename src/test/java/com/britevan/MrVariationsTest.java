/*
 * Runs BriteVan on two desktop ASINs with one picture each, size M, color Blue and quantities 1
 * and 3, and expects the first listed as Pack of 1 and the second as Pack of 3.
 */
package com.britevan;

import static org.junit.Assert.assertTrue;

import com.main.Desk;
import com.meldelia.ListerTest;

import java.util.Arrays;

import org.junit.Test;

public class MrVariationsTest {

	@Test
	public void listsEveryVariation() throws Exception {
		Desk.install();
		ListerTest.desktop(Arrays.asList("B0TS000001", "B0TS000004"), new String[] { "e.jpg" }, new String[] { "f.jpg" });
		BriteVan.main(null);
		ListerTest.start("M", "Blue", "1\n3");
		assertTrue(Desk.exited(180));

		assertTrue(Desk.log("listing").contains("listing\tCotton T-Shirt - M, Blue, Pack of 1\t12.50\te.jpg"));
		assertTrue(Desk.log("listing").contains("listing\tSilk Scarf - M, Blue, Pack of 3\t90.00\tf.jpg"));
	}
}
