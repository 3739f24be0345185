/*
 * Holds the MyPrizeFragment that prize actions work on; PrizeActionListener reads it to start
 * activities and reach the fragment's presenter.
 */
package app.favour.raffle.ui;

import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeAdapter;
import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeFragment;

public class PrizeAdapterListener implements MyPrizeAdapter.OnPrizeActionListener {

    /**
     * Parent fragment.
     */
    public final MyPrizeFragment fragment;

    public PrizeAdapterListener(MyPrizeFragment fragment) {
        this.fragment = fragment;
    }
}
