/*
 * Builds a tab's content: a header of two clickable tabs plus the player's current gold, above a
 * body that shows either a cash-out rate table beside a card purchase form, or a cash-out history
 * group passed in by the caller. Rates come from the TopupCashOut held in TopupData.
 * createRateGroup copies them into cardMap, and the amount picker reads cardMap to fill in the
 * gold a card costs. Both pickers share one popup that createNapTheGroup creates, so showChoice
 * and showAmount need showCard to have built the form first. The buy button checks both choices,
 * then hands the chosen texts to a NapTheDialog.
 */
package game.client.screen.outgame.topup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.client.api.cfg.Configuration;
import game.client.api.data.DataStore;
import game.client.api.data.topup.TopupCardValue;
import game.client.api.data.topup.TopupCashOut;
import game.client.api.data.topup.TopupData;
import game.client.api.dto.Token;
import game.client.core.CurrencyFormatter;
import game.client.core.asset.GameAssetLoader;
import game.client.core.asset.SelectGameAssets;
import game.client.core.commander.common.CommonCommandSender;
import game.client.core.ui.BasePopup;
import game.client.core.ui.ITabContent;
import game.client.core.ui.PadValue;
import game.client.core.ui.component.AdjustableTextField;
import game.client.core.ui.component.Alert;
import game.client.screen.Skinner;
import game.client.screen.UI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A Table that lays itself out through its own setContent: the tab header stays in place while
 * showCard and showHistory clear and refill body.
 */
public class CardGroup extends Table implements ITabContent {
    /**
     * Shows the chosen amount or the placeholder set in createNapTheGroup; the buy button tells
     * that no amount was picked only by comparing this text with that placeholder, so the two
     * strings must stay identical.
     */
    Label amountLabel;
    /**
     * Null until one of the three entries in showChoice is clicked, and reset to null each time
     * createNapTheGroup rebuilds the form.
     */
    CardType cardTypeChoice;
    Label cardTypeLabel;
    /**
     * One popup shared by the type picker and the amount picker, replaced by a new instance on
     * each createNapTheGroup call.
     */
    Dialog choiceDialog;
    /**
     * gold, coin and sms are the tab tables whose backgrounds the click handlers and showHistory
     * switch between the selected and unselected drawables.
     */
    Table coin;
    TextField currencyTextField;
    Table gold;
    /**
     * Maps a card amount to the gold it costs. Entries are put and never removed, so a rebuild
     * overwrites amounts still in the list but keeps any that have left it.
     */
    Map<Integer, Integer> cardMap = new HashMap<>();
    private LogCashOutGroup logCashOutGroup;
    private Label goldLabel;
    private Configuration configuration;
    private DataStore dataStore;
    private TopupData topupData;
    private Table body;
    private Table header;
    Table sms;
    Alert alert;
    Stage stage;
    CurrencyFormatter currencyFormatter;
    CommonCommandSender commandSender;
    GameAssetLoader gameAssetLoader;

    /**
     * Pulls its services from configuration and keeps the TopupData reference, so later showCard
     * and showHistory calls read whatever cash-out list that object holds at the time.
     */
    public CardGroup(Configuration configuration, GameAssetLoader assetLoader, LogCashOutGroup logCashOutGroup) {
        this.configuration = configuration;
        this.logCashOutGroup = logCashOutGroup;
        alert = configuration.get(Alert.class);
        stage = configuration.get(Stage.class);
        currencyFormatter = configuration.get(CurrencyFormatter.class);
        commandSender = configuration.get(CommonCommandSender.class);
        gameAssetLoader = assetLoader;
        dataStore = configuration.get(DataStore.class);
        topupData = dataStore.getData(TopupData.class);
        body = new Table();
        header = new Table();
        // The tab strip spans the full stage width at 56 high; setContent later places header in a
        // 58-high row with 5 padding.
        header.add(createSwitchTableButton()).size(configuration.get(Stage.class).getWidth(), 56);
        TopupCashOut cashOut = topupData.getCashOut();
        // With no cash-out values the body stays empty, and the purchase form and choiceDialog are
        // never built.
        if (cashOut != null && cashOut.getValues() != null
                && cashOut.getValues().size() > 0) {
            showCard();

        }
        // Must run after header and body exist, because setContent adds both to this table.
        setContent(this);

    }

