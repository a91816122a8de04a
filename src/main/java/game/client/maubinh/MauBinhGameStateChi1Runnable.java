/*
 * Scores the first chi for the main hand and passes every pair result to the game state. Each pair
 * in which the main hand is loser subtracts its chi count from a running sum, and each pair it
 * wins adds it. The sum is shown and added to the state's running total only when the main hand
 * took part in at least one pair.
 */
package game.client.maubinh;

import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.hand.MauBinh_2User;

class MauBinhGameStateChi1Runnable implements Runnable
{
  final MauBinhGameState gameState;
  final MBResultEvent event;

  MauBinhGameStateChi1Runnable(MauBinhGameState state, MBResultEvent event)
  {
    this.gameState = state;
    this.event = event;
  }

  public void run()
  {
    // Compare every pair for the first chi; only the main hand's results count toward the total
    int nTotal = 0;
    boolean belongsToMyMB = false;
    for (MauBinh_2User user : this.event.getChi1())
    {
      if ((user.getLoserPosition().intValue() == this.gameState.mainHand.getPosition()) || (user.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition()))
      {
        if (user.getLoserPosition().intValue() == this.gameState.mainHand.getPosition())
        {
          // Example: losing pairs worth 2 and 1 and a winning pair worth 3 give a sum of 0, which
          // is still shown because the main hand played.
          nTotal -= user.getChiCount().intValue();
          belongsToMyMB = true;
        }
        else if (user.getWinnerPosition().intValue() == this.gameState.mainHand.getPosition())
        {
          nTotal += user.getChiCount().intValue();
          belongsToMyMB = true;
        }
        else
        {
          belongsToMyMB = true;
        }
      }

      // Runs for every pair, including pairs without the main hand, with 1 marking the first chi.
      this.gameState.compareMB(user, 1);
    }

    if (belongsToMyMB)
    {
      this.gameState.showMainMB(nTotal, 0);
      this.gameState.total += nTotal;
    }
  }
}
