package game.server;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game server, which is not part of this client. It listens on 127.0.0.1 (port
 * 9000 unless one is given), takes one client, prints every frame it receives as
 * "<command> <payload>", and sends each line typed on its standard input, "<command> <payload>",
 * as a frame to the client.
 */
public class GameServer
{
	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
		try(ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress()))
		{
			System.out.println("listening on 127.0.0.1:" + port);
			Socket client = server.accept();
			System.out.println("client connected");
			Thread printer = new Thread(() -> print(client));
			printer.setDaemon(true);
			printer.start();
			DataOutputStream output = new DataOutputStream(client.getOutputStream());
			BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for(String line = console.readLine(); line != null; line = console.readLine())
			{
				String[] frame = line.trim().split(" ", 2);
				if(frame[0].isEmpty())
				{
					continue;
				}
				byte[] payload = (frame.length > 1 ? frame[1] : "").getBytes(StandardCharsets.UTF_8);
				output.writeShort(Short.parseShort(frame[0]));
				output.writeInt(payload.length);
				output.write(payload);
				output.flush();
			}
		}
	}

	private static void print(Socket client)
	{
		try
		{
			DataInputStream input = new DataInputStream(client.getInputStream());
			while(true)
			{
				short command = input.readShort();
				byte[] payload = new byte[input.readInt()];
				input.readFully(payload);
				System.out.println(command + " " + new String(payload, StandardCharsets.UTF_8));
			}
		}
		catch(IOException e)
		{
			System.out.println("client gone: " + e);
		}
	}
}
