/*
 * Holds shared constants: the program's version and display name, fonts in one Unicode face at
 * several sizes and two weights, one monospaced font, and a set of date and time formats. As
 * interface fields, all are implicitly public, static and final, and are reached by implementing
 * or qualifying this interface.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants 
{
	String	VERSION							= "2024.6.15";
	/**
	 * VERSION and SOFTWARE are compile-time String constants, so classes using them hold copied
	 * values and must be recompiled when VERSION changes.
	 */
	String	SOFTWARE						= "Acme FadeInMyAudioFile v"+ VERSION;
	
	/**
	 * Named by face, style and point size, e.g. FONT_ARIAL_BOLD_14 is bold at 14 points.
	 */
	Font	FONT_ARIAL_PLAIN_11				= new Font("Arial Unicode MS", Font.PLAIN, 11);
	Font	FONT_ARIAL_PLAIN_12				= new Font("Arial Unicode MS", Font.PLAIN, 12);
	Font	FONT_ARIAL_PLAIN_14				= new Font("Arial Unicode MS", Font.PLAIN, 14);
	Font	FONT_ARIAL_PLAIN_16				= new Font("Arial Unicode MS", Font.PLAIN, 16);
	Font	FONT_ARIAL_BOLD_11				= new Font("Arial Unicode MS", Font.BOLD, 11);
	Font	FONT_ARIAL_BOLD_12				= new Font("Arial Unicode MS", Font.BOLD, 12);
	Font	FONT_ARIAL_BOLD_14				= new Font("Arial Unicode MS", Font.BOLD, 14);
	Font	FONT_ARIAL_BOLD_16				= new Font("Arial Unicode MS", Font.BOLD, 16);
	Font	FONT_ARIAL_BOLD_18				= new Font("Arial Unicode MS", Font.BOLD, 18);
	Font	FONT_ARIAL_BOLD_20				= new Font("Arial Unicode MS", Font.BOLD, 20);
	Font	FONT_ARIAL_BOLD_24				= new Font("Arial Unicode MS", Font.BOLD, 24);
	
	Font	FONT_COURIER_PLAIN_12			= new Font("Courier", Font.PLAIN, 12);
	
	//DATEFORMAT
	DateFormat	DATEFORMATHHmm				= new SimpleDateFormat("HH:mm");
	/**
	 * Each format is a single instance shared by every user; HH is the 0 to 23 hour, so 3 pm
	 * prints as 15.
	 */
	DateFormat	DATEFORMATHHmmss			= new SimpleDateFormat("HH:mm:ss");
	DateFormat	DATEFORMATyyyy				= new SimpleDateFormat("yyyy");
	DateFormat	DATEFORMATMMyyyy			= new SimpleDateFormat("MMyyyy");
	DateFormat	DATEFORMATyyyyMMdd			= new SimpleDateFormat("yyyyMMdd");
	/**
	 * yyyyddMM puts the day before the month, unlike yyyyMMdd above, so the two are not
	 * interchangeable when parsing.
	 */
	DateFormat	DATEFORMATyyyyddMM			= new SimpleDateFormat("yyyyddMM");
	DateFormat	DATEFORMATMMddyyyy			= new SimpleDateFormat("MM/dd/yyyy");
	DateFormat	DATEFORMATddMMyyyy			= new SimpleDateFormat("dd/MM/yyyy");
	DateFormat	DATEFORMATMMddyyyyHHmm		= new SimpleDateFormat("MM/dd/yyyy HH:mm");
	DateFormat	DATEFORMATddMMyyyyHHmm		= new SimpleDateFormat("dd/MM/yyyy HH:mm");
	DateFormat	DATEFORMATMMddyyyyHHmmss	= new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	DateFormat	DATEFORMATddMMyyyyHHmmss	= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	/**
	 * Compact stamps with no separators, e.g. yyyyMMddHHmm yields 12 digits.
	 */
	DateFormat	DATEFORMATyyyyMMddHHmm		= new SimpleDateFormat("yyyyMMddHHmm");
	DateFormat	DATEFORMATyyyyddMMHHmm		= new SimpleDateFormat("yyyyddMMHHmm");
	DateFormat	DATEFORMATyyyyMMddHHmmss	= new SimpleDateFormat("yyyyMMddHHmmss");
	DateFormat	DATEFORMATyyyyddMMHHmmss	= new SimpleDateFormat("yyyyddMMHHmmss");
	
	
}//public interface CL_Constants
