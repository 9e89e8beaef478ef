/*
 * Shows a splash screen for three seconds, opens a web page in the browser on about one run in
 * ten, then lets the user pick an AIFF, AU, SND or WAVE file in at most three open dialogs. The
 * chosen file is decoded with Java Sound. A linear fade-in is applied to its first block of up to
 * 600000 bytes, and the rest is copied unchanged. The result is written beside the source with the
 * same file type and format, and the single main method then ends the JVM.
 */
package Application;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_File;
import Util.CL_Filter;
import Util.CL_OptionOpenPane;

import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class CL_Application 
{
	public static String m_sLang	= "FRA";
	public static String m_sStyle	= null;
	public static String DEFAULT_JAR;//Chemin par defaut
	/**
	 * Runs once when the class loads, so DEFAULT_JAR holds the JVM's working directory, read from
	 * the user.dir property, before main starts.
	 */
	static 
	{
		//Definition des chemins par defaut
		DEFAULT_JAR	= System.getProperty("user.dir");
	}
	
	 @SuppressWarnings("unused")
	public static void main(String[] args) 
	 {
		//Affichage de la splash screen
		
		CL_SplashScreen f	= new CL_SplashScreen();
		f.setUndecorated(true);
		f.positionAtCenter(1, 1);
		f.setVisible(true);
		// The splash image is loaded on a separate thread started here, while main itself only
		// sleeps.
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(f);
		loader.start();
		 
		try 
		{
			// Fixed three-second display; an interrupt only cuts the wait short and is printed.
			Thread.sleep(3000);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		f.setVisible(false);

		Random rn			= new Random();
		// nextInt(10) returns 0 to 9, so the page opens on about one run in ten, and only where
		// the desktop supports the browse action; any failure is printed and the program goes on.
		if ( rn.nextInt(10) == 0 )//Une fois sur 10
		{
			if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) 
			{
			    try {
					Desktop.getDesktop().browse(new URI("https://redirections.acme.example/redirections.aspx?SOFTWARE=KA0"));
				} 
			    catch (Exception e1) 
				{
					e1.printStackTrace();
				}
			}
		}
		rn			= null;
		// Extension filters offered in the open dialog; the loop below accepts the same four
		// extensions.
		ArrayList<CL_Filter> alFilters	= new ArrayList<CL_Filter>();
		alFilters.add(new CL_Filter("aiff", "aiff - Audio AIFF"));
		alFilters.add(new CL_Filter("au", "au - Audio AU"));
		alFilters.add(new CL_Filter("snd", "snd - Audio SND"));
		alFilters.add(new CL_Filter("wav", "wav - Audio WAVE"));
			 
		// Starting suggestion for the first dialog: "audio1.wav" in the file chooser's default
		// directory.
		File			file						= new File(new JFileChooser().getCurrentDirectory()+File.separator+"audio1.wav");
		int				iTrys										= 0;
		// Shows the dialog at least once (iTrys == 0). It shows it again, up to three tries, while
		// the result is null, has no extension, or has an extension other than the four listed;
		// each dialog starts from the previous result.
		while ( iTrys == 0 
			|| (file == null				&& iTrys < 3) 
			|| (file != null				&& CL_File.getExtension(file) == null) && iTrys < 3 
			|| (file != null				&& iTrys < 3)
													&& !CL_File.getExtension(file).equals("aiff") 
													&& !CL_File.getExtension(file).equals("au") 
													&& !CL_File.getExtension(file).equals("snd") 
													&& !CL_File.getExtension(file).equals("wav") 
		)
		{
			file	= CL_OptionOpenPane.showOpenDialogFileWithFilters(null, new JFileChooser(), alFilters, "- Audio 1 (IN) -", "OK", file);
			iTrys++;
		}
		
		if ( file != null )
		{
			AudioInputStream audioInputStream	= null;
			ByteArrayOutputStream baos			= null;
			try 
			{
				// Keeps the path before the last dot and appends "_WithFadeIn." plus
				// CL_File.getExtension, e.g. /music/song.wav gives /music/song_WithFadeIn.wav if
				// that returns "wav"; lower-casing only feeds lastIndexOf, so the name keeps its
				// case.
				File destFile						= new File(file.getPath().substring(0, file.getPath().toLowerCase().lastIndexOf("." )) + "_WithFadeIn." + CL_File.getExtension(file));
				
				
				// Read separately so the output can reuse the source's file type and sample
				// format.
				AudioFileFormat audioFileFormat		= AudioSystem.getAudioFileFormat(file);
				audioInputStream					= AudioSystem.getAudioInputStream(file);
				
				baos								= new ByteArrayOutputStream();
				byte[] buffer						= new byte[1024];
				int cnt								= 0;
				// Starting byte count; the fade branch is taken until available() has dropped by
				// 600000 (150000*4) bytes from here.
				long lAvailable						= audioInputStream.available();
				while ( cnt != -1 )
				{
					// After that drop, plain 1024-byte reads copy the rest until read returns -1.
					if  ( audioInputStream.available() <= lAvailable - (150000*4) )
					{
						cnt			= audioInputStream.read(buffer, 0, buffer.length);
						if ( cnt > 0 )//write the buffered bytes
			                baos.write(buffer, 0, cnt);
					}
					else
					{
						// Reads up to 600000 bytes in one call; the gain rises by 1/600000 per
						// byte offset, so the sample at byte i is multiplied by i/600000.
						byte [] buffer2			= new byte[150000*4];
						cnt			= audioInputStream.read(buffer2, 0, buffer2.length);
						
						float fadeIncrement 	= 1.0f / buffer2.length;
						AudioFormat format		= audioInputStream.getFormat();
						// Encodings other than signed or unsigned PCM, such as u-law, a-law or
						// float, are converted to signed big-endian PCM of at least 16 bits before
						// scaling.
						boolean bCoded			= cnt > 0 && !format.getEncoding().equals(AudioFormat.Encoding.PCM_SIGNED) && !format.getEncoding().equals(AudioFormat.Encoding.PCM_UNSIGNED);
						if ( bCoded )//u-law, a-law or float samples: faded as whole numbers
						{
							format				= new AudioFormat(format.getSampleRate(), Math.max(16, format.getSampleSizeInBits()), format.getChannels(), true, true);
							// Scales the step by old/new sample size so the ramp still ends near 1
							// over the longer buffer, e.g. 8-bit u-law to 16 bits doubles the
							// bytes and halves the increment.
							fadeIncrement		*= (float) audioInputStream.getFormat().getSampleSizeInBits() / format.getSampleSizeInBits();
							buffer2				= AudioSystem.getAudioInputStream(format, new AudioInputStream(new ByteArrayInputStream(buffer2, 0, cnt), audioInputStream.getFormat(), cnt / audioInputStream.getFormat().getFrameSize())).readAllBytes();
							cnt					= buffer2.length;
						}
						// Bytes per sample, rounded up (24 bits gives 3), the shift that
						// sign-extends that many bytes in a long (40 for 3 bytes), and for
						// unsigned PCM the midpoint (128 for 8 bits) removed before scaling and
						// restored after.
						int iSampleBytes		= (format.getSampleSizeInBits() + 7) / 8;
						int iShift				= 64 - iSampleBytes * 8;
						long lOffset			= format.getEncoding().equals(AudioFormat.Encoding.PCM_UNSIGNED) ? 1L << (iSampleBytes * 8 - 1) : 0;
						
						//Modify the samples
				        for ( int i = cnt - iSampleBytes; i >= 0; i -= iSampleBytes ) 
				        {
				        	// Walks the block from its last whole sample back to offset 0,
				        	// assembling bytes most significant first and reversing the index for
				        	// little-endian formats.
				        	long lSample		= 0;
				        	for ( int j = 0; j < iSampleBytes; j++ )
				        		lSample			= (lSample << 8) | (buffer2[i + (format.isBigEndian() ? j : iSampleBytes - 1 - j)] & 0xFF);
				            // E.g. 16-bit signed bytes FF 38 assemble to 65336, shifting 48 left
				            // then right gives -200, and at byte 300000 the gain 0.5 gives -100;
				            // 8-bit unsigned 200 becomes 72 around the midpoint.
				            lSample 			= (long) ((((lSample - lOffset) << iShift) >> iShift) * (i * fadeIncrement)) + lOffset;
				        	// Stores the low iSampleBytes bytes back, last index first, shifting
				        	// right 8 each time, so -100 becomes FF 9C.
				        	for ( int j = iSampleBytes - 1; j >= 0; j--, lSample >>= 8 )
				        		buffer2[i + (format.isBigEndian() ? j : iSampleBytes - 1 - j)]	= (byte) lSample;
				        }
						if ( bCoded )//back to the file's own samples
						{
							// Converts the faded PCM back to the file's own encoding so the bytes
							// match the format written later; cnt takes the new length.
							buffer2				= AudioSystem.getAudioInputStream(audioInputStream.getFormat(), new AudioInputStream(new ByteArrayInputStream(buffer2), format, cnt / format.getFrameSize())).readAllBytes();
							cnt					= buffer2.length;
						}
				        if ( cnt > 0 )//write the buffered bytes
			                baos.write(buffer2, 0, cnt);
			            
					}
				}
				// Closing or flushing a ByteArrayOutputStream has no effect on its contents;
				// toByteArray still returns every byte written.
				baos.close();
				baos.flush();
				
				InputStream is 					= new ByteArrayInputStream(baos.toByteArray());
				// Wraps the bytes with the source's format and frame length, so the output
				// declares as many frames as the input.
				AudioInputStream audioStream 	= new AudioInputStream(is, audioFileFormat.getFormat(), audioInputStream.getFrameLength());
					
				AudioSystem.write(audioStream, audioFileFormat.getType(), destFile);
				
				// Shows the output's absolute path and the source audio format.
				JOptionPane.showMessageDialog(null, destFile.getAbsolutePath() + " [" + audioInputStream.getFormat() + "]");
					
			} 
			catch (Exception e1) 
			{
				// Any read, conversion or write failure is reported only by its message; the
				// finally block then closes both streams, ignoring errors.
				JOptionPane.showMessageDialog(null, e1.getMessage());
			} 
			finally
			{
				if ( baos != null )
				{
					try{baos.close();}catch(Exception e){}
					baos				= null;
				}
				if ( audioInputStream != null )
				{
					try{audioInputStream.close();}catch(Exception e){}
					audioInputStream	= null;
				}
			}
			
		}

		// Ends the JVM on every path, including a cancelled choice; the splash frame was only
		// hidden, not disposed.
		System.exit(0);

	 }//public static void main(String[] args)
	 
}//public class CL_Application
