/*
 * Tests the program end to end, and its small helpers directly. Most tests start the real
 * application in a child JVM whose home is a temporary folder. CL_UserDriver answers each dialog
 * there and prints what it saw, and the assertions read that log and the files left in the home.
 * The wave tests write a generated audio1.wav, let the driver approve it, and check the written
 * audio1_WithFadeIn.wav: the fade covers the first 600000 bytes, and the rest must match the input
 * byte for byte.
 */
package Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_File;
import Util.CL_Filter;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CL_ApplicationTest
{
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so each child run starts
	 * from an empty home.
	 */
	@Rule
	public TemporaryFolder m_home	= new TemporaryFolder();

	//Runs the real program in a child JVM, its home in m_home, the driver playing the user
	private String runProgram(String sAnswer) throws Exception
	{
		File output		= File.createTempFile("FadeIn", ".txt");
		output.deleteOnExit();
		// Stderr is merged into the same file, so a failed assertion shows everything the child
		// printed.
		Process process	= new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + m_home.getRoot(),
											"-cp", System.getProperty("java.class.path"), "Application.CL_UserDriver", sAnswer)
											.redirectErrorStream(true).redirectOutput(output).start();
		boolean bEnded	= process.waitFor(60, TimeUnit.SECONDS);
		// A hung child is killed rather than left running; its timeout is reported by the first
		// assert below, before exitValue is asked.
		process.destroyForcibly();
		String sOutput	= Files.readString(output.toPath());
		assertTrue(sOutput, bEnded);
		assertEquals(sOutput, 0, process.exitValue());
		return sOutput;
	}//private String runProgram(String sAnswer)

	//Writes data as the home's audio1.wav, has the program fade it in and returns the copy's data
	private byte[] fadeWave(AudioFormat format, byte[] data) throws Exception
	{
		File input		= new File(m_home.getRoot(), "audio1.wav");
		// The frame count is bytes over frame size, e.g. 1000000 / 4 = 250000 frames for 16-bit
		// stereo.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, data.length / format.getFrameSize()), AudioFileFormat.Type.WAVE, input);

		String sOutput	= runProgram("approve");
		File copy		= new File(m_home.getRoot(), "audio1_WithFadeIn.wav");
		// The driver prints each message it closes, so this proves the program reported the copy's
		// path.
		assertTrue(sOutput, sOutput.contains("message " + copy.getAbsolutePath() + " ["));
		AudioInputStream ais	= AudioSystem.getAudioInputStream(copy);
		assertTrue(format.matches(ais.getFormat()));
		// The fade may change sample values but not the length.
		assertEquals(data.length / format.getFrameSize(), ais.getFrameLength());
		byte[] faded	= ais.readAllBytes();
		ais.close();
		assertArrayEquals(Arrays.copyOfRange(data, 600000, data.length), Arrays.copyOfRange(faded, 600000, faded.length));
		return faded;
	}//private byte[] fadeWave(AudioFormat format, byte[] data)

	@Test
	public void fadesInTheChosenWave() throws Exception
	{
		byte[] data		= new byte[1000000];
		new Random(1).nextBytes(data);
		byte[] faded	= fadeWave(new AudioFormat(44100, 16, 2, true, false), data);
		// Rebuilds each signed little-endian sample from its two bytes and expects it scaled by
		// its position, e.g. at i = 300000 the factor is 0.5; the 1.5 tolerance absorbs rounding.
		for ( int i = 0; i < 600000; i += 2 )//each 16-bit sample scaled as a whole
			assertEquals(((data[i + 1] << 8) | (data[i] & 0xFF)) * (i / 600000.0), (faded[i + 1] << 8) | (faded[i] & 0xFF), 1.5);
	}//public void fadesInTheChosenWave()

	@Test
	public void keepsTheSilenceOfUnsignedAndCodedWaves() throws Exception
	{
		byte[] data		= new byte[700000];
		Arrays.fill(data, (byte) 128);//8-bit unsigned silence
		// For unsigned 8-bit, 128 is silence, so the whole copy must equal the input; scaling raw
		// bytes toward 0 would fail here.
		assertArrayEquals(data, fadeWave(new AudioFormat(44100, 8, 1, false, false), data));
		Arrays.fill(data, (byte) 0xFF);//u-law silence
		assertArrayEquals(data, fadeWave(new AudioFormat(AudioFormat.Encoding.ULAW, 8000, 8, 1, 1, 8000, false), data));
	}//public void keepsTheSilenceOfUnsignedAndCodedWaves()

	@Test
	public void reopensTheCancelledChooserThreeTimes() throws Exception
	{
		String sOutput	= runProgram("cancel");
		// Splitting with limit -1 keeps trailing pieces, so pieces minus one is the number of
		// matches; cancelling must bring the chooser back exactly three times.
		assertEquals(sOutput, 3, sOutput.split("chooser - Audio 1 \\(IN\\) -", -1).length - 1);
		assertFalse(sOutput, sOutput.contains("message"));
		// Dot-files are ignored; apart from them, nothing may be written after cancelling.
		assertEquals(0, m_home.getRoot().list((dir, sName) -> !sName.startsWith(".")).length);
	}//public void reopensTheCancelledChooserThreeTimes()

	@Test
	public void showsTheErrorOfAFileThatIsNoAudio() throws Exception
	{
		// Text under a .wav name, so the extension passes but the content cannot be read as audio.
		Files.writeString(new File(m_home.getRoot(), "audio1.wav").toPath(), "no sound here");
		String sOutput	= runProgram("approve");
		assertTrue(sOutput, sOutput.contains("message File of unsupported format"));
		assertFalse(new File(m_home.getRoot(), "audio1_WithFadeIn.wav").exists());
	}//public void showsTheErrorOfAFileThatIsNoAudio()

	@Test
	public void knowsTheAudioFilesByTheirExtension() throws Exception
	{
		// Only the last dot counts and the result is lower-cased; a name without a dot gives null,
		// even when its folder has one.
		assertEquals("wav", CL_File.getExtension(new File("dir.d/Song.Take.WAV")));
		assertNull(CL_File.getExtension(new File("dir.d/Song")));
		CL_Filter filter	= new CL_Filter("au", "au - Audio AU");
		// Directories are accepted whatever their name, so they can still be browsed.
		assertTrue(filter.accept(m_home.getRoot()));
		assertTrue(filter.accept(new File("song.AU")));
		assertFalse(filter.accept(new File("song.snd")));
	}//public void knowsTheAudioFilesByTheirExtension()

	@Test
	public void growsTheSplashToItsImageAtTheCenter() throws Exception
	{
		CL_SplashScreen splash	= new CL_SplashScreen();
		// Starting at 1x1 means the final bounds can only come from the loader.
		splash.positionAtCenter(1, 1);
		CL_AsyncImageLoader loader	= new CL_AsyncImageLoader(splash);
		loader.start();
		// The join makes the loader's changes visible before the bounds are checked.
		loader.join();
		BufferedImage image	= ImageIO.read(CL_SplashScreen.class.getResource("/splash.png"));
		Dimension dScreen	= Toolkit.getDefaultToolkit().getScreenSize();
		// The image is read separately, and its size goes through the same halving as
		// positionAtCenter.
		assertEquals(new Rectangle((dScreen.width - image.getWidth()) / 2, (dScreen.height - image.getHeight()) / 2, image.getWidth(), image.getHeight()), splash.getBounds());
		splash.dispose();
	}//public void growsTheSplashToItsImageAtTheCenter()

}//public class CL_ApplicationTest
