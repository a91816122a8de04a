/*
 * Makes every font, image and style that the out-game screens share, so one instance is built in
 * create and handed around through Configuration. Images come from region, which paints a 32x32
 * pixmap in one colour and wraps it as a texture, and drawable wraps such a region for use in
 * styles. The popup style is wired in the constructor, after the field initialisers have made the
 * drawables it points to. Because it creates textures, it must be built on the render thread after
 * libGDX has started.
 */
package game.client.core.asset;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import game.client.core.ui.BasePopup;
import game.client.core.ui.PadValue;

/**
 * The fonts, images and styles of the out-game screens. No art ships with the client, so every
 * image is a blank placeholder of one colour, and every font is libGDX's own default font.
 */
public class GameAssetLoader
{
	public final BitmapFont sf15BitmapFont = new BitmapFont();
	/**
	 * All four font fields refer to one BitmapFont, so headers, titles and body text look alike,
	 * and any change to that font shows in all of them.
	 */
	public final BitmapFont sf18BitmapFont = sf15BitmapFont;
	public final BitmapFont sf18BoldBitmapFont = sf15BitmapFont;
	public final BitmapFont titleBitmapFont = sf15BitmapFont;

	public final TextureRegion lineSlim = region(Color.GRAY);
	public final TextureRegion lineContent = region(Color.GRAY);
	public final TextureRegion goldIcon = region(Color.GOLD);
	public final TextureRegion bgHeader = region(Color.TEAL);
	public final TextureRegion toast = region(Color.NAVY);

	/**
	 * The arguments are, in order: font, font colour, cursor, selection and background.
	 */
	public final TextField.TextFieldStyle outGameTextFieldStyle = new TextField.TextFieldStyle(sf15BitmapFont, Color.WHITE,
			drawable(Color.WHITE), drawable(Color.ROYAL), drawable(Color.BLACK));

	public final BasePopup.PopupStyle popupStyle = new BasePopup.PopupStyle();

	private final Drawable outgameTabSelected = drawable(Color.FOREST);
	private final Drawable outgameTabUnselected = drawable(Color.DARK_GRAY);
	private final Drawable popupBackDrop = drawable(new Color(0, 0, 0, 0.6f));
	private final Drawable popupCloseIcon = drawable(Color.RED);
	/**
	 * The arguments are up, down, checked and font. The up state reuses the selected-tab drawable,
	 * and there is no checked look.
	 */
	private final TextButton.TextButtonStyle outGameTextButtonStyleGreen = new TextButton.TextButtonStyle(
			outgameTabSelected, drawable(Color.OLIVE), null, sf15BitmapFont);

	public GameAssetLoader()
	{
		// The field initialisers have already run at this point, so popupBackDrop and
		// popupCloseIcon exist.
		popupStyle.titleFont = titleBitmapFont;
		popupStyle.background = drawable(Color.NAVY);
		popupStyle.backdrop = popupBackDrop;
		popupStyle.separatorPad = new PadValue(10, 10, 10, 10);
		popupStyle.close = popupCloseIcon;
		popupStyle.closePad = new PadValue(0, 5, 0, 0);
	}

	/** A 32 px square of one colour: wide enough to be cut into a nine-patch with 8 px borders. */
	static TextureRegion region(Color color)
	{
		// Each call makes a new pixmap and texture, so two regions of the same colour never share
		// one.
		Pixmap pixmap = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		return new TextureRegion(new Texture(pixmap));
	}

	private static Drawable drawable(Color color)
	{
		return new TextureRegionDrawable(region(color));
	}

	public Drawable getOutgameTabSelected()
	{
		return outgameTabSelected;
	}

	public Drawable getOutgameTabUnselected()
	{
		return outgameTabUnselected;
	}

	public Drawable getPopupBackDropDrawable()
	{
		return popupBackDrop;
	}

	public Drawable getPopupCloseIconDrawable()
	{
		return popupCloseIcon;
	}

	public TextButton.TextButtonStyle getOutGameTextButtonStyleGreen()
	{
		return outGameTextButtonStyleGreen;
	}
}
