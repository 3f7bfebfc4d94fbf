/*
 * Checks LineGraph as a bean and as a drawn component. The tests cover defaults, adding, replacing
 * and removing lines with the axes following the data, manual axis settings, titles and colours,
 * the text form of the data, decimal places, painting and a serialization round trip. The screen
 * tests place the graph in a Frame through show, then capture the MyCanvas child's pixels with a
 * Robot in picture and count exact colour matches with count. The frame field carries the window
 * from show to the @After hook, which disposes it.
 */
package uk.co.belsavio.graphics.linegraphbean;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.After;
import org.junit.Test;

public class LineGraphTest {

	private Frame frame;

	@After
	public void disposeFrame() {
		// Disposing the window releases its native resources, so no window from one test stays
		// open into the next.
		if (frame != null) frame.dispose();
	}

	private void show(LineGraph graph) {
		frame = new Frame();
		frame.add(graph);
		frame.setSize(400, 300);
		// The frame must be visible before picture runs, because getLocationOnScreen throws while
		// the component is not showing.
		frame.setVisible(true);
	}

	/** The canvas as it is on screen, once every pending paint has run. */
	private int[] picture(LineGraph graph) throws Exception {
		Robot robot = new Robot();
		// The first wait drains the event queue, the delay gives native painting time, and the
		// second wait runs any repaints posted during the delay.
		robot.waitForIdle();
		robot.delay(500);
		robot.waitForIdle();
		// Only the MyCanvas child is captured, so the pixels counted come from the drawing area
		// and not from the rest of the graph component.
		for (Component c : graph.getComponents())
			if (c instanceof LineGraph.MyCanvas) {
				BufferedImage image = robot.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
				// With scansize equal to the width, the array is row-major and holds width ×
				// height packed ARGB ints.
				return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
			}
		// Null is returned only when the graph has no MyCanvas child.
		return null;
	}

	private int count(int[] picture, Color col) {
		int n = 0;
		// The alpha byte is masked off both sides, so an opaque screen pixel matches the Color's
		// RGB exactly. Blended edge shades are not counted.
		for (int rgb : picture) if ((rgb & 0xffffff) == (col.getRGB() & 0xffffff)) n++;
		return n;
	}

	private static double[] values(double... v) {
		// Varargs hands back the array itself, so a call such as values(0, 10) builds an x or y
		// array inline.
		return v;
	}

	@Test
	public void beanWithNoSetupShowsSampleSquares() {
		LineGraph graph = new LineGraph();
		assertEquals("test", graph.getTitle());
		assertArrayEquals(new String[] {"0.0,0.0;1.0,1.0;2.0,4.0;3.0,9.0;4.0,16.0;5.0,25.0;6.0,36.0;7.0,49.0;"}, graph.getData());
	}

	@Test
	public void addDataCountsLinesPicksColoursAndAutoAxesFollow() {
		LineGraph graph = new LineGraph("t");
		// addData returns the number of lines after the add.
		assertEquals(1, graph.addData(values(0, 10), values(0, 100), Color.red));
		assertEquals(Color.red, graph.getLineData(0).getCol());
		// Span padded by a tenth each side, tick a tenth of the span.
		assertEquals(-1, graph.getXAxisMin(), 1e-9);
		assertEquals(11, graph.getXAxisMax(), 1e-9);
		assertEquals(1, graph.getXAxisTick(), 1e-9);
		// The same rule applies on y: a span of 100 pads by 10, giving -10 to 110 with a tick of
		// 10.
		assertEquals(-10, graph.getYAxisMin(), 1e-9);
		assertEquals(110, graph.getYAxisMax(), 1e-9);
		assertEquals(10, graph.getYAxisTick(), 1e-9);
		// When no colour is passed, a colour is chosen for the line. The test checks only that it
		// is a pure hue, with full saturation and brightness.
		assertEquals(2, graph.addData(values(20, 30), values(0, 1)));
		Color hue = graph.getLineData(1).getCol();
		float[] hsb = Color.RGBtoHSB(hue.getRed(), hue.getGreen(), hue.getBlue(), null);
		assertEquals(1, hsb[1], 1e-6);
		assertEquals(1, hsb[2], 1e-6);
		// x now spans 0 to 30 over both lines, so the maximum is 30 + 3 = 33.
		assertEquals(33, graph.getXAxisMax(), 1e-9);
		// An explicit null colour gives blue, unlike the two-argument overload.
		assertEquals(3, graph.addData(values(0, 1), values(0, 1), null));
		assertEquals(Color.blue, graph.getLineData(2).getCol());
	}

