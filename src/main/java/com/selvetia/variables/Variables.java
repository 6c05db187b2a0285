package com.selvetia.variables;

import java.util.ArrayList;

/**
 * The tracked order ids with their attempt counts (parallel lists), and how many of them have been
 * messaged in this run.
 */
public class Variables {

    public static ArrayList<String> ORDER_IDS = new ArrayList<String>();
    public static ArrayList<Integer> ORDER_ID_ATTEMPTS = new ArrayList<Integer>();
    public static int ORDER_IDS_DONE = 0;
}
