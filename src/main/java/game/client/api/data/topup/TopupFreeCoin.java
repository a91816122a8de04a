package game.client.api.data.topup;

/**
 * The free-coin config. The client keeps it but reads none of its fields, so it holds none.
 */
public class TopupFreeCoin
{
}
