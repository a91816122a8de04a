package game.client.core;

import java.util.Locale;

/**
 * Formats amounts of gold and money with dots between the thousands: 20000 gives "20.000".
 */
public class CurrencyFormatter
{
	public String formatDecimal(long value)
	{
		return String.format(Locale.GERMANY, "%,d", value);
	}
}
