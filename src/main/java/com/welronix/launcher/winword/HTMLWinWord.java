package com.welronix.launcher.winword;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Работа с HTML кодом через Microsoft Word. Временный WORD файл удаляется автоматически.
 * 
 */
public class HTMLWinWord
{
	/**
	 * The content is written as windows-1251, so characters outside that charset cannot be stored.
	 * The file is only removed when the JVM exits.
	 */
	protected static File createTempFile(String html) throws IOException
	{
		File file = File.createTempFile("opk", ".doc");
		{
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				// Only the underlying stream is closed; flush is what pushes the encoder's
				// buffered text out before that.
				Writer writer = new OutputStreamWriter(out, "windows-1251");
				writer.write(html);
				writer.flush();
			}
			finally
			{
				out.close();
			}
		}
		file.deleteOnExit();
		return file;
	}
	
	public static void openHTML(String html) throws IOException
	{
		File file = createTempFile(html);
		
		// The process is not waited on, so the temporary file must stay in place until JVM exit.
		String[] params = {"cmd.exe", "/c", "start", "/wait", "\"\"", '\"' + file.getAbsolutePath() + '\"'};
		Runtime.getRuntime().exec(params);
	}
	
	/**
	 * Редактирование HTML.
	 * @param html редактируемый HTML
	 * @return возвращает отредактированный HTML, или null, если процесс завершился с ошибкой
	 * или результат не начинается с &lt;html
	 * @throws IOException ошибки работы Word
	 * @throws InterruptedException ошибки работы процесса
	 */
	public static String editHTML(String html) throws IOException, InterruptedException
	{
		File file = createTempFile(html);
		try
		{
			// With /wait, the start command does not return until the associated application
			// closes the document.
			String[] params = {"cmd.exe", "/c", "start", "/wait", "\"\"", '\"' + file.getAbsolutePath() + '\"'};
			Process process = Runtime.getRuntime().exec(params);
			process.waitFor();
			int returnValue = process.exitValue();
			// A non-zero exit status counts as a failed edit.
			if(returnValue != 0)
			{
				return null;
			}
			//чтение файла
			StringBuilder sb = new StringBuilder();
			// The file is read back with the same charset it was written in.
			InputStreamReader r = new InputStreamReader(new FileInputStream(file), "windows-1251");
			try
			{
				BufferedReader reader = new BufferedReader(r);
				for (;;)
				{
					String line = reader.readLine();
					if (line == null)
					{
						break;
					}
					sb.append(line).append("\n");
				}
			}
			finally
			{
				r.close();
			}
			String ret = sb.toString();
			// The result is rejected if the saved file does not begin with lowercase "<html".
			if(!ret.startsWith("<html"))
			{
				return null;
			}
			return ret;
		}
		finally
		{
			// If deletion fails, for example because the file is still held open, it is deleted at
			// JVM exit instead.
			if (!file.delete())
			{
				file.deleteOnExit();
			}
		}
	}
	
	public static void main(String[] args) throws IOException, InterruptedException
	{
		String editHTML = editHTML("<html><body><h1>Суперзаголовок</h1></body></html>");
		System.out.println(editHTML);
	}

}
