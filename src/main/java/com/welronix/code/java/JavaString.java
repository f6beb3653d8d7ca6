package com.welronix.code.java;

/**
 * Writes text as Java source.
 * 
 */
public class JavaString
{
	/**
	 * Returns the text as a Java string literal: in double quotes, with backslash, double quote and
	 * control characters escaped.
	 * 
	 * @param text текст
	 * @return строковый литерал Java
	 */
	public static String javaString(String text)
	{
		// Two extra chars for the quotes; escapes can still make the builder grow past this.
		StringBuilder sb = new StringBuilder(text.length() + 2);
		sb.append('"');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '\\':
					sb.append("\\\\");
					break;
				case '"':
					sb.append("\\\"");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				case '\b':
					sb.append("\\b");
					break;
				case '\f':
					sb.append("\\f");
					break;
				default:
					// Other control characters below 0x20, and DEL, have no short escape, so they
					// get a unicode escape with four lowercase hex digits: 0x7f becomes u007f
					// after the backslash.
					if (c < 0x20 || c == 0x7f)
					{
						sb.append(String.format("\\u%04x", (int) c));
					}
					else
					{
						sb.append(c);
					}
			}
		}
		sb.append('"');
		return sb.toString();
	}
}
