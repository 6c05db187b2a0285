package com.fendaria.cases.chargeback;

import com.fendaria.cases.ClaimCase;

/**
 * Chargebacks the buyer's bank has raised on an order.
 */
public class ChargebackClaims extends ClaimCase {

	public ChargebackClaims() {
		super("chargeback", "The order was shipped with tracking to the cardholder's address and delivered. "
				+ "The tracking details and the invoice are on the order.");
	}
}
