package game.client.core.ui.component;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import game.client.api.cfg.Configuration;

/**
 * A text field that shows its message text while it is empty.
 */
public class AdjustableTextField extends TextField
{
	public AdjustableTextField(Configuration configuration, String text, String messageText, TextFieldStyle style)
	{
		super(text, style);
		setMessageText(messageText);
	}
}
