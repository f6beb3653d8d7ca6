package com.welronix.launcher.impl;

import java.io.File;
import java.io.IOException;

/**
 * Выполняет команду (Process).
 * 
 */
public class ExecLauncher extends AbstractLauncher
{
	protected String[] params;

	/**
	 * Создаёт Launcher с хелпером wsHelper и комадной с параметрами.  
	 * 
	 * @param wsHelper Webstart хелпер
	 * @param command первые параметры команды, например "cmd.exe", "/c", "echo" (без кавычек).
	 */
	public ExecLauncher(WebstartHelper wsHelper, String... command)
	{
		super(wsHelper);
		
		// The array is one slot longer than the command, and the last slot is overwritten on each
		// execute call.
		this.params = new String[command.length + 1];//команда без параметра для открываемого объекта.
		System.arraycopy(command, 0, params, 0, command.length);
	}
	
	/**
	 * Дополняет параметры объектом arg для вызова команды.
	 * 
	 * @param arg параметр
	 */
	protected void execute(String arg) throws IOException, InterruptedException
	{
		// This writes into a shared array, so concurrent calls on one launcher can run each
		// other's argument.
		params[params.length - 1] = arg;
		Process process = Runtime.getRuntime().exec(params);
		// This blocks the caller until the shell returns.
		process.waitFor();
	}
	
	@Override
	public void openURL(String url) throws Exception
	{
		if(!wsHelper.openURL(url))
		{
			// The shell is used only when the Web Start service is absent.
			execute(quoteURL(url));
		}
	}

	/**
	 * Заключает ссылку в кавычки, кодируя внутри неё кавычки и управляющие символы (%XX).
	 * 
	 * @param url ссылка
	 * @return ссылка в кавычках
	 */
	private static String quoteURL(String url)
	{
		StringBuilder sb = new StringBuilder(url.length() + 2);
		sb.append('"');
		for (int i = 0; i < url.length(); i++)
		{
			char c = url.charAt(i);
			// A double quote or control character would break out of the quoted argument, so it is
			// percent-encoded; for example, a tab (0x09) becomes %09.
			if (c == '"' || c < 0x20 || c == 0x7f)
			{
				sb.append('%').append(String.format("%02X", (int) c));
			}
			else
			{
				sb.append(c);
			}
		}
		sb.append('"');
		return sb.toString();
	}

	@Override
	public void startFile(File file) throws Exception
	{
		// The quotes keep paths with spaces as a single argument to start.
		execute('"' + file.getAbsolutePath() + '"');//имена файлов с кавычками.
	}

}
