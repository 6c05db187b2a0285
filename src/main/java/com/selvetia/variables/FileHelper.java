package com.selvetia.variables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Keeps the tracked orders in ORDER_IDS.txt on the desktop, one "order id,attempts" a line, and
 * moves orders that have had MAX_ATTEMPTS removal requests to FAILED_ORDERS.txt.
 */
public class FileHelper {

    public static HashSet<String> FAILED_ORDERS = new HashSet<String>();

    private static final int MAX_ATTEMPTS = 5;
    private static final String DESKTOP = "C:/Users/" + System.getProperty("user.name") + "/Desktop/";

    /**
     * Returns the tracked order ids and fills ORDER_ID_ATTEMPTS with their counts, in file order.
     * No file means no tracked orders.
     */
    public ArrayList<String> getAllOrders() {
        ArrayList<String> orderIDS = new ArrayList<>();
        Variables.ORDER_ID_ATTEMPTS.clear();
        File ordersFile = new File(DESKTOP + "ORDER_IDS.txt");
        if (!ordersFile.exists()) {
            return orderIDS;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(ordersFile))) {
            String line = null;
            while ((line = reader.readLine()) != null && line.contains(",")) {
                orderIDS.add(line.substring(0, line.indexOf(",")));
                Variables.ORDER_ID_ATTEMPTS.add(Integer.valueOf(line.substring(line.indexOf(",") + 1).trim()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orderIDS;
    }

    /**
     * Writes each id with its attempt count from ORDER_ID_ATTEMPTS.
     */
    public void updateOrders(ArrayList<String> orderIDS) {
        write("ORDER_IDS.txt", orderIDS, false, true);
    }

    /**
     * The first ORDER_IDS_DONE orders were messaged in this run: each gets one more attempt, and
     * those that reach MAX_ATTEMPTS leave the orders file for FAILED_ORDERS.txt.
     */
    public void updateAttemptNumbers() {
        ArrayList<String> failedIDS = new ArrayList<>();
        for (int i = Variables.ORDER_IDS_DONE - 1; i >= 0; i--) {
            Variables.ORDER_ID_ATTEMPTS.set(i, Variables.ORDER_ID_ATTEMPTS.get(i) + 1);
            if (Variables.ORDER_ID_ATTEMPTS.get(i) >= MAX_ATTEMPTS) {
                failedIDS.add(0, Variables.ORDER_IDS.remove(i));
                Variables.ORDER_ID_ATTEMPTS.remove(i);
            }
        }
        updateOrders(Variables.ORDER_IDS);
        FAILED_ORDERS.addAll(failedIDS);
        write("FAILED_ORDERS.txt", failedIDS, true, false);
    }

    private void write(String fileName, ArrayList<String> orderIDS, boolean append, boolean withAttempts) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(DESKTOP + fileName, append))) {
            for (int i = 0; i < orderIDS.size(); i++) {
                writer.println(withAttempts ? orderIDS.get(i) + "," + Variables.ORDER_ID_ATTEMPTS.get(i) : orderIDS.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
