package game.client.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Builds buttons from the styles of GameAssetLoader.
 */
public final class Skinner {
    private Skinner() {
    }

    public static TextButton newTextButton(String text, TextButton.TextButtonStyle style) {
        return new TextButton(text, style);
    }
}
