/*
 * Turns frame payloads into the client's data objects, and a cash-out request into a payload.
 * Every decode method goes through decode, which reads the bytes as UTF-8 and lets libGDX Json
 * fill an object of the requested class. encodeCashOut builds its JSON tree by hand. One instance
 * is shared by every decoder and by CommonCommandSender.
 */
package game.client.core.codec;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import game.client.api.data.topup.TopupCashOut;
import game.client.api.data.topup.TopupCashOutLog;
import game.client.api.data.topup.TopupData;
import game.client.api.data.topup.TopupFreeCoin;
import game.client.api.dto.Token;
import game.client.maubinh.event.MBJoinEvent;
import game.client.maubinh.event.MBResultEvent;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads and writes the payloads of the server's frames, which are UTF-8 JSON.
 */
public class GameClientSerializer
{
	/**
	 * A single Json instance serves every decode; it fills fields whose names match the JSON keys.
	 */
	private final Json json = new Json();

	public TopupCashOut decodeCashOutConfigEvent(byte[] data)
	{
		return decode(TopupCashOut.class, data);
	}

	public TopupFreeCoin decodeFreeCoinConfigEvent(byte[] data)
	{
		return decode(TopupFreeCoin.class, data);
	}

	public Token decodeTokenEvent(byte[] data)
	{
		return decode(Token.class, data);
	}

	// The payload has the shape of TopupData with only its bought cards set.
	public List<TopupCashOutLog> decodeCashOutLogEvent(byte[] data)
	{
		// Example: a payload of {"logs":[...]} gives that list. A payload without logs gives the
		// empty list that a new TopupData starts with.
		return decode(TopupData.class, data).getLogs();
	}

	public MBJoinEvent decodeMBJoinEvent(byte[] data)
	{
		return decode(MBJoinEvent.class, data);
	}

	public MBResultEvent decodeMBResultEvent(byte[] data)
	{
		return decode(MBResultEvent.class, data);
	}

	public byte[] encodeCashOut(String cardType, int cardAmount)
	{
		JsonValue request = new JsonValue(JsonValue.ValueType.object);
		request.addChild("cardType", new JsonValue(cardType));
		request.addChild("cardAmount", new JsonValue(cardAmount));
		// Example: ("VIETTEL", 50000) gives the UTF-8 bytes of
		// {"cardType":"VIETTEL","cardAmount":50000}.
		return request.toJson(JsonWriter.OutputType.json).getBytes(StandardCharsets.UTF_8);
	}

	private <T> T decode(Class<T> type, byte[] data)
	{
		return json.fromJson(type, new String(data, StandardCharsets.UTF_8));
	}
}
