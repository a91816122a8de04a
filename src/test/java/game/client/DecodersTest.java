/*
 * Feeds JSON payloads straight to the event decoders, with no connection or stage, and checks what
 * each one leaves in the DataStore and what it returns as events. The cash-out, free-coin and log
 * decoders write into the TopupData held by the store. The token decoder stores the Token and also
 * returns it. The Mau Binh decoder needs no store and only turns frames into events.
 */
package game.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupCashOut;
import game.client.api.data.topup.TopupCashOutLog;
import game.client.api.data.topup.TopupData;
import game.client.api.dto.Token;
import game.client.api.event.Event;
import game.client.core.codec.GameClientSerializer;
import game.client.core.event.Commands;
import game.client.core.event.TokenEventDecoder;
import game.client.core.event.selectgame.popup.CashOutConfigEventDecoder;
import game.client.core.event.selectgame.popup.CashOutLogEventDecoder;
import game.client.core.event.selectgame.popup.FreeCoinConfigEventDecoder;
import game.client.maubinh.event.MBJoinEvent;
import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.event.MauBinhEventDecoder;
import game.client.maubinh.hand.MauBinh_2User;

import java.util.List;

import org.junit.Test;

public class DecodersTest
{
	private final GameClientSerializer serializer = new GameClientSerializer();
	/**
	 * JUnit builds a new instance for each test, so every test starts from an empty store with no
	 * TopupData put in it.
	 */
	private final DataStore dataStore = new DataStore();

	@Test
	public void cashOutConfigLandsInANewTopupData()
	{
		List<Event> events = new CashOutConfigEventDecoder(dataStore, serializer).decodeEvent(Commands.CASHOUT_CONFIG,
				GdxTestCase.json("{\"values\":[{\"cardAmount\":20000,\"goldAmount\":24000}]}"));

		// A config frame only fills the store; the decoder hands no event on.
		assertTrue(events.isEmpty());
		// No TopupData was put in beforehand, so this read relies on the decode having stored one.
		TopupCashOut cashOut = dataStore.getData(TopupData.class).getCashOut();
		assertEquals(20000, cashOut.getValues().get(0).getCardAmount());
		assertEquals(24000, cashOut.getValues().get(0).getGoldAmount());
	}

	@Test
	public void freeCoinConfigLandsBesideTheStoredCashOutConfig()
	{
		new CashOutConfigEventDecoder(dataStore, serializer).decodeEvent(Commands.CASHOUT_CONFIG, GdxTestCase.json("{\"values\":[]}"));
		TopupCashOut cashOut = dataStore.getData(TopupData.class).getCashOut();

		new FreeCoinConfigEventDecoder(dataStore, serializer).decodeEvent(Commands.FREECOIN_CONFIG, GdxTestCase.json("{}"));

		assertNotNull(dataStore.getData(TopupData.class).getFreeCoin());
		// Same instance: decoding the free-coin config must keep the cash-out part already stored
		// rather than replace it.
		assertSame(cashOut, dataStore.getData(TopupData.class).getCashOut());
	}

	@Test
	public void tokenIsStoredAndHandedToTheStart()
	{
		List<Event> events = new TokenEventDecoder(dataStore, serializer).decodeEvent(Commands.TOKEN, GdxTestCase.json("{\"gold\":50000}"));

		assertEquals(50000, dataStore.getData(Token.class).getGold());
		// The returned event is the very Token held in the store, so listeners and the store see
		// one object.
		assertSame(dataStore.getData(Token.class), events.get(0));
	}

	@Test
	public void cashOutLogFillsTheBoughtCards()
	{
		new CashOutLogEventDecoder(dataStore, serializer).decodeEvent(Commands.CASHOUT_LOG, GdxTestCase.json(
				"{\"logs\":[{\"cardType\":\"Viettel\",\"cardAmount\":20000,\"code\":\"1234\",\"serial\":\"S-1\"}]}"));

		TopupCashOutLog log = dataStore.getData(TopupData.class).getLogs().get(0);
		// Joins the four fields so that one assertion shows all of them when it fails.
		assertEquals("Viettel 20000 1234 S-1", log.getCardType() + " " + log.getCardAmount() + " " + log.getCode() + " " + log.getSerial());
	}

	@Test
	public void mauBinhFramesGiveTheirEventsWithThePairsAsSent()
	{
		// Built with the serializer only, so this decoder has no store to write to.
		MauBinhEventDecoder decoder = new MauBinhEventDecoder(serializer);

		MBJoinEvent join = (MBJoinEvent) decoder.decodeEvent(Commands.MB_JOIN, GdxTestCase.json("{\"position\":1}")).get(0);
		MBResultEvent result = (MBResultEvent) decoder.decodeEvent(Commands.MB_RESULT, GdxTestCase.json(
				"{\"chi1\":[{\"winnerPosition\":0,\"loserPosition\":1,\"chiCount\":1}],\"chi2\":[],\"chi3\":[],"
						+ "\"sapHo\":[{\"winnerPosition\":2,\"loserPosition\":3,\"chiCount\":6}]}")).get(0);

		assertEquals(1, join.getPosition());
		MauBinh_2User chi1 = result.getChi1().get(0);
		assertEquals("0 1 1", chi1.getWinnerPosition() + " " + chi1.getLoserPosition() + " " + chi1.getChiCount());
		// Empty arrays must come back as empty lists, since isEmpty() is called on them directly.
		assertTrue(result.getChi2().isEmpty() && result.getChi3().isEmpty());
		// The chi count is compared as an Integer, so both sides are boxed and compared with
		// equals.
		assertEquals(Integer.valueOf(6), result.getSapHo().get(0).getChiCount());
	}
}
