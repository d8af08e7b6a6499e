package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

@SuppressWarnings("all")
public class Helper
{
	/**
	 * Parses the xsd:dateTime text the web service sends, e.g. "2016-03-01T12:34:56",
	 * "2016-03-01T12:34:56.1234567+01:00" or "2016-03-01T12:34:56Z". Digits past milliseconds are
	 * dropped. Text with an offset gives that instant in the default time zone; text without one
	 * is taken as a time in the default time zone. Text that is not such a date throws
	 * IllegalArgumentException.
	 */
	public static DateTime ConvertFromWebService(String strDate)
	{
		return ISODateTimeFormat.dateTimeParser().parseDateTime(strDate);
	}

	/**
	 * Returns the first key whose value equals value, or null when there is none.
	 */
	public static String getKeyByValue(Map<String, Class> map, Class value)
	{
		for (Map.Entry<String, Class> entry : map.entrySet())
		{
			if (value.equals(entry.getValue()))
				return entry.getKey();
		}
		return null;
	}

	/**
	 * True for null and for the empty string; a string of spaces is not empty.
	 */
	public static boolean isEmpty(String value)
	{
		return value == null || value.length() == 0;
	}
}
