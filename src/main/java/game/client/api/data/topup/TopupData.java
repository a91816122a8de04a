package game.client.api.data.topup;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-up state: the cash-out rates, the free-coin config and the cards the player bought.
 */
public class TopupData
{
	private TopupCashOut cashOut;

	private TopupFreeCoin freeCoin;

	private List<TopupCashOutLog> logs = new ArrayList<>();

	public TopupCashOut getCashOut()
	{
		return cashOut;
	}

	public void setCashOut(TopupCashOut cashOut)
	{
		this.cashOut = cashOut;
	}

	public TopupFreeCoin getFreeCoin()
	{
		return freeCoin;
	}

	public void setFreeCoin(TopupFreeCoin freeCoin)
	{
		this.freeCoin = freeCoin;
	}

	public List<TopupCashOutLog> getLogs()
	{
		return logs;
	}

	public void setLogs(List<TopupCashOutLog> logs)
	{
		this.logs = logs;
	}
}
