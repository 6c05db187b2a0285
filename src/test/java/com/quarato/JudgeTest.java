/*
 * Runs JudgeMain on a judge sheet and a sellers sheet, and expects the gaps in each judge row
 * filled from the export and the sellers list, or written as the text null where nothing matched.
 */
package com.quarato;

import static org.junit.Assert.assertEquals;

import com.main.Desk;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class JudgeTest {

	@Test
	public void fillsOrderIdsByAddressAndSellersFromTheExportKeepingOrdersNotInIt() throws Exception {
		Desk.install();
		new File(Desk.DESKTOP, "ShipStation").mkdirs();
		Desk.sheet("judge", new String[] { "order id", "seller id", "seller name", "address line 1" },
				new String[] { "111-0000001-0000001", null, null, "12 Oak Street" },
				new String[] { "111-0000009-0000009", null, null, "1 Far Road" },
				new String[] { null, null, null, "40 Elm Road" },
				new String[] { "111-0000003-0000003", null, null, "7 Pine Lane" });
		Desk.sheet("sellers", new String[] { "seller name", "seller id" }, new String[] { "South Shop", "S-2" }, new String[] { "North Shop", "N-1" });

		new JudgeMain().start();

		// The 40 Elm Road row gains an order id and South Shop; East Shop is not in the sellers
		// sheet, so its id reads null; 111-0000009 matched nothing, so both of its seller cells
		// read null.
		assertEquals(Arrays.asList(Arrays.asList("order id", "seller id", "seller name", "address line 1"),
				Arrays.asList("111-0000001-0000001", "N-1", "North Shop", "12 Oak Street"),
				Arrays.asList("111-0000009-0000009", "null", "null", "1 Far Road"),
				Arrays.asList("111-0000002-0000002", "S-2", "South Shop", "40 Elm Road"),
				Arrays.asList("111-0000003-0000003", "null", "East Shop", "7 Pine Lane")), Desk.rows("judge"));
	}
}
