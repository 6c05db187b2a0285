package com.fendaria.cases.order_returned;

import com.fendaria.cases.ClaimCase;

/**
 * Claims for orders the buyer has returned.
 */
public class OrderReturned extends ClaimCase {

	public OrderReturned() {
		super("returned", "The buyer's return has arrived and the order was refunded in full, "
				+ "so there is nothing left to claim for it.");
	}
}
