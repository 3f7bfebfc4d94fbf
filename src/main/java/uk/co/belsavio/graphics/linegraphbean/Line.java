/*
 * Holds one data series as parallel x and y arrays, kept by reference from the constructor, plus a
 * drawing colour. The bound getters scan the arrays, and draw joins consecutive points after
 * scaling them to canvas pixels with the axis minimum and range of the given LineGraph.
 */
package uk.co.belsavio.graphics.linegraphbean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

public class Line implements Serializable {
	private Color col;
	private double[] x;
	private double[] y;
    
	public Line(double[] x, double[] y, Color col) {
		this.x = x; this.y = y; this.col = col; 
	}

	public int getNPoints() { return x.length; }
    
	public double getX (int i) {return x[i];}
	public double getY (int i) {return y[i];}

	/**
	 * Starting from 1e99 means a line with no points reports 1e99 here and -1e99 from getMaxX;
	 * LineGraph fits its axes from these bounds across all lines.
	 */
	public double getMinX() {
		double min = 1.e99;
		for (int i=0; i<getNPoints(); i++) min = Math.min(min, x[i]);
		return min;
	}

	public double getMaxX() {
		double max = -1.e99;
		for (int i=0; i<getNPoints(); i++) max = Math.max(max, x[i]);
		return max;
	}

	public double getMinY() {
		double min = 1.e99;
		for (int i=0; i<getNPoints(); i++) min = Math.min(min, y[i]);
		return min;
	}

	public double getMaxY() {
		double max = -1.e99;
		for (int i=0; i<getNPoints(); i++) max = Math.max(max, y[i]);
		return max;
	}
    
	public void draw(LineGraph gph, Graphics g) {
		Dimension d = gph.getDrawAreaSize();
		// Pixel x is (x - axis min) * width / range, so width 200 and an axis from -10 to 110 put
		// x = 50 at pixel 100. Pixel y is height minus the scaled value minus 1, so the axis
		// minimum lands on the bottom row and larger y is drawn higher.
		double xm = d.width/gph.getXRange(); // multiplier
		double xs = gph.getXAxisMin(); // subtractor
		double ym = d.height/gph.getYRange(); // multiplier
		double ys = gph.getYAxisMin(); // subtractor

		if (g!=null) {
			g.setColor(col);
			// A line with fewer than two points draws nothing.
			for (int i=1; i<getNPoints(); i++) {
				g.drawLine((int)((x[i-1]-xs)*xm), (int)(d.height-(y[i-1]-ys)*ym-1), (int)((x[i]-xs)*xm), (int)(d.height-(y[i]-ys)*ym-1));
			}
		}
	}

	public Color getCol() {
		return col;
	}

	public void setCol(Color col) {
		this.col = col;
	}

}
