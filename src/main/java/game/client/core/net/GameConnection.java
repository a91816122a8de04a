package game.client.core.net;

import com.badlogic.gdx.Gdx;

import game.client.api.event.Event;
import game.client.api.event.EventDecoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The TCP link to the game server. A frame is a short command, an int length and that many bytes
 * of payload. Frames are read on a thread of their own and decoded on the render thread by the
 * decoder registered for their command; the decoded events go to the listener.
 */
public class GameConnection
{
	private final Map<Short, EventDecoder> decoders = new HashMap<>();

	private final Consumer<Event> listener;

	private DataOutputStream output;

	public GameConnection(Consumer<Event> listener)
	{
		this.listener = listener;
	}

	public void register(short command, EventDecoder decoder)
	{
		decoders.put(command, decoder);
	}

	public void connect(String host, int port) throws IOException
	{
		Socket socket = new Socket(host, port);
		output = new DataOutputStream(socket.getOutputStream());
		DataInputStream input = new DataInputStream(socket.getInputStream());
		Thread reader = new Thread(() -> read(input), "game-connection");
		reader.setDaemon(true);
		reader.start();
	}

	private void read(DataInputStream input)
	{
		try
		{
			while(true)
			{
				short command = input.readShort();
				byte[] data = new byte[input.readInt()];
				input.readFully(data);
				Gdx.app.postRunnable(() -> dispatch(command, data));
			}
		}
		catch(IOException e)
		{
			Gdx.app.error("GameConnection", "connection closed", e);
		}
	}

	private void dispatch(short command, byte[] data)
	{
		EventDecoder decoder = decoders.get(command);
		if(decoder == null)
		{
			Gdx.app.log("GameConnection", "no decoder for command " + command);
			return;
		}
		decoder.decodeEvent(command, data).forEach(listener);
	}

	public synchronized void send(short command, byte[] data)
	{
		try
		{
			output.writeShort(command);
			output.writeInt(data.length);
			output.write(data);
			output.flush();
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
