package com.fendaria.cases.not_recieved;

import com.fendaria.cases.ClaimCase;

/**
 * Claims for orders the buyer says never arrived.
 */
public class NotReceived extends ClaimCase {

	public NotReceived() {
		super("not-received", "The order was shipped on time with tracking, and the carrier shows it delivered to the "
				+ "buyer's address. The tracking details are on the order.");
	}
}
