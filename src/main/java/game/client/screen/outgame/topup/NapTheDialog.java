package game.client.screen.outgame.topup;

import game.client.api.cfg.Configuration;
import game.client.api.data.DataStore;
import game.client.api.dto.Token;
import game.client.core.CurrencyFormatter;
import game.client.core.asset.GameAssetLoader;
import game.client.core.commander.common.CommonCommandSender;
import game.client.core.ui.BasePopup;
import game.client.core.ui.component.Alert;
import game.client.screen.Skinner;
import game.client.screen.UI;

/**
 * Asks the player to confirm a card purchase. It is given the texts that CardGroup shows: the gold
 * needed (not a number when the rates lack the amount), the amount such as "20.000" and the card
 * type. Confirming sends CASHOUT when the player has that much gold, and alerts otherwise.
 */
public class NapTheDialog extends BasePopup {
    private final Alert alert;
    private final Long goldNeeded;
    private final int cardAmount;
    private final String cardType;
    private final Configuration configuration;

    public NapTheDialog(String title, Alert alert, String gold, String amount, String cardType, Configuration configuration) {
        super(title, configuration.get(GameAssetLoader.class).popupStyle);
        this.alert = alert;
        this.goldNeeded = gold.matches("\\d+") ? Long.valueOf(gold) : null;
        this.cardAmount = Integer.parseInt(amount.replace(".", ""));
        this.cardType = cardType;
        this.configuration = configuration;
        GameAssetLoader assetLoader = configuration.get(GameAssetLoader.class);
        String goldText = goldNeeded == null ? gold : configuration.get(CurrencyFormatter.class).formatDecimal(goldNeeded);
        getContentTable().defaults().left().pad(5);
        getContentTable().add(UI.createLabel(assetLoader, "Loại thẻ: " + cardType)).row();
        getContentTable().add(UI.createLabel(assetLoader, "Mệnh giá: " + amount)).row();
        getContentTable().add(UI.createLabel(assetLoader, "Vàng cần: " + goldText)).row();
        button(Skinner.newTextButton("Xác nhận", assetLoader.getOutGameTextButtonStyleGreen()), true);
    }

    @Override
    protected void result(Object object) {
        if (goldNeeded == null) {
            alert.alert("Mệnh giá này chưa có giá vàng!");
        } else if (goldNeeded > configuration.get(DataStore.class).getData(Token.class).getGold()) {
            alert.alert("Bạn không đủ vàng để mua thẻ này!");
        } else {
            configuration.get(CommonCommandSender.class).sendCashOut(cardType, cardAmount);
        }
    }
}
