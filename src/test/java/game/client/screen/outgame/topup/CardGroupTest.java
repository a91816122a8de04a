/*
 * Drives the card-purchase tab of CardGroup through the stage. The setup stores four card rates
 * and a gold balance of 100.000 before building the group. The tests click the type and amount
 * pickers, the buy button and the NapTheDialog it opens. Results are read from labels and the text
 * field, from the mocked alert, and from the CASHOUT frame captured on the mocked connection.
 */
package game.client.screen.outgame.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyShort;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;

import game.client.GdxTestCase;
import game.client.api.dto.Token;
import game.client.core.event.Commands;
import game.client.core.event.selectgame.popup.CashOutConfigEventDecoder;
import game.client.core.event.selectgame.popup.CashOutLogEventDecoder;
import game.client.core.event.TokenEventDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class CardGroupTest extends GdxTestCase {
    private CardGroup cardGroup;

    @Before
    public void openCardTab() {
        // Rates 120, 110, 130, 130; the rates lack 500.000.
        new CashOutConfigEventDecoder(dataStore, serializer).decodeEvent(Commands.CASHOUT_CONFIG, json("{\"values\":["
                + "{\"cardAmount\":20000,\"goldAmount\":24000},{\"cardAmount\":50000,\"goldAmount\":55000},"
                + "{\"cardAmount\":100000,\"goldAmount\":130000},{\"cardAmount\":200000,\"goldAmount\":260000}]}"));
        new TokenEventDecoder(dataStore, serializer).decodeEvent(Commands.TOKEN, json("{\"gold\":100000}"));
        // Built after the decoders run, so the group reads the rates and the gold already stored.
        // It is added to the stage so that its dialogs open there.
        cardGroup = new CardGroup(configuration, assetLoader, new LogCashOutGroup(configuration, assetLoader));
        stage.addActor(cardGroup);
    }

    @Test
    public void cardTabListsEachValueWithItsGoldAndABadgeBelowTheBaseline() {
        List<String> texts = texts(cardGroup);
        // Cuts the list from the first amount up to the type picker to keep only the rate rows.
        // Amounts and gold use dots as thousand separators.
        String rows = String.join("|", texts.subList(texts.indexOf("20.000"), texts.indexOf("Chọn loại thẻ")));
        // Only 50.000, whose rate of 110 is the one below the first row's 120, carries the +10%
        // badge, listed between its amount and its gold.
        assertEquals("20.000|24.000|50.000|+10%|55.000|100.000|130.000|200.000|260.000", rows);
    }

    @Test
    public void pickersShowTheChosenTypeAndAmountAndTheAmountsGold() {
        click(cardGroup, "Chọn loại thẻ");
        click(cardGroup.choiceDialog, "Mobifone");
        assertEquals("Mobifone", cardGroup.cardTypeLabel.getText().toString());
        assertEquals(CardType.MOBILEPHONE, cardGroup.cardTypeChoice);

        String[] amounts = {"20.000", "50.000", "100.000", "200.000", "500.000"};
        // The text field holds the gold without separators, and it is empty for 500.000, which has
        // no rate.
        String[] gold = {"24000", "55000", "130000", "260000", ""};
        for (int i = 0; i < amounts.length; i++) {
            // Clicks the amount label's current text inside its parent, which opens the amount
            // picker whatever was chosen before.
            click(cardGroup.amountLabel.getParent(), cardGroup.amountLabel.getText().toString());
            click(cardGroup.choiceDialog, amounts[i]);
            assertEquals(amounts[i], cardGroup.amountLabel.getText().toString());
            assertEquals(gold[i], cardGroup.currencyTextField.getText());
        }
    }

    @Test
    public void buyAlertsUntilTypeAndAmountAreChosenThenConfirmSendsCashOut() {
        // Only an amount is chosen, so the buy click gives the alert.
        pickAmount("50.000");
        click(cardGroup, "Mua thẻ");
        verify(alert).alert("Bạn chưa chọn loại thẻ hoặc giá trị!");

        click(cardGroup, "Chọn loại thẻ");
        click(cardGroup.choiceDialog, "Mobifone");
        click(cardGroup, "Mua thẻ");
        // 100.000 gold covers the 55.000 needed for 50.000, so confirming sends the frame. The
        // dialog strips the dots, which gives cardAmount 50000.
        click(napTheDialog(), "Xác nhận");

        ArgumentCaptor<byte[]> payload = ArgumentCaptor.forClass(byte[].class);
        verify(connection).send(eq(Commands.CASHOUT), payload.capture());
        assertEquals("{\"cardType\":\"Mobifone\",\"cardAmount\":50000}", new String(payload.getValue(), StandardCharsets.UTF_8));
    }

    @Test
    public void confirmAlertsAndSendsNothingWhenGoldIsShortOrTheAmountHasNoRate() {
        click(cardGroup, "Chọn loại thẻ");
        click(cardGroup.choiceDialog, "Viettel");
        pickAmount("200.000");
        click(cardGroup, "Mua thẻ");
        click(napTheDialog(), "Xác nhận");
        // Viettel 200.000 needs 260.000 gold, more than the 100.000 held.
        verify(alert).alert("Bạn không đủ vàng để mua thẻ này!");

        pickAmount("500.000");
        click(cardGroup, "Mua thẻ");
        click(napTheDialog(), "Xác nhận");
        // 500.000 has no rate, so the dialog gets an empty gold text and alerts before any gold
        // comparison.
        verify(alert).alert("Mệnh giá này chưa có giá vàng!");
        // Neither confirm may send a frame of any command.
        verify(connection, never()).send(anyShort(), any());
    }

    @Test
    public void historyTabListsTheBoughtCards() {
        // The log arrives after the group was built, and opening the history tab must still show
        // it, with the amount formatted.
        new CashOutLogEventDecoder(dataStore, serializer).decodeEvent(Commands.CASHOUT_LOG, json(
                "{\"logs\":[{\"cardType\":\"Viettel\",\"cardAmount\":20000,\"code\":\"1234\",\"serial\":\"S-1\"}]}"));
        click(cardGroup, "Thẻ đã mua");
        List<String> texts = texts(cardGroup);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Viettel", "20.000", "1234", "S-1")));
    }

    @Test
    public void refreshDataShowsTheNewGold() {
        Token token = (Token) new TokenEventDecoder(dataStore, serializer).decodeEvent(Commands.TOKEN, json("{\"gold\":50000}")).get(0);
        // The token holds 50.000, not the setup's 100.000, so the label must change to match.
        cardGroup.refreshData(token);
        assertTrue(texts(cardGroup).contains("Vàng hiện có: 50.000"));
    }

    private void pickAmount(String amount) {
        click(cardGroup.amountLabel.getParent(), cardGroup.amountLabel.getText().toString());
        click(cardGroup.choiceDialog, amount);
    }

    private NapTheDialog napTheDialog() {
        // Hidden dialogs stay on the stage until their fade ends; the newest is the last actor.
        Actor shown = stage.getActors().peek();
        // Throws rather than returning null when the newest actor is something else.
        if (!(shown instanceof NapTheDialog)) {
            throw new AssertionError("no NapTheDialog is shown");
        }
        return (NapTheDialog) shown;
    }
}
