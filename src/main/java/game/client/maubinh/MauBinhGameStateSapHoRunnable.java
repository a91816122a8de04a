package game.client.maubinh;

import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.hand.MauBinh_2User;

/**
 * Settles sap ho results for the main hand. Unlike the chi runnables, compareMB runs only for
 * pairs that involve the main hand.
 */
class MauBinhGameStateSapHoRunnable implements Runnable
{
  final MauBinhGameState gameState;
  final MBResultEvent event;

  MauBinhGameStateSapHoRunnable(MauBinhGameState state, MBResultEvent event)
  {
    this.gameState = state;
    this.event = event;
  }

  public void run()
  {
    // Sum the chi the main hand wins or loses through sap ho results
    int nTotal = 0;
    for (MauBinh_2User sapahouser : this.event.getSapHo())
    {
      if ((sapahouser.getLoserPosition().intValue() != this.gameState.mainHand.getPosition()) && (sapahouser.getWinnerPosition().intValue() != this.gameState.mainHand.getPosition()))
        continue;
      if (sapahouser.getLoserPosition().intValue() == this.gameState.mainHand.getPosition())
        nTotal -= sapahouser.getChiCount().intValue();
      else if (sapahouser.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition())
        nTotal += sapahouser.getChiCount().intValue();
      this.gameState.compareMB(sapahouser, 4);
    }
    // Shown and added every time, even as zero. For example, losing 3 and winning 6 adds +3 to
    // total.
    this.gameState.showMainMB(nTotal, 1);
    this.gameState.total += nTotal;
  }
}
