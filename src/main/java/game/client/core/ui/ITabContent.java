package game.client.core.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Content of a tab, laid out into the table it is given.
 */
public interface ITabContent
{
	void setContent(Table contentTable);
}
