package com.lorvatro.followitmaps.SOAP.ClientService;

import java.util.Map;

@SuppressWarnings("all")
public class Helper
{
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
}
