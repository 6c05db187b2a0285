/*
 * Drives the Informant through its Get Info and Quit buttons on product pages, and checks the
 * informant sheet's rows after each step.
 */
package com.torvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.Desk;
import com.torvivio.variables.Constants;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InformantTest {

	@Test
	public void getInfoWritesEachVariationOnceRetriesAnUnwrittenPageAndQuitAddsTitles() throws Exception {
		Desk.install();
		Desk.sheet("informant", new String[] { "ASIN", "Brand", "Title" });
		new InformatMain().start();
		Constants.DRIVER.get("https://www.amazon.com/dp/B0CHAIRRED/");
		Desk.click("Get Info");
		Constants.DRIVER.get("https://www.amazon.com/dp/B0CHAIRBLU");
		Desk.click("Get Info");
		// The header plus three rows after two chair pages means those pages wrote three ASINs
		// once each, B0PARENT01 among them.
		assertEquals(4, Desk.rows("informant").size());
		File sheet = new File(Desk.DESKTOP, "informant.xlsx"), aside = new File(Desk.DESKTOP, "aside.xlsx");
		// With the sheet moved aside the lamp page cannot be written, so the next Get Info after
		// the sheet returns must add the lamp row.
		sheet.renameTo(aside);
		Constants.DRIVER.get("https://www.amazon.com/dp/B0LAMP0001/");
		Desk.click("Get Info");
		aside.renameTo(sheet);
		Desk.click("Get Info");
		assertEquals(5, Desk.rows("informant").size());
		Desk.click("Quit");
		// Quit must end the tool by System.exit within 60 seconds, and the final rows must then
		// carry brands and titles.
		assertTrue(Desk.exited(60));

		List<List<String>> rows = Desk.rows("informant");
		assertEquals(Arrays.asList("B0CHAIRBLU", "Acme", "Acme Chair Blue"), rows.stream().filter(r -> r.get(0).equals("B0CHAIRBLU")).findFirst().get());
		assertEquals(Arrays.asList("B0CHAIRRED", "Acme", "Acme Chair Red"), rows.stream().filter(r -> r.get(0).equals("B0CHAIRRED")).findFirst().get());
		assertEquals(Arrays.asList("B0PARENT01", "Acme", "Acme Chair Set"), rows.stream().filter(r -> r.get(0).equals("B0PARENT01")).findFirst().get());
		assertEquals(Arrays.asList("B0LAMP0001", "Lumo", "Lumo Desk Lamp"), rows.get(4));
	}
}
