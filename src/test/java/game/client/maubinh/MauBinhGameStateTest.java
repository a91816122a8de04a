/*
 * Checks that MauBinhGameState plays a decoded result out over time. Each seat's label and this
 * player's result label move on one step at a time, two seconds apart, and total sums this
 * player's chi counts.
 */
package game.client.maubinh;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.client.GdxTestCase;
import game.client.core.event.Commands;
import game.client.maubinh.event.MBJoinEvent;
import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.event.MauBinhEventDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MauBinhGameStateTest extends GdxTestCase
{
  @Test
  public void resultIsSettledStepByStepOnTheSeatsAndForThisPlayer()
  {
    MauBinhEventDecoder decoder = new MauBinhEventDecoder(serializer);
    MauBinhGameState state = new MauBinhGameState(assetLoader);
    // Seat 1 is this player's seat, so mainResult follows seat 1.
    state.join((MBJoinEvent) decoder.decodeEvent(Commands.MB_JOIN, json("{\"position\":1}")).get(0));
    // Chi 3 and sap ho involve only seats 2 and 3; sap ho still shows this player's zero.
    state.showResult((MBResultEvent) decoder.decodeEvent(Commands.MB_RESULT, json("{"
        + "\"chi1\":[{\"winnerPosition\":0,\"loserPosition\":1,\"chiCount\":1},{\"winnerPosition\":2,\"loserPosition\":3,\"chiCount\":2}],"
        + "\"chi2\":[{\"winnerPosition\":1,\"loserPosition\":0,\"chiCount\":2},{\"winnerPosition\":1,\"loserPosition\":2,\"chiCount\":1}],"
        + "\"chi3\":[{\"winnerPosition\":2,\"loserPosition\":3,\"chiCount\":1}],"
        + "\"sapHo\":[{\"winnerPosition\":2,\"loserPosition\":3,\"chiCount\":6}]}")).get(0));

    // In chi 1, seat 0 beats seat 1 by 1 and seat 2 beats seat 3 by 2, so this player shows -1.
    state.act(0);
    assertEquals("[Chi 1: +1, Chi 1: -1, Chi 1: +2, Chi 1: -2] Chi 1: -1", shown(state));
    state.act(1.9f);
    state.act(0);
    assertEquals("chi 2 waits two seconds", "[Chi 1: +1, Chi 1: -1, Chi 1: +2, Chi 1: -2] Chi 1: -1", shown(state));
    state.act(0.2f);
    state.act(0);
    // In chi 2, seat 1 beats seat 0 by 2 and seat 2 by 1, so seat 1 shows +3 and seat 3, which is
    // in no pair, shows an empty label.
    assertEquals("[Chi 2: -2, Chi 2: +3, Chi 2: -1, ] Chi 2: +3", shown(state));
    state.act(2);
    state.act(0);
    assertEquals("[, , Chi 3: +1, Chi 3: -1] Chi 2: +3", shown(state));
    state.act(2);
    state.act(0);
    // The sap ho step leaves the seat labels at chi 3 and only updates this player's label; total
    // is -1 + 3 + 0 = 2.
    assertEquals("[, , Chi 3: +1, Chi 3: -1] Sập hầm: +0", shown(state));
    assertEquals(2, state.total);
  }

  /**
   * Reads the last child of each seat's hand group, which is the label added most recently; the
   * asserted strings assume four seats.
   */
  private static String shown(MauBinhGameState state)
  {
    List<String> seats = new ArrayList<>();
    for (int position = 0; position < MauBinhGameState.SEATS; position++)
      seats.add(((Label) state.hands[position].getChildren().peek()).getText().toString());
    return seats + " " + state.mainResult.getText();
  }
}
