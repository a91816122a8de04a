/*
 * Makes white labels in the shared fonts. Each public method picks one font field of
 * GameAssetLoader and passes it to the private createLabel.
 */
package game.client.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.client.core.asset.GameAssetLoader;

/**
 * Labels in the fonts of the out-game screens.
 */
public final class UI {
    private UI() {
    }

    public static Label createLabelHeader(GameAssetLoader assetLoader, String text) {
        return createLabel(assetLoader.sf18BoldBitmapFont, text);
    }

    public static Label createLabel(GameAssetLoader assetLoader, String text) {
        return createLabel(assetLoader.sf15BitmapFont, text);
    }

    public static Label createLabelTitle(GameAssetLoader assetLoader, String text) {
        return createLabel(assetLoader.titleBitmapFont, text);
    }

    private static Label createLabel(BitmapFont font, String text) {
        // Each label gets a new LabelStyle of its own, so changing one label's style leaves the
        // others unchanged.
        return new Label(text, new Label.LabelStyle(font, Color.WHITE));
    }
}
