package game.client.maubinh;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import game.client.core.asset.GameAssetLoader;
import game.client.maubinh.event.MBJoinEvent;
import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.hand.MauBinhHand;
import game.client.maubinh.hand.MauBinh_2User;
import game.client.screen.UI;

/**
 * The Mau Binh table: a hand for each of the four seats and this player's result. A game's result
 * is settled in four steps two seconds apart: chi 1, chi 2, chi 3, then sap ho.
 */
public class MauBinhGameState extends Table
{
  static final int SEATS = 4;
  static final int SAP_HO = 4;

  final MauBinhHand[] hands = new MauBinhHand[SEATS];
  final Label mainResult;
  MauBinhHand mainHand;
  int total;
  int chi;

  public MauBinhGameState(GameAssetLoader assetLoader)
  {
    for (int position = 0; position < SEATS; position++)
    {
      hands[position] = new MauBinhHand(assetLoader, position);
      add(hands[position]).expandX();
    }
    row();
    mainResult = UI.createLabelTitle(assetLoader, "");
    add(mainResult).colspan(SEATS).padTop(10);
  }

  public void join(MBJoinEvent event)
  {
    mainHand = hands[event.getPosition()];
  }

  public void showResult(MBResultEvent event)
  {
    total = 0;
    chi = 0;
    addAction(Actions.sequence(
        Actions.run(new MauBinhGameStateChi1Runnable(this, event)), Actions.delay(2),
        Actions.run(new MauBinhGameStateChi2Runnable(this, event)), Actions.delay(2),
        Actions.run(new MauBinhGameStateChi3Runnable(this, event)), Actions.delay(2),
        Actions.run(new MauBinhGameStateSapHoRunnable(this, event))));
  }

  /** Settles one pair: the winner's seat gains the pair's chi count and the loser's seat loses it. */
  void compareMB(MauBinh_2User pair, int chi)
  {
    if (chi != this.chi)
    {
      this.chi = chi;
      for (MauBinhHand hand : hands)
        hand.clearResult();
    }
    hands[pair.getWinnerPosition()].addResult(stepName(chi), pair.getChiCount());
    hands[pair.getLoserPosition()].addResult(stepName(chi), -pair.getChiCount());
  }

  /** Shows this player's result for the step; type 1 is sap ho, 0 a chi. */
  void showMainMB(int nTotal, int type)
  {
    mainResult.setText(stepName(type == 1 ? SAP_HO : chi) + ": " + String.format("%+d", nTotal));
  }

  private static String stepName(int chi)
  {
    return chi == SAP_HO ? "Sập hầm" : "Chi " + chi;
  }
}
