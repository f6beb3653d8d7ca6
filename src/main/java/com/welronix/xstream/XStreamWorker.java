/*
 * Wraps XStream to read an object graph from XML and to write one as UTF-8 XML, using one static
 * instance created when the class loads.
 */
package com.welronix.xstream;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class XStreamWorker
{
	protected static XStream xs;
	
	static
	{
		xs = new XStream();
	}
	
	public static Object fromXML( final InputStream in )
	{
		return XStreamWorker.xs.fromXML( in );
	}
	
	public static void toXML( final Object object, final OutputStream out ) throws IOException
	{
		// A null mode makes the shared instance serialize with its own settings.
		XStreamWorker.toXML( object, out, null );
	}
	
	public static void toXML( final Object object, final OutputStream out, final Integer mode ) throws IOException
	{
		XStream x = XStreamWorker.xs;
		// A custom mode gets its own instance so the shared one keeps its settings
		if ( mode != null )
		{
			x = new XStream();
			x.setMode( mode );
		}
		final OutputStreamWriter writer = new OutputStreamWriter( out, "UTF-8" );
		x.toXML( object, writer );
		// The writer is flushed but not closed, so the caller keeps ownership of the stream and
		// must close it.
		writer.flush();
	}
}
