/*
 * Shows a titled graph as an AWT panel, with text labels around the edges and a canvas in the
 * centre where the data lines and two axes are drawn. Data sets are Line objects held in a Vector
 * and indexed by position. After each add or replace, an axis in auto mode is refitted to all
 * lines and the canvas is repainted; the canvas's paint calls reDo, which draws through the size
 * and axis getters. Setting an axis min, max or tick switches that axis to manual, and data can
 * also be read and written as text rows of "x,y;" pairs.
 */
package uk.co.belsavio.graphics.linegraphbean;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import uk.co.belsavio.utils.DoubleFormatter;

public class LineGraph extends Panel implements Serializable {
    
    private Color[] sillyColor= new Color[100]; 

    private Axis x_axis;
    private Axis y_axis;
    /**
     * When true, every add or replace of data refits that axis to all lines; the manual axis
     * setters clear it.
     */
    private boolean XAxisIsAuto, YAxisIsAuto;
    /**
     * Line objects in insertion order; every index argument refers to a position in this Vector.
     */
    private Vector lines;
    
    private Label yTitle;
    private Label title;
    private Label xTitle;
    private MyCanvas drawArea;
    private Panel xPanel, yPanel;
    /**
     * Font for the tick labels drawn in reDo; setFont also gives it to the three labels.
     */
    private Font font;
      
    public LineGraph(String title) {
	// initComponents must run first because it creates the labels and canvas used below.
	initComponents();
	this.title.setText(title);
	x_axis = new Axis(true, 0, 100, 10);
	y_axis = new Axis(false, 0, 100, 10);
	XAxisIsAuto = true; YAxisIsAuto = true;
	lines = new Vector();
	font = this.title.getFont();
    }

    public LineGraph() {
	// Sample parabola data, so a newly created bean shows a line.
	this("test");
	double[] x= {0, 1, 2, 3, 4, 5, 6, 7};
	double[] y= {0, 1, 4, 9, 16, 25, 36, 49};
	addData(x, y);
    }

    /**
     * Applies to the canvas, not the panel; the call in initComponents also reaches this override,
     * so its black background lands on the canvas.
     */
    public void setBackground(Color col) {
	drawArea.setBackground(col);
    }
    
    public Color getBackground() {
	return drawArea.getBackground();
    }

    public void setTitleColour(Color col) {
	title.setForeground(col);
	repaint();
    }

    public void setXTitle(String title) {
	x_axis.setTitle(title);
	xTitle.setText(x_axis.getTitle());
	validate();
    }
    
    public void setYTitle(String title) {
	y_axis.setTitle(title);
	yTitle.setText(y_axis.getTitle());
	validate();
    }

    public int addData(double[] x, double[] y) {
	// A random hue at full saturation and brightness, so two lines can get the same or very close
	// colours.
	float hue = (float)Math.random();
     	return addData(x, y, Color.getHSBColor(hue, 1, 1));
    }

    /**
     * A null colour draws blue. The return value is the new count, one more than the new line's
     * index.
     */
    public int addData(double[] x, double [] y, Color col) {
	Color newLineCol;
	if (col != null)
	    newLineCol = col;
	else
	    newLineCol = Color.blue;
        Line ln = new Line(x, y, newLineCol);
	lines.addElement(ln);
	if (XAxisIsAuto) calcXaxis();
	if (YAxisIsAuto) calcYaxis();
	drawArea.repaint();
	return lines.size();
    }
    
    public int setData(double[] x, double [] y, int index, Color col) {
	Color newLineCol;
	if (col != null)
	    newLineCol = col;
	else
	    newLineCol = Color.blue;
        Line ln = new Line(x, y, newLineCol);
        // index must already exist, or Vector throws ArrayIndexOutOfBoundsException.
        lines.setElementAt(ln, index);
	if (XAxisIsAuto) calcXaxis();
	if (YAxisIsAuto) calcYaxis();
	drawArea.repaint();
	return lines.size();
    }

    public int setData(double[] x, double [] y, int index) {
	float hue = (float)Math.random();
     	return setData(x, y, index, Color.getHSBColor(hue, 1, 1));
    }

    public void clear() {
	// Axes are not refitted here, so they keep the range of the removed data.
	lines.removeAllElements();
	drawArea.repaint();
    }

    /**
     * Lines are drawn first so the axes and labels end up on top. Drawing uses a fresh Graphics
     * from getGraphicsArea, not the one paint received, and disposes it; before the canvas is on
     * screen there is none and nothing is drawn.
     */
    public void reDo() {
	Graphics g = getGraphicsArea();
	if (g != null)
	    g.setFont(font);
	else
	    System.out.println("no canvas");
	Enumeration it = lines.elements();
	while (it.hasMoreElements()) ((Line)it.nextElement()).draw(this, g);
	x_axis.draw(this, g);
	y_axis.draw(this, g);
	if (g != null) g.dispose();
    }
    
    public void removeData(int index) {
	// No refit here either; an auto axis still spans the removed line until the next add or
	// replace.
	lines.removeElementAt(index);
	drawArea.repaint();
    }

