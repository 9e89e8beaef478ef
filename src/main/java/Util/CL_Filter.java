package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class CL_Filter extends FileFilter
{
	private String m_sExtension;
	private String m_sDescription;

	public CL_Filter(String sExtension, String sDescription)
	{
		m_sExtension	= sExtension;
		m_sDescription	= sDescription;
	}//public CL_Filter(String sExtension, String sDescription)

	public boolean accept(File file)
	{
		// Directories always pass so the chooser can browse; the stored extension must be lower
		// case to match.
		return file.isDirectory() || m_sExtension.equals(CL_File.getExtension(file));
	}//public boolean accept(File file)

	public String getDescription()
	{
		return m_sDescription;
	}//public String getDescription()

}//public class CL_Filter
