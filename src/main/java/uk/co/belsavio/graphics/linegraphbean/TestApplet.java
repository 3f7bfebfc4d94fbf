/*
 * Demonstrates the line graph in an applet: init puts a button under a graph holding one green
 * parabola. Each button press runs the switch step chosen by testNumber and then sets the button
 * text to name the next step. Step 1 adds two to the counter, so the press after it runs case 3.
 * The last step clears the graph and disables the button, which ends the sequence.
 */
package uk.co.belsavio.graphics.linegraphbean;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TestApplet extends Applet {
        
    private LineGraph lineGraph1;
    private Canvas canvas1;
    private Button button1;
    private int testNumber;
        
    public void init() {
	initComponents();
	testNumber = 0;
	double[] x= {0, 1, 2, 3, 4};
	double[] y= {0, 1, 4, 9, 16};
	lineGraph1 = new LineGraph("Test graph");
	add(lineGraph1, BorderLayout.CENTER);
	lineGraph1.addData(x, y, Color.green);
    }
        
    /**
     * canvas1 is an empty component in the north region, and the listener forwards each press to
     * button1ActionPerformed.
     */
    private void initComponents() {
	canvas1 = new Canvas();
	button1 = new Button();
	setLayout(new BorderLayout());
	add(canvas1, BorderLayout.NORTH);
	button1.setFont(new Font("Dialog", Font.PLAIN, 11));
	button1.setLabel("Add data");
	button1.setBackground(Color.lightGray);
	button1.setForeground(Color.black);
	button1.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    button1ActionPerformed(evt);
		}

	    });

	add(button1, BorderLayout.SOUTH);
    }

    private void button1ActionPerformed(ActionEvent evt) {
	// y1 is x squared over 2 at each x1 value; y2 rises by one per point except for -4 at x = -1.
	double[] x1= {-4, -3, -2, -1, 0, 1, 2, 3, 4};
	double[] y1= {8, 4.5, 2, 0.5, 0, 0.5, 2, 4.5, 8};
	double[] y2= {1, 2, 3, -4, 5, 6, 7, 8, 9};
	switch(testNumber) {
	case 0:
	    // No colour is given, so the line gets a random hue, and the auto axes widen to cover both
	    // data sets.
	    lineGraph1.addData(x1, y1);
	    testNumber++;
	    button1.setLabel("Add axis labels");
	    break;
	case 1:
	    lineGraph1.setTitle("===========================Quite a long title===========================");
	    lineGraph1.setXTitle("The x axis");
	    lineGraph1.setYTitle("The y axis");
	    testNumber++;
	    testNumber++;
	    button1.setLabel("Add more data");
	    break;
	case 3:
            lineGraph1.addData(x1, y2);
            testNumber++;
	    button1.setLabel("Change colors");
	    break;
	case 4:
	    lineGraph1.setTitleColour(Color.red);
	    lineGraph1.setXAxisColour(Color.orange);
	    lineGraph1.setYAxisColour(Color.yellow);
	    testNumber++;
	    button1.setLabel("Change axis range");
	    break;
	case 5:
	    // Each setter turns auto off for its own axis, so these ranges stay until case 6 turns
	    // auto back on.
	    lineGraph1.setXAxisMin(-2);
	    lineGraph1.setXAxisMax(2);
	    lineGraph1.setXAxisTick(2);
	    lineGraph1.setYAxisMin(-2);
	    lineGraph1.setYAxisMax(2);
	    lineGraph1.setYAxisTick(1);
	    testNumber++;
	    button1.setLabel("Set axis range auto");
	    break;
	case 6:
	    lineGraph1.setXAxisAuto(true);
	    lineGraph1.setYAxisAuto(true);
	    testNumber++;
	    button1.setLabel("Remove first data set");
	    break;
	case 7:
	    // Removes the green line added in init; removeData does not refit the axes.
	    lineGraph1.removeData(0);
	    testNumber++;
	    button1.setLabel("Clear");
	    break;
	case 8:
	    lineGraph1.clear();
	    button1.setLabel("The End");
	    button1.setEnabled(false);
	    break;
	}
    }

}
