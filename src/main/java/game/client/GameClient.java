/*
 * Builds the client's services and screen, then routes the server's decoded events into the UI.
 * create fills the shared Configuration and registers a decoder for each command on the
 * GameConnection. Only after that does it connect, and the connection hands each decoded event
 * back to onEvent. The first Token builds the layout of the card market above the Mau Binh table.
 * Later Tokens only refresh the market. render and resize both use the Stage that create made, so
 * create must run before either of them.
 */
package game.client;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import game.client.api.cfg.Configuration;
import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupData;
import game.client.api.dto.Token;
import game.client.api.event.Event;
import game.client.core.CurrencyFormatter;
import game.client.core.asset.GameAssetLoader;
import game.client.core.codec.GameClientSerializer;
import game.client.core.commander.common.CommonCommandSender;
import game.client.core.event.Commands;
import game.client.core.event.TokenEventDecoder;
import game.client.core.event.selectgame.popup.CashOutConfigEventDecoder;
import game.client.core.event.selectgame.popup.CashOutLogEventDecoder;
import game.client.core.event.selectgame.popup.FreeCoinConfigEventDecoder;
import game.client.core.net.GameConnection;
import game.client.core.ui.component.Alert;
import game.client.maubinh.MauBinhGameState;
import game.client.maubinh.event.MBJoinEvent;
import game.client.maubinh.event.MBResultEvent;
import game.client.maubinh.event.MauBinhEventDecoder;
import game.client.screen.outgame.topup.CardGroup;
import game.client.screen.outgame.topup.LogCashOutGroup;

import java.io.IOException;

/**
 * The client: connects to the game server and, once the first TOKEN has come, shows the card
 * market above the Mau Binh table.
 */
public class GameClient extends ApplicationAdapter
{
	private final String host;

	private final int port;

	private final Configuration configuration = new Configuration();

	private Stage stage;

	private CardGroup cardGroup;

	private MauBinhGameState mauBinhGameState;

	public GameClient(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	@Override
	public void create()
	{
		// The viewport keeps a 1280x720 virtual area, matching the launcher's window, and scales
		// it to fit the real window.
		stage = new Stage(new FitViewport(1280, 720));
		Gdx.input.setInputProcessor(stage);
		DataStore dataStore = new DataStore();
		// TopupData is put here, before any frame can arrive, so the cash-out decoders and
		// LogCashOutGroup find it rather than null.
		dataStore.putData(TopupData.class, new TopupData());
		GameAssetLoader assetLoader = new GameAssetLoader();
		GameClientSerializer serializer = new GameClientSerializer();
		// The connection calls onEvent from dispatch, which runs on the render thread through
		// postRunnable, so onEvent may change the stage directly.
		GameConnection connection = new GameConnection(this::onEvent);
		// Every service that the screens look up by class goes in before connect, because frames
		// can arrive as soon as the socket is open.
		configuration.put(Stage.class, stage);
		configuration.put(DataStore.class, dataStore);
		configuration.put(GameAssetLoader.class, assetLoader);
		configuration.put(Alert.class, new Alert(stage, assetLoader));
		configuration.put(CurrencyFormatter.class, new CurrencyFormatter());
		configuration.put(GameConnection.class, connection);
		configuration.put(CommonCommandSender.class, new CommonCommandSender(connection, serializer));
		mauBinhGameState = new MauBinhGameState(assetLoader);

		// One decoder serves both Mau Binh commands; it tells them apart by the command number it
		// is given.
		MauBinhEventDecoder mauBinhDecoder = new MauBinhEventDecoder(serializer);
		connection.register(Commands.TOKEN, new TokenEventDecoder(dataStore, serializer));
		connection.register(Commands.CASHOUT_CONFIG, new CashOutConfigEventDecoder(dataStore, serializer));
		connection.register(Commands.FREECOIN_CONFIG, new FreeCoinConfigEventDecoder(dataStore, serializer));
		connection.register(Commands.CASHOUT_LOG, new CashOutLogEventDecoder(dataStore, serializer));
		connection.register(Commands.MB_JOIN, mauBinhDecoder);
		connection.register(Commands.MB_RESULT, mauBinhDecoder);
		try
		{
			// Registration has to come first: a frame whose command has no decoder is logged and
			// dropped.
			connection.connect(host, port);
		}
		catch(IOException e)
		{
			// create cannot throw IOException, so a failed connect is rethrown unchecked and
			// create ends there.
			throw new GdxRuntimeException("cannot connect to the game server at " + host + ":" + port, e);
		}
	}

	private void onEvent(Event event)
	{
		// cardGroup also marks whether the layout exists: null means no Token has come yet.
		// Example: the first Token builds the root table, and the second takes the refreshData
		// branch below.
		if(event instanceof Token && cardGroup == null)
		{
			GameAssetLoader assetLoader = configuration.get(GameAssetLoader.class);
			cardGroup = new CardGroup(configuration, assetLoader, new LogCashOutGroup(configuration, assetLoader));
			Table root = new Table();
			// The root fills the stage. The card market takes all the spare space in the top row,
			// and the Mau Binh table gets a 120-unit strip across the bottom.
			root.setFillParent(true);
			root.add(cardGroup).expand().fill();
			root.row();
			root.add(mauBinhGameState).expandX().fillX().height(120);
			stage.addActor(root);
		}
		else if(event instanceof Token)
		{
			// Only reached once cardGroup exists, so it is not null here.
			cardGroup.refreshData((Token) event);
		}
		else if(event instanceof MBJoinEvent)
		{
			// mauBinhGameState is made in create, so Mau Binh events are handled even before the
			// first Token; the table is simply not on the stage yet.
			mauBinhGameState.join((MBJoinEvent) event);
		}
		else if(event instanceof MBResultEvent)
		{
			mauBinhGameState.showResult((MBResultEvent) event);
		}
	}

	@Override
	public void render()
	{
		// The screen is cleared each frame before the stage acts and draws. act runs pending
		// actions, such as the delayed steps of a Mau Binh result.
		ScreenUtils.clear(Color.BLACK);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height)
	{
		// Passing true re-centres the camera, so the 1280x720 area stays centred after a resize.
		stage.getViewport().update(width, height, true);
	}
}
