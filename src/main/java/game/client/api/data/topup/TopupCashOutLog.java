/*
 * Data for one bought card. It has no setters, so its fields are filled only when a CASHOUT_LOG
 * payload is decoded.
 */
package game.client.api.data.topup;

/**
 * One card the player bought.
 */
public class TopupCashOutLog
{
	private String cardType;

	private int cardAmount;

	private String code;

	private String serial;

	public String getCardType()
	{
		return cardType;
	}

	public int getCardAmount()
	{
		return cardAmount;
	}

	public String getCode()
	{
		return code;
	}

	public String getSerial()
	{
		return serial;
	}
}
