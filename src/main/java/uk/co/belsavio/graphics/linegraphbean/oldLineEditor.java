package uk.co.belsavio.graphics.linegraphbean;

import java.awt.Color;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * Property editor for Line, using the same "x,y;" text as LineGraph.getData.
 */
public class oldLineEditor extends PropertyEditorSupport {
    
    public oldLineEditor() {
    }
    
    /**
     * Parsed lines are always white. A point without a comma throws NoSuchElementException.
     */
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
        setValue(new Line(x,y,Color.white));
    }
    
    /**
     * Output feeds back into setAsText, with a trailing ';' after the last point.
     */
    public String getAsText() {
        Line ln = (Line)getValue();
        StringBuffer data = new StringBuffer();
        for (int pair = 0; pair < ln.getNPoints(); pair++) {
            data.append( ln.getX(pair) + "," + ln.getY(pair) + ";");
        }
        return data.toString();
    }
    
    /**
     * The returned text is Java source for a fixed green Line, not for the current value.
     */
    public String getJavaInitializationString() {
        return "new uk.co.belsavio.graphics.linegraphbean.Line(" +
            "new double[] {0,1,2,3,4,5,6,7,8,9}, " +
            "new double[] {0,1,4,16,25,36,49,64,81}, " +
            "java.awt.Color.green)";
    }
    
}
