package game.client.api.data.topup;

/**
 * One card value and the gold it costs.
 */
public class TopupCardValue
{
	private int cardAmount;

	private int goldAmount;

	public int getCardAmount()
	{
		return cardAmount;
	}

	public int getGoldAmount()
	{
		return goldAmount;
	}
}
