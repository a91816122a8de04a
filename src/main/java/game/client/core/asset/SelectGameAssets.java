package game.client.core.asset;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The images of the game-select screens, made once. Like GameAssetLoader's, each is a blank
 * placeholder of one colour.
 */
public class SelectGameAssets
{
	private static SelectGameAssets instance;

	public final TextureRegion bg_tab = GameAssetLoader.region(Color.BLACK);
	public final TextureRegion hot = GameAssetLoader.region(Color.ORANGE);
	public final TextureRegion khuyen_mai = GameAssetLoader.region(Color.FIREBRICK);
	public final TextureRegion chon_the = GameAssetLoader.region(Color.SLATE);
	public final TextureRegion arrow_chonthe = GameAssetLoader.region(Color.LIGHT_GRAY);

	public static SelectGameAssets instance()
	{
		if(instance == null)
		{
			instance = new SelectGameAssets();
		}
		return instance;
	}
}
