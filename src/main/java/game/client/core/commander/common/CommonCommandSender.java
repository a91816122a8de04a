/*
 * Encodes the player's requests through the shared serializer and writes them to the server as
 * CASHOUT frames over the one GameConnection.
 */
package game.client.core.commander.common;

import game.client.core.codec.GameClientSerializer;
import game.client.core.event.Commands;
import game.client.core.net.GameConnection;

/**
 * Sends the player's requests to the game server.
 */
public class CommonCommandSender
{
	private final GameConnection connection;

	private final GameClientSerializer gameSerializer;

	public CommonCommandSender(GameConnection connection, GameClientSerializer gameSerializer)
	{
		this.connection = connection;
		this.gameSerializer = gameSerializer;
	}

	public void sendCashOut(String cardType, int cardAmount)
	{
		// GameConnection.send is synchronized, so requests from different threads go out as whole
		// frames and do not interleave.
		connection.send(Commands.CASHOUT, gameSerializer.encodeCashOut(cardType, cardAmount));
	}
}
