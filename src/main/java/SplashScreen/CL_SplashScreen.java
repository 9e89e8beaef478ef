/*
 * A frame titled with the software's name that can place itself in the middle of the screen at a
 * given size.
 */
package SplashScreen;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class CL_SplashScreen extends JFrame
{
	private static final long serialVersionUID	= 1L;

	public CL_SplashScreen()
	{
		super(CL_Constants.SOFTWARE);
	}//public CL_SplashScreen()

	public void positionAtCenter(int iWidth, int iHeight)
	{
		Dimension dScreen	= Toolkit.getDefaultToolkit().getScreenSize();
		// Halves the spare space on each axis, e.g. a 1920-wide screen and a 600-wide image give x
		// = 660.
		setBounds((dScreen.width - iWidth) / 2, (dScreen.height - iHeight) / 2, iWidth, iHeight);
	}//public void positionAtCenter(int iWidth, int iHeight)

}//public class CL_SplashScreen
