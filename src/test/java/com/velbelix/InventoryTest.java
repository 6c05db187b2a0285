/*
 * Enters three search terms with quantities 5, 8 and 7, and expects quantity saves for chair
 * listings CH-1, CH-2 and CH-4 at 5 and lamp listing LA-1 at 7, with no sofa entry.
 */
package com.velbelix;

import static org.junit.Assert.assertEquals;

import com.main.Desk;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Test;

public class InventoryTest {

	@Test
	public void savesEachTermsQuantityOnItsMerchantListingsOnly() throws Exception {
		Desk.install();
		TheInventory.main(null);
		List<JTextArea> areas = Desk.find(JTextArea.class);
		areas.get(0).setText("chair\nsofa\nlamp\n");
		areas.get(1).setText("5\n8\n7\n");
		Desk.click("Start");

		assertEquals(Arrays.asList("quantity\tCH-1\tB0CH000001\t5", "quantity\tCH-2\tB0CH000002\t5", "quantity\tCH-4\tB0CH000004\t5",
				"quantity\tLA-1\tB0LA000001\t7"), Desk.log("quantity"));
	}
}
