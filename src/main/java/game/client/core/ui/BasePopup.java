package game.client.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A dialog with a backdrop over the stage behind it and a close icon in its title row.
 */
public class BasePopup extends Dialog
{
	public BasePopup(String title, PopupStyle style)
	{
		super(title, style);
		// Window draws its style's stage background behind a modal dialog.
		style.stageBackground = style.backdrop;
		ImageButton close = new ImageButton(style.close);
		close.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				hide();
			}
		});
		getTitleTable().add(close).pad(style.closePad.top, style.closePad.left, style.closePad.bottom, style.closePad.right);
		getContentTable().pad(style.separatorPad.top, style.separatorPad.left, style.separatorPad.bottom, style.separatorPad.right);
	}

	public static class PopupStyle extends WindowStyle
	{
		public Drawable backdrop;
		public PadValue separatorPad;
		public Drawable close;
		public PadValue closePad;
	}
}
