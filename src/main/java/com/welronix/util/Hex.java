/*
 * Converts byte arrays to lowercase hex strings with two digits per byte, and parses hex strings
 * of either case back into bytes; main round-trips a sample array to show it.
 */
package com.welronix.util;

import java.util.Arrays;

public class Hex
{
	
	public static String toHex( byte[] data )
	{
		final StringBuilder sb = new StringBuilder( data.length * 2 );
		for ( int t = 0, size = data.length; t < size; t++ )
		{
			// Masking with 0xFF turns the signed byte into 0..255, so (byte) 0xfe gives "fe"
			// instead of "fffffffe".
			final String s = Integer.toHexString( data[t] & 0xFF );
			if ( s.length() == 1 )
			{
				// Pads single-digit values, so 0x01 becomes "01" and every byte takes exactly two
				// characters.
				sb.append( '0' );
			}
			sb.append( s );
		}
		if ( sb.length() != data.length * 2 )
		{
			throw new IllegalStateException( sb.length() + " != " + data.length );
		}
		return sb.toString();
	}
	
	public static byte[] fromHex( final String hex )
	{
		final int len = hex.length();
		if ( len % 2 == 1 )
		{
			throw new IllegalArgumentException( "Hex string length must be even" );
		}
		final byte[] ret = new byte[len / 2];
		for ( int t = 0, size = len / 2; t < size; t++ )
		{
			// Each pair parses to 0..255 and the cast wraps values above 127 to negatives, so "ff"
			// gives -1.
			ret[t] = (byte) Integer.parseInt( hex.substring( t * 2, ( t + 1 ) * 2 ), 16 );
		}
		return ret;
	}
	
	public static void main( final String[] args )
	{
		final byte[] b = new byte[] { 0, 1, 2, (byte) 0xff, (byte) 0xfe };
		System.out.println( Arrays.toString( b ) );
		final String t = Hex.toHex( b );
		System.out.println( t );
		System.out.println( Arrays.toString( Hex.fromHex( t ) ) );
		System.out.println( Arrays.toString( Hex.fromHex( "ff807f00FF807F00" ) ) );
	}
}
