/*
 * Runs a GameConnection against a loopback ServerSocket to check the frame layout both ways: a
 * short command, an int payload length, then the payload bytes. Each incoming frame goes to the
 * decoder registered for its command. The decoded events reach the consumer given to the
 * constructor, here a blocking queue the test waits on.
 */
package game.client.core.net;

import static org.junit.Assert.assertEquals;

import game.client.GdxTestCase;
import game.client.api.dto.Token;
import game.client.api.event.Event;
import game.client.core.event.Commands;
import game.client.core.event.TokenEventDecoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class GameConnectionTest extends GdxTestCase
{
	@Test(timeout = 10000)
	public void framesGoBothWaysAndReachTheDecoderOfTheirCommand() throws Exception
	{
		BlockingQueue<Event> events = new LinkedBlockingQueue<>();
		GameConnection gameConnection = new GameConnection(events::add);
		gameConnection.register(Commands.TOKEN, new TokenEventDecoder(dataStore, serializer));
		// Port 0 lets the system pick a free port; a backlog of one is enough for the single
		// client.
		try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			gameConnection.connect("127.0.0.1", server.getLocalPort());
			try(Socket client = server.accept())
			{
				DataOutputStream output = new DataOutputStream(client.getOutputStream());
				// A frame of a command with no decoder is passed over.
				output.writeShort(99);
				output.writeInt(2);
				output.write(json("{}"));
				output.writeShort(Commands.TOKEN);
				// 14 is the UTF-8 length of {"gold":50000}.
				output.writeInt(14);
				output.write(json("{\"gold\":50000}"));
				output.flush();
				assertEquals(50000, ((Token) events.poll(5, TimeUnit.SECONDS)).getGold());

				gameConnection.send(Commands.CASHOUT, json("{}"));
				DataInputStream input = new DataInputStream(client.getInputStream());
				assertEquals(Commands.CASHOUT, input.readShort());
				// 2 is the length of "{}", the payload that was sent.
				assertEquals(2, input.readInt());
				assertEquals('{', input.readByte());
			}
		}
	}
}
