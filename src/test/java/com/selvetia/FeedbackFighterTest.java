/*
 * Seeds attempt counts of 1, 2 and 4 plus one failed order, runs the Feedback Fighter through its
 * Start button, and checks which orders were messaged and how both desktop files end up.
 */
package com.selvetia;

import static org.junit.Assert.assertEquals;

import com.main.Desk;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class FeedbackFighterTest {

	@Test
	public void messagesOpenLowFeedbackAndMovesOrdersPastTheLimit() throws Exception {
		Desk.install();
		File orders = new File(Desk.DESKTOP, "ORDER_IDS.txt");
		File failed = new File(Desk.DESKTOP, "FAILED_ORDERS.txt");
		Files.write(orders.toPath(), Arrays.asList("111-1000005-0000005,1", "111-1000006-0000006,2", "111-1000007-0000007,4"));
		Files.write(failed.toPath(), Arrays.asList("111-1000003-0000003"));
		SelveTia.main(null);
		Desk.click("Start");

		assertEquals(Arrays.asList("111-1000005-0000005", "111-1000007-0000007", "111-1000001-0000001", "111-1000004-0000004"),
				Desk.log("message").stream().map(line -> line.split("\t")[1]).collect(java.util.stream.Collectors.toList()));
		assertEquals(Arrays.asList("111-1000005-0000005,2", "111-1000001-0000001,2", "111-1000004-0000004,2"), Files.readAllLines(orders.toPath()));
		// 111-1000007 went from 4 to 5 attempts, reaching FileHelper's MAX_ATTEMPTS of 5, so it
		// was appended after the existing failed line.
		assertEquals(Arrays.asList("111-1000003-0000003", "111-1000007-0000007"), Files.readAllLines(failed.toPath()));
	}
}
