/*
 * Keeps one stored instance for each distinct string value, handing it back for every later equal
 * input, and counts first sightings against repeats so that logStats can report them through
 * java.util.logging.
 */
package com.welronix.util;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class StringCompressor
{
	private static final Logger logger = Logger.getLogger( StringCompressor.class.getName() );
	private final Map<String, String> map = new HashMap<String, String>();
	private int uniques = 0;
	private int dups = 0;
	
	public final String string( final String input )
	{
		if ( input == null )
		{
			return null;
		}
		final String oldStr = this.map.get( input );
		if ( oldStr == null )
		{
			this.uniques++;
			this.map.put( input, input );
			return input;
		}
		this.dups++;
		// Returns the stored object rather than the argument, so equal inputs share one instance.
		return oldStr;
	}
	
	public final void logStats()
	{
		logger.info( "Unique strings: " + this.uniques );
		logger.info( "Duplicate strings: " + this.dups );
	}
}
