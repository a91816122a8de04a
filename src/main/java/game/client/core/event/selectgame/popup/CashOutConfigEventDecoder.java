/*
 * Decodes a cash-out config message and merges it into the shared TopupData kept in the DataStore,
 * creating that object when the store has none. Only the cash-out part is replaced before the
 * object is put back, so other top-up fields already stored are kept. The update reaches the rest
 * of the client through the store, not through events.
 */
package game.client.core.event.selectgame.popup;

import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupCashOut;
import game.client.api.data.topup.TopupData;
import game.client.api.event.Event;
import game.client.api.event.EventDecoder;
import game.client.core.codec.GameClientSerializer;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashOutConfigEventDecoder implements EventDecoder
{
	private Logger logger = LoggerFactory.getLogger(CashOutConfigEventDecoder.class);

	private final GameClientSerializer gameSerializer;

	private final DataStore dataStore;

	public CashOutConfigEventDecoder(DataStore dataStore, GameClientSerializer gameSerializer)
	{
		this.gameSerializer = gameSerializer;
		this.dataStore = dataStore;
	}

	@Override
	public List<Event> decodeEvent(short command, byte[] data)
	{
		// The command code is not used here; the payload alone is decoded.
		TopupCashOut cashOut = gameSerializer.decodeCashOutConfigEvent(data);

		TopupData topupData = this.dataStore.getData(TopupData.class);

		if(topupData == null)
		{
			topupData = new TopupData();
		}
		if(topupData != null)
		{
			topupData.setCashOut(cashOut);
			dataStore.putData(TopupData.class, topupData);
		}

		logger.info("In: CASHOUT_CONFIG >>> {}", cashOut);

		// An empty fixed-size list, so callers have no events to dispatch for this message.
		return Arrays.asList(new Event[0]);
	}
}