    /**
     * Builds the header strip: the market tab starts selected, the purchased-cards tab unselected,
     * and a third cell shows the player's gold read from the Token in the DataStore.
     */
    private Table createSwitchTableButton() {
        Table root = new Table();
        root.setBackground(new TextureRegionDrawable(SelectGameAssets.instance().bg_tab));
        gold = new Table();

        gold.setBackground(gameAssetLoader.getOutgameTabSelected());
        coin = new Table();
        coin.setBackground(gameAssetLoader.getOutgameTabUnselected());
        sms = new Table();
        sms.setBackground(gameAssetLoader.getOutgameTabUnselected());

        // Padding follows the selected drawable's borders with 16 taken off the right; together
        // with the image's padRight(-5) this lets the hot image sit nearer the right edge.
        gold.pad(gameAssetLoader.getOutgameTabSelected().getTopHeight(), gameAssetLoader.getOutgameTabSelected().getLeftWidth(),
                gameAssetLoader.getOutgameTabSelected().getBottomHeight(), gameAssetLoader.getOutgameTabSelected().getRightWidth() - 16);
        gold.add(UI.createLabelHeader(gameAssetLoader, "Chợ thẻ"));
        gold.add(new Image(SelectGameAssets.instance().hot)).expand().right().padRight(-5);
        gold.setTouchable(Touchable.enabled);
        // Selecting the market tab swaps the backgrounds back and rebuilds the rate table and form
        // through showCard, so any type or amount already picked is lost.
        gold.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                gold.setBackground(gameAssetLoader.getOutgameTabSelected());
                coin.setBackground(gameAssetLoader.getOutgameTabUnselected());
                sms.setBackground(gameAssetLoader.getOutgameTabUnselected());
                showCard();
            }
        });
        // The history tab leaves background switching to showHistory, so a direct call to
        // showHistory updates the tabs too.
        ClickListener historyListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showHistory();
            }
        };
        coin.addListener(historyListener);
        coin.add(UI.createLabelHeader(gameAssetLoader, "Thẻ đã mua"));

        coin.setTouchable(Touchable.enabled);


        // The gold text is set here once; refreshData is the only other place that changes it.
        goldLabel = new Label("", new Label.LabelStyle(gameAssetLoader.sf18BitmapFont, Color.YELLOW));

        Table goldInfo = new Table();
        goldInfo.setBackground(gameAssetLoader.getOutgameTabUnselected());
        goldInfo.add(goldLabel).expandX().fillX().center();
        goldLabel.setText("Vàng hiện có: " + configuration.get(CurrencyFormatter.class).formatDecimal(
                configuration.get(DataStore.class).getData(Token.class).getGold()
        ));


        // The three cells have fixed widths of 200, 200 and 300 with left pads of 20, 40 and 40,
        // 800 in all, whatever the stage width.
        root.add(gold).size(200, 48).padLeft(20);
        root.add(coin).size(200, 48).padLeft(40);
        root.add(goldInfo).size(300, 48).padLeft(40);
        return root;
    }

    /**
     * Swaps the body to the cash-out history. The same logCashOutGroup instance is re-added on
     * each call; body.clear() detaches it first, so it never appears twice. With an empty cash-out
     * list the body is left blank.
     */
    public void showHistory() {
        body.clear();
        body.defaults().top();
        coin.setBackground(gameAssetLoader.getOutgameTabSelected());
        gold.setBackground(gameAssetLoader.getOutgameTabUnselected());
        sms.setBackground(gameAssetLoader.getOutgameTabUnselected());
        TopupCashOut cashOut = topupData.getCashOut();
        if (cashOut != null && cashOut.getValues() != null
                && cashOut.getValues().size() > 0) {
            body.add(logCashOutGroup).expand().fill().top().center();
        }


    }

    /**
     * Rebuilds the market view from scratch: rate table, a thin divider, then the purchase form.
     * Because createNapTheGroup runs again, the labels, text field and choiceDialog are new
     * objects and cardTypeChoice is null again. Unlike the gold tab's listener this leaves tab
     * backgrounds alone, so the constructor relies on gold starting selected.
     */
    public void showCard() {
        body.clear();
        body.defaults().top();
        TopupCashOut cashOut = topupData.getCashOut();
        if (cashOut != null && cashOut.getValues() != null
                && cashOut.getValues().size() > 0) {
            body.add(createRateGroup()).expandY().fillY().top().right().padLeft(10).padTop(10);
            body.add(new Image(gameAssetLoader.lineSlim)).size(9, 280).padLeft(30).padTop(30);
            body.add(createNapTheGroup(CardType.VIETTEL)).expandX().fillX().top().left().padTop(10);

        }
    }

    /**
     * Builds a fixed header row above a scrolling list with one row per cash-out value: card
     * amount, an optional promotion badge and the gold needed, each row followed by a separator
     * line.
     */
    private Table createRateGroup() {
        Table rateGroup = new Table();
        Table headerRow = new Table();
        headerRow.setBackground(new NinePatchDrawable(new NinePatch(gameAssetLoader.bgHeader, 8, 8, 8, 8)));
        headerRow.add(UI.createLabelHeader(gameAssetLoader, "Mệnh giá")).expand().fill().width(100);
        Table goldNeededHeader = new Table();
        goldNeededHeader.add(UI.createLabelHeader(gameAssetLoader, "Vàng cần"));
        goldNeededHeader.add(new Image(gameAssetLoader.goldIcon)).padLeft(5);
        headerRow.add(goldNeededHeader).expand().fill().width(220);
        Table rateList = new Table();
        rateList.top();
        rateGroup.add(headerRow).expandX().fillX().height(47).top();
        ScrollPane pane = new ScrollPane(rateList);
        rateGroup.row();
        rateGroup.add(pane).expand().fill().top();
        Label.LabelStyle cardLabelStyle = new Label.LabelStyle();
        cardLabelStyle.font = gameAssetLoader.sf15BitmapFont;
        cardLabelStyle.fontColor = Color.WHITE;
        Label.LabelStyle goldLabelStyle = new Label.LabelStyle();
        goldLabelStyle.font = gameAssetLoader.sf18BoldBitmapFont;
        goldLabelStyle.fontColor = Color.YELLOW;

        TopupCashOut cashOut = topupData.getCashOut();
        if (cashOut != null && cashOut.getValues() != null
                && cashOut.getValues().size() > 0) {
            List<TopupCardValue> values = cashOut.getValues();
            if (values != null && values.size() > 0) {
                float previousRate = 0;
                for (TopupCardValue value : values) {
                    Table rateRow = new Table();
                    // Registered before drawing so the amount picker can look the pair up later; a
                    // repeated card amount keeps the last gold value.
                    cardMap.put(value.getCardAmount(), value.getGoldAmount());
                    Label cardAmountLabel = new Label(currencyFormatter.formatDecimal(value.getCardAmount()), cardLabelStyle);
                    Label goldAmountLabel = new Label(currencyFormatter.formatDecimal(value.getGoldAmount()), goldLabelStyle);
                    cardAmountLabel.setAlignment(Align.left);
                    goldAmountLabel.setAlignment(Align.left);
                    rateRow.add(cardAmountLabel).expand().fill().width(120).padLeft(20);
                    Table goldCell = new Table();
                    Table promoCell = new Table();
                    promoCell.setBackground(new TextureRegionDrawable(SelectGameAssets.instance().khuyen_mai));
                    // Gold per card amount as a percentage, e.g. gold 24000 for card 20000 gives
                    // 120. The operands are ints, so the division truncates before the float
                    // conversion: 57999 for 50000 gives 115. A card amount of 0 throws
                    // ArithmeticException, and a gold amount above 21474836 overflows int when
                    // multiplied by 100.
                    float rate = value.getGoldAmount() * 100 / value.getCardAmount();
                    float bonus;
                    // previousRate is the baseline: the first row's rate, then any later row whose
                    // rate is not lower. A lower row gets the drop as its bonus and the baseline
                    // stays. Trace: rates 120, 115, 110, 125 give bonuses 0, 5, 10, 0, and 125
                    // becomes the new baseline. While the baseline is 0 no bonus is given.
                    if (previousRate != 0 && rate < previousRate) {
                        bonus = previousRate - rate;
                    } else {
                        bonus = 0;
                        previousRate = rate;
                    }
                    // Both branches add three cells so the columns line up; the empty 46-wide cell
                    // takes the badge's place when there is no bonus.
                    if (bonus > 0) {
                        promoCell.add(UI.createLabel(gameAssetLoader, "+" + (int) bonus + "%"));
                        rateRow.add(promoCell).width(46).expand();
                        goldCell.add(goldAmountLabel).expand().left();
                        rateRow.add(goldCell).expand().fill().width(120).center().padLeft(0);
                    } else {
                        rateRow.add().width(46).expand();
                        goldCell.add(goldAmountLabel).expand().left();
                        rateRow.add(goldCell).expand().fill().width(120).center().padLeft(0);
                    }

                    // Row heights are fixed, so a long list scrolls inside the pane instead of
                    // stretching the group.
                    rateList.add(rateRow).height(26.5f).expandX().fillX().top();
                    rateList.row();
                    rateList.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
                    rateList.row();
                }

            }
        }

        return rateGroup;
    }

    /**
     * Reuses the single choiceDialog for both pickers. Its title, content and button tables are
     * cleared first so lists from earlier openings don't stack up. It depends on createNapTheGroup
     * having created choiceDialog and cardTypeLabel.
     */
    public void showChoice() {
        choiceDialog.getTitleTable().clear();
        choiceDialog.getContentTable().clear();
        choiceDialog.getButtonTable().clear();
        Table content = new Table();
        content.defaults().space(10);
        Label viettel = UI.createLabel(gameAssetLoader, "Viettel");
        viettel.setAlignment(Align.center);
        content.add(viettel).expandX().fillX().height(30).padTop(-20);
        content.row();
        content.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
        content.row();
        Label mobile = UI.createLabel(gameAssetLoader, "Mobifone");
        mobile.setAlignment(Align.center);
        content.add(mobile).expandX().fillX().height(25);
        content.row();
        content.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
        content.row();
        Label vina = UI.createLabel(gameAssetLoader, "Vinaphone");
        vina.setAlignment(Align.center);

        content.add(vina).expandX().fillX().height(20);
        // Each entry stores its type in cardTypeChoice and its name in cardTypeLabel, whose text
        // the buy button passes on. Clearing the tables before hide removes these labels and their
        // listeners from the popup.
        mobile.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                cardTypeChoice = CardType.MOBILEPHONE;
                cardTypeLabel.setText("Mobifone");
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        vina.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                cardTypeChoice = CardType.VINAPHONE;
                cardTypeLabel.setText("Vinaphone");
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        viettel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                cardTypeChoice = CardType.VIETTEL;
                cardTypeLabel.setText("Viettel");
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });

        // Dialog.show centres the popup, so position and size are set after it, moving the popup
        // right of centre and making it taller than its packed size.
        choiceDialog.getContentTable().add(content).padBottom(10);
        choiceDialog.pack();
        choiceDialog.show(configuration.get(Stage.class));
        choiceDialog.setPosition(configuration.get(Stage.class).getWidth() / 2 + 45, 120);
        choiceDialog.setWidth(choiceDialog.getPrefWidth() - 20);
        choiceDialog.setHeight(choiceDialog.getPrefHeight() + 60);
        // Keeps the popup above actors added to the stage after it.
        choiceDialog.toFront();


    }

    /**
     * Fills the shared popup with five fixed amounts that are not read from the cash-out list, so
     * any other listed value cannot be picked. Like showChoice, it needs createNapTheGroup to have
     * run.
     */
    public void showAmount() {
        choiceDialog.getTitleTable().clear();
        choiceDialog.getContentTable().clear();
        choiceDialog.getButtonTable().clear();
        Table content = new Table();
        content.defaults().space(10);
        Label amount1 = UI.createLabel(gameAssetLoader, "20.000");
        amount1.setAlignment(Align.center);
        content.add(amount1).expandX().fillX().height(20);
        content.row();
        content.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
        content.row();
        Label amount2 = UI.createLabel(gameAssetLoader, "50.000");
        amount2.setAlignment(Align.center);
        content.add(amount2).expandX().fillX().height(20);
        content.row();
        content.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
        content.row();
        Label amount3 = UI.createLabel(gameAssetLoader, "100.000");
        amount3.setAlignment(Align.center);
        content.add(amount3).expandX().fillX().height(20);
        content.row();
        content.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
        content.row();
        Label amount4 = UI.createLabel(gameAssetLoader, "200.000");
        amount4.setAlignment(Align.center);

        content.add(amount4).expandX().fillX().height(20);
        content.row();
        content.add(new Image(gameAssetLoader.lineContent)).expandX().fillX().height(2);
        content.row();
        Label amount5 = UI.createLabel(gameAssetLoader, "500.000");
        amount5.setAlignment(Align.center);

        content.add(amount5).expandX().fillX().height(20).padBottom(5);
        // Picking an amount writes the label and the looked-up gold; programmatic change events
        // are on, so this setText also runs the colour check set up in createNapTheGroup.
        amount1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                amountLabel.setText("20.000");
                // Keys are plain ints such as 20000, while the label shows the dotted form 20.000.
                currencyTextField.setText(Objects.toString(cardMap.get(20000), ""));
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        amount2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                amountLabel.setText("50.000");
                // cardMap holds only the amounts from the server list. An amount missing from that
                // list leaves the field empty.
                currencyTextField.setText(Objects.toString(cardMap.get(50000), ""));
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        amount3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                amountLabel.setText("100.000");
                currencyTextField.setText(Objects.toString(cardMap.get(100000), ""));
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        amount4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                amountLabel.setText("200.000");
                currencyTextField.setText(Objects.toString(cardMap.get(200000), ""));
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        amount5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                amountLabel.setText("500.000");
                currencyTextField.setText(Objects.toString(cardMap.get(500000), ""));
                choiceDialog.getTitleTable().clear();
                choiceDialog.getContentTable().clear();
                choiceDialog.getButtonTable().clear();
                choiceDialog.hide();
            }
        });
        choiceDialog.getContentTable().add(content).padBottom(10);
        choiceDialog.pack();
        choiceDialog.show(configuration.get(Stage.class));
        // Placed 10 further right than the type picker and lower, at y 20, with 30 rather than 60
        // added to its height.
        choiceDialog.setPosition(configuration.get(Stage.class).getWidth() / 2 + 55, 20);
        choiceDialog.setWidth(choiceDialog.getPrefWidth() - 20);
        choiceDialog.setHeight(choiceDialog.getPrefHeight() + 30);
        choiceDialog.toFront();


    }

    /**
     * Builds the purchase form: a type button and an amount button that open the pickers, a
     * read-only gold field and the buy button. It also creates choiceDialog and the labels and
     * field the pickers write to, so it must run before showChoice or showAmount.
     */
    private Table createNapTheGroup(final CardType cardType) {
        Table table = new Table();
        // No type is chosen until the picker sets one, as the label's placeholder shows, so the
        // buy button alerts until then.
        cardTypeChoice = null;
        // A copy of the shared text field style with its own font, so changing fontColor below
        // recolours only this field.
        final TextField.TextFieldStyle style = new TextField.TextFieldStyle(gameAssetLoader.outGameTextFieldStyle);
        style.font = gameAssetLoader.titleBitmapFont;
        Table btnCardType = new Table();
        btnCardType.setTouchable(Touchable.enabled);
        btnCardType.setBackground(new NinePatchDrawable(new NinePatch(SelectGameAssets.instance().chon_the, 8, 8, 8, 8)));
        cardTypeLabel = UI.createLabelTitle(gameAssetLoader, "");
        amountLabel = UI.createLabelTitle(gameAssetLoader, "");
        if (cardType == CardType.VIETTEL) {
            cardTypeLabel.setText("Viettel");
        } else if (cardType == CardType.VINAPHONE) {
            cardTypeLabel.setText("Vinaphone");
        } else if (cardType == CardType.MOBILEPHONE) {
            cardTypeLabel.setText("Mobifone");
        }
        btnCardType.add(cardTypeLabel).expand().left().padLeft(5);
        btnCardType.add(new Image(SelectGameAssets.instance().arrow_chonthe)).size(21, 19).expand().right().padRight(5);
        btnCardType.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                showChoice();
            }
        });
        Table btnAmount = new Table();
        btnAmount.setTouchable(Touchable.enabled);
        btnAmount.setBackground(new NinePatchDrawable(new NinePatch(SelectGameAssets.instance().chon_the, 8, 8, 8, 8)));
        btnAmount.add(amountLabel).expand().left().padLeft(5);
        btnAmount.add(new Image(SelectGameAssets.instance().arrow_chonthe)).size(21, 19).expand().right().padRight(5);
        btnAmount.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showAmount();

            }
        });

        // Style for the shared picker popup: toast background, popup backdrop and a close icon
        // with its own padding.
        BasePopup.PopupStyle choiceDialogStyle = new BasePopup.PopupStyle();
        choiceDialogStyle.titleFont = gameAssetLoader.titleBitmapFont;
        choiceDialogStyle.background = new NinePatchDrawable(new NinePatch(gameAssetLoader.toast, 8, 8, 8, 8));
        choiceDialogStyle.backdrop = gameAssetLoader.getPopupBackDropDrawable();
        choiceDialogStyle.separatorPad = new PadValue(0, 5, 0, 2);
        choiceDialogStyle.close = gameAssetLoader.getPopupCloseIconDrawable();
        choiceDialogStyle.closePad = new PadValue(0, 5, 0, 0);
        choiceDialog = new BasePopup("CHỌN LOẠI THẺ", choiceDialogStyle);
        currencyTextField = new AdjustableTextField(configuration, "Vàng cần: ", "Vàng cần: ", style);
        // Disabled so the player cannot type a value; only the amount picker fills the field.
        currencyTextField.setDisabled(true);
        currencyTextField.setAlignment(Align.left);
        // The pickers set the text by code, so setText fires the change event below.
        currencyTextField.setProgrammaticChangeEvents(true);
        // Shows the needed gold in red when it exceeds the player's gold
        currencyTextField.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                int gold;
                try {
                    // Text that is not a plain integer leaves the colour unchanged.
                    gold = Integer.parseInt(currencyTextField.getText());
                } catch (NumberFormatException e) {
                    return;
                }
                // Compared with the Token's gold at the moment of the change, e.g. 57500 needed
                // against 50000 held turns the text red. An empty field from a missing cardMap
                // entry fails to parse, so it keeps the previous pick's colour.
                if (gold > dataStore.getData(Token.class).getGold()) {
                    style.fontColor = Color.RED;
                } else {
                    style.fontColor = Color.WHITE;
                }
                currencyTextField.setStyle(style);
            }
        });

        // Both labels start on placeholders. The buy check reads cardTypeChoice for the type but
        // the label text for the amount.
        cardTypeLabel.setText("Chọn loại thẻ");
        amountLabel.setText("Chọn mệnh giá");

        table.add(btnCardType).size(270, 50);
        table.row();
        table.add(btnAmount).size(270, 50).padTop(10);
        table.row();
        table.add(currencyTextField).size(270, 50).padTop(10);
        table.row();
        Button btn = Skinner.newTextButton("Mua thẻ", gameAssetLoader.getOutGameTextButtonStyleGreen());
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A case-insensitive match with the amount placeholder is the only sign that no
                // amount was picked.
                if (cardTypeChoice == null || amountLabel.getText().toString().equalsIgnoreCase("Chọn mệnh giá")) {
                    alert.alert("Bạn chưa chọn loại thẻ hoặc giá trị!");
                    return;
                }
                // Passes the displayed texts rather than numbers: the gold field text, the dotted
                // amount such as 50.000 and the carrier name. A new dialog, 512 by 300, is created
                // on each click.
                NapTheDialog dialog = new NapTheDialog("Mua thẻ", alert,
                        currencyTextField.getText(), amountLabel.getText().toString(), cardTypeLabel.getText().toString(), configuration
                );
                dialog.setSize(512, 300);
                dialog.show(stage);

            }
        });
        table.add(btn).height(50).width(124).padTop(20);
        return table;


    }

    /**
     * Clears the given table and stacks header above body, with body taking the remaining space.
     * The same header and body instances are reused on every call.
     */
    @Override
    public void setContent(Table contentTable) {
        contentTable.clear();
        contentTable.top();
        contentTable.add(header).pad(5).height(58).top();
        contentTable.row();
        contentTable.add(body).expand().fill().top();
        contentTable.row();
    }

    /**
     * Updates only the header's gold text from the given token; the form's gold field keeps the
     * colour from its last change check.
     */
    public void refreshData(Token token) {
        goldLabel.setText("Vàng hiện có: " + configuration.get(CurrencyFormatter.class).formatDecimal(
                token.getGold()
        ));
    }
}
