package game.client.api.event;

/**
 * What a decoder hands to the program.
 */
public interface Event
{
}
