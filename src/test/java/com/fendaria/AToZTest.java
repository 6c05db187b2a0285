/*
 * Runs AToZ once and expects the claim log to hold exactly four answers in this order: two
 * not-received, then returned, then chargeback, each carrying the text its case class keeps.
 */
package com.fendaria;

import static org.junit.Assert.assertEquals;

import com.fendaria.cases.chargeback.ChargebackClaims;
import com.fendaria.cases.not_recieved.NotReceived;
import com.fendaria.cases.order_returned.OrderReturned;
import com.fendaria.variables.Constants;
import com.main.Desk;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class AToZTest {

	@Test
	public void answersEachOpenClaimOnceWithItsKindsText() throws Exception {
		new AToZ().start();
		Constants.DRIVER.quit();

		String notReceived = answer(new NotReceived());
		assertEquals(Arrays.asList("claim\tnot-received\t111-2000001-0000001\t" + notReceived, "claim\tnot-received\t111-2000004-0000004\t" + notReceived,
				"claim\treturned\t111-2000002-0000002\t" + answer(new OrderReturned()),
				"claim\tchargeback\t111-2000003-0000003\t" + answer(new ChargebackClaims())), Desk.log("claim"));
	}

	/**
	 * Reads the private answer field from the case's direct superclass by reflection, so this
	 * throws NoSuchFieldException if the field is declared on any other class.
	 */
	private static String answer(Object claimCase) throws Exception {
		Field answer = claimCase.getClass().getSuperclass().getDeclaredField("answer");
		answer.setAccessible(true);
		return (String) answer.get(claimCase);
	}
}
