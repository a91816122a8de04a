/*
 * Decodes a CASHOUT_LOG payload into the list of bought cards and sets that list as the logs of
 * the DataStore's TopupData, making a TopupData if none is stored. It returns no events, so the
 * new list appears only when LogCashOutGroup next refills itself.
 */
package game.client.core.event.selectgame.popup;

import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupCashOutLog;
import game.client.api.data.topup.TopupData;
import game.client.api.event.Event;
import game.client.api.event.EventDecoder;
import game.client.core.codec.GameClientSerializer;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the cards the player bought in the shared TopupData. It raises no events for listeners.
 */
public class CashOutLogEventDecoder implements EventDecoder
{
	private Logger logger = LoggerFactory.getLogger(CashOutLogEventDecoder.class);

	private final GameClientSerializer gameSerializer;

	private final DataStore dataStore;

	public CashOutLogEventDecoder(DataStore dataStore, GameClientSerializer gameSerializer)
	{
		this.gameSerializer = gameSerializer;
		this.dataStore = dataStore;
	}

	@Override
	public List<Event> decodeEvent(short command, byte[] data)
	{
		List<TopupCashOutLog> logs = gameSerializer.decodeCashOutLogEvent(data);

		TopupData topupData = this.dataStore.getData(TopupData.class);

		// GameClient stores a TopupData at start, so this branch matters only when none was put;
		// the new object is stored two lines down.
		if(topupData == null)
		{
			topupData = new TopupData();
		}
		topupData.setLogs(logs);
		dataStore.putData(TopupData.class, topupData);

		logger.info("In: CASHOUT_LOG >>> {} cards", logs.size());

		// An empty list means dispatch has nothing to forward to the listener.
		return Arrays.asList(new Event[0]);
	}
}
