package game.client.screen.outgame.topup;

/**
 * The phone networks whose cards can be bought.
 */
public enum CardType {
    VIETTEL, VINAPHONE, MOBILEPHONE
}
