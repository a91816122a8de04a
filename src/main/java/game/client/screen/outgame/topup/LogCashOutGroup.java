/*
 * Shows the purchase history as a four-column table: a header row, then one row for each bought
 * card. It rebuilds its rows from the DataStore's TopupData each time it gets a parent. Data that
 * CashOutLogEventDecoder stored while the table was off screen therefore shows up when it is next
 * added. Before it is first added, Configuration must hold a CurrencyFormatter and a DataStore,
 * and the DataStore must hold a TopupData.
 */
package game.client.screen.outgame.topup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import game.client.api.cfg.Configuration;
import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupCashOutLog;
import game.client.api.data.topup.TopupData;
import game.client.core.CurrencyFormatter;
import game.client.core.asset.GameAssetLoader;
import game.client.screen.UI;

/**
 * The purchase history: a row for each card the player bought. It is filled anew each time it is
 * added to a parent, so the history tab always shows TopupData's latest list.
 */
public class LogCashOutGroup extends Table {
    private final Configuration configuration;
    private final GameAssetLoader assetLoader;

    public LogCashOutGroup(Configuration configuration, GameAssetLoader assetLoader) {
        this.configuration = configuration;
        this.assetLoader = assetLoader;
        // Rows stack from the top, and each cell is padded by 5 and aligned left.
        top();
        defaults().pad(5).left();
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // setParent is also called with null when the table is removed; the list is rebuilt only
        // when it is added.
        if (parent != null) {
            showLogs();
        }
    }

    private void showLogs() {
        // The old rows are cleared first, so adding the table again does not double them.
        clearChildren();
        addRow("Loại thẻ", "Mệnh giá", "Mã thẻ", "Serial");
        CurrencyFormatter formatter = configuration.get(CurrencyFormatter.class);
        for (TopupCashOutLog log : configuration.get(DataStore.class).getData(TopupData.class).getLogs()) {
            // Example: an amount of 50000 is shown as 50.000.
            addRow(log.getCardType(), formatter.formatDecimal(log.getCardAmount()), log.getCode(), log.getSerial());
        }
    }

    private void addRow(String cardType, String cardAmount, String code, String serial) {
        // Fixed widths of 150, 150, 250 and 250 keep the header and the data rows in line.
        add(UI.createLabel(assetLoader, cardType)).width(150);
        add(UI.createLabel(assetLoader, cardAmount)).width(150);
        add(UI.createLabel(assetLoader, code)).width(250);
        add(UI.createLabel(assetLoader, serial)).width(250);
        row();
    }
}
