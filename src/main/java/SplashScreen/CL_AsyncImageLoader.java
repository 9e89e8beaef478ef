/*
 * A thread that loads the splash.png resource into a label on the given splash frame, then sizes
 * and centres the frame to fit the image.
 */
package SplashScreen;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class CL_AsyncImageLoader extends Thread
{
	private CL_SplashScreen m_splashScreen;

	public CL_AsyncImageLoader(CL_SplashScreen splashScreen)
	{
		m_splashScreen	= splashScreen;
	}//public CL_AsyncImageLoader(CL_SplashScreen splashScreen)

	public void run()
	{
		ImageIcon icon	= new ImageIcon(getClass().getResource("/splash.png"));
		m_splashScreen.getContentPane().add(new JLabel(icon));
		m_splashScreen.positionAtCenter(icon.getIconWidth(), icon.getIconHeight());
		// Lays out the newly added label.
		m_splashScreen.validate();
	}//public void run()

}//public class CL_AsyncImageLoader
