/*
 * Decodes a TOKEN payload into a Token and stores it in the DataStore under Token.class, replacing
 * any earlier one. It then returns that Token as the only event, which GameClient uses to build or
 * refresh its screen.
 */
package game.client.core.event;

import game.client.api.data.DataStore;
import game.client.api.dto.Token;
import game.client.api.event.Event;
import game.client.api.event.EventDecoder;
import game.client.core.codec.GameClientSerializer;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the signed-in player's Token and hands it on, so the client can build or refresh its
 * screen.
 */
public class TokenEventDecoder implements EventDecoder
{
	private Logger logger = LoggerFactory.getLogger(TokenEventDecoder.class);

	private final GameClientSerializer gameSerializer;

	private final DataStore dataStore;

	public TokenEventDecoder(DataStore dataStore, GameClientSerializer gameSerializer)
	{
		this.gameSerializer = gameSerializer;
		this.dataStore = dataStore;
	}

	@Override
	public List<Event> decodeEvent(short command, byte[] data)
	{
		Token token = gameSerializer.decodeTokenEvent(data);

		// The Token is stored before it is returned, so the listener already finds the new Token
		// in the DataStore.
		dataStore.putData(Token.class, token);

		logger.info("In: TOKEN >>> gold {}", token.getGold());

		return Arrays.asList(new Event[] { token });
	}
}
