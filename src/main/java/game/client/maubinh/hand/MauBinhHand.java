package game.client.maubinh.hand;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import game.client.core.asset.GameAssetLoader;
import game.client.screen.UI;

/**
 * One seat at the table, with a label that shows the seat's sum for the chi being settled.
 */
public class MauBinhHand extends Table
{
  private final int position;
  private final Label result;
  private int sum;

  public MauBinhHand(GameAssetLoader assetLoader, int position)
  {
    this.position = position;
    this.result = UI.createLabel(assetLoader, "");
    add(UI.createLabelHeader(assetLoader, "Ghế " + position));
    row();
    add(result);
  }

  public int getPosition()
  {
    return position;
  }

  /** Starts a new chi: the seat's sum goes back to zero and nothing is shown. */
  public void clearResult()
  {
    sum = 0;
    result.setText("");
  }

  /** Adds chiCount, won when positive and lost when negative, to the sum shown under name. */
  public void addResult(String name, int chiCount)
  {
    sum += chiCount;
    result.setText(name + ": " + String.format("%+d", sum));
  }
}
