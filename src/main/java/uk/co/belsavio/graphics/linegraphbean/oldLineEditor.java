/*
 * Converts Line values for JavaBeans property editing: setAsText parses "x,y;" pairs into a new
 * Line, getAsText writes the pairs back, and getJavaInitializationString emits a constructor call
 * that rebuilds the Line.
 */
package uk.co.belsavio.graphics.linegraphbean;

import java.awt.Color;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

public class oldLineEditor extends PropertyEditorSupport {
    
    public oldLineEditor() {
    }
    
    public void setAsText(String data) {
        StringTokenizer st = new StringTokenizer(data,";");
        int numberOfPoints = st.countTokens();
        double x[] = new double[numberOfPoints];
        double y[] = new double[numberOfPoints];
        int pnt = 0;
        while(st.hasMoreElements()) {
            String point = st.nextToken();
            StringTokenizer pt = new StringTokenizer(point,",");
            x[pnt] = Double.parseDouble(pt.nextToken());
            y[pnt++] = Double.parseDouble(pt.nextToken());
        }
        // Every parsed line is white and getAsText writes no colour, so a colour set elsewhere
        // does not survive a text round trip. setValue notifies the property change listeners.
        setValue(new Line(x,y,Color.white));
    }
    
    public String getAsText() {
        Line ln = (Line)getValue();
        StringBuffer data = new StringBuffer();
        for (int pair = 0; pair < ln.getNPoints(); pair++) {
            data.append( ln.getX(pair) + "," + ln.getY(pair) + ";");
        }
        return data.toString();
    }
    
    /**
     * The returned text is Java source for the current Line, its points and its colour.
     */
    public String getJavaInitializationString() {
        Line ln = (Line)getValue();
        StringBuffer x = new StringBuffer();
        StringBuffer y = new StringBuffer();
        for (int pair = 0; pair < ln.getNPoints(); pair++) {
            x.append(ln.getX(pair) + ",");
            y.append(ln.getY(pair) + ",");
        }
        // Java accepts the trailing comma that ends each array. The colour is written as its
        // packed ARGB int with hasalpha true, which keeps alpha.
        return "new uk.co.belsavio.graphics.linegraphbean.Line(" +
            "new double[] {" + x + "}, " +
            "new double[] {" + y + "}, " +
            "new java.awt.Color(" + ln.getCol().getRGB() + ", true))";
    }
    
}