    public void setXAxisAuto(boolean b) {
	XAxisIsAuto = b;
	// Refits whether b is true or false, so switching auto off leaves the axis fitted to the
	// current data rather than to earlier manual values.
	calcXaxis();
	drawArea.repaint();
    }
    
    public void setYAxisAuto(boolean b) {
	YAxisIsAuto = b;
	calcYaxis();
	drawArea.repaint();
    }

    public boolean getXAxisAuto() {
	return XAxisIsAuto;
    }

    public boolean getYAxisAuto() {
	return YAxisIsAuto;
    }

    public void setXAxisMin(double min) {
	// Clearing auto mode keeps later data changes from overwriting this manual value.
	XAxisIsAuto = false;
	x_axis.setMin(min);
	drawArea.repaint();
    }

    public void setXAxisMax(double max) {
	XAxisIsAuto = false;
	x_axis.setMax(max);
	drawArea.repaint();
    }
    
    public void setXAxisTick(double tick) {
	XAxisIsAuto = false;
	x_axis.setTick(tick);
	drawArea.repaint();
    }

    public void setXAxisColour(Color col) {
	x_axis.setColour(col);
	xTitle.setForeground(col);
	drawArea.repaint();
    }
    
    public void setYAxisMin(double min) {
	YAxisIsAuto = false;
	y_axis.setMin(min);
	drawArea.repaint();
    }

	
    public void setYAxisMax(double max) {
	YAxisIsAuto = false;
	y_axis.setMax(max);
	drawArea.repaint();
    }
	
    public void setYAxisTick(double tick) {
	YAxisIsAuto = false;
	y_axis.setTick(tick);
	drawArea.repaint();
    }

    public void setYAxisColour(Color col) {
	y_axis.setColour(col);
	yTitle.setForeground(col);
	drawArea.repaint();
    }
    
    public double getXRange() {
	return x_axis.getRange();
    }
    
    public double getYRange() {
	return y_axis.getRange();
    }
    
    public void setTitle(String title) {
	this.title.setText(title);
        validate();
    }

    public Dimension getDrawAreaSize() {
	return drawArea.getSize();
    }
    
    public Graphics getGraphicsArea() {
	return drawArea.getGraphics();
    }

    private void calcXaxis() {
	double min = 1.e99;
	double max = -1.e99;
	Enumeration e = lines.elements();
	while (e.hasMoreElements()) {
	    Line ln = (Line)e.nextElement();
	    min = Math.min(min, ln.getMinX());
	    max = Math.max(max, ln.getMaxX());
	}
	// Pads the data span by a tenth on each side and uses a tenth of the span as the tick: x data
	// from 0 to 7 gives min -0.7, max 7.7 and tick 0.7. If every x value is equal, the span is 0,
	// so min and max both equal that value and the tick is 0.
	x_axis.setMin(min-(max-min)/10);
	x_axis.setMax(max+(max-min)/10);
	x_axis.setTick((max-min)/10);
    }
    
    private void calcYaxis() {
	double min = 1.e99;
	double max = -1.e99;
	Enumeration e = lines.elements();
	while (e.hasMoreElements()) {
	    Line ln = (Line)e.nextElement();
	    min = Math.min(min, ln.getMinY());
	    max = Math.max(max, ln.getMaxY());
	}
	y_axis.setMin(min-(max-min)/10);
	y_axis.setMax(max+(max-min)/10);
	y_axis.setTick((max-min)/10);
    }

    private void initComponents()
    {                                                             
        title = new Label();
        xTitle = new Label();
        yTitle = new Label();
        setLayout(new BorderLayout());
        yTitle.setFont(new Font("Dialog", Font.PLAIN, 11));
        yTitle.setName("yTitle");
        yTitle.setForeground (Color.white);
        yTitle.setText("yaxis");
        add(yTitle, "West");
        title.setFont(new Font("Dialog", Font.PLAIN, 11));
        title.setName("title");
        title.setForeground (Color.white);
        title.setText("title");
        title.setAlignment(Label.CENTER);
        add(title, "North");
        xTitle.setFont(new Font("Dialog", Font.PLAIN, 11));
        xTitle.setName("xTitle");
        xTitle.setForeground (Color.white);
        xTitle.setText("xaxis");
        xTitle.setAlignment(Label.CENTER);
        add(xTitle, "South");
	add(new Label("    "), "East");
	drawArea = new MyCanvas(this);
	drawArea.setBackground(Color.black);
	// Before the panel is laid out, getSize reports zero sizes, so the canvas really gets its size
	// from the BorderLayout centre region.
	int XS=getSize().width-(yTitle.getSize().width)*2;
	int YS=getSize().height-(xTitle.getSize().height)-title.getSize().height;
	drawArea.setSize(XS, YS);
	add(drawArea, "Center");
	setBackground(Color.black);
	setForeground (Color.white);
    }          
	
