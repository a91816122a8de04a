/*
 * Scores the third chi for the main hand in the same way as the other chi runnables. Chi counts of
 * pairs the main hand loses are subtracted and those it wins are added. The sum is shown and added
 * to the shared total only when the main hand is in at least one pair.
 */
package game.client.maubinh;

import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.hand.MauBinh_2User;

class MauBinhGameStateChi3Runnable implements Runnable
{
  final MauBinhGameState gameState;
  final MBResultEvent event;

  MauBinhGameStateChi3Runnable(MauBinhGameState state, MBResultEvent event)
  {
    this.gameState = state;
    this.event = event;
  }

  public void run()
  {
    // Compare every pair for the third chi; only the main hand's results count toward the total
    int nTotal = 0;
    boolean belongsToMyMB = false;
    for (MauBinh_2User user : this.event.getChi3())
    {
      if ((user.getLoserPosition().intValue() == this.gameState.mainHand.getPosition()) || (user.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition()))
      {
        belongsToMyMB = true;
        if (user.getLoserPosition().intValue() == this.gameState.mainHand.getPosition())
          nTotal -= user.getChiCount().intValue();
        else if (user.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition())
          nTotal += user.getChiCount().intValue();
      }
      // Every pair, whether or not it involves the main hand, is compared, with 3 marking the
      // third chi.
      this.gameState.compareMB(user, 3);
    }
    if (belongsToMyMB)
    {
      this.gameState.showMainMB(nTotal, 0);
      this.gameState.total += nTotal;
    }
  }
}
