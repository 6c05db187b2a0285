/*
 * Fills in judge.xlsx on the user's Desktop by matching its rows against a downloaded shipping
 * export and a sellers workbook. The static lists in Variables carry data between steps, so start
 * must call them in this order. First it loads addresses and order IDs and fills missing IDs by
 * address. Then it writes the IDs to column 0, reloads them, looks up each order's store name and
 * writes the names to column 2. Last, it maps the names to seller IDs in column 1. All reads go
 * through getExcelTab, and each write step reopens, edits and saves the whole workbook.
 */
package com.quarato;

import com.quarato.variables.ShipstationHelper;
import com.quarato.variables.Variables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class JudgeMain {
	/**
	 * Desktop-relative path of the export without extension, set first in start and read by every
	 * later lookup.
	 */
	private String shipstationFileName = "";

	public void start() {

		shipstationFileName = getShipstationFilename();
		getCustomerInfo();
		getOrderId();
		inputOrderIDS();
		getSellerNames();
		inputSellerNames();
		inputSellerId();
		JOptionPane.showMessageDialog(null, "Order IDs Filled In!");

	}

	/**
	 * Takes the first entry listed in the Desktop ShipStation folder and cuts its name at the
	 * first dot, so "orders.xlsx" becomes "ShipStation/orders", the form getExcelTab expects
	 * before adding ".xlsx".
	 */
	private String getShipstationFilename() {

		ShipstationHelper helper = new ShipstationHelper();
		helper.downloadExcelFile();

		String fileName = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/ShipStation/").listFiles()[0].getName();

		return "ShipStation/" + fileName.substring(0, fileName.indexOf("."));
	}

	/**
	 * Entry i goes to data row i + 1; those rows exist because inputOrderIDS created any that were
	 * missing.
	 */
	private void inputSellerNames() {
		try {
			File excelFile = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/judge.xlsx");
			XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(excelFile));
			XSSFSheet sheet = workbook.getSheetAt(0);

			for (int i = 0; i < Variables.SELLER_NAMES.size(); i++) {
				sheet.getRow(i + 1).createCell(2);
				sheet.getRow(i + 1).getCell(2).setCellValue(Variables.SELLER_NAMES.get(i));

			}

			FileOutputStream stream = new FileOutputStream(excelFile);
			workbook.write(stream);
			stream.close();

			workbook.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void getSellerNames() {
		// Reloaded because inputOrderIDS emptied the list; the sheet now holds the IDs it wrote.
		Variables.ORDER_IDS = getExcelTab("judge", "order id");

		ArrayList<String> shipstationOrderIDs = getExcelTab(shipstationFileName, "OrderNumber");
		ArrayList<String> shipstationSellerNames = getExcelTab(shipstationFileName, "OrderStoreName");

		for (int i = 0; i < Variables.ORDER_IDS.size(); i++) {
			int sellerNameIndex = shipstationOrderIDs.indexOf(Variables.ORDER_IDS.get(i));
			if (sellerNameIndex != -1) {
				Variables.SELLER_NAMES.add(shipstationSellerNames.get(sellerNameIndex));
			} else {
				// Keeps the names in step with the rows; "null" marks an order not in the export.
				Variables.SELLER_NAMES.add("null");
			}

		}

	}

	/**
	 * Only "null" entries are filled, from the first export row whose street contains the judge
	 * row's address; unmatched IDs stay "null".
	 */
	private void getOrderId() {
		ArrayList<String> addresses = getExcelTab(shipstationFileName, "OrderShipStreet1");
		ArrayList<String> orderIDs = getExcelTab(shipstationFileName, "OrderNumber");
		for (int i = 0; i < Variables.ORDER_IDS.size(); i++) {
			String orderID = Variables.ORDER_IDS.get(i);

			if (orderID.equals("null")) {
				int orderIndex = getOrderIndex(addresses, Variables.ADDRESSES.get(i));
				if (orderIndex != -1) {
					Variables.ORDER_IDS.set(i, orderIDs.get(orderIndex));
				}
			}
		}

	}

	private int getOrderIndex(ArrayList<String> addresses, String address) {
		for (int i = 0; i < addresses.size(); i++) {
			// Substring match, first hit wins: an export street "12 Main St Apt 4" matches a judge
			// address "12 Main St".
			if (addresses.get(i).contains(address)) {
				return i;
			}
		}
		return -1;
	}

	private void inputSellerId() {
		try {
			ArrayList<String> sellerNames = getExcelTab("sellers", "seller name");
			ArrayList<String> sellerIDS = getExcelTab("sellers", "seller id");

			// Rereads names from the saved sheet; the first sellers row with an exactly equal name
			// supplies the ID, else "null" is written.
			Variables.SELLER_NAMES = getExcelTab("judge", "seller name");

			File excelFile = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/judge.xlsx");
			XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(excelFile));
			XSSFSheet sheet = workbook.getSheetAt(0);

			for (int i = 0; i < Variables.SELLER_NAMES.size(); i++) {
				boolean foundSeller = false;
				for (int j = 0; j < sellerNames.size(); j++) {
					if (Variables.SELLER_NAMES.get(i).equals(sellerNames.get(j))) {
						sheet.getRow(i + 1).createCell(1);
						sheet.getRow(i + 1).getCell(1).setCellValue(sellerIDS.get(j));

						foundSeller = true;
						break;
					}
				}

				if (foundSeller == false) {
					sheet.getRow(i + 1).createCell(1);
					sheet.getRow(i + 1).getCell(1).setCellValue("null");
				}

			}

			FileOutputStream stream = new FileOutputStream(excelFile);
			workbook.write(stream);
			stream.close();

			workbook.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void inputOrderIDS() {
		try {
			File excelFile = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/judge.xlsx");
			XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(excelFile));
			XSSFSheet sheet = workbook.getSheetAt(0);

			// Consumes ORDER_IDS from the front; getExcelTab gave one entry per row up to
			// getLastRowNum, so the list runs out on the last row.
			for (int i = 1; i <= sheet.getLastRowNum(); i++) {
				// An empty row gets its placeholder too, so the later steps find a row for each ID.
				if (sheet.getRow(i) == null) {
					sheet.createRow(i);
				}
				sheet.getRow(i).createCell(0);
				sheet.getRow(i).getCell(0).setCellValue(Variables.ORDER_IDS.get(0));
				Variables.ORDER_IDS.remove(0);
			}

			FileOutputStream stream = new FileOutputStream(excelFile);
			workbook.write(stream);
			stream.close();

			workbook.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void getCustomerInfo() {
		Variables.ADDRESSES = getExcelTab("judge", "address line 1");
		Variables.ORDER_IDS = getExcelTab("judge", "order id");

	}

	/**
	 * Finds the row-0 header equal to columnName and returns that column's strings for rows 1
	 * onward, list index 0 being row 1.
	 */
	private ArrayList<String> getExcelTab(String fileName, String columnName) {
		ArrayList<String> values = new ArrayList<>();

		try {
			File excelFile = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/" + fileName + ".xlsx");
			XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(excelFile));
			XSSFSheet sheet = workbook.getSheetAt(0);

			int cellNumber = -1;
			for (int i = 0; i < sheet.getRow(0).getLastCellNum(); i++) {
				if (sheet.getRow(0).getCell(i) != null && sheet.getRow(0).getCell(i).getStringCellValue().equals(columnName)) {
					cellNumber = i;
					break;
				}
			}

			for (int i = 1; i <= sheet.getLastRowNum(); i++) {
				try {
					values.add(sheet.getRow(i).getCell(cellNumber).getStringCellValue());
				} catch (NullPointerException e) {
					// A missing row or cell throws NullPointerException and becomes "null",
					// keeping the list aligned with row numbers.
					values.add("null");
				}

			}

			workbook.close();

			return values;

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after an IOException, so callers get null instead of a list.
		return null;
	}
}
