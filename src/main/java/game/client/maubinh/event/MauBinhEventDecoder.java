/*
 * Decodes both Mau Binh frames with one decoder and returns the decoded object as the only event;
 * GameClient then passes it on to the table.
 */
package game.client.maubinh.event;

import game.client.api.event.Event;
import game.client.api.event.EventDecoder;
import game.client.core.codec.GameClientSerializer;
import game.client.core.event.Commands;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decodes the Mau Binh frames, MB_JOIN and MB_RESULT, told apart by their command.
 */
public class MauBinhEventDecoder implements EventDecoder
{
  private Logger logger = LoggerFactory.getLogger(MauBinhEventDecoder.class);

  private final GameClientSerializer gameSerializer;

  public MauBinhEventDecoder(GameClientSerializer gameSerializer)
  {
    this.gameSerializer = gameSerializer;
  }

  @Override
  public List<Event> decodeEvent(short command, byte[] data)
  {
    Event event;
    // Any command other than MB_JOIN is read as MB_RESULT. That holds only while these two
    // commands are the only ones registered to this decoder.
    if (command == Commands.MB_JOIN)
      event = gameSerializer.decodeMBJoinEvent(data);
    else
      event = gameSerializer.decodeMBResultEvent(data);

    logger.info("In: MAUBINH >>> command {}", command);

    return Arrays.asList(new Event[] { event });
  }
}
