/*
 * Checks that each carrier lookup answers true for one tracking number and false for another, for
 * both USPS and DHL.
 */
package com.zendara;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CarrierTest {

	@Test
	public void deliveredOnlyWhenTheCarrierSaysSo() {
		assertTrue(Carrier.isUSPSPackageDelivered("9400100000000000000001"));
		assertFalse(Carrier.isUSPSPackageDelivered("9400100000000000000002"));
		assertTrue(Carrier.isDHLPackageDelivered("GM600000000001"));
		assertFalse(Carrier.isDHLPackageDelivered("GM600000000002"));
	}
}
