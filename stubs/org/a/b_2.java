package org.a;

import org.slf4j.Logger;

/**
 * Stand-in for an outside logger whose names are mangled and that no registry serves. c writes an
 * info line through SLF4J.
 */
public class b_2
{
	private final Logger logger;

	b_2(Logger logger)
	{
		this.logger = logger;
	}

	public void c(String format, Object argument)
	{
		logger.info(format, argument);
	}
}
