/*
 * Drives TestApplet the way its host would, adding it to a window, calling init and showing it.
 * The button is then pressed through every demo step on the AWT event thread, checking the graph
 * after chosen steps and at the end.
 */
package uk.co.belsavio.graphics.linegraphbean;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class TestAppletTest {

	@Test
	public void buttonStepsThroughTheDemoToTheEnd() throws Exception {
		// The host's part: a window holding the applet, then init.
		Frame frame = new Frame();
		TestApplet applet = new TestApplet();
		frame.add(applet);
		applet.init();
		frame.setSize(500, 400);
		frame.setVisible(true);
		try {
			Button button = null;
			LineGraph graph = null;
			// Finds the button and the graph among the applet's direct children.
			for (Component c : applet.getComponents()) {
				if (c instanceof Button) button = (Button)c;
				if (c instanceof LineGraph) graph = (LineGraph)c;
			}
			assertEquals(Color.green, graph.getLine0Data().getCol());
			// Each press must find the button carrying the next label in this order.
			String[] labels = {"Add data", "Add axis labels", "Add more data", "Change colors", "Change axis range",
					"Set axis range auto", "Remove first data set", "Clear"};
			for (String label : labels) {
				assertEquals(label, button.getLabel());
				final Button pressed = button;
				// invokeAndWait returns only after the handler has run on the event thread, so the
				// checks that follow see its effects.
				EventQueue.invokeAndWait(() -> pressed.dispatchEvent(new ActionEvent(pressed, ActionEvent.ACTION_PERFORMED, label)));
				if (label.equals("Change axis range")) {
					assertEquals(-2, graph.getXAxisMin(), 1e-9);
					assertEquals(2, graph.getXAxisMax(), 1e-9);
					assertFalse(graph.getXAxisAuto());
				}
				if (label.equals("Remove first data set"))
					assertEquals(2, graph.getData().length);
			}
			// After the last step the button reads "The End" and is disabled, and the graph is
			// empty.
			assertEquals("The End", button.getLabel());
			assertFalse(button.isEnabled());
			assertEquals(0, graph.getData().length);
		} finally {
			frame.dispose();
		}
	}
}
