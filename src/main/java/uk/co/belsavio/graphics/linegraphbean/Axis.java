/*
 * Builds the drawable parts of one graph axis from min, max and tick spacing: a Line along the
 * axis and a Vector of labelled TickMark objects, both in data coordinates. Changing min, max or
 * colour rebuilds both, while changing the tick rebuilds only the ticks. draw paints the line and
 * then the ticks, relying on the given LineGraph to scale data values to pixels.
 */
package uk.co.belsavio.graphics.linegraphbean;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import uk.co.belsavio.utils.DoubleFormatter;

public class Axis implements Serializable {
	
	private double min;
	private double max;
	private double tick;
	private Color col;
	private String title;
	private Line ln;
	private Vector tms;
	private boolean horizontal;
	
	public Axis(boolean horizontal, double min, double max, double tick) {
		this(horizontal, min, max, tick, "");
	}
	
	public Axis(boolean horizontal, double min, double max, double tick, String title) {
		this(horizontal, min, max, tick, title, Color.white);
	}
	
	public Axis(boolean horizontal, double min, double max, double tick, String title, Color col) {
		this.horizontal = horizontal;
		this.min = min;
		this.max = max;
		this.tick = tick;
		this.title = title;
		this.col = col;
		setLine();
		setTickPoints();
	}

	/**
	 * A horizontal axis runs from (min, 0) to (max, 0) and a vertical one from (0, min) to (0,
	 * max), so the axis sits at zero on the other axis.
	 */
	private void setLine() {
		double a[] = {getMin(), getMax()};
		double b[] = {0, 0};
		if (horizontal)
			ln = new Line(a, b, getColour());
		else 
			ln = new Line(b, a, getColour());
	}
	
	private void setTickPoints() {

		tms = new Vector();
		// The cast truncates, so no tick goes past max: min 0, max 100 and tick 10 give 11 ticks
		// at 0 to 100, while max 95 gives 10 ticks ending at 90.
		int numberOfTickPoints = (int) (this.getRange()/this.getTick()) +1;
		for (int i=0; i<numberOfTickPoints; i++) {
			double labVal = min+i*this.getTick();
			TickMark tm;
			if (horizontal) {
				tm = new TickMark(min+i*this.getTick(), 0, true, 1, col);
				// Labels are formatted once here, so a DoubleFormatter change shows only after the
				// ticks are rebuilt.
				tm.setText(DoubleFormatter.toString(labVal));
				tms.addElement(tm);
			} else {                
				tm = new TickMark(0, min+i*this.getTick(), false, 1, col);
				tm.setText(DoubleFormatter.toString(labVal));
				tms.addElement(tm);
			}
		} 
	}
	
	public void setMin(double min) {
		this.min = min;
		setLine();
		setTickPoints();
	}

	public void setMax(double max) {
		this.max = max;
		setLine();
		setTickPoints();
	}

	public void setTick(double tick) {
		this.tick = tick;
		setTickPoints();
	}

	public void setColour(Color col) {
		this.col = col;
		setLine();
		setTickPoints();
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public double getTick() {
		return tick;
	}

	public String getTitle() {
		return title;
	}
	
	public double getRange() {
		return max - min;
	}

	public void draw (LineGraph gph, Graphics g) {
		ln.draw(gph, g);
		Enumeration it = tms.elements();
		while (it.hasMoreElements()) ((TickMark)it.nextElement()).draw(gph, g);
	}

	public Color getColour() {
		return col;
	}

}
