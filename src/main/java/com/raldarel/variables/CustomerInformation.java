package com.raldarel.variables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads the customers from customers.xlsx on the desktop, one customer a row under a header row
 * with the columns full name, address, address 2, city, state, zip, quantity and asin.
 */
public class CustomerInformation {

	private static final String DESKTOP = "C:/Users/" + System.getProperty("user.name") + "/Desktop/";

	public void getCustomerInfo() {
		HashMap<String, ArrayList<String>> columns = readSheet();
		Constants.FULL_NAMES = columns.get("full name");
		Constants.ADDRESSES = columns.get("address");
		Constants.ADDRESSES2 = columns.get("address 2");
		Constants.CITIES = columns.get("city");
		Constants.STATES = columns.get("state");
		Constants.ZIPS = columns.get("zip");
		Constants.ASINS = columns.get("asin");
		for (String quantity : columns.get("quantity")) {
			Constants.QUANTITIES.add(Integer.valueOf(quantity));
		}
	}

	/**
	 * Appends the current customer's row, tab separated, to FAILED_PURCHASES.txt on the desktop.
	 */
	public static void writeFailedOrder() {
		int i = Variables.customersCompleted;
		try (PrintWriter writer = new PrintWriter(new FileWriter(DESKTOP + "FAILED_PURCHASES.txt", true))) {
			writer.println(String.join("\t", Constants.FULL_NAMES.get(i), Constants.ADDRESSES.get(i), Constants.ADDRESSES2.get(i), Constants.CITIES.get(i),
					Constants.STATES.get(i), Constants.ZIPS.get(i), String.valueOf(Constants.QUANTITIES.get(i)), Constants.ASINS.get(i)));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves on to the next customer with none of its quantity ordered. After the last customer the
	 * run ends: the browser is closed and the program exits.
	 */
	public static void nextCustomer() {
		Variables.customersCompleted++;
		Variables.quantityCompleted = 0;
		if (Variables.customersCompleted >= Constants.FULL_NAMES.size()) {
			Constants.DRIVER.close();
			Constants.DRIVER.quit();
			JOptionPane.showMessageDialog(null, "All Orders Completed");
			System.exit(0);
		}
		Constants.DRIVER.get("https://www.amazon.com/");
	}

	/**
	 * Returns each column of the sheet by its header text, one string per data row, empty where a
	 * cell is missing; numbers are read as they show.
	 */
	private HashMap<String, ArrayList<String>> readSheet() {
		HashMap<String, ArrayList<String>> columns = new HashMap<>();
		DataFormatter formatter = new DataFormatter();
		try (XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(new File(DESKTOP + "customers.xlsx")))) {
			XSSFSheet sheet = workbook.getSheetAt(0);
			for (Cell header : sheet.getRow(0)) {
				ArrayList<String> values = new ArrayList<>();
				for (int i = 1; i <= sheet.getLastRowNum(); i++) {
					values.add(formatter.formatCellValue(sheet.getRow(i).getCell(header.getColumnIndex())));
				}
				columns.put(header.getStringCellValue(), values);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return columns;
	}
}
