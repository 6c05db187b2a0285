package com.raldarel.variables;

/**
 * The customer being bought for (its index in the Constants lists) and the units of its quantity
 * already ordered.
 */
public class Variables {

	public static int customersCompleted = 0;
	public static int quantityCompleted = 0;
}