    public Color getXAxisColour() { return x_axis.getColour(); }
    public double getXAxisMax() { return x_axis.getMax(); }
    public double getXAxisMin() { return x_axis.getMin(); }
    public double getXAxisTick() { return x_axis.getTick(); }

    public Color getYAxisColour() { return y_axis.getColour(); }
    public double getYAxisMax() { return y_axis.getMax(); }
    public double getYAxisMin() { return y_axis.getMin(); }
    public double getYAxisTick() { return y_axis.getTick(); }
    
    public String getXTitle() { return xTitle.getText(); }
    public String getYTitle() { return yTitle.getText(); }
    public String getTitle() { return title.getText(); }    
    public Color getTitleColour() { return title.getForeground();}

    public Font getFont() { return font; }	
    /**
     * Replaces the component font. Tick labels pick it up at the next repaint, which this method
     * does not request.
     */
    public void setFont(Font font) {
	this.font = font;
	title.setFont(font);
	xTitle.setFont(font);
	yTitle.setFont(font);
    }
    
    /**
     * Writes each point as x,y; with Double.toString, so the points (0,0) and (1,2) give
     * "0.0,0.0;1.0,2.0;".
     */
    public String getData(int index)
    {
	Line l = (Line)(lines.get(index));
	StringBuffer sb = new StringBuffer();

	for (int i=0;i<l.getNPoints();i++)
	    {
		sb.append(
			  Double.toString(l.getX(i))+","+Double.toString(l.getY(i))+";"
			  );
	    }
	return sb.toString();
    }
    
    public String[] getData()
    {
	String[] dataSets = new String[lines.size()];
	for (int i=0;i<lines.size();i++)  { dataSets[i] = getData(i); }
	
	return dataSets;
    }
    
    public void setData (int index, String row) 
    {
	// Parses the getData format, and StringTokenizer skips empty tokens, so a trailing ; adds no
	// point. A point without both parts throws NoSuchElementException, and a bad number throws
	// NumberFormatException.
	StringTokenizer st = new StringTokenizer(row,";");
	int numberOfPoints = st.countTokens();
	double x[] = new double[numberOfPoints];
	double y[] = new double[numberOfPoints];
	int pnt = 0;
	while(st.hasMoreElements())
	    {
		String point = st.nextToken();
		StringTokenizer pt = new StringTokenizer(point,",");
		x[pnt] = Double.parseDouble(pt.nextToken());
		y[pnt++] = Double.parseDouble(pt.nextToken());
	    }
	// The replacement gets a random colour, and index must already exist.
	setData(x,y, index);
    }
    
    public void setData(String[] data)
    {
	// Clears first, then adds each row with a random colour; auto axes are refitted after every
	// row and end up fitted to all of them.
	clear(); 
	for (int i=0;i<data.length;i++)
	    {
		String row = data[i];
		StringTokenizer st = new StringTokenizer(row,";"); 
		int numberOfPoints = st.countTokens();
		
		double x[] = new double[numberOfPoints]; 
		double y[] = new double[numberOfPoints];
		int pnt = 0;
		
		while(st.hasMoreElements())
		    {
			String point = st.nextToken();
			StringTokenizer pt = new StringTokenizer(point,",");
			x[pnt] = Double.parseDouble(pt.nextToken());
			y[pnt++] = Double.parseDouble(pt.nextToken());
		    }
		addData(x,y);
	    }
    }

    public Line getLine0Data() {
	// Throws when there are no lines, unlike getLineData, which returns null for an index out of
	// range.
	return (Line)lines.elementAt(0);
    }

    public void setLine0Data(Line lineData) {
	lines.setElementAt(lineData, 0);
	if (XAxisIsAuto) calcXaxis();
	if (YAxisIsAuto) calcYaxis();
	drawArea.repaint();
    }

    public Line getLineData(int index) {
	if((index >= 0) && (index < lines.size())){
	    return (Line)lines.elementAt(index);
	}else{
	    return null;
	}
    }

    public void setLineData(int index, Line lineData) {
	lines.setElementAt(lineData, index);
	if (XAxisIsAuto) calcXaxis();
	if (YAxisIsAuto) calcYaxis();
	drawArea.repaint();
    }
    
    public int getDecimalPlaces() 
    { 
        return DoubleFormatter.getDecPlaces();
    }
    
    /**
     * Tick labels are text fixed when the ticks are built, so both axes rebuild their ticks.
     */
    public void setDecimalPlaces(int decimalPlaces)
    {
        DoubleFormatter.setDecPlaces(decimalPlaces);
        x_axis.setTick(x_axis.getTick());
        y_axis.setTick(y_axis.getTick());
        drawArea.repaint();
    }

    static public class MyCanvas extends Canvas implements Serializable
    {
        private final LineGraph graph;
        public MyCanvas(LineGraph graph)
        {
            this.graph = graph;
        }
        
	public void MyCanvass(){}

	/**
	 * The Graphics passed in is ignored; reDo gets its own from the canvas.
	 */
	public void paint(Graphics g){
	    graph.reDo();
	}
    }
}
