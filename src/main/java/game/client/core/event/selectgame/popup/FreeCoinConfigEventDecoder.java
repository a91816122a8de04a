/*
 * Decodes a free-coin config message and stores it in the shared TopupData in the DataStore,
 * building a new TopupData when none is stored yet. Only the free-coin part is set, so a cash-out
 * config stored earlier by its own decoder survives in the same object. The result reaches the
 * rest of the client through the store, not through events.
 */
package game.client.core.event.selectgame.popup;

import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupData;
import game.client.api.data.topup.TopupFreeCoin;
import game.client.api.event.Event;
import game.client.api.event.EventDecoder;
import game.client.core.codec.GameClientSerializer;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FreeCoinConfigEventDecoder implements EventDecoder
{
	private Logger logger = LoggerFactory.getLogger(FreeCoinConfigEventDecoder.class);

	private final GameClientSerializer gameSerializer;

	private final DataStore dataStore;

	public FreeCoinConfigEventDecoder(DataStore dataStore, GameClientSerializer gameSerializer)
	{
		this.gameSerializer = gameSerializer;
		this.dataStore = dataStore;
	}

	@Override
	public List<Event> decodeEvent(short command, byte[] data)
	{
		// The command code is not used here; the payload alone is decoded.
		TopupFreeCoin freeCoin = gameSerializer.decodeFreeCoinConfigEvent(data);

		TopupData topupData = this.dataStore.getData(TopupData.class);

		if(topupData == null)
		{
			topupData = new TopupData();
		}
		if(topupData != null)
		{
			topupData.setFreeCoin(freeCoin);
			dataStore.putData(TopupData.class, topupData);
		}

		logger.info("In: FREECOIN_CONFIG >>> {}", freeCoin);

		// An empty fixed-size list, because this message produces no events.
		return Arrays.asList(new Event[0]);
	}
}
