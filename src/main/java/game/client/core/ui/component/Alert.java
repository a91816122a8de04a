package game.client.core.ui.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.client.core.asset.GameAssetLoader;
import game.client.core.ui.BasePopup;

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
				.text(message, new Label.LabelStyle(assetLoader.sf15BitmapFont, Color.WHITE))
				.button(new TextButton("OK", assetLoader.getOutGameTextButtonStyleGreen()))
				.show(stage);
	}
}
