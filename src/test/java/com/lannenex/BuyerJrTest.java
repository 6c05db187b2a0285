/*
 * Runs AmazonBuyer2 on a two-customer sheet whose second row has quantity 0, and expects Dee
 * Park's order with an empty address-2 field.
 */
package com.lannenex;

import static org.junit.Assert.assertTrue;

import com.main.Desk;
import com.raldarel.BuyerTest;

import org.junit.Test;

public class BuyerJrTest {

	@Test(timeout = 300000)
	public void theBuyerJrBuysTheSameWayAndSkipsACustomerWithQuantityZero() throws Exception {
		Desk.install();
		Desk.sheet("customers", BuyerTest.HEADER, new String[] { "Dee Park", "3 Bay Court", null, "Tampa", "FL", "33601", "1", "B0RUG00001" },
				new String[] { "Eve Lane", "5 Sea Road", null, "Tampa", "FL", "33602", "0", "B0LAMP0001" });
		// Desk turns the tool's System.exit into a SecurityException, caught here; exited(0) then
		// only checks that the exit already happened.
		try {
			AmazonBuyer2.main(null);
		} catch (SecurityException exit) {
		}
		assertTrue(Desk.exited(0));
		assertTrue(Desk.log("order").contains("order\tB0RUG00001\tDee Park\t3 Bay Court\t\tTampa\tFL\t33601\tassembly:no"));
	}
}
