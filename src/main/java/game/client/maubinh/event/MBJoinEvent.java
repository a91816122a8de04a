package game.client.maubinh.event;

import game.client.api.event.Event;

/**
 * The seat that the server gives this player.
 */
public class MBJoinEvent implements Event
{
  private int position;

  public int getPosition()
  {
    return position;
  }
}
