/*
 * Shows a flowing set of fixed-size buttons, one per automation tool, and starts the chosen tool
 * when one is clicked. The constructor creates the buttons, makes the panel each one's listener,
 * then adds them in display order. A click hides the panel, disposes the owning frame and hands
 * control to that tool's entry point. The frame reference is supplied separately through
 * setMainFrame and must be set before the first click.
 */
package com.main.ui.components;

import com.fendaria.AToZ;
import com.raldarel.AmazonBuyer;
import com.lannenex.AmazonBuyer2;
import com.doctor.DeleterMain;
import com.selvetia.SelveTia;
import com.torvivio.InformatMain;
import com.velbelix.TheInventory;
import com.janitor.JanitorMain;
import com.quarato.JudgeMain;
import com.limiter.LimiterMain;
import com.meldelia.MeldeLiaMain;
import com.britevan.BriteVan;
import com.messanger.Messanger;
import com.mrax.MrAX;
import com.photographer.Photographer;
import com.preparer.Secretary;
import com.pricechanger.ThePricer;
import com.ranker.AmazonRanker;
import com.scraper.ASINScraper;
import com.terminator.TerminatorMain;
import com.tracker.TrackerMain;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel implements ActionListener {

	private JButton buyer;
	private JButton buyer2;
	private JButton scraper;
	private JButton ranker;
	private JButton tracker;
	private JButton doctor;
	private JButton meldeLia;
	private JButton inventoryManager;
	private JButton priceChanger;
	private JButton messanger;
	private JButton briteVan;
	private JButton photographer;
	private JButton selveTia;
	private JButton terminatorButton;
	private JButton limiter;
	private JButton janitor;
	private JButton secretary;
	private JButton mrax;
	private JButton atoz;
	private JButton informat;
	private JButton judge;
	/**
	 * This is the owning window, disposed on every click. It stays null until setMainFrame is
	 * called, so a click before then fails at dispose.
	 */
	private JFrame mainFrame;

	/**
	 * Order matters here: componentDetails must create the buttons before addComponents adds them,
	 * because the fields are null until then.
	 */
	public ButtonPanel() {
		panelDetails();
		componentDetails();
		addComponents();
	}

	/**
	 * The order of the add calls sets the left-to-right, top-to-bottom order in the FlowLayout,
	 * which wraps to a new row once the panel width is filled.
	 */
	private void addComponents() {
		add(buyer);
		add(buyer2);
		add(scraper);
		add(ranker);
		add(tracker);
		add(doctor);
		add(meldeLia);
		add(inventoryManager);
		add(priceChanger);

		add(messanger);
		add(briteVan);
		add(photographer);
		add(selveTia);
		add(terminatorButton);
		add(limiter);
		add(janitor);
		add(secretary);
		add(mrax);

		add(atoz);
		add(informat);
		add(judge);
	}

	private void componentDetails() {
		buyer = new JButton("The Buyer");
		newButton(buyer);
		buyer2 = new JButton("The Buyer JR");
		newButton(buyer2);
		scraper = new JButton("The Scraper");
		newButton(scraper);
		ranker = new JButton("The Ranker");
		newButton(ranker);
		tracker = new JButton("The Tracker");
		newButton(tracker);
		doctor = new JButton("The Doctor");
		newButton(doctor);
		meldeLia = new JButton("The Lister Sr");
		newButton(meldeLia);
		inventoryManager = new JButton("The Inventory");
		newButton(inventoryManager);
		priceChanger = new JButton("The Pricer");
		newButton(priceChanger);
		messanger = new JButton("The Messanger");
		newButton(messanger);
		briteVan = new JButton("Mr Variations");
		newButton(briteVan);
		photographer = new JButton("The Photographer");
		newButton(photographer);
		selveTia = new JButton("The Feedback Fighter");
		newButton(selveTia);
		terminatorButton = new JButton("The Terminator");
		newButton(terminatorButton);
		limiter = new JButton("The Limiter");
		newButton(limiter);
		janitor = new JButton("The Janitor");
		newButton(janitor);
		secretary = new JButton("The Secretary");
		newButton(secretary);
		mrax = new JButton("Mr AX");
		newButton(mrax);
		atoz = new JButton("Mr A-Z");
		newButton(atoz);
		informat = new JButton("The Informant");
		newButton(informat);
		judge = new JButton("The Judge");
		newButton(judge);
	}

	private void panelDetails() {
		this.setLayout(new FlowLayout());
	}

	/**
	 * This runs on the Swing event thread, so the chosen tool's entry point also starts on that
	 * thread. The window is torn down before dispatch, so it is gone even if no branch matches.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		Object src = event.getSource();

		setVisible(false);
		mainFrame.dispose();

		// Each branch compares the source with one button field. Most tools start through their
		// static main with a null argument, while the Terminator, A-Z, Informant and Judge tools
		// are instantiated and given a start call instead.
		if (src.equals(buyer)) {
			AmazonBuyer.main(null);
		} else if (src.equals(buyer2)) {
			AmazonBuyer2.main(null);
		} else if (src.equals(scraper)) {
			ASINScraper.main(null);
		} else if (src.equals(ranker)) {
			AmazonRanker.main(null);
		} else if (src.equals(tracker)) {
			TrackerMain.main(null);
		} else if (src.equals(doctor)) {
			DeleterMain.main(null);
		} else if (src.equals(meldeLia)) {
			MeldeLiaMain.main(null);
		} else if (src.equals(inventoryManager)) {
			TheInventory.main(null);
		} else if (src.equals(priceChanger)) {
			ThePricer.main(null);
		} else if (src.equals(messanger)) {
			Messanger.main(null);
		} else if (src.equals(briteVan)) {
			BriteVan.main(null);
		} else if (src.equals(photographer)) {
			Photographer.main(null);
		} else if (src.equals(selveTia)) {
			SelveTia.main(null);
		} else if (src.equals(terminatorButton)) {
			new TerminatorMain().start();
		} else if (src.equals(limiter)) {
			LimiterMain.main(null);
		} else if (src.equals(janitor)) {
			JanitorMain.main(null);
		} else if (src.equals(secretary)) {
			Secretary.main(null);
		} else if (src.equals(mrax)) {
			MrAX.main(null);
		} else if (src.equals(atoz)) {
			new AToZ().start();
		} else if (src.equals(informat)) {
			new InformatMain().start();
		} else if (src.equals(judge)) {
			new JudgeMain().start();
		}

	}

	/**
	 * Every button gets the same 150 by 25 preferred size and this panel as its listener, which
	 * routes all clicks to actionPerformed.
	 */
	public void newButton(JButton button) {
		button.setPreferredSize(new Dimension(150, 25));
		button.addActionListener(this);
	}

	public void setMainFrame(JFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

}
