package Util;

import java.io.File;

public class CL_File
{
	/**
	 * Gives the text after the last dot of the name, lower-cased, or null without a dot.
	 */
	public static String getExtension(File file)
	{
		String	sName	= file.getName();
		int		iDot	= sName.lastIndexOf('.');
		if ( iDot < 0 )
			return null;
		return sName.substring(iDot + 1).toLowerCase();
	}//public static String getExtension(File file)

}//public class CL_File
