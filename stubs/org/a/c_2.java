package org.a;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for an outside logger factory whose names are mangled and that no registry serves.
 * It hands on to SLF4J.
 */
public class c_2
{
	public static b_2 a(Class<?> type)
	{
		return new b_2(LoggerFactory.getLogger(type));
	}
}
