package game.client.api.data.topup;

import java.util.List;

/**
 * The cash-out config: the card values that can be bought with gold.
 */
public class TopupCashOut
{
	private List<TopupCardValue> values;

	public List<TopupCardValue> getValues()
	{
		return values;
	}
}
