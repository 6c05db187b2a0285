package com.torvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.Desk;
import com.torvivio.variables.Constants;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InformantTest {

	@Test
	public void getInfoWritesEachVariationOnceAndQuitAddsTitles() throws Exception {
		Desk.install();
		Desk.sheet("informant", new String[] { "ASIN", "Brand", "Title" });
		new InformatMain().start();
		Constants.DRIVER.get("https://www.amazon.com/dp/B0CHAIRRED/");
		Desk.click("Get Info");
		Desk.click("Get Info");
		assertEquals(4, Desk.rows("informant").size());
		Desk.click("Quit");
		assertTrue(Desk.exited(60));

		List<List<String>> rows = Desk.rows("informant");
		assertEquals(Arrays.asList("B0CHAIRBLU", "Acme", "Acme Chair Blue"), rows.stream().filter(r -> r.get(0).equals("B0CHAIRBLU")).findFirst().get());
		assertEquals(Arrays.asList("B0CHAIRRED", "Acme", "Acme Chair Red"), rows.stream().filter(r -> r.get(0).equals("B0CHAIRRED")).findFirst().get());
		assertEquals(Arrays.asList("B0PARENT01", "Acme", "Acme Chair Set"), rows.stream().filter(r -> r.get(0).equals("B0PARENT01")).findFirst().get());
	}
}
