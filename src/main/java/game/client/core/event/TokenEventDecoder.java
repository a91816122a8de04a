package game.client.core.event;

import game.client.api.data.DataStore;
import game.client.api.dto.Token;
import game.client.api.event.Event;
import game.client.api.event.EventDecoder;
import game.client.core.codec.GameClientSerializer;

import java.util.Arrays;
import java.util.List;

import org.a.b_2;
import org.a.c_2;

/**
 * Stores the signed-in player's Token and hands it on, so the client can build or refresh its
 * screen.
 */
public class TokenEventDecoder implements EventDecoder
{
	private b_2 logger = c_2.a(TokenEventDecoder.class);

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

		dataStore.putData(Token.class, token);

		logger.c("In: TOKEN >>> gold {}", token.getGold());

		return Arrays.asList(new Event[] { token });
	}
}
