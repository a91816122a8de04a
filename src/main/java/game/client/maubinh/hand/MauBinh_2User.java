package game.client.maubinh.hand;

/**
 * One compared pair of seats: the winner, the loser and how many chi change hands.
 */
public class MauBinh_2User
{
  private Integer winnerPosition;
  private Integer loserPosition;
  private Integer chiCount;

  public Integer getWinnerPosition()
  {
    return winnerPosition;
  }

  public Integer getLoserPosition()
  {
    return loserPosition;
  }

  public Integer getChiCount()
  {
    return chiCount;
  }
}
