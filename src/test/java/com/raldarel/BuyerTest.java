/*
 * Runs AmazonBuyer on three customers and expects one order per unit of quantity for the two
 * buyable ASINs, none for the third, and that customer's row written to FAILED_PURCHASES.txt.
 */
package com.raldarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.Desk;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class BuyerTest {

	/**
	 * Column order of the customers sheet; BuyerJrTest builds its sheet with this header too.
	 */
	public static final String[] HEADER = { "full name", "address", "address 2", "city", "state", "zip", "quantity", "asin" };

	@Test
	public void buysEachCustomersQuantityToTheirAddressAndWritesTheFailedOnes() throws Exception {
		Desk.install();
		// Starts the failed file empty so the final check sees only this run's lines; delete just
		// returns false when there is no file.
		new File(Desk.DESKTOP, "FAILED_PURCHASES.txt").delete();
		Desk.sheet("customers", HEADER, new String[] { "Ann Smith", "12 Oak Street", "Apt 1", "Springfield", "IL", "62701", "2", "B0LAMP0001" },
				new String[] { "Bob Jones", "40 Elm Road", null, "Dayton", "OH", "45402", "1", "B0DESK0001" },
				new String[] { "Cy Young", "7 Pine Lane", null, "Reno", "NV", "89501", "1", "B0GONE0001" });
		try {
			AmazonBuyer.main(null);
		} catch (SecurityException exit) {
		}
		assertTrue(Desk.exited(0));

		// Ann's quantity of 2 must yield two identical order lines, and Bob's quantity of 1 must
		// yield one.
		assertEquals(2, Desk.log("order\tB0LAMP0001\tAnn Smith\t12 Oak Street\tApt 1\tSpringfield\tIL\t62701\tassembly:no").size());
		assertEquals(1, Desk.log("order\tB0DESK0001\tBob Jones\t40 Elm Road\t\tDayton\tOH\t45402\tassembly:no").size());
		assertEquals(0, Desk.log("order\tB0GONE0001").size());
		assertEquals(Arrays.asList("Cy Young\t7 Pine Lane\t\tReno\tNV\t89501\t1\tB0GONE0001"),
				Files.readAllLines(new File(Desk.DESKTOP, "FAILED_PURCHASES.txt").toPath()));
	}

}
