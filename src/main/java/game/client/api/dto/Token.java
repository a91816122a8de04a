package game.client.api.dto;

import game.client.api.event.Event;

/**
 * The signed-in player. It is also the event that tells the client a TOKEN arrived.
 */
public class Token implements Event
{
	private long gold;

	public long getGold()
	{
		return gold;
	}
}
