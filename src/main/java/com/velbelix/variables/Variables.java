package com.velbelix.variables;

import java.util.ArrayList;

/**
 * The search terms and their quantity options from the frame, and the parallel lists of the
 * listings found: SKU, ASIN and the quantity to save.
 */
public class Variables {

	public static ArrayList<String> SEARCH_TERMS = new ArrayList<String>();
	public static ArrayList<String> QUANTITY_OPTIONS = new ArrayList<String>();
	public static ArrayList<String> LISTING_SKUS = new ArrayList<String>();
	public static ArrayList<String> LISTING_ASINS = new ArrayList<String>();
	public static ArrayList<String> QUANTITIES = new ArrayList<String>();
}
