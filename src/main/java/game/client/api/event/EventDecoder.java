package game.client.api.event;

import java.util.List;

/**
 * Turns the payload of one server command into events.
 */
public interface EventDecoder
{
	List<Event> decodeEvent(short command, byte[] data);
}
