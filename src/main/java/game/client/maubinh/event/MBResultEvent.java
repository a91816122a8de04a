package game.client.maubinh.event;

import game.client.api.event.Event;
import game.client.maubinh.hand.MauBinh_2User;

import java.util.List;

/**
 * The result of a game: the compared pairs of each chi, and those of sap ho.
 */
public class MBResultEvent implements Event
{
  private List<MauBinh_2User> chi1;
  private List<MauBinh_2User> chi2;
  private List<MauBinh_2User> chi3;
  private List<MauBinh_2User> sapHo;

  public List<MauBinh_2User> getChi1()
  {
    return chi1;
  }

  public List<MauBinh_2User> getChi2()
  {
    return chi2;
  }

  public List<MauBinh_2User> getChi3()
  {
    return chi3;
  }

  public List<MauBinh_2User> getSapHo()
  {
    return sapHo;
  }
}
