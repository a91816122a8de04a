/*
 * Does for the second chi what the first-chi runnable does. For each pair the main hand loses or
 * wins, its chi count is subtracted from or added to a sum. Every pair goes to compareMB with 2.
 * The sum is shown and added to the shared total only if the main hand appeared in a pair.
 */
package game.client.maubinh;

import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.hand.MauBinh_2User;

class MauBinhGameStateChi2Runnable implements Runnable
{
  final MauBinhGameState gameState;
  final MBResultEvent event;

  MauBinhGameStateChi2Runnable(MauBinhGameState state, MBResultEvent event)
  {
    this.gameState = state;
    this.event = event;
  }

  public void run()
  {
    // Compare every pair for the second chi; only the main hand's results count toward the total
    int nTotal = 0;
    boolean belongsToMyMB = false;
    for (MauBinh_2User user : this.event.getChi2())
    {
      if ((user.getLoserPosition().intValue() == this.gameState.mainHand.getPosition()) || (user.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition()))
      {
        belongsToMyMB = true;
        if (user.getLoserPosition().intValue() == this.gameState.mainHand.getPosition())
          nTotal -= user.getChiCount().intValue();
        else if (user.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition())
          nTotal += user.getChiCount().intValue();
      }
      this.gameState.compareMB(user, 2);
    }
    // Skipped when the main hand is in no pair, so nothing is shown and the total is unchanged.
    if (belongsToMyMB)
    {
      this.gameState.showMainMB(nTotal, 0);
      this.gameState.total += nTotal;
    }
  }
}
