package game.client.core.event;

/**
 * The command numbers of the frames between the client and the game server.
 */
public final class Commands
{
	public static final short TOKEN = 1;
	public static final short CASHOUT_CONFIG = 2;
	public static final short FREECOIN_CONFIG = 3;
	public static final short CASHOUT_LOG = 4;
	public static final short MB_JOIN = 5;
	public static final short MB_RESULT = 6;
	public static final short CASHOUT = 101;

	private Commands()
	{
	}
}
