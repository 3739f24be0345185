/*
 * Holds one greeting card: id, cover image, name, explanation and wish text, all Strings. They are
 * set at construction and can be changed later through the setters.
 */
package app.order.model;

import java.io.Serializable;

public class GreetingCard implements Serializable {
    public String cardId;
    public String coverUrl;
    public String cardName;
    public String cardExplain;
    public String wish ;//祝福语

    public String getCardExplain() {
        return cardExplain;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getWish() {
        return wish;
    }

    public void setCardExplain(String cardExplain) {
        this.cardExplain = cardExplain;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }

    /**
     * The only constructor, so every instance built in code must supply all five values. There is
     * no no-argument form, and since no argument is checked, any of them may be null.
     */
    public GreetingCard(String cardId, String coverUrl, String cardName, String cardExplain, String wish) {
        this.cardId = cardId;
        this.coverUrl = coverUrl;
        this.cardName = cardName;
        this.cardExplain = cardExplain;
        this.wish = wish;
    }
}
