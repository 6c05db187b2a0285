/*
 * Mr Variations' frame: after ListerFrame's Start button has filled the size, color and quantity
 * lists and read the ASINs, startListing sizes the run and gives BriteVan its eight listing tasks,
 * from sign-in to pictures.
 */
package com.britevan.ui.frame;

import static com.meldelia.variables.Variables.*;

import com.britevan.BriteVan;
import com.meldelia.tasks.editing.EditDescriptionPage;
import com.meldelia.tasks.editing.EditKeywordsPage;
import com.meldelia.tasks.editing.EditPricePage;
import com.meldelia.tasks.editing.EditTitlePage;
import com.meldelia.tasks.editing.InputImages;
import com.meldelia.tasks.miscellaneous.SignIn;
import com.meldelia.tasks.navigation.NavigateToListing;
import com.meldelia.tasks.navigation.SelectCopyListing;
import com.meldelia.ui.frame.ListerFrame;

import java.util.Arrays;

/**
 * Mr Variations: one listing for every size, color and quantity, through The Lister Sr's tasks.
 */
public class BriteVanUI extends ListerFrame {

	public BriteVanUI() {
		super("Mr Variations");
	}

	@Override
	protected void startListing() {
		// One listing per size, color and quantity combination: 2 sizes, 3 colors and 2 quantities
		// give 12, and any empty list gives 0.
		LISTINGS_TO_DO = ALL_SIZES.size() * ALL_COLORS.size() * ALL_QUANTITES.size();
		BriteVan briteVan = new BriteVan();
		briteVan.getTaskList().addAll(Arrays.asList(new SignIn(), new NavigateToListing(), new SelectCopyListing(), new EditTitlePage(),
				new EditDescriptionPage(), new EditKeywordsPage(), new EditPricePage(), new InputImages()));
		// The run goes on its own thread, so the button's event thread returns at once and the
		// frame stays responsive.
		new Thread(briteVan::start).start();
	}
}
