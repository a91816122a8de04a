/*
 * Sums the chi the main hand gains or loses through sap ho results and reports it. Pairs without
 * the main hand are skipped entirely, so, unlike the chi runnables, only the main hand's pairs
 * reach compareMB. The sum is always shown, with 1 as the second argument, and added to the shared
 * total, even when it is zero.
 */
package game.client.maubinh;

import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.hand.MauBinh_2User;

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
    for (MauBinh_2User sapHoUser : this.event.getSapHo())
    {
      if ((sapHoUser.getLoserPosition().intValue() != this.gameState.mainHand.getPosition()) && (sapHoUser.getWinnerPosition().intValue() != this.gameState.mainHand.getPosition()))
        continue;
      if (sapHoUser.getLoserPosition().intValue() == this.gameState.mainHand.getPosition())
        nTotal -= sapHoUser.getChiCount().intValue();
      else if (sapHoUser.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition())
        nTotal += sapHoUser.getChiCount().intValue();
      this.gameState.compareMB(sapHoUser, MauBinhGameState.SAP_HO);
    }
    // Called even when no pair involved the main hand, in which case a sum of 0 is shown.
    this.gameState.showMainMB(nTotal, 1);
    this.gameState.total += nTotal;
  }
}
