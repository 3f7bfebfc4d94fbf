/*
 * Draws one tick at a data point: a short stroke perpendicular to its axis and an optional text
 * label, set later with setText. It scales to pixels with the same axis min and range as Line,
 * read from the LineGraph at each draw.
 */
package uk.co.belsavio.graphics.linegraphbean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

public class TickMark implements Serializable {
	private double x;
	private double y;
	private int xd;
	private int yd;
	private Color col;
	private String title;
	private boolean isXaxis;

	public TickMark(double x, double y, boolean isXaxis) {
		this(x, y, isXaxis, 1);
	}
	
	public TickMark(double x, double y, boolean isXaxis, int d) {
		this(x, y, isXaxis, d, Color.white);
	}
	
	public TickMark(double x, double y, boolean isXaxis, int d, Color col) {
		this.x = x;
		this.y = y;
		this.col = col;
		this.isXaxis = isXaxis;
		// x-axis ticks point up by d pixels, and y-axis ticks point right by d pixels.
		if (isXaxis) {
			yd = d;
			xd = 0;
		} else {
			xd = d;
			yd = 0;
		}
		title = null;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setXD(int xd) {
		this.xd = xd;
	}

	public void setYD(int yd) {
		this.yd = yd;
	}

	public void draw(LineGraph gph, Graphics g) {
		Dimension d = gph.getDrawAreaSize();
		double xm = d.width/gph.getXRange(); // multiplier
		double xs = gph.getXAxisMin(); // subtractor
		double ym = d.height/gph.getYRange(); // multiplier
		double ys = gph.getYAxisMin(); // subtractor

		if (g!=null) {
			g.setColor(col);
			// Screen y grows downward, so subtracting yd draws the stroke upward.
			g.drawLine((int)((x-xs)*xm), (int)(d.height-(y-ys)*ym-1),
					(int)((x-xs)*xm)+xd, (int)(d.height-(y-ys)*ym-yd-1));
			if (title!=null) {
				int fontHeight;
				// x-axis labels sit one ascent below the tick and are centred on it. y-axis labels
				// end xd pixels left of the tick, with the baseline half an ascent below it, so
				// the text is roughly centred vertically.
				if (isXaxis) {
					fontHeight = g.getFontMetrics().getAscent();
				} else {
					fontHeight = g.getFontMetrics().getAscent()/2;
				}
				int stringWidth;
				if (isXaxis) {
					stringWidth = g.getFontMetrics().stringWidth(title)/2;
				} else {
					stringWidth = g.getFontMetrics().stringWidth(title);
				}
				g.drawString(title, (int)((x-xs)*xm)-xd - stringWidth ,
						fontHeight + (int)(d.height-(y-ys)*ym+yd-1));
			}
		}
	}

	public void setText(String title) {
		this.title = title;
	}
		
}
