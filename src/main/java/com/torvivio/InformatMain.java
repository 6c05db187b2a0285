/*
 * Starts the scraper by loading the Amazon home page in the shared browser, then showing the
 * control window.
 */
package com.torvivio;

import com.torvivio.ui.Frame;
import com.torvivio.variables.Constants;

public class InformatMain {


    public static void main(String[] args) {
        InformatMain informat = new InformatMain();
        informat.start();
    }
    public void start(){
        Constants.DRIVER.get("https://www.amazon.com");
        new Frame().setVisible(true);
    }
}
