/*
 * Holds the display settings of a lottery activity page: banner and image strings, winners and
 * explanation text, and four int status fields, all public with getters and setters. The status
 * ints and the content strings sit side by side; no code here ties a status to its content or
 * checks its range.
 */
package app.order.model;

import java.io.Serializable;

public class LotteryActivity2  implements Serializable{

    public String top_banner;
    public String bottom_banner;
    public String special_img;
    public String winners;
    public String explain;
    /**
     * Each *_status field reads 0 until set; this class defines no constants for them, so callers
     * decide what each value means.
     */
    public int entity_status;
    public int explain_status;
    public int winners_status;
    public int card_status;

    public String getBottom_banner() {
        return bottom_banner;
    }

    public int getCard_status() {
        return card_status;
    }

    public int getEntity_status() {
        return entity_status;
    }

    public String getExplain() {
        return explain;
    }

    public int getExplain_status() {
        return explain_status;
    }

    public String getSpecial_img() {
        return special_img;
    }

    public String getTop_banner() {
        return top_banner;
    }

    public String getWinners() {
        return winners;
    }

    public int getWinners_status() {
        return winners_status;
    }

    public void setBottom_banner(String bottom_banner) {
        this.bottom_banner = bottom_banner;
    }

    public void setCard_status(int card_status) {
        this.card_status = card_status;
    }

    public void setEntity_status(int entity_status) {
        this.entity_status = entity_status;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExplain_status(int explain_status) {
        this.explain_status = explain_status;
    }

    public void setSpecial_img(String special_img) {
        this.special_img = special_img;
    }

    public void setTop_banner(String top_banner) {
        this.top_banner = top_banner;
    }

    public void setWinners(String winners) {
        this.winners = winners;
    }

    public void setWinners_status(int winners_status) {
        this.winners_status = winners_status;
    }
}
