/*
 * Loads and saves the shared ALL_ASINS list through ASINS.txt on the user's desktop, one trimmed
 * ASIN per non-blank line. readASINFile empties the list first, so a missing or unreadable file
 * leaves the list empty rather than keeping old entries.
 */
package com.meldelia.variables;

import static com.meldelia.variables.Variables.ALL_ASINS;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The ASIN file on the desktop: ASINS.txt, one ASIN a line, in the order of the image folders.
 */
public class FileInformation {

	private static final File ASIN_FILE = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/ASINS.txt");

	public void readASINFile() {
		ALL_ASINS.clear();
		try (BufferedReader reader = new BufferedReader(new FileReader(ASIN_FILE))) {
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					ALL_ASINS.add(line.trim());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void writeASINFile() {
		// FileWriter without append replaces the whole file with the list's current contents.
		try (PrintWriter writer = new PrintWriter(new FileWriter(ASIN_FILE))) {
			for (String asin : ALL_ASINS) {
				writer.println(asin);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
