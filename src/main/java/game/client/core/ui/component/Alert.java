package game.client.core.ui.component;

import com.badlogic.gdx.scenes.scene2d.Stage;

import game.client.core.asset.GameAssetLoader;
import game.client.core.ui.BasePopup;
import game.client.screen.Skinner;
import game.client.screen.UI;

/**
 * Shows a message in a popup that stays on the stage until the player closes it.
 */
public class Alert
{
	private final Stage stage;

	private final GameAssetLoader assetLoader;

	public Alert(Stage stage, GameAssetLoader assetLoader)
	{
		this.stage = stage;
		this.assetLoader = assetLoader;
	}

	public void alert(String message)
	{
		new BasePopup("", assetLoader.popupStyle)
				.text(UI.createLabel(assetLoader, message))
				.button(Skinner.newTextButton("OK", assetLoader.getOutGameTextButtonStyleGreen()))
				.show(stage);
	}
}
