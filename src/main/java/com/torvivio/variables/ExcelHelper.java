package com.torvivio.variables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JOptionPane;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * Informant will scan listing urls and compile the ASIN numbers and other
 * information in an excel sheet on the user's desktop.
 */
public class ExcelHelper {
    /**
     * Only product pages (URLs with /dp/) are scraped; the confirmation dialog shows either way,
     * unless the sheet could not be written.
     */
    public void getInfo() {

        String url = Constants.DRIVER.getCurrentUrl();
        if (url.contains("/dp/")) {
            // Throws if the page has no bylineInfo element.
            String brand = Constants.DRIVER.findElement(By.id("bylineInfo")).getText();
            HashSet<String> asins = new HashSet<>();

            // false means this page's ASIN was already seen this run, so nothing is written.
            if (getAllASINS(url, asins) && !editExcelFile(brand, asins)) {
                return;
            }
        }
        JOptionPane.showMessageDialog(null, "Info Scraped");
    }


    /**
     * Appends one row per ASIN to the first sheet of informant.xlsx on the desktop: ASIN in column
     * 0, brand in column 1, column 2 left for the title. The file must already exist and is
     * reopened and rewritten for each ASIN. If it cannot be, the user is told, the ASINs not
     * written count as unseen again and false is returned.
     */
    private boolean editExcelFile(String brand, HashSet<String> asins) {
        HashSet<String> unwritten = new HashSet<>(asins);
        try {
            for (String asin : asins) {
                File excelFile = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/informant.xlsx");
                XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(excelFile));
                XSSFSheet sheet = workbook.getSheetAt(0);
                // The row after the last used one.
                int nextRow = sheet.getLastRowNum() + 1;
                sheet.createRow(nextRow);
                for (int i = 0; i < 3; i++) {
                    sheet.getRow(nextRow).createCell(i);
                }
                sheet.getRow(nextRow).getCell(1).setCellValue(brand);
                sheet.getRow(nextRow).getCell(0).setCellValue(asin);
                FileOutputStream stream = new FileOutputStream(excelFile);
                workbook.write(stream);
                stream.close();
                workbook.close();
                unwritten.remove(asin);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            allASINS.removeAll(unwritten);
            JOptionPane.showMessageDialog(null, "informant.xlsx could not be written: " + e.getMessage());
            return false;
        }
    }

    /**
     * A method that goes through every row in the excel file and adds the product title
     * to it's corresponding asin number.
     */
    public void getAllTitles() {
        try {
            File excelFile = new File("C:/Users/" + System.getProperty("user.name") + "/Desktop/informant.xlsx");
            XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(excelFile));
            XSSFSheet sheet = workbook.getSheetAt(0);
            // Row 0 is skipped as a header.
            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                if (sheet.getRow(i).getCell(0).getStringCellValue() != null) {
                    try {
                        String title = sheet.getRow(i).getCell(2).getStringCellValue();
                        if (title.length() < 5) {
                            // reading a missing cell throws, so a short title is looked up again below
                            sheet.getRow(i).getCell(2000000).getStringCellValue();
                        }

                    } catch (NullPointerException e) {
                        // Looks up the title by ASIN and stores it in column 2.
                        Constants.DRIVER.get("https://www.amazon.com/dp/" + sheet.getRow(i).getCell(0).getStringCellValue());
                        Constants.WAIT.until(ExpectedConditions.visibilityOfElementLocated(By.id("productTitle")));
                        String title = Constants.DRIVER.findElement(By.id("productTitle")).getText();
                        sheet.getRow(i).createCell(2);
                        sheet.getRow(i).getCell(2).setCellValue(title);
                        System.out.println(title);
                    }
                }
            }
            // The browser is shut once the titles are saved; then the program exits. If they cannot
            // be saved, the browser stays open and Quit can be pressed again.
            FileOutputStream stream = new FileOutputStream(excelFile);
            workbook.write(stream);
            stream.close();
            workbook.close();
            Constants.DRIVER.close();
            Constants.DRIVER.quit();
            JOptionPane.showMessageDialog(null, "Complete!");
            System.exit(0);
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "informant.xlsx could not be written: " + e.getMessage());
        }
    }

    private boolean getAllASINS(String url, HashSet<String> asins) {

        // Takes the path segment after /dp/, e.g. a URL ending in /dp/B012345678/, /dp/B012345678
        // or /dp/B012345678?th=1 yields B012345678.
        String asin = url.substring(url.indexOf("/dp/") + 4).split("[/?]")[0];
        if (allASINS.contains(asin))
            return false;
        asins.add(asin);
        allASINS.add(asin);
        String pageSource = Constants.DRIVER.getPageSource();
        // Pages without variation data give just the one ASIN.
        if (!pageSource.contains("dimToAsinMapData"))
            return true;

        // Only text between these two markers is searched; both must be present.
        pageSource = pageSource.substring(pageSource.indexOf("ImageBlockMagnifierView"), pageSource.indexOf("thumbExperimentEnabledValue"));
        for (String line : pageSource.split("\"")) {
            // A variation ASIN is a quoted token of exactly 10 characters containing B0.
            if (line.contains("B0") && line.length() == 10 && !allASINS.contains(line)) {
                asins.add(line);
                allASINS.add(line);
            }
        }
        return true;
    }

    /**
     * Shared by every helper for the whole run, so a page whose main ASIN was already seen is
     * skipped.
     */
    private static ArrayList<String> allASINS = new ArrayList<String>();
}
