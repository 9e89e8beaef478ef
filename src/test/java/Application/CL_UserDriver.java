package Application;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;

//Plays the user's part in a child JVM: approves (or cancels) each file chooser as proposed, closes each message, printing it
public class CL_UserDriver
{
	public static void main(String[] args)
	{
		final boolean bApprove	= args[0].equals("approve");
		Toolkit.getDefaultToolkit().addAWTEventListener(event ->
		{
			// Only dialogs are answered; opened frames such as the splash are ignored.
			if ( event.getID() != WindowEvent.WINDOW_OPENED || !(event.getSource() instanceof JDialog) )
				return;
			JDialog dialog		= (JDialog) event.getSource();
			Timer timer			= new Timer(1000, action -> answer(dialog, bApprove));//once the dialog waits for its answer
			timer.setRepeats(false);
			timer.start();
		}, AWTEvent.WINDOW_EVENT_MASK);
		// The answer argument is passed on to the program unchanged.
		CL_Application.main(args);
	}//public static void main(String[] args)

	private static void answer(JDialog dialog, boolean bApprove)
	{
		// The first content component is taken as either a file chooser or an option pane.
		Component content	= dialog.getContentPane().getComponent(0);
		if ( content instanceof JFileChooser )
		{
			System.out.println("chooser " + dialog.getTitle());
			if ( bApprove )
				((JFileChooser) content).approveSelection();
			else
				((JFileChooser) content).cancelSelection();
		}
		else
		{
			// The test reads this line, expecting the message text after "message ".
			System.out.println("message " + ((JOptionPane) content).getMessage());
			// Disposing ends the modal wait, so the program goes on.
			dialog.dispose();
		}
	}//private static void answer(JDialog dialog, boolean bApprove)

}//public class CL_UserDriver
