package com.meldelia.ui.frame;

import com.meldelia.MeldeLiaMain;

/**
 * The Lister Sr: one new listing per ASIN left, each a size, color and quantity.
 */
public class MeldeLiaUI extends ListerFrame {

	public MeldeLiaUI() {
		super("The Lister Sr");
	}

	@Override
	protected void startListing() {
		new Thread(new MeldeLiaMain()).start();
	}
}
