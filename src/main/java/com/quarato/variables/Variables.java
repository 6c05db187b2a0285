/*
 * Static lists of order IDs, addresses and seller names, shared by every class that imports them.
 */
package com.quarato.variables;

import java.util.ArrayList;

public class Variables {

	public static ArrayList<String> ORDER_IDS = new ArrayList<String>();
	public static ArrayList<String> ADDRESSES = new ArrayList<String>();
	public static ArrayList<String> SELLER_NAMES = new ArrayList<String>();
}
