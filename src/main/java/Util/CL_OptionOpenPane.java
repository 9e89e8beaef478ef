package Util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CL_OptionOpenPane
{
	/**
	 * Shows the given chooser modally with this title, button text, filters and preselected file.
	 */
	public static File showOpenDialogFileWithFilters(JFrame parent, JFileChooser chooser, ArrayList<CL_Filter> alFilters, String sTitle, String sApproveButtonText, File file)
	{
		chooser.setDialogTitle(sTitle);
		chooser.setApproveButtonText(sApproveButtonText);
		for ( CL_Filter filter : alFilters )
			chooser.addChoosableFileFilter(filter);
		chooser.setSelectedFile(file);
		// Cancel, closing the dialog and an error all give null.
		if ( chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION )
			return null;
		return chooser.getSelectedFile();
	}//public static File showOpenDialogFileWithFilters(JFrame parent, JFileChooser chooser, ArrayList<CL_Filter> alFilters, String sTitle, String sApproveButtonText, File file)

}//public class CL_OptionOpenPane