	@Test
	public void replaceAndRemoveLines() {
		LineGraph graph = new LineGraph("t");
		graph.addData(values(0, 1), values(0, 1), Color.magenta);
		graph.addData(values(0, 1), values(0, 1), Color.green);
		// setData at index 0 replaces that line, so the count stays 2, and the null colour again
		// becomes blue.
		assertEquals(2, graph.setData(values(0, 2), values(0, 2), 0, null));
		assertEquals(Color.blue, graph.getLine0Data().getCol());
		// Only 0 to 2 remains on x, so the maximum is 2 + 0.2.
		assertEquals(2.2, graph.getXAxisMax(), 1e-9);
		Line pink = new Line(values(0, 40), values(0, 20), Color.pink);
		graph.setLineData(1, pink);
		assertSame(pink, graph.getLineData(1));
		// The pink line spans x 0 to 40 and y 0 to 20, so the padded maxima are 44 and 22.
		assertEquals(44, graph.getXAxisMax(), 1e-9);
		assertEquals(22, graph.getYAxisMax(), 1e-9);
		graph.setLine0Data(new Line(values(-10, 0), values(0, 1), Color.red));
		// x now spans -10 to 40, a span of 50, so the minimum is -10 - 5 = -15.
		assertEquals(-15, graph.getXAxisMin(), 1e-9);
		graph.removeData(0);
		// Removing index 0 shifts the later lines down by one.
		assertSame(pink, graph.getLine0Data());
		assertNull(graph.getLineData(1));
		// Out-of-range indices on either side return null instead of throwing.
		assertNull(graph.getLineData(-1));
		graph.clear();
		assertEquals(0, graph.getData().length);
	}

	@Test
	public void manualAxisTurnsAutoOffUntilAutoIsOnAgain() {
		LineGraph graph = new LineGraph("t");
		graph.addData(values(0, 10), values(0, 10), Color.red);
		graph.setXAxisMin(-2);
		// Setting one x value turns off auto for x only. y stays auto until a y value is set.
		assertFalse(graph.getXAxisAuto());
		assertTrue(graph.getYAxisAuto());
		graph.setYAxisTick(5);
		assertFalse(graph.getYAxisAuto());
		graph.addData(values(0, 100), values(0, 100), Color.red);
		// x stays manual: min -2 with the old max of 11 gives a range of 13. y was frozen at -1 to
		// 11 when its tick was set, so the new data up to 100 does not widen it.
		assertEquals(13, graph.getXRange(), 1e-9);
		assertEquals(12, graph.getYRange(), 1e-9);
		assertEquals(5, graph.getYAxisTick(), 1e-9);
		graph.setXAxisAuto(true);
		// Turning x auto back on recomputes from both lines: 0 to 100 pads to -10 to 110 with a
		// tick of 10. y stays manual.
		assertEquals(-10, graph.getXAxisMin(), 1e-9);
		assertEquals(10, graph.getXAxisTick(), 1e-9);
		assertEquals(12, graph.getYRange(), 1e-9);
	}

