/*
 * Formats doubles as default-locale decimal strings, rounded to a static fraction-digit limit that
 * setDecPlaces changes for all later calls.
 */
package uk.co.belsavio.utils;

import java.text.DecimalFormat;

public class DoubleFormatter	{
    /**
     * Starts at two fraction digits, so 3.14159 formats as "3.14".
     */
    private static int decPlaces = 2;
    
	private DoubleFormatter()	{}

	/**
	 * Uses the caller's digit limit instead of the shared field.
	 */
	private static String toString(double inDouble, int noDec)	{
        DecimalFormat d = new DecimalFormat(); 
        d.setMaximumFractionDigits(noDec);
		return (d.format(inDouble));
	}
    
	public static String toString(double inDouble)	{
             DecimalFormat d = new DecimalFormat(); 
        d.setMaximumFractionDigits(decPlaces);
		return (d.format(inDouble));
	}
    
    public static int getDecPlaces()	{
        return(decPlaces);
    }

    /**
     * The new value applies to every caller from then on.
     */
    public static void setDecPlaces(int dp)	{
        decPlaces = dp;
    }
}
