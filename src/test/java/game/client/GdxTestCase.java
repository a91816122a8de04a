/*
 * Base for tests that need libGDX and the client's services. startGdx brings up one headless
 * application for the JVM, and joinServices builds a fresh stage, asset loader and Configuration
 * before each test. Subclasses decode frames into dataStore, build screens onto stage, drive them
 * with click and read them back with texts. What the code under test alerts or sends is checked
 * through the Mockito mocks alert and connection.
 */
package game.client;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import game.client.api.cfg.Configuration;
import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupData;
import game.client.core.CurrencyFormatter;
import game.client.core.asset.GameAssetLoader;
import game.client.core.codec.GameClientSerializer;
import game.client.core.commander.common.CommonCommandSender;
import game.client.core.net.GameConnection;
import game.client.core.ui.component.Alert;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.Mockito;

/**
 * Runs libGDX headless with a mocked GL, and joins the client's services as GameClient does, with
 * the Alert and the GameConnection mocked so that tests can see what reaches them.
 */
public abstract class GdxTestCase
{
	protected final GameClientSerializer serializer = new GameClientSerializer();
	protected final Configuration configuration = new Configuration();
	protected final DataStore dataStore = new DataStore();
	/**
	 * The mocks record calls so that tests can verify alert texts and sent frames, while nothing
	 * is shown or written to a socket.
	 */
	protected final Alert alert = Mockito.mock(Alert.class);
	protected final GameConnection connection = Mockito.mock(GameConnection.class);
	protected Stage stage;
	protected GameAssetLoader assetLoader;

	@BeforeClass
	public static void startGdx()
	{
		// Gdx.app is static and outlives a test class, so the headless application is made only
		// once per JVM.
		if(Gdx.app == null)
		{
			new HeadlessApplication(new ApplicationAdapter()
			{
			});
		}
		// Set to a mock on each class, so any GL call from actors or loaders does nothing.
		Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
	}

	@Before
	public void joinServices()
	{
		// A mocked Batch keeps the stage from drawing; the 1280 by 720 viewport only sets the
		// stage's size.
		stage = new Stage(new StretchViewport(1280, 720), Mockito.mock(Batch.class));
		assetLoader = new GameAssetLoader();
		// Put in before any decoder runs, so the topup decoders and screens find a TopupData to
		// fill and read.
		dataStore.putData(TopupData.class, new TopupData());
		configuration.put(Stage.class, stage);
		configuration.put(DataStore.class, dataStore);
		configuration.put(GameAssetLoader.class, assetLoader);
		configuration.put(Alert.class, alert);
		configuration.put(CurrencyFormatter.class, new CurrencyFormatter());
		// The sender wraps the mocked connection, so a send made by a screen reaches
		// connection.send, where verify can capture the command and the payload.
		configuration.put(CommonCommandSender.class, new CommonCommandSender(connection, serializer));
	}

	/**
	 * Payloads are the UTF-8 bytes of the JSON text.
	 */
	protected static byte[] json(String text)
	{
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/** The texts of the labels and text buttons under the group, in the order they are laid out. */
	protected static List<String> texts(Group group)
	{
		List<String> texts = new ArrayList<>();
		for(Actor child : group.getChildren())
		{
			// Walks depth first in child order. A Label or a TextButton adds its own text, and a
			// TextButton is not descended into; any other Group is searched through.
			if(child instanceof Label)
				texts.add(((Label) child).getText().toString());
			else if(child instanceof TextButton)
				texts.add(((TextButton) child).getText().toString());
			else if(child instanceof Group)
				texts.addAll(texts((Group) child));
		}
		return texts;
	}

	/** Clicks the first actor under the group that shows the text, as a player's click would. */
	protected static void click(Group group, String text)
	{
		Actor actor = find(group, text);
		if(actor == null)
			throw new AssertionError("nothing shows " + text + " in " + texts(group));
		// The click listeners may sit on the label itself or on the table around it.
		for(; actor != null; actor = actor.getParent())
		{
			// Only the nearest actor that has click listeners is clicked. Every ClickListener on
			// it is called with a blank InputEvent at 0,0, which bypasses touch down, touch up and
			// hit testing.
			boolean clicked = false;
			for(EventListener listener : actor.getListeners())
			{
				if(listener instanceof ClickListener)
				{
					((ClickListener) listener).clicked(new InputEvent(), 0, 0);
					clicked = true;
				}
			}
			if(clicked)
				return;
		}
		// Reached when no actor from the match up to the root has a ClickListener.
		throw new AssertionError(text + " cannot be clicked");
	}

	private static Actor find(Group group, String text)
	{
		for(Actor child : group.getChildren())
		{
			// Checks the child itself before its descendants, so a TextButton matches by its own
			// text before its inner label is reached.
			if(child instanceof Label && ((Label) child).getText().toString().equals(text) || child instanceof TextButton && ((TextButton) child).getText().toString().equals(text))
				return child;
			Actor found = child instanceof Group ? find((Group) child, text) : null;
			if(found != null)
				return found;
		}
		return null;
	}
}
