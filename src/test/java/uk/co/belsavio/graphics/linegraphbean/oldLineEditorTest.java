/*
 * Checks that oldLineEditor turns "x,y;" text into a Line with white colour and back again, writes
 * Java source that builds a Line value, and rejects a pair without a comma.
 */
package uk.co.belsavio.graphics.linegraphbean;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.NoSuchElementException;

import org.junit.Test;

public class oldLineEditorTest {

	@Test
	public void textToLineAndBackAndJavaSourceForTheValue() {
		oldLineEditor editor = new oldLineEditor();
		editor.setAsText("0,1;2,3.5;");
		assertEquals("0.0,1.0;2.0,3.5;", editor.getAsText());
		assertEquals(Color.white, ((Line)editor.getValue()).getCol());
		editor.setValue(new Line(new double[] {4, 5}, new double[] {6, 7}, Color.red));
		// The generated source puts a comma after every array element and builds the colour from
		// its packed ARGB int with the alpha flag set to true.
		assertEquals("new uk.co.belsavio.graphics.linegraphbean.Line(new double[] {4.0,5.0,}, "
				+ "new double[] {6.0,7.0,}, new java.awt.Color(" + Color.red.getRGB() + ", true))",
				editor.getJavaInitializationString());
		assertThrows(NoSuchElementException.class, () -> editor.setAsText("1;2"));
	}
}