	@Test
	public void titlesColoursBackgroundAndFont() {
		LineGraph graph = new LineGraph("t");
		graph.setTitle("Sales");
		graph.setXTitle("month");
		graph.setYTitle("pounds");
		graph.setTitleColour(Color.red);
		graph.setBackground(Color.blue);
		Font font = new Font("Serif", Font.BOLD, 14);
		graph.setFont(font);
		assertEquals(Arrays.asList("Sales", "month", "pounds"), Arrays.asList(graph.getTitle(), graph.getXTitle(), graph.getYTitle()));
		assertEquals(Color.red, graph.getTitleColour());
		assertEquals(Color.blue, graph.getBackground());
		// The font is returned as the same instance that was set.
		assertSame(font, graph.getFont());
	}

	@Test
	public void dataAsTextReadsAndReplacesLinesAndRejectsMalformedText() {
		LineGraph graph = new LineGraph("t");
		// Each string holds "x,y;" pairs. Input may omit the last semicolon, but output always
		// ends with one and writes the values as doubles.
		graph.setData(new String[] {"0,0;1,2;", "5,5;6,7"});
		assertArrayEquals(new String[] {"0.0,0.0;1.0,2.0;", "5.0,5.0;6.0,7.0;"}, graph.getData());
		graph.setData(1, "3,4;8,9;");
		assertEquals("3.0,4.0;8.0,9.0;", graph.getData(1));
		// A pair without a comma raises NoSuchElementException.
		assertThrows(NoSuchElementException.class, () -> graph.setData(0, "1;2"));
		// Text that is not numeric raises NumberFormatException.
		assertThrows(NumberFormatException.class, () -> graph.setData(new String[] {"a,b;"}));
	}

	@Test
	public void decimalPlacesRelabelShownTicks() throws Exception {
		LineGraph graph = new LineGraph("t");
		graph.addData(values(0, 2), values(0, 2), Color.red);
		// The current value is kept so that the finally block can restore it.
		int places = graph.getDecimalPlaces();
		// A bean builder sets it before the graph is on screen.
		new LineGraph("off screen").setDecimalPlaces(places);
		show(graph);
		try {
			int[] before = picture(graph);
			graph.setDecimalPlaces(0);
			assertEquals(0, graph.getDecimalPlaces());
			// Relabelling the ticks with zero places must change the pixels on screen.
			assertFalse(Arrays.equals(before, picture(graph)));
		} finally {
			graph.setDecimalPlaces(places);
		}
	}

	@Test
	public void canvasPaintsLinesAndAxes() throws Exception {
		// Before the canvas is on screen there is nothing to draw on.
		new LineGraph("off screen").reDo();
		LineGraph graph = new LineGraph("t");
		graph.addData(values(0, 10), values(0, 10), Color.magenta);
		graph.addData(values(0, 10), values(10, 0), Color.green);
		graph.setXAxisColour(Color.orange);
		graph.setYAxisColour(Color.yellow);
		show(graph);
		int[] picture = picture(graph);
		// The threshold of 100 pixels shows that each line and axis was really drawn, while
		// leaving room for pixels lost to overlaps and edges.
		assertTrue(count(picture, Color.magenta) > 100);
		assertTrue(count(picture, Color.green) > 100);
		assertTrue(count(picture, Color.orange) > 100);
		assertTrue(count(picture, Color.yellow) > 100);
		graph.clear();
		picture = picture(graph);
		// After clear the lines are gone, but the axes are still drawn.
		assertEquals(0, count(picture, Color.magenta));
		assertTrue(count(picture, Color.orange) > 100);
	}

	@Test
	public void graphReadsBackWithLinesAndTitles() throws Exception {
		LineGraph graph = new LineGraph("saved");
		graph.addData(values(0, 1), values(2, 3), Color.red);
		graph.setXTitle("x");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(graph);
		out.close();
		// The serialized bytes are read back as a new graph, whose title, axis title, data and
		// line colour must survive.
		LineGraph copy = (LineGraph)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("saved", copy.getTitle());
		assertEquals("x", copy.getXTitle());
		assertEquals("0.0,2.0;1.0,3.0;", copy.getData(0));
		assertEquals(Color.red, copy.getLineData(0).getCol());
	}
}
